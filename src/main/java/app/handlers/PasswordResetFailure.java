/*
 * Failure handler for a password reset: it chooses a toast from the exception text, then makes the
 * reset button clickable again and cancels the loading dialog so the user can retry.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

public class PasswordResetFailure implements OnFailureListener {
    public final LoginActivity activity;
    public final AlertDialog dialog;
    @Override
    public void onFailure(Exception e) {
        // Matching runs on the lowercased text, so a resource string can only match if it is
        // lowercase itself.
        String error = e.toString().toLowerCase();

        // The checks run in order and the first hit wins: text containing both the network and the
        // no-user strings gets the network message, and text with no hit falls back to
        // err_occurred.
        if (error.contains(activity.getString(R.string.badly_format_email))) {
            activity.showToast(activity.getString(R.string.invalid_email_format_mess), Toast.LENGTH_SHORT);
        }
        else if (error.contains(activity.getString(R.string.network_error))) {
            activity.showToast(activity.getString(R.string.network_error_mess), Toast.LENGTH_SHORT);
        }
        else if (error.contains(activity.getString(R.string.no_user_record))) {
            activity.showToast(activity.getString(R.string.doesnt_exist), Toast.LENGTH_SHORT);
        }
        else if (error.contains(activity.getString(R.string.too_many_req))) {
            activity.showToast(activity.getString(R.string.toomanyreq_mess), Toast.LENGTH_SHORT);
        }
        else {
            activity.showToast(activity.getString(R.string.err_occurred), Toast.LENGTH_SHORT);
        }

        activity.resetPassButton.setClickable(true);
        dialog.cancel();
    }

    public PasswordResetFailure(LoginActivity activity, AlertDialog loadingDialog) {
        this.activity = activity;
        dialog = loadingDialog;
    }
}
