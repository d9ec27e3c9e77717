/*
 * Checks the registration form and creates an account through activity.auth, but only when all
 * three fields are filled and both passwords match. RegisterSuccess receives the email and the
 * waiting dialog, and SignupErrorListener handles failure.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

public class SignUpClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public SignUpClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        // Disabled up front to block double submits; each rejection path below turns it back on
        // before returning.
        activity.registerButton.setClickable(false);
        String email           = activity.registerEmailField.getText().toString();
        String password        = activity.registerPassField.getText().toString();
        String confirm_passwd  = activity.registerConfirmPassField.getText().toString();
        // The non-short-circuit | always evaluates all three isEmpty calls, but the result is the
        // same as with ||.
        if (email.isEmpty() | password.isEmpty() | confirm_passwd.isEmpty()) {
            activity.showToast(activity.getString(R.string.fill_out_fields), Toast.LENGTH_SHORT);
            activity.registerButton.setClickable(true);
            return;
        }
        // This is an exact, case-sensitive comparison. The empty-field check runs first, so two
        // empty passwords never reach it.
        if (!password.equals(confirm_passwd)) {
            activity.showToast(activity.getString(R.string.password_match), Toast.LENGTH_SHORT);
            activity.registerButton.setClickable(true);
            return;
        }
        AlertDialog dialog = activity.showWaitingDialog(activity.getString(R.string.register_waiting_text));
        activity.auth.createUserWithEmailAndPassword(email, password)
                .addOnSuccessListener(
                        new RegisterSuccess(
                                activity, email, dialog
                        )
                )
                .addOnFailureListener(
                        new SignupErrorListener(
                                activity, dialog
                        )
                );
    }
}
