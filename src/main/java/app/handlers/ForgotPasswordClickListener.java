/*
 * Switches the login screen to its forgot-password view on click: the keyboard is hidden, the
 * login and register layouts are hidden, the reset layout is shown, and the toolbar title changes.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

public class ForgotPasswordClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public ForgotPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.loginLayout.setVisibility(View.GONE);
        activity.registerLayout.setVisibility(View.GONE);
        activity.forgotPassLayout.setVisibility(View.VISIBLE);
        activity.setToolbarTitle(activity.getResString(R.string.forgot_page_title), false);
    }
}
