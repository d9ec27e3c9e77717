package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

public class AcceptFailureListener implements b.c.a.a.l.d_2 {

    public final Submissions submissions;

    public AcceptFailureListener(Submissions submissions) {
        this.submissions = submissions;
    }

    @Override
    public void c(Exception e) {
        submissions.showToast(submissions.getResString(R.string.acc_failed), Toast.LENGTH_SHORT);
    }
}
