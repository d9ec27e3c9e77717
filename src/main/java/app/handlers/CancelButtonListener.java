/*
 * Cancels the dialog given at construction whenever the view it is attached to is clicked, and
 * leaves all other state untouched.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;

import valnotia.social.traffic.exchange.CreateCampaign;

public class CancelButtonListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public CancelButtonListener(CreateCampaign campaign, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
