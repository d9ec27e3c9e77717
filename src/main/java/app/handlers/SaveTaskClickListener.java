/*
 * Click handler on EditTask that saves the edited traffic amount and the active switch. It shows a
 * waiting dialog and parses the amount from trafficCountView. It then takes one of three paths:
 * refuse a value of zero or less, report no changes when both values equal task.amount and
 * task.active, or send both values for task.taskId in the camp_coll collection.
 * EditTaskSuccessListener and EditTaskErrorListener handle the result on the main thread.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class SaveTaskClickListener implements View.OnClickListener {
    public final EditTask task;

    public SaveTaskClickListener(EditTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        final AlertDialog dialog = task.showWaitingDialog(task.getResString(R.string.updating_task));

        boolean currentActive = task.statusSwitch.isChecked(); int value =
                Integer.parseInt(task.trafficCountView.getText().toString());

        // A change in either value is enough to save, and both values are always written; for
        // example, an amount of 100 kept at 100 with the switch flipped still stores 100.
        boolean amountDifferent = value != task.amount; boolean statusDifferent = currentActive != task.active;

        if(value > 0) {

            if(!amountDifferent && !statusDifferent) {
                // The dialog is cancelled here and on the invalid-value path; on the save path it
                // is handed to the two listeners.
                dialog.cancel();

                task.showToast(task.getResString(R.string.no_changes), Toast.LENGTH_SHORT);
            } else {
                HashMap<String, Object> properties = new HashMap<String, Object>();

                properties.put(task.getResString(R.string.amount_attr), value);
                properties.put(task.getResString(R.string.active_attr), currentActive);

                Task<Void> updateTask = task.firestore.a(task.getResString(R.string.camp_coll)).i(task.taskId).d(properties);
                Executor executor = TaskExecutors.MAIN_THREAD;

                updateTask.addOnSuccessListener(executor, new EditTaskSuccessListener(task, dialog));
                updateTask.addOnFailureListener(executor, new EditTaskErrorListener(task, dialog));
            }
        } else {task.showToast(task.getResString(R.string.greater_zero_mess), Toast.LENGTH_SHORT);
            dialog.cancel();}
    }
}
