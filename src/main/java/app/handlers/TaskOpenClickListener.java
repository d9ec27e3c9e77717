/*
 * Opens a task from MainActivity's list. It blocks further taps on the row, then packs platform,
 * link, verification question, action, amount and task id from the TaskReportCheckListener two
 * levels up into an Intent. It starts IndividualTasksActivity with that Intent and finishes
 * MainActivity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import valnotia.social.traffic.exchange.IndividualTasksActivity;
import valnotia.social.traffic.exchange.R;

public class TaskOpenClickListener implements View.OnClickListener {
    public final TaskListSuccessListener holder;
    public TaskOpenClickListener(TaskListSuccessListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Disabling the row first stops a second tap from opening the task screen twice before
        // finish takes effect.
        holder.holder.layout.setClickable(false);
        Intent intent = new Intent(holder.holder.activity.context, IndividualTasksActivity.class);
        intent.putExtra(holder.holder.activity.getResString(R.string.platform_attr), holder.holder.platform);
        intent.putExtra(holder.holder.activity.getResString(R.string.link_attr), holder.holder.link);
        intent.putExtra(holder.holder.activity.getResString(R.string.verifques_attr), holder.holder.verifQuestion);
        intent.putExtra(holder.holder.activity.getResString(R.string.action_attr), holder.holder.action);
        // The amount goes under the rewards_table key and the task id under the task_title_attr
        // key; the receiving screen must read them with those same keys.
        intent.putExtra(holder.holder.activity.getResString(R.string.rewards_table), holder.holder.amount);
        intent.putExtra(holder.holder.activity.getResString(R.string.task_title_attr), holder.holder.taskId);
        holder.holder.activity.startActivity(intent);
        // Because MainActivity finishes, pressing back on the task screen does not return to this
        // instance.
        holder.holder.activity.finish();
    }
}
