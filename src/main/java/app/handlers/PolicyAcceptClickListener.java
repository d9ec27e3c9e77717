/*
 * Click handler for accepting the policy on LoginActivity: it runs the set_policy_true statement
 * on activity.database, closes the dialog, shows a long confirmation toast and calls
 * setupLoginScreen.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

public class PolicyAcceptClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final AlertDialog dialog;

    public PolicyAcceptClickListener(LoginActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This statement runs first; if execSQL throws, the dialog stays open and the login screen
        // is not set up.
        activity.database.execSQL(activity.getResString(R.string.set_policy_true));
        dialog.cancel();

        activity.showToast(activity.getResString(R.string.policy_acepted), Toast.LENGTH_LONG);

        LoginActivity.setupLoginScreen(activity);
    }
}
