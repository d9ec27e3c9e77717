/*
 * After a password-reset request succeeds, tells the user which address the email went to, moves
 * that address into the login form and returns to the login page.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

public class ForgotPasswordSuccess implements OnSuccessListener<Void> {
    public final LoginActivity activity;
    public final String email;
    public final AlertDialog dialog;

    @Override
    public void onSuccess(Void v) {
        activity.showToast(activity.getString(R.string.forgot_pass_send) + " " + email, Toast.LENGTH_LONG);

        activity.forgotEmailField.setText("");
        activity.loginEmailField.setText(email);
        activity.showLoginPage();

        // The reset button is made clickable again, and the dialog cancelled, only on this success
        // path.
        activity.resetPassButton.setClickable(true);
        dialog.cancel();
    }

    public ForgotPasswordSuccess(LoginActivity loginActivity, String email, AlertDialog loadingDialog) {
        this.activity = loginActivity;
        this.email = email;
        dialog = loadingDialog;
    }
}
