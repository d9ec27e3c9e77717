/*
 * Turns a failed sign-in into a specific toast and restores the login screen. The exception text
 * is lowercased and searched for each known error fragment from the string resources in turn. The
 * first match picks the message, and no match gives the generic error. Then the login button is
 * made clickable again and the dialog is cancelled.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class LoginErrorListener implements OnFailureListener{

    public final LoginActivity activity;
    public final AlertDialog dialog;

    public LoginErrorListener(LoginActivity activity, AlertDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onFailure(Exception e) {
        // Because of lowercasing, each fragment resource must itself be lowercase to match. For
        // example, an exception text containing the badly_format_email fragment in any case hits
        // the first branch.
        String err = e.toString().toLowerCase();

        //Checks for the exception messages and prints the right messages to the user
        if(err.contains(activity.getString(R.string.badly_format_email))){
            activity.showToast(activity.getString(R.string.invalid_email_format_mess), Toast.LENGTH_SHORT);
        } else if(err.contains(activity.getString(R.string.no_user_record))){
            activity.showToast(activity.getString(R.string.doesnt_exist), Toast.LENGTH_SHORT);
        } else if(err.contains(activity.getString(R.string.network_error))){
            activity.showToast(activity.getString(R.string.network_error_mess), Toast.LENGTH_SHORT);
        } else if(err.contains(activity.getString(R.string.pass_invalid))){
            activity.showToast(activity.getString(R.string.pass_invalid_mess), Toast.LENGTH_SHORT);
        } else if(err.contains(activity.getString(R.string.toomany_login))){
            activity.showToast(activity.getString(R.string.login_attempt_mess), Toast.LENGTH_SHORT);
        } else {
            activity.showToast(activity.getString(R.string.err_occurred), Toast.LENGTH_SHORT);
        }

        activity.loginButton.setClickable(true);
        dialog.cancel();
    }

}
