/*
 * Failure handler for MainActivity that shows a short generic error toast, then cancels the given
 * dialog so it does not stay open after the failure. The exception's details are ignored.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class ErrorDialogFailure implements OnFailureListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    @Override
    public void onFailure(Exception e) {
        activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
        dialog.cancel();
    }

    public ErrorDialogFailure(MainActivity mainActivity, AlertDialog alertDialog) {
        activity = mainActivity;
        dialog = alertDialog;
    }
}
