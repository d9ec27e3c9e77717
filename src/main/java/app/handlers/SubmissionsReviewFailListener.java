/*
 * Reports a failed accept or decline on the Submissions screen. The accepted flag fixed at
 * construction picks acc_failed or dec_failed for a short toast, and the exception itself is
 * ignored.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

public class SubmissionsReviewFailListener implements OnFailureListener {

    public final Submissions submissions;
    public final boolean accepted;

    @Override
    public void onFailure(Exception e) {
        if (accepted) {
            submissions.showToast(submissions.getResString(R.string.acc_failed), Toast.LENGTH_SHORT);
        } else {
            submissions.showToast(submissions.getResString(R.string.dec_failed), Toast.LENGTH_SHORT);
        }
    }

    public SubmissionsReviewFailListener(Submissions submissions, boolean accepted){
        this.submissions = submissions;
        this.accepted = accepted;
    }
}
