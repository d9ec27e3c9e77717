/*
 * Click handler that calls sendSupportEmail on the MainActivity it was built with and keeps no
 * other state.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.MainActivity;

public class SupportEmailClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;
    @Override
    public void onClick(View view) {
        activity.sendSupportEmail();
    }

    public SupportEmailClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
