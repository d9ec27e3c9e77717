/*
 * When the attached task fails, shows the generic error toast on the screen reached through
 * parent.parent.parent. Unlike ErrorToastDismissListener, it does not touch any dialog.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.R;

public class ErrorToastFailureListener implements OnFailureListener {
    public final CampaignAmountUpdateListener parent;
    public ErrorToastFailureListener (
            final CampaignAmountUpdateListener parent
    ) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        parent.parent.parent.task.showToast(parent.parent.parent.task.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
}
