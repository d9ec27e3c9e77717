/*
 * Checks the login form and starts an email-and-password sign-in through activity.auth.
 * LoginSuccessListener and LoginErrorListener handle the result, and each receives the waiting
 * dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

public class SignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public SignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        // The button is disabled first to block repeated taps. The early return re-enables it, but
        // once the request is sent this method leaves it disabled.
        activity.loginButton.setClickable(false);
        String email    = activity.loginEmailField.getText().toString();
        String password = activity.loginPassField.getText().toString();
        // Only empty strings are rejected; a password made of spaces still goes to the sign-in
        // call.
        if (email.isEmpty() || password.isEmpty()) {
            activity.showToast(activity.getString(R.string.fill_out_fields), Toast.LENGTH_SHORT);
            activity.loginButton.setClickable(true);
            return;
        }
        AlertDialog dialog = activity.showWaitingDialog(activity.getString(R.string.login_waiting_text));
        activity.auth.signInWithEmailAndPassword(email, password)
                .addOnSuccessListener(
                        new LoginSuccessListener(
                                activity, dialog
                        )
                )
                .addOnFailureListener(
                        new LoginErrorListener(
                                activity, dialog
                        )
                );
    }
}
