/*
 * Runs after a submission's update succeeds and branches on the parent's accepted flag. Accepted:
 * Submissions.applyRewards runs. Otherwise only sendNotification runs. Both get the parent's
 * message and the value read from the submission under owner_attr.
 */
package app.handlers;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;
import com.google.android.gms.tasks.OnSuccessListener;

public class SubmissionVerifiedListener implements OnSuccessListener {

    // Global variables
    public final SubmissionsUpdateListener parent;
    /**
     * Only its owner_attr value is read.
     */
    public final b.c.c.p.DocumentSnapshot submission;

    // Constructor
    public SubmissionVerifiedListener(SubmissionsUpdateListener uListener, b.c.c.p.DocumentSnapshot submission) {

        // Define variables
        this.parent = uListener;
        this.submission = submission;
    }

    @Override
    public void onSuccess(Object o) {
        if (parent.accepted) { Submissions.applyRewards(parent.submissions, parent.message, submission.e(parent.submissions.getResString(R.string.owner_attr))); }
        else { parent.submissions.sendNotification(parent.message, submission.e(parent.submissions.getResString(R.string.owner_attr))); }
    }
}
