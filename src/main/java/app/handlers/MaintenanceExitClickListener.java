/*
 * Click handler that calls finishAffinity, which closes this activity and every activity below it
 * in the task that shares its affinity.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.LoginActivity;

public class MaintenanceExitClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }

    public MaintenanceExitClickListener(LoginActivity activity){
        this.activity = activity;
    }
}
