package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import java.util.concurrent.Executor;

import b.c.a.a.l.e_2;
import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;

public class CampaignCreateSuccess implements e_2 {

    public final CreateCampaign campaign;
    public final AlertDialog dialog;
    public final int count;

    public CampaignCreateSuccess(CreateCampaign activity, AlertDialog dialog, int count) {
        this.campaign = activity;
        this.dialog = dialog;
        this.count = count;
    }

    @Override
    public void d(Object result) {
        b.c.c.p.y query_snapshot = (b.c.c.p.y) result;
        if(query_snapshot.size() >= 1) {
            dialog.cancel();
            campaign.showToast(campaign.getResString(R.string.camp_name_ex), Toast.LENGTH_SHORT);
            return;
        }

        b.c.c.p.f record = campaign.firestore.a(campaign.getResString(R.string.users_coll))
                .i(campaign.auth.a());
        b.c.a.a.l.g<b.c.c.p.g> recordTask = record.b();
        b.c.a.a.l.b0<b.c.c.p.g> recordLoad = (b.c.a.a.l.b0<b.c.c.p.g>) recordTask;
        Executor executor = b.c.a.a.l.i.a;
        recordLoad.d(executor, new BalanceDeductSuccess(this, record));
        recordLoad.c(executor, new CancelOnFailure(this));
    }
}
