package app.handlers;

import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;

public class BalanceUpdateListener implements b.c.a.a.l.e_2 {
    public final CreateCampaign campaign;

    public BalanceUpdateListener(CreateCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void d(Object o) {
        b.c.c.p.g data = (b.c.c.p.g) o;
        String balance = campaign.formatNumber(data.b(campaign.getResString(R.string.bal_attr)));

        campaign.balanceView.setText(balance);

        CreateCampaign.updateStep(campaign, 1);
    }
}
