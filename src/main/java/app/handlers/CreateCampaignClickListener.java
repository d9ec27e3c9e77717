/*
 * Opens the CreateCampaign screen from the main activity when the attached view is clicked, then
 * closes the main activity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.MainActivity;

// Open the create campaign screen
public class CreateCampaignClickListener implements View.OnClickListener {

    // Global variables
    public final MainActivity activity;

    // Constructor
    public CreateCampaignClickListener(MainActivity _parent) {
        this.activity = _parent;
    }

    // Main onClick method
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.context, CreateCampaign.class));
        // Finishing here removes this MainActivity instance, so going back from the new screen
        // does not return to it.
        activity.finish();
    }
}
