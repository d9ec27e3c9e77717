/*
 * Checks the typed answer and, if it passes, saves it as a new unverified submission while a
 * waiting dialog is shown.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.TaskExecutors;
import b.c.c.p.DocumentReference;

import valnotia.social.traffic.exchange.IndividualTasksActivity;
import valnotia.social.traffic.exchange.R;

public class SubmitAnswerClick implements android.view.View.OnClickListener {
    public final IndividualTasksActivity activity;
    @Override
    public void onClick(View view) {
        activity.hideKeyboard();
        //Check integrity of input
        String ans = activity.answerInput.getText().toString();

        // An empty answer stops here with the fill-out-fields toast. Whitespace-only text is not
        // empty, so it goes on to the next check.
        if (ans.isEmpty()) {
            activity.showToast(activity.getResString(R.string.fill_out_fields), Toast.LENGTH_SHORT);
        }
        else {
            // Answers that parse as a URL are rejected, so a successful parse means the check has
            // failed. Spaces are removed first. Text with a known protocol prefix parses and gets
            // the invalid-answer toast. Plain text such as 'my answer' becomes 'myanswer', has no
            // protocol, throws, and is submitted from the catch block.
            try {
                URL urlValidate = new URL(ans.replace(" ", ""));
                activity.showToast(activity.getResString(R.string.invalid_ans), Toast.LENGTH_SHORT);
            } catch (Exception e) {
                //Show loading dialog
                AlertDialog submDialog = activity.showWaitingDialog(activity.getResString(R.string.submitting_mess));
                //Submit answer
                DocumentReference submRef = activity.firestore.a(activity.getResString(R.string.subm_coll)).h();

                Map<String, Object> submission = new HashMap<>();
                // The stored answer keeps its original spaces; only the URL check used the
                // stripped copy. The timestamp is in epoch milliseconds, and verified starts as
                // false.
                submission.put(activity.getResString(R.string.owner_attr), activity.auth.a());
                submission.put(activity.getResString(R.string.task_id_attr), activity.taskId);
                submission.put(activity.getResString(R.string.ans_attr), ans);
                submission.put(activity.getResString(R.string.tstamp_attr), System.currentTimeMillis());
                submission.put(activity.getResString(R.string.verified_attr), false);

                submRef.c(submission).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AnswerSavedSuccess(activity, submDialog, submRef))
                        .addOnFailureListener(TaskExecutors.MAIN_THREAD, new AnswerFailureListener(activity, submDialog));
            }
        }
    }

    public SubmitAnswerClick(IndividualTasksActivity individualTasksActivity) {
        activity = individualTasksActivity;
    }
}
