package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.NotificationActivity;

public class HideOnFailureListener implements b.c.a.a.l.d_2 {
    public final NotificationActivity activity;

    public HideOnFailureListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(Exception e) {
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
