/*
 * Closes the Invite screen's dialog when the document read completes, whether it succeeded or
 * failed. The Invite argument is not stored, and the snapshot is not read.
 */
package app.handlers;

import android.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import b.c.c.p.DocumentSnapshot;

import valnotia.social.traffic.exchange.Invite;

public class InviteCompleteCancel implements OnCompleteListener<DocumentSnapshot> {
    public final AlertDialog dialog;

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        dialog.cancel();
    }

    public InviteCompleteCancel(Invite invite, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
