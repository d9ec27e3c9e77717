/*
 * Click handler that hides the keyboard first and only then switches LoginActivity back to its
 * login page.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.LoginActivity;

public class BackToLoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public BackToLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.showLoginPage();
    }
}
