/*
 * Click handler on the login screen that calls openPlayStore on the activity it was built with.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.LoginActivity;

public class UpdateAppClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    @Override
    public void onClick(View v) {
        activity.openPlayStore();
    }

    public UpdateAppClickListener(LoginActivity activity){
        this.activity = activity;
    }
}
