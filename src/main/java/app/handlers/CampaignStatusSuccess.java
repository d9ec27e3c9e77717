/*
 * Uses the campaign document to show exactly one status view on the edit screen. The complete
 * label shows once the submission count reaches the amount; otherwise the switch shows if the
 * campaign is approved, and otherwise the review label.
 */
package app.handlers;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.R;

public class CampaignStatusSuccess implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {
    public final CostLoadSuccess parent;

    public CampaignStatusSuccess(CostLoadSuccess parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot campaign_doc) {
        double currentSubmissions = campaign_doc.b(parent.parent.task.getResString(R.string.curr_subm_attr));
        double totalAmount = campaign_doc.b(parent.parent.task.getResString(R.string.amount_attr));

        // With 10 of 10 submissions the complete label shows even when isApproved is true; with 3
        // of 10, the approval flag decides between the switch and the review label.
        if(currentSubmissions >= totalAmount) parent.parent.task.completeLabel.setVisibility(View.VISIBLE);

        else if(parent.parent.task.isApproved) parent.parent.task.statusSwitch.setVisibility(View.VISIBLE);

        else parent.parent.task.reviewLabel.setVisibility(View.VISIBLE);


    }
}
