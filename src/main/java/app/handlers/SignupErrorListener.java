/*
 * Turns a failed registration into a specific toast and restores the register screen. Each known
 * error fragment is searched for in the exception text in a fixed order. The first match chooses
 * the message, and no match gives the generic error. Then the register button is made clickable
 * again and the dialog is cancelled.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class SignupErrorListener implements OnFailureListener{
    public final LoginActivity activity;
    public final AlertDialog dialog;

    public SignupErrorListener(final LoginActivity activity, final AlertDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onFailure(final Exception e) {
        // Unlike in LoginErrorListener, the text is not lowercased, so each fragment must match
        // the exception text's case exactly.
        final String err = e.toString();

        //Checks for exceptions in error to return the right messages to the user
        if(err.contains(activity.getString(R.string.badly_format_email))){
            activity.showToast(activity.getString(R.string.invalid_email_format_mess), Toast.LENGTH_SHORT);
        } else if(err.contains(activity.getString(R.string.atleast6_pass))){
            activity.showToast(activity.getString(R.string.atleast6_pass_mess), Toast.LENGTH_SHORT);
        } else if(err.contains(activity.getString(R.string.network_error))){
            activity.showToast(activity.getString(R.string.network_error_mess), Toast.LENGTH_SHORT);
        } else if(err.contains(activity.getString(R.string.email_already_in_use))){
            activity.showToast(activity.getString(R.string.email_already_inuse_mess), Toast.LENGTH_SHORT);
        } else {
            activity.showToast(activity.getString(R.string.err_occurred), Toast.LENGTH_SHORT);
        }

        activity.registerButton.setClickable(true);
        dialog.cancel();
    }
}
