/*
 * Handles a failed referral-code check by showing the invalid-code toast on the Invite screen two
 * levels up. Unlike InviteSuccess, it leaves the code input and button enabled, so another code
 * can be tried.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class RefcodeFailureHandler implements OnFailureListener {

    public final RefereeCheckListener parent;

    public RefcodeFailureHandler(RefereeCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        parent.parent.invite.showToast(parent.parent.invite.getResString(R.string.invalid_refcode), Toast.LENGTH_SHORT);
    }
}
