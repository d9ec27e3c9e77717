package app.handlers;

import android.widget.Toast;

import java.util.HashMap;
import java.util.concurrent.Executor;

import b.c.a.a.l.e_2;
import valnotia.social.traffic.exchange.R;

public class BalanceDeductSuccess implements e_2 {
    public final CampaignCreateSuccess parent;
    public final b.c.c.p.f query;

    public BalanceDeductSuccess(CampaignCreateSuccess parent, b.c.c.p.f query) {
        this.parent = parent;
        this.query = query;
    }

    @Override
    public void d(Object result) {
        b.c.c.p.g userDoc = (b.c.c.p.g) result;
        double balance = userDoc.b(parent.campaign.getResString(R.string.bal_attr));
        double deducted = balance - (parent.campaign.costPerUnit * parent.count);

        if (deducted >= 0) {
            HashMap<String, Object> balMap = new HashMap<>();
            balMap.put(parent.campaign.getResString(R.string.bal_attr), deducted);
            b.c.a.a.l.g<Void> updateTask = query.d(balMap);
            b.c.a.a.l.b0<Void> update = (b.c.a.a.l.b0<Void>) updateTask;
            Executor executor = b.c.a.a.l.i.a;
            update.d(executor, new CampaignSubmitSuccess(this));
            update.c(executor, new ErrorDetailFailure(this));
        } else {
            parent.dialog.cancel();
            parent.campaign.showToast(parent.campaign.getResString(R.string.insufficient_bal),
                    Toast.LENGTH_SHORT);
        }
    }
}
