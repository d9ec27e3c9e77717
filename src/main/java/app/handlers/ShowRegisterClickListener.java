package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

// Show register layout on click
public class ShowRegisterClickListener implements View.OnClickListener {

    // Create a new listener for the register button
    public final LoginActivity activity;

    // Simple constructor for the register button class
    public ShowRegisterClickListener(LoginActivity _parent) {
        this.activity = _parent;
    }

    // Hide the keyboard and show the register layout
    @Override
    public void onClick(View view) {
        // Keyboard is hidden first. Then only the register layout stays visible, login and
        // forgot-password are hidden, and the title changes.
        activity.hideKeyboard();
        activity.loginLayout.setVisibility(View.GONE);
        activity.registerLayout.setVisibility(View.VISIBLE);
        activity.forgotPassLayout.setVisibility(View.GONE);
        activity.setToolbarTitle(activity.getResString(R.string.reg_page_title), false);
    }
}
