/*
 * Takes a loaded campaign snapshot, adds one to the value read with the curr_subm_attr string, and
 * passes a map holding the new count to campaignRef.d. The resulting task reports on the main
 * thread to a success listener and a failure listener. It also reports to
 * CancelDialogOnCompleteListener, which as a completion listener fires in either case.
 */
package app.handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import b.c.c.p.DocumentReference;
import b.c.c.p.DocumentSnapshot;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.TaskExecutors;

public class SubmissionCounterListener implements OnSuccessListener<DocumentSnapshot> {

    public final CampaignLoadListener outer;
    public final DocumentReference campaignRef;

    @Override
    public void onSuccess(DocumentSnapshot campaign) {

        // For example, a stored count of 4 becomes 5. Because currSubs is a double, the map holds
        // 5.0.
        double currSubs = 1 + campaign.b(outer.activity.getResString(R.string.curr_subm_attr));
        Map<String, Object> writeMap = new HashMap<>();
        writeMap.put(outer.activity.getResString(R.string.curr_subm_attr), currSubs);

        Task<Void> writeTask = campaignRef.d(writeMap);
        Executor executor = TaskExecutors.MAIN_THREAD;
        writeTask.addOnSuccessListener(executor, new SubmissionSuccessListener(this));
        writeTask.addOnFailureListener(executor, new SubmissionFailureListener(this));
        writeTask.addOnCompleteListener(executor, new CancelDialogOnCompleteListener(this));
    }

    public SubmissionCounterListener(CampaignLoadListener outer, DocumentReference campaignRef){
        this.outer = outer;
        this.campaignRef = campaignRef;
    }
}
