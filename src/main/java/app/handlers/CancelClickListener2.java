package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.CreateCampaign;

public class CancelClickListener2 implements DialogInterface.OnClickListener{


    public CancelClickListener2(CreateCampaign campaign) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //Cancels the dialog
        dialogInterface.cancel();
    }
}
