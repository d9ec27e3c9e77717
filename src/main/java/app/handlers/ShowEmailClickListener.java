package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.LoginActivity;

// Open the mail client
public class ShowEmailClickListener implements View.OnClickListener {

    // Global variables
    public final LoginActivity activity;

    // Constructor
    public ShowEmailClickListener(LoginActivity _parent) { this.activity = _parent; }

    // Launch email client
    @Override
    public void onClick(View view) {
        // Every click defers to sendSupportEmail; the clicked view is not used.
        activity.sendSupportEmail();
    }
}
