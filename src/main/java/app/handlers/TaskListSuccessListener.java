/*
 * Decides whether a task row prepared by TaskReportCheckListener is added to MainActivity's task
 * list once a second query finishes. The row is added only when this query and the earlier reports
 * snapshot are both empty, the task tab is still current, and no view tagged with the row's
 * position is already in the list.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

import com.google.android.gms.tasks.OnSuccessListener;
import b.c.c.p.QuerySnapshot;

public class TaskListSuccessListener implements OnSuccessListener<QuerySnapshot> {
    public final QuerySnapshot reports;
    public final TaskReportCheckListener holder;

    public TaskListSuccessListener(final TaskReportCheckListener holder, final QuerySnapshot reports) {
        this.holder = holder;
        this.reports  = reports;
    }

    @Override
    public void onSuccess(QuerySnapshot querySnapshot) {
        // Any document in either result skips the task. For example, 0 results here but 1 report
        // still returns early.
        if (querySnapshot.size() > 0 || reports.size() > 0) return;
        MainActivity mainActivity = holder.activity;
        // The query is asynchronous and can finish after the user has left the task tab; this
        // check stops such a late result from adding rows.
        if (!mainActivity.currentTab.equals(mainActivity.getResString(R.string.task_intent))) return;
        // A view already tagged with this position means the row is present, so it is not added a
        // second time.
        if (holder.activity.taskList.findViewWithTag(holder.position) == null) {
            holder.layout.setOnClickListener(new TaskOpenClickListener(this));
            holder.activity.taskList.addView(holder.layout);
            // Only the first row to arrive swaps the loading view for the scroll view; later rows
            // find the loading view already hidden.
            if (mainActivity.loadingView.getVisibility() == View.VISIBLE) {
                mainActivity.taskScroll.setVisibility(View.VISIBLE);
                mainActivity.loadingView.setVisibility(View.GONE);
            }
        }
    }
}
