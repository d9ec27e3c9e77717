package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;

public class CampaignFailureListener implements b.c.a.a.l.d_2 {
    public final CreateCampaign campaign;

    public CampaignFailureListener(CreateCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void c(Exception e) {
        campaign.showToast(campaign.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
}
