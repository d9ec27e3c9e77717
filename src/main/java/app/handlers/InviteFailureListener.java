/*
 * Handles a failed task by showing the generic error toast on the Invite screen and cancelling the
 * waiting dialog it was given, so that the dialog does not stay open.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class InviteFailureListener implements OnFailureListener {

    public final Invite invite;
    public final AlertDialog dialog;

    public InviteFailureListener(Invite invite, AlertDialog dialog) {
        this.invite = invite;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        invite.showToast(invite.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
        dialog.cancel();
    }
}
