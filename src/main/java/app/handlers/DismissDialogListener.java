package app.handlers;

import android.app.AlertDialog;

import valnotia.social.traffic.exchange.MainActivity;

public class DismissDialogListener implements b.c.a.a.l.OnCompleteListener<b.c.c.p.DocumentSnapshot>{

    public final AlertDialog dialog;

    public DismissDialogListener(final MainActivity activity, final AlertDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onComplete(final b.c.a.a.l.Task<b.c.c.p.DocumentSnapshot> task) {
        //Dismisses the dialog
        dialog.cancel();
    }
}
