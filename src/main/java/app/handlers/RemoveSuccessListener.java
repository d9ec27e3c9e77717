/*
 * After a removal succeeds, gets the dialog and EditTask screen from the parent
 * DeleteSubmissionsListener, closes the dialog, shows the success toast, and goes back as if Back
 * were pressed.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class RemoveSuccessListener implements OnSuccessListener {

    public final DeleteSubmissionsListener parent;

    public RemoveSuccessListener(DeleteSubmissionsListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        parent.dialog.cancel();
        parent.task.showToast(parent.task.getResString(R.string.rem_succesfully), Toast.LENGTH_SHORT);
        parent.task.onBackPressed();
    }
}
