/*
 * Opens the privacy policy link stored in the ppolicy_link string resource by starting an
 * ACTION_VIEW intent on the parsed URI, leaving the choice of app to the system.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class PrivacyPolicyClickListener implements View.OnClickListener{

    public final MainActivity activity;

    public PrivacyPolicyClickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        //Opens the privacy policy webpage
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getResString(R.string.ppolicy_link))));
    }
}
