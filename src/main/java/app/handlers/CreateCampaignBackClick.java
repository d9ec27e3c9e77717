/*
 * Dialog button handler that runs the CreateCampaign screen's own back-press handling, whatever
 * button index the dialog reports.
 */
package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.CreateCampaign;

public class CreateCampaignBackClick implements DialogInterface.OnClickListener {
    public final CreateCampaign createCampaign;
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        createCampaign.onBackPressed();
    }

    public CreateCampaignBackClick(CreateCampaign createCampaign) {
        this.createCampaign = createCampaign;
    }
}
