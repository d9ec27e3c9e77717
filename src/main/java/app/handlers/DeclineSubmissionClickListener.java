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
    public final String taskId;
    public final LinearLayout layout;
    public final String text;

    public DeclineSubmissionClickListener(Submissions submissions, String taskId, LinearLayout layout, String text) {
        this.submissions = submissions;
        this.taskId = taskId;
        this.layout = layout;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        final AlertDialog dialog = submissions.showWaitingDialog(submissions.getResString(R.string.declining_sbm));
        Map<String, Object> updates = new HashMap<>();
        updates.put(submissions.getResString(R.string.verified_attr), true);

        Task<Void> updateTask = submissions.firestore.a(submissions.getResString(R.string.subm_coll)).i(taskId)
                .d(updates);
        updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DeclineSuccessListener(submissions, layout, text));
        updateTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new DeclineFailureListener(submissions));
        updateTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new DeclineCompleteListener(submissions, dialog));
    }
}
