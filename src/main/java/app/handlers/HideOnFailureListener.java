/*
 * Failure callback for NotificationActivity that only hides loadingLayout; whatever the exception,
 * no message is shown and no other layout is made visible.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.NotificationActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class HideOnFailureListener implements OnFailureListener {
    public final NotificationActivity activity;

    public HideOnFailureListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
