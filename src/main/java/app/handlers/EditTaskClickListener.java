/*
 * Click handler that opens the EditTask screen for one campaign row of MainActivity. The
 * constructor captures that row's values. onClick copies each value into an Intent extra keyed by
 * a resource string and starts the activity, so EditTask has to read the extras back with the same
 * keys.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class EditTaskClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Stored under the task_title_attr key, which the receiving screen must use to read it back.
     */
    public final String taskId;
    public final String verifQuestion;
    public final String action;
    public final String platform;
    public final String link;
    public final boolean active;
    /**
     * Put into the Intent as a double, so the receiver must read it with the double getter to get
     * the value back.
     */
    public final double amount;
    public final boolean verified;

    public EditTaskClickListener(MainActivity activity, String taskId, String verifQuestion, String action, String platform, String link, boolean active, double amount, boolean verified) {
        this.activity = activity; this.taskId = taskId; this.verifQuestion = verifQuestion;this.action = action;this.platform = platform; this.link = link;this.active = active; this.amount = amount;this.verified = verified;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, EditTask.class);

        intent.putExtra(activity.getResString(R.string.task_title_attr), taskId); intent.putExtra(activity.getResString(R.string.verifques_attr), verifQuestion); intent.putExtra(activity.getResString(R.string.action_attr), action);
        intent.putExtra(activity.getResString(R.string.platform_attr), platform); intent.putExtra(activity.getResString(R.string.link_attr), link); intent.putExtra(activity.getResString(R.string.active_attr), active); intent.putExtra(activity.getResString(R.string.amount_attr), amount);
        intent.putExtra(activity.getResString(R.string.verified_attr), verified);

        // finish is not called, so MainActivity stays on the back stack below EditTask.
        activity.startActivity(intent);
    }
}
