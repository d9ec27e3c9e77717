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
        activity.player = playbackManager;
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.contentView.setVisibility(View.GONE);
    }

    @Override
    public void b(b.a.a.m playbackManager) {

    }

    @Override
    public void d(b.a.a.p playbackException) {

    }

    @Override
    public void a(b.a.a.m playbackManager) {
        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        activity.showContent();
    }
}
