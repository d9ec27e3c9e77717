/*
 * Handles a tap on one option in a selection dialog: it passes the option's index and the campaign
 * to CreateCampaign.populatePlatform, then cancels the dialog so the choice also closes it.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;

import valnotia.social.traffic.exchange.CreateCampaign;

public class CampaignOptionClickListener implements View.OnClickListener {

    public final CreateCampaign campaign;
    public final int index;
    public final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        CreateCampaign.populatePlatform(campaign, index);
        dialog.cancel();
    }

    public CampaignOptionClickListener(CreateCampaign campaign, int index, AlertDialog dialog){
        this.campaign = campaign;
        this.index = index;
        this.dialog = dialog;
    }
}
