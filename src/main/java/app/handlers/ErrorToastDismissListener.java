/*
 * When the attached task fails, shows the generic error toast on the task screen reached through
 * parent.parent and closes that screen's waiting dialog.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.R;

public class ErrorToastDismissListener implements OnFailureListener {
    public final BudgetCampaignLoadListener parent;
    public ErrorToastDismissListener (
            final BudgetCampaignLoadListener parent
    ) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        parent.parent.task.showToast(parent.parent.task.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
        parent.parent.dialog.cancel();
    }
}
