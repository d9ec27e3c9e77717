package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.MainActivity;

public class MainActivityCallback extends b.a.a.n {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(b.a.a.m playbackManager) {
        activity.rewardAd = playbackManager;
        activity.freeCoinLogo.setVisibility(View.VISIBLE);
        activity.freeCoinsProgress.setVisibility(View.GONE);
    }

    @Override
    public void b(b.a.a.m playbackManager) {

    }

    @Override
    public void d(b.a.a.p playbackException) {

    }

    @Override
    public void a(b.a.a.m playbackManager) {
        activity.freeCoinLogo.setVisibility(View.GONE);
        activity.freeCoinsProgress.setVisibility(View.VISIBLE);
        activity.loadRewardAd();
    }
}
