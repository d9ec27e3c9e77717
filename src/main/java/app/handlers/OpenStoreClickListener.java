/*
 * Forwards clicks on the attached view to the main activity's openPlayStore call; the listener
 * holds nothing besides that activity reference.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.MainActivity;

// Launch store click handler
public class OpenStoreClickListener implements View.OnClickListener {

    // Global variables
    public final MainActivity activity;

    // Constructor
    public OpenStoreClickListener(MainActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.openPlayStore();
    }
}
