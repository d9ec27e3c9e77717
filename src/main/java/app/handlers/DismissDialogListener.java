/*
 * Closes a dialog once a document load task finishes. Being a completion listener, it runs on
 * success and on failure alike, so the dialog is closed whichever way the task ends.
 */
package app.handlers;

import android.app.AlertDialog;

import valnotia.social.traffic.exchange.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public class DismissDialogListener implements OnCompleteListener<b.c.c.p.DocumentSnapshot>{

    public final AlertDialog dialog;

    public DismissDialogListener(final MainActivity activity, final AlertDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onComplete(final Task<b.c.c.p.DocumentSnapshot> task) {
        //Dismisses the dialog
        dialog.cancel();
    }
}
