/*
 * Success callback for a DocumentSnapshot task on a CreateCampaign screen: it passes a value from
 * the snapshot, looked up with the bal_attr key, through formatNumber, shows the result in
 * balanceDisplay and then calls populatePlatform.
 */
package app.handlers;

import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class BalanceUpdateListener implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {
    public final CreateCampaign campaign;

    public BalanceUpdateListener(CreateCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot data) {
        String balance = campaign.formatNumber(data.b(campaign.getResString(R.string.bal_attr)));

        campaign.balanceDisplay.setText(balance);

        // This runs only on success, after the text is set; a failed read never reaches
        // populatePlatform.
        CreateCampaign.populatePlatform(campaign, 1);
    }
}
