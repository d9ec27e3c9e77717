/*
 * Shows the short err_occurred toast on the owner's Submissions screen when its task fails; the
 * exception is neither shown nor logged.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import valnotia.social.traffic.exchange.R;

public class SubmissionVerifyFailListener implements OnFailureListener {

    public final SubmissionsUpdateListener owner;

    @Override
    public void onFailure(Exception e) {
        owner.submissions.showToast(owner.submissions.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }

    public SubmissionVerifyFailListener(SubmissionsUpdateListener owner){
        this.owner = owner;
    }
}
