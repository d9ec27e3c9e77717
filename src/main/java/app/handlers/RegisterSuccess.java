/*
 * After registration succeeds, clears the registration form, fills in the login email, switches to
 * the login page and re-enables the register button.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import b.c.c.l.AuthResult;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

public class RegisterSuccess implements OnSuccessListener<AuthResult> {
    public final LoginActivity activity;
    public final String email;
    public final AlertDialog dialog;
    @Override
    public void onSuccess(AuthResult authResult) {
        activity.registerEmailField.setText("");
        activity.registerPassField.setText("");
        activity.registerConfirmPassField.setText("");

        activity.loginEmailField.setText(email);
        // The login password is cleared rather than copied, so only the email carries over from
        // registration.
        activity.loginPassField.setText("");

        activity.showToast(activity.getString(R.string.reg_successful), Toast.LENGTH_SHORT);
        activity.showLoginPage();

        // Re-enabling the button and cancelling the dialog come last, after the switch to the
        // login page.
        activity.registerButton.setClickable(true);
        dialog.cancel();
    }

    public RegisterSuccess(LoginActivity loginActivity, String email, AlertDialog dialog) {
        activity = loginActivity;
        this.email = email;
        this.dialog = dialog;
    }
}
