/*
 * On a failed removal task, cancels the waiting dialog first and then shows the removal-failed
 * toast on the EditTask screen; the screen itself stays open.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class RemoveFailureListener implements OnFailureListener {

    public final EditTask task;
    public final AlertDialog dialog;

    public RemoveFailureListener(EditTask task, AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        dialog.cancel();
        task.showToast(task.getResString(R.string.rem_unsuccesfully), Toast.LENGTH_SHORT);
    }
}
