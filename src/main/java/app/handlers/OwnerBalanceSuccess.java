package app.handlers;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.R;

public class OwnerBalanceSuccess implements OnSuccessListener {

    public final CampaignLoadSuccess parent;

    public OwnerBalanceSuccess(CampaignLoadSuccess parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        b.c.c.p.DocumentSnapshot document = (b.c.c.p.DocumentSnapshot) result;

        parent.activity.sendNotification(
                parent.activity.getResString(R.string.subm_camp),
                document.e(parent.activity.getResString(R.string.owner_attr))
        );
    }
}
