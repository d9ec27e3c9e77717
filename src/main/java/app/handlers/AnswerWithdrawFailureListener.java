/*
 * Failure handler chained from CampaignLoadListener: it calls a on the holder's submission
 * reference, shows the failed_answer toast and cancels the holder's dialog.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class AnswerWithdrawFailureListener implements OnFailureListener {
    public final CampaignLoadListener holder;

    public AnswerWithdrawFailureListener(CampaignLoadListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Exception e) {
        holder.submissionRef.a();
        holder.activity.showToast(holder.activity.getResString(R.string.failed_answer), Toast.LENGTH_SHORT);

        holder.dialog.cancel();
    }
}
