/*
 * Callback object for MainActivity's reward ad. c stores the given object as rewardAd, shows the
 * free-coin logo and hides the progress. a swaps those two views back and calls loadRewardAd,
 * while b and d do nothing.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.MainActivity;

public class FreeCoinsAdListener extends b.a.a.n {
    public final MainActivity activity;

    public FreeCoinsAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b.a.a.m ad) {
        activity.rewardAd = ad;
        activity.freeCoinLogo.setVisibility(View.VISIBLE);
        activity.freeCoinsProgress.setVisibility(View.GONE);
    }

    @Override
    public void b(b.a.a.m ad) {

    }

    @Override
    public void d(b.a.a.p zone) {

    }

    @Override
    public void a(b.a.a.m ad) {
        activity.freeCoinLogo.setVisibility(View.GONE);
        activity.freeCoinsProgress.setVisibility(View.VISIBLE);
        activity.loadRewardAd();
    }
}
