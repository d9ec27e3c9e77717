/*
 * When the task fails, shows a generic error toast on the Invite screen, reached through the
 * nickname lookup's parent. Unlike NicknameSetSuccess, it closes no dialog here.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.R;

public class ErrorToastFailure implements OnFailureListener {
    public final NicknameLookupSuccess nicknameLookup;
    @Override
    public void onFailure(Exception e) {
        nicknameLookup.parent.invite.showToast(nicknameLookup.parent.invite.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }

    public ErrorToastFailure(NicknameLookupSuccess nicknameLookup) {
        this.nicknameLookup = nicknameLookup;
    }
}
