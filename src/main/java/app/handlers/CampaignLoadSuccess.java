package app.handlers;

import android.app.AlertDialog;

import java.util.HashMap;
import java.util.concurrent.Executor;

import b.c.a.a.l.e_2;
import valnotia.social.traffic.exchange.IndividualTasksActivity;
import valnotia.social.traffic.exchange.R;

public class CampaignLoadSuccess implements e_2 {
    public final IndividualTasksActivity activity;
    public final AlertDialog dialog;
    public final b.c.c.p.f query;

    public CampaignLoadSuccess(IndividualTasksActivity activity, AlertDialog dialog, b.c.c.p.f query) {
        this.activity = activity;
        this.dialog = dialog;
        this.query = query;
    }

    @Override
    public void d(Object result) {
        HashMap<String, Object> updates = new HashMap<>();
        b.c.a.a.l.g<Void> updateTask = activity.firestore.a(activity.getResString(R.string.campaign_doc))
                .i(activity.taskTitle).d(updates);
        b.c.a.a.l.b0<Void> update = (b.c.a.a.l.b0<Void>) updateTask;
        Executor executor = b.c.a.a.l.i.a;
        update.d(executor, new AnswerSubmitSuccess(activity, query, dialog));
        update.c(executor, new CampaignFailureHandler(activity, query, dialog));

        b.c.a.a.l.g<b.c.c.p.g> campaignTask = activity.firestore.a(activity.getResString(R.string.camp_coll))
                .i(activity.taskTitle).b();
        b.c.a.a.l.b0<b.c.c.p.g> campaignLoad = (b.c.a.a.l.b0<b.c.c.p.g>) campaignTask;
        campaignLoad.d(executor, new OwnerBalanceSuccess(this));
    }
}
