/*
 * Opens the link held in the ppolicy_link string resource with an ACTION_VIEW intent, so the
 * system picks the app that shows it.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

public class PrivacyPolicyClick implements View.OnClickListener {

    public final LoginActivity activity;

    public PrivacyPolicyClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Opening the privacy policy page
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                activity.getResString(R.string.ppolicy_link))
        ));
    }
}
