/*
 * Runs after an answer is saved and starts two independent Tasks keyed by the activity's taskId.
 * The first is built from the campaign_doc collection with an update map, and its success and
 * failure go to CampaignLoadListener and CampaignFailureHandler. The second comes from camp_coll,
 * and OwnerNotifySuccess uses its result to notify the owner. Neither Task waits for the other, so
 * their listeners may run in either order.
 */
package app.handlers;

import android.app.AlertDialog;

import java.util.HashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.IndividualTasksActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class AnswerSavedSuccess implements OnSuccessListener {
    public final IndividualTasksActivity activity;
    public final AlertDialog dialog;
    public final b.c.c.p.DocumentReference submissionRef;

    public AnswerSavedSuccess(IndividualTasksActivity activity, AlertDialog dialog, b.c.c.p.DocumentReference submissionRef) {
        this.activity = activity;
        this.dialog = dialog;
        this.submissionRef = submissionRef;
    }

    @Override
    public void onSuccess(Object result) {
        HashMap<String, Object> updates = new HashMap<>();
        Task<Void> update = activity.firestore.a(activity.getResString(R.string.campaign_doc))
                .i(activity.taskId).d(updates);
        // Both Tasks deliver their listeners on the main thread, so those handlers can touch the
        // dialog and views directly.
        Executor executor = TaskExecutors.MAIN_THREAD;
        update.addOnSuccessListener(executor, new CampaignLoadListener(activity, submissionRef, dialog));
        update.addOnFailureListener(executor, new CampaignFailureHandler(activity, submissionRef, dialog));

        Task<b.c.c.p.DocumentSnapshot> campaignLoad = activity.firestore.a(activity.getResString(R.string.camp_coll))
                .i(activity.taskId).b();
        campaignLoad.addOnSuccessListener(executor, new OwnerNotifySuccess(this));
    }
}
