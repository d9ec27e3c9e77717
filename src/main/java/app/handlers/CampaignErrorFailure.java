/*
 * When a campaign task fails, shows a short generic error toast on the CreateCampaign screen and
 * then cancels the dialog it was given.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;

public class CampaignErrorFailure implements OnFailureListener {
    public final CreateCampaign campaign;
    public final AlertDialog dialog;
    public CampaignErrorFailure(CreateCampaign campaign, AlertDialog dialog) {
        this.campaign = campaign;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        // The toast is queued before the dialog is cancelled, and the exception's own text is
        // never shown.
        campaign.showToast(campaign.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
        dialog.cancel();
    }
}
