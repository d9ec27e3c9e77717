/*
 * Opens the FAQ screen from MainActivity. Unlike MainInviteClickListener, it does not finish
 * MainActivity, so pressing back returns there.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import valnotia.social.traffic.exchange.FAQ;
import valnotia.social.traffic.exchange.MainActivity;

public class FaqClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public FaqClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(
                new Intent(activity.context, FAQ.class)
        );
    }
}
