package app.handlers;

import valnotia.social.traffic.exchange.R;

public class CampaignLoadListener2 implements b.c.a.a.l.e_2 {

    public final BalanceUpdateCallback parent;

    public CampaignLoadListener2(BalanceUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void d(Object o) {
        b.c.a.a.l.g<b.c.c.p.g> campaignTask = parent.task.firestore.a(parent.task.getResString(R.string.camp_coll)).i(parent.task.taskTitle)
                .b();
        campaignTask.d(b.c.a.a.l.i.a, new CoinsUpdateListener(this));
        campaignTask.c(b.c.a.a.l.i.a, new ErrorToastDismissListener(this));
    }

}
