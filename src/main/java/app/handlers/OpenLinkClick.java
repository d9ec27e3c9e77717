/*
 * Opens the task's link with a view intent, hiding the keyboard first.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import valnotia.social.traffic.exchange.IndividualTasksActivity;
import valnotia.social.traffic.exchange.R;

public class OpenLinkClick implements View.OnClickListener {
    public final IndividualTasksActivity activity;
    @Override
    public void onClick(View view) {
        activity.hideKeyboard();
        // Any exception, such as no installed app being able to handle the URI, is caught here. It
        // is reported as an invalid-link toast instead of crashing the screen.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.link));
            activity.startActivity(intent);
        }
        catch (Exception e) {
            activity.showToast(activity.getResString(R.string.invalid_link_mess), Toast.LENGTH_SHORT);
        }
    }

    public OpenLinkClick(IndividualTasksActivity individualTasksActivity) {
        this.activity = individualTasksActivity;
    }
}
