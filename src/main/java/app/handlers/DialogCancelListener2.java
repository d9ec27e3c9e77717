package app.handlers;

import android.app.AlertDialog;

import valnotia.social.traffic.exchange.Submissions;

public class DialogCancelListener2 implements b.c.a.a.l.c_2<Void> {

    public final AlertDialog dialog;

    public DialogCancelListener2(Submissions submissions, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(b.c.a.a.l.g<Void> task) {
        dialog.cancel();
    }
}
