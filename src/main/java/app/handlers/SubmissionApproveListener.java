package app.handlers;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

public class SubmissionApproveListener implements b.c.a.a.l.e_2 {

    // Global variables
    public final SubmissionsUpdateListener parent;
    public final b.c.c.p.g user;

    // Constructor
    public SubmissionApproveListener(SubmissionsUpdateListener uListener, b.c.c.p.g user) {

        // Define variables
        this.parent = uListener;
        this.user = user;
    }

    @Override
    public void d(Object o) {
        if (parent.accepted) { Submissions.applyRewards(parent.submissions, parent.id, user.e(parent.submissions.getResString(R.string.owner_attr))); }
        else { parent.submissions.sendNotification(parent.id, user.e(parent.submissions.getResString(R.string.owner_attr))); }
    }
}
