/*
 * Declines one submission on click. It shows a waiting dialog and passes an update map through the
 * firestore field's a, i and d calls, keyed by the submissions collection name and the submission
 * id. The resulting task's outcome goes to three listeners on the main thread:
 * DeclineSuccessListener receives the row and owner name, DeclineFailureListener handles errors,
 * and DeclineCompleteListener receives the dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class DeclineSubmissionClickListener implements View.OnClickListener {

    public final Submissions submissions;
    public final String submissionId;
    public final LinearLayout layout;
    public final String ownerName;

    public DeclineSubmissionClickListener(Submissions submissions, String submissionId, LinearLayout layout, String ownerName) {
        this.submissions = submissions;
        this.submissionId = submissionId;
        this.layout = layout;
        this.ownerName = ownerName;
    }

    @Override
    public void onClick(View v) {
        final AlertDialog dialog = submissions.showWaitingDialog(submissions.getResString(R.string.declining_sbm));
        Map<String, Object> updates = new HashMap<>();
        updates.put(submissions.getResString(R.string.verified_attr), true);

        Task<Void> updateTask = submissions.firestore.a(submissions.getResString(R.string.subm_coll)).i(submissionId)
                .d(updates);
        updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DeclineSuccessListener(submissions, layout, ownerName));
        updateTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new DeclineFailureListener(submissions));
        // The complete listener runs after both success and failure, so the waiting dialog is
        // closed on either path.
        updateTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new DeclineCompleteListener(submissions, dialog));
    }
}
