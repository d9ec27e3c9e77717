/*
 * When an edit step fails, shows the generic error toast on the EditTask screen held by
 * EditTaskSuccess, then closes that holder's dialog.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.R;

public class EditFailureCancel implements OnFailureListener {
    public final EditTaskSuccess holder;
    @Override
    public void onFailure(Exception e) {
        holder.task.showToast(holder.task.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
        holder.dialog.cancel();
    }

    public EditFailureCancel(EditTaskSuccess editTaskSuccess) {
        this.holder = editTaskSuccess;
    }
}
