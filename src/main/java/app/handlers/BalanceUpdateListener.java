package app.handlers;

import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class BalanceUpdateListener implements OnSuccessListener {
    public final CreateCampaign campaign;

    public BalanceUpdateListener(CreateCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void onSuccess(Object o) {
        b.c.c.p.DocumentSnapshot data = (b.c.c.p.DocumentSnapshot) o;
        String balance = campaign.formatNumber(data.b(campaign.getResString(R.string.bal_attr)));

        campaign.balanceDisplay.setText(balance);

        CreateCampaign.populatePlatform(campaign, 1);
    }
}
