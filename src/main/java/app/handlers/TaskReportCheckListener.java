/*
 * Moves one task row from a finished reports query to the next query. On success it starts the
 * submissions query keyed on owner_attr and task_id_attr and passes the reports snapshot to
 * TaskListSuccessListener. TaskRowCompleteListener hangs on completion, so
 * MainActivity.onTaskRowAdded gets the row position whether that query succeeds or fails.
 */
package app.handlers;

import android.widget.LinearLayout;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class TaskReportCheckListener implements OnSuccessListener<b.c.c.p.QuerySnapshot> {

    /**
     * platform, link, verifQuestion, action, layout and amount are not read here; they reach
     * TaskListSuccessListener, which gets this object as its parent.
     */
    public final String platform;
    public final String link;
    public final String verifQuestion;
    public final String action;
    public final LinearLayout layout;
    /**
     * position is the row index handed back to MainActivity.onTaskRowAdded once the submissions
     * query completes.
     */
    public final String taskId;public final int position;
    public final double amount;
    public final MainActivity activity;

    public TaskReportCheckListener(MainActivity activity, String taskId, int position, LinearLayout layout, String platform, String link, String verifQuestion, String action, double amount) {
        this.activity = activity;
        this.taskId = taskId;
        this.position = position;
        this.layout = layout;
        this.platform = platform;
        this.link = link;
        this.verifQuestion = verifQuestion;
        this.action = action;
        this.amount = amount;
    }

    @Override
    public void onSuccess(b.c.c.p.QuerySnapshot reports) {
        // Look up the current user's submissions for this task
        Task<b.c.c.p.QuerySnapshot> submissionsTask = activity.firestore.a(activity.getResString(R.string.subm_coll))
                .g(activity.getResString(R.string.owner_attr), activity.auth.a())
                .g(activity.getResString(R.string.task_id_attr), taskId)
                .a();
        submissionsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TaskListSuccessListener(this, reports));
        // A completion listener fires after success and after failure alike, so the row position
        // is always handed back once the query ends.
        submissionsTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TaskRowCompleteListener(this));
    }
}
