/*
 * Reacts to a failed accept task by showing a short toast with the accept-failed message on the
 * Submissions screen; nothing else on that screen is changed.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;
import com.google.android.gms.tasks.OnFailureListener;

public class AcceptFailureListener implements OnFailureListener {

    public final Submissions submissions;

    public AcceptFailureListener(Submissions submissions) {
        this.submissions = submissions;
    }

    @Override
    public void onFailure(Exception e) {
        submissions.showToast(submissions.getResString(R.string.acc_failed), Toast.LENGTH_SHORT);
    }
}
