/*
 * Ad callbacks for IndividualTasksActivity, overriding a to d of n. c stores the ad it receives on
 * the activity, a calls onBackPressed, and b and d do nothing.
 */
package app.handlers;

import b.a.a.m;
import b.a.a.n;
import b.a.a.p;

import valnotia.social.traffic.exchange.IndividualTasksActivity;

public class TaskInterstitialListener extends n {
    public final IndividualTasksActivity activity;

    public TaskInterstitialListener(IndividualTasksActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a(m ad) {
        activity.onBackPressed();
    }

    @Override
    public void b(m ad) {
    }

    @Override
    public void c(m ad) {
        activity.interstitialAd = ad;
    }

    @Override
    public void d(p response) {
    }
}
