/*
 * Opens the Invite screen and finishes MainActivity, so pressing back on Invite does not return to
 * this MainActivity instance.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.MainActivity;

public class MainInviteClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public MainInviteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, Invite.class));
        activity.finish();
    }
}
