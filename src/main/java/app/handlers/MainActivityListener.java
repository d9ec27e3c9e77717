package app.handlers;

import valnotia.social.traffic.exchange.MainActivity;

public class MainActivityListener implements b.a.a.o {
    public final MainActivity activity;

    public MainActivityListener(MainActivity activity) {
        this.activity = activity;
    }
}
