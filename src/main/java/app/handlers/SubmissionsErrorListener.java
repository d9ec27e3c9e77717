package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

public class SubmissionsErrorListener implements b.c.a.a.l.d_2 {

    // Global variables
    public final Submissions submissions;

    // Constructor
    public SubmissionsErrorListener(Submissions submissions) {
        this.submissions = submissions;
    }

    @Override
    public void c(Exception e) {
        submissions.loadingLayout.setVisibility(View.GONE);
        submissions.noSubmissionsLayout.setVisibility(View.VISIBLE);
        submissions.showToast(submissions.getResString(R.string.err_occurred), 0);
    }
}
