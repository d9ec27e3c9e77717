package app.handlers;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;
import com.google.android.gms.tasks.OnSuccessListener;

public class SubmissionVerifiedListener implements OnSuccessListener {

    // Global variables
    public final SubmissionsUpdateListener parent;
    public final b.c.c.p.DocumentSnapshot user;

    // Constructor
    public SubmissionVerifiedListener(SubmissionsUpdateListener uListener, b.c.c.p.DocumentSnapshot user) {

        // Define variables
        this.parent = uListener;
        this.user = user;
    }

    @Override
    public void onSuccess(Object o) {
        if (parent.accepted) { Submissions.applyRewards(parent.submissions, parent.id, user.e(parent.submissions.getResString(R.string.owner_attr))); }
        else { parent.submissions.sendNotification(parent.id, user.e(parent.submissions.getResString(R.string.owner_attr))); }
    }
}
