package app.handlers;

import b.c.a.a.l.e_2;
import valnotia.social.traffic.exchange.R;

public class OwnerBalanceSuccess implements e_2 {

    public final CampaignLoadSuccess parent;

    public OwnerBalanceSuccess(CampaignLoadSuccess parent) {
        this.parent = parent;
    }

    @Override
    public void d(Object result) {
        b.c.c.p.g document = (b.c.c.p.g) result;

        parent.activity.sendNotification(
                parent.activity.getResString(R.string.subm_camp),
                document.e(parent.activity.getResString(R.string.owner_attr))
        );
    }
}
