/*
 * Hides the keyboard and switches LoginActivity to its login page. No sign-in happens here;
 * SignInClickListener does that.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.LoginActivity;

public class LoginButtonClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.showLoginPage();
    }
}
