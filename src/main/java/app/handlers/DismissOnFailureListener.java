package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

// Listener to show an error toast and cancel the dialog on failure
public class DismissOnFailureListener implements OnFailureListener {

    // Global variables
    public final AlertDialog dialog;
    public final EditTask task;

    // Constructor
    public DismissOnFailureListener(EditTask task, AlertDialog _dialog) {
        this.dialog = _dialog;
        this.task = task;
    }

    // Show error message and dismiss dialog
    @Override
    public void onFailure(Exception e) {
        // Any failure of the watched task, whatever the exception, shows the error toast and then
        // ends the dialog.
        task.showToast(task.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
        dialog.cancel();
    }
}
