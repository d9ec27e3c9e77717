/*
 * Completes a successful sign-in: shows a toast, makes the login button clickable again, cancels
 * the dialog and only then calls goToNextScreen, so the dialog is gone before the next screen
 * starts.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class LoginSuccessListener implements OnSuccessListener{

    public final LoginActivity activity;
    public final AlertDialog dialog;

    public LoginSuccessListener(final LoginActivity activity, final AlertDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }

    @Override
    public void onSuccess(Object authResult) {

        //Shows a toast message for the successful login
        activity.showToast(activity.getString(R.string.login_successful), Toast.LENGTH_SHORT);

        // Re-enabling the button here matches what LoginErrorListener does on failure.
        activity.loginButton.setClickable(true);

        //Dismisses dialog and goes to the next screen
        dialog.cancel();
        activity.goToNextScreen();
    }
}
