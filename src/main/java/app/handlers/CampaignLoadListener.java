/*
 * When the task it is attached to succeeds, fetches the campaign document whose id is the
 * activity's taskId from the collection named by camp_coll. The incoming result object is ignored.
 * A successful fetch goes to SubmissionCounterListener along with the campaign reference, and a
 * failed fetch goes to AnswerWithdrawFailureListener. Both listeners receive this object, which
 * keeps the submission reference and dialog as public fields.
 */
package app.handlers;

import android.app.AlertDialog;

import valnotia.social.traffic.exchange.IndividualTasksActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

// Listener that reloads the campaign document once the previous task succeeds
public class CampaignLoadListener implements OnSuccessListener {

    // Global variables
    public final IndividualTasksActivity activity;
    public final b.c.c.p.DocumentReference submissionRef;
    public final AlertDialog dialog;

    // Constructor
    public CampaignLoadListener(IndividualTasksActivity activity, b.c.c.p.DocumentReference submissionRef, AlertDialog dialog) {
        this.activity = activity;
        this.submissionRef = submissionRef;
        this.dialog = dialog;
    }

    // onSuccess
    @Override
    public void onSuccess(Object o) {

        // Load the campaign document
        b.c.c.p.DocumentReference campaignDoc = activity.firestore.a(activity.getResString(R.string.camp_coll)).i(activity.taskId);
        Task<b.c.c.p.DocumentSnapshot> campaignTask = campaignDoc.b();
        campaignTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SubmissionCounterListener(this, campaignDoc));
        campaignTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new AnswerWithdrawFailureListener(this));
    }
}
