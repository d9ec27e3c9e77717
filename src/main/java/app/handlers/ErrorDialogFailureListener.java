/*
 * Failure callback for MainActivity work that cancels the waiting dialog before showing a short
 * err_occurred toast; the exception is not inspected, so every failure gives the same message.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class ErrorDialogFailureListener implements OnFailureListener {
    public final AlertDialog dialog;
    public final MainActivity activity;

    public ErrorDialogFailureListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        dialog.cancel();

        activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
}
