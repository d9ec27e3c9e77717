/*
 * Dialog button handler that only cancels the DialogInterface passed to onClick, whatever button
 * index it receives.
 */
package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.CreateCampaign;

public class CampaignExitCancelClickListener implements DialogInterface.OnClickListener{


    public CampaignExitCancelClickListener(CreateCampaign campaign) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //Cancels the dialog
        dialogInterface.cancel();
    }
}
