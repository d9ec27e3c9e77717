/*
 * Second step of publishing a campaign, where the search result decides whether to go on. A match
 * cancels the dialog, shows the camp_name_ex toast and stops the flow. An empty result starts a
 * Task for the users_coll record keyed by campaign.auth.a() and hands it, together with this
 * listener, to BalanceDeductSuccess, or on failure to CancelOnFailure.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class CampaignNameCheckSuccess implements OnSuccessListener<b.c.c.p.QuerySnapshot> {

    public final CreateCampaign campaign;
    public final AlertDialog dialog;
    /**
     * Token count parsed from the publish form, carried along for the following listeners.
     */
    public final int count;

    public CampaignNameCheckSuccess(CreateCampaign activity, AlertDialog dialog, int count) {
        this.campaign = activity;
        this.dialog = dialog;
        this.count = count;
    }

    @Override
    public void onSuccess(b.c.c.p.QuerySnapshot query_snapshot) {
        if(query_snapshot.size() >= 1) {
            dialog.cancel();
            campaign.showToast(campaign.getResString(R.string.camp_name_ex), Toast.LENGTH_SHORT);
            return;
        }

        b.c.c.p.DocumentReference record = campaign.firestore.a(campaign.getResString(R.string.users_coll))
                .i(campaign.auth.a());
        Task<b.c.c.p.DocumentSnapshot> recordLoad = record.b();
        Executor executor = TaskExecutors.MAIN_THREAD;
        recordLoad.addOnSuccessListener(executor, new BalanceDeductSuccess(this, record));
        recordLoad.addOnFailureListener(executor, new CancelOnFailure(this));
    }
}
