package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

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

        b.c.a.a.l.g<Void> updateTask = submissions.firestore.a(submissions.getResString(R.string.subm_coll)).i(taskId)
                .d(updates);
        updateTask.d(b.c.a.a.l.i.a, new DeclineSuccessListener(submissions, layout, text));
        updateTask.c(b.c.a.a.l.i.a, new DeclineFailureListener(submissions));
        updateTask.b(b.c.a.a.l.i.a, new DialogCancelListener2(submissions, dialog));
    }
}
