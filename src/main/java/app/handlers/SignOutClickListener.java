package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.LoginActivity;

// Sign out listener
public class SignOutClickListener implements DialogInterface.OnClickListener {

    // Global variables
    public final ConfirmEmail activity;

    // Constructor
    public SignOutClickListener(ConfirmEmail _parent) { this.activity = _parent; }

    // Sign out method
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // Sign user out and start login activity
        activity.auth.d();
        dialogInterface.cancel();
        activity.finish();
        activity.startActivity(new Intent(activity.context, LoginActivity.class));
    }
}
