/*
 * Shows the generic short error toast on the Invite screen when the task fails. It ignores the
 * exception's details and leaves any dialog as it is.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;

public class InviteErrorFailure implements OnFailureListener {
    public final Invite invite;
    @Override
    public void onFailure(Exception e) {
        invite.showToast(invite.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }

    public InviteErrorFailure(Invite invite) {
        this.invite = invite;
    }
}
