/*
 * Failure callback for a CreateCampaign task that shows a short err_occurred toast.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class CampaignFailureListener implements OnFailureListener {
    public final CreateCampaign campaign;

    public CampaignFailureListener(CreateCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is not inspected, so every failure, whatever its cause, gives this same
        // message.
        campaign.showToast(campaign.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
}
