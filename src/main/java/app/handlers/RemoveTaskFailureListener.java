/*
 * Reaches its dialog and screen through a DeleteSubmissionsListener. On failure it cancels the
 * dialog and shows the removal-failed toast, with no navigation.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class RemoveTaskFailureListener implements OnFailureListener {

    public final DeleteSubmissionsListener listener;

    public RemoveTaskFailureListener(DeleteSubmissionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        listener.dialog.cancel();
        listener.task.showToast(listener.task.getResString(R.string.rem_unsuccesfully), Toast.LENGTH_SHORT);
    }
}
