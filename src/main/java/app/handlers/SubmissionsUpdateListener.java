/*
 * Takes a query result of pending submissions and sets the verified field to true on each matching
 * document in the stored collection, attaching per-document success and failure listeners. It does
 * not wait for those writes. Right after starting them, it refunds coins if accepted is set and
 * shows a toast matching the decision. It then shows the no-submissions layout and hides the list.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class SubmissionsUpdateListener implements OnSuccessListener<b.c.c.p.QuerySnapshot> {

    // Global variables
    public final Submissions submissions;
    public final boolean accepted;
    public final b.c.c.p.CollectionReference collection;
    public final String message;

    // Constructor
    public SubmissionsUpdateListener(Submissions activity, b.c.c.p.CollectionReference coll, boolean accepted, String message) {
        this.submissions = activity;
        this.accepted = accepted;
        this.collection = coll;
        this.message = message;
    }

    @Override
    public void onSuccess(b.c.c.p.QuerySnapshot pending) {

        // Loop through all submissions and mark them as verified
        for (b.c.c.p.DocumentSnapshot submission : pending.k()) {

            // Update verified attribute
            Map<String, Object> verMap = new HashMap<>();
            verMap.put(submissions.getResString(R.string.verified_attr), true);
            // Each document is looked up again by its snapshot id in the stored collection and
            // sent a one-entry map.
            Task<Void> updateTask = collection.i(submission.c()).d(verMap);
            // Each listener receives the snapshot it belongs to, so the callbacks can tell which
            // submission finished.
            updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SubmissionVerifiedListener(this, submission));
            updateTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new SubmissionVerifyFailListener(this));
        }

        // Show toast appropriate to decision
        if (accepted) {
            // The refund count is the number of child views in scrollLayout at this moment, read
            // before the layout is hidden. For example, three listed submissions give a count of
            // 3.
            Submissions.creditCoinsBack(submissions, submissions.scrollLayout.getChildCount(), submissions.getResString(R.string.refunding_mess));
            submissions.showToast(submissions.getResString(R.string.all_ans_acc_mess), Toast.LENGTH_SHORT);
        } else { submissions.showToast(submissions.getResString(R.string.all_ans_dec_mess), Toast.LENGTH_SHORT); }

        // The layout switch happens at once, before any of the verification writes has completed.
        submissions.noSubmissionsLayout.setVisibility(View.VISIBLE);
        submissions.scrollLayout.setVisibility(View.GONE);
    }
}
