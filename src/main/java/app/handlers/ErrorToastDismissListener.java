package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.R;

/**
 * Failure handler reached through the parent step listener's owner, which holds both the activity
 * and its dialog.
 */
public class ErrorToastDismissListener implements OnFailureListener {
    public final TaskStepListener parent;
    public ErrorToastDismissListener (
            final TaskStepListener parent
    ) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Exception e) {
        parent.owner.activity.showToast(parent.owner.activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
        parent.owner.dialog.cancel();
    }
}
