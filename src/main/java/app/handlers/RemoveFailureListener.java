package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;

public class RemoveFailureListener implements b.c.a.a.l.d_2 {

    public final EditTask task;
    public final AlertDialog dialog;

    public RemoveFailureListener(EditTask task, AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void c(Exception e) {
        dialog.cancel();
        task.showToast(task.getResString(R.string.rem_unsuccesfully), Toast.LENGTH_SHORT);
    }
}
