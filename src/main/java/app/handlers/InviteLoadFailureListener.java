/*
 * On task failure, shows the generic error toast through the Invite screen reached via the given
 * InviteLoadListener; the listener's dialog is not touched here.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class InviteLoadFailureListener implements OnFailureListener {

    public final InviteLoadListener listener;

    public InviteLoadFailureListener(InviteLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        listener.invite.showToast(listener.invite.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
}
