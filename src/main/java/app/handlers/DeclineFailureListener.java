/*
 * Reports a failed submission decline with a dec_failed toast. The exception is not shown, and
 * unlike DeclineSuccessListener the card, pendingCount and layouts are left as they were, so the
 * submission stays listed.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;
import com.google.android.gms.tasks.OnFailureListener;

public class DeclineFailureListener implements OnFailureListener{

    public final Submissions submissions;

    public DeclineFailureListener(final Submissions submissions) {
        this.submissions=submissions;
    }

    @Override
    public void onFailure(Exception e) {

        //Shows the failure toast
        submissions.showToast(submissions.getResString(R.string.dec_failed), Toast.LENGTH_SHORT);

    }
}
