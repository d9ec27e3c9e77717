/*
 * Receives the document loaded in the accept step, computes a new balance from it and passes it as
 * a one-entry map to doc.d().d; when the Task that call returns completes, on success or on
 * failure, CoinsBackCompleteListener cancels the dialog held here.
 */
package app.handlers;

import android.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import b.c.c.p.DocumentSnapshot;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

// Credits the campaign owner the coins back for each answer reviewed (answerCount is how many)
public class AcceptSubmissionsSuccessListener implements OnSuccessListener<DocumentSnapshot> {
    public final Submissions submissions;
    public final int answerCount;
    public final AlertDialog dialog;

    @Override
    public void onSuccess(DocumentSnapshot doc) {
        // Worked example: a stored balance of 100 with rewardAmount 5 and answerCount 3 gives 100
        // + 5 * 3 = 115.
        double newBalance = doc.b(submissions.getResString(R.string.bal_attr)) + submissions.rewardAmount * answerCount;

        Map<String, Object> updatedUser = new HashMap<>();
        updatedUser.put(submissions.getResString(R.string.bal_attr), newBalance);

        doc.d().d(updatedUser).addOnCompleteListener(TaskExecutors.MAIN_THREAD, new CoinsBackCompleteListener(this));
    }

    public AcceptSubmissionsSuccessListener(Submissions submissions, int answerCount, AlertDialog dialog) {
        this.submissions = submissions;
        this.answerCount = answerCount;
        this.dialog = dialog;
    }
}
