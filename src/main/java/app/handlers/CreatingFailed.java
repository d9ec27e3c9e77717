/*
 * When creating fails, closes the dialog and shows the creating-failed toast on the campaign
 * screen. Both are reached two parent levels above the CampaignSubmitSuccess holder.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.R;

public class CreatingFailed implements OnFailureListener {
    public final CampaignSubmitSuccess holder;
    @Override
    public void onFailure(Exception e) {
        holder.parent.parent.dialog.cancel();
        holder.parent.parent.campaign.showToast(holder.parent.parent.campaign.getResString(R.string.creating_failed), Toast.LENGTH_SHORT);
    }

    public CreatingFailed(CampaignSubmitSuccess campaignSubmitSuccess) {
        this.holder = campaignSubmitSuccess;
    }
}
