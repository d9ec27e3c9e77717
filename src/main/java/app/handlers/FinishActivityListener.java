package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.LoginActivity;

// Listener to finish an activity
public class FinishActivityListener implements DialogInterface.OnClickListener {

    // Global variables
    public final LoginActivity activity;

    // Constructor
    public FinishActivityListener(LoginActivity _parent) {
        this.activity = _parent;
    }

    // Simple onClick method
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Closes the login screen whichever dialog button was pressed; the index is ignored.
        activity.finish();
    }
}
