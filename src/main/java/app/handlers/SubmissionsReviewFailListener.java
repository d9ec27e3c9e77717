package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

public class SubmissionsReviewFailListener implements OnFailureListener {

    public final Submissions submissions;
    public final boolean success;

    @Override
    public void onFailure(Exception e) {
        if (success) {
            submissions.showToast(submissions.getResString(R.string.acc_failed), Toast.LENGTH_SHORT);
        } else {
            submissions.showToast(submissions.getResString(R.string.dec_failed), Toast.LENGTH_SHORT);
        }
    }

    public SubmissionsReviewFailListener(Submissions submissions, boolean success){
        this.submissions = submissions;
        this.success = success;
    }
}
