/*
 * Failure callback tied to a SubmissionCounterListener: it calls submissionRef.a() on the holder's
 * outer object and then shows a short failed_answer toast on that object's activity.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class SubmissionFailureListener implements OnFailureListener {
    public final SubmissionCounterListener holder;

    public SubmissionFailureListener(SubmissionCounterListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Exception e) {
        holder.outer.submissionRef.a();

        holder.outer.activity.showToast(
                holder.outer.activity.getResString(R.string.failed_answer), Toast.LENGTH_SHORT);
    }
}
