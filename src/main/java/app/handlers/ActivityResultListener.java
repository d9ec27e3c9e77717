package app.handlers;

import valnotia.social.traffic.exchange.MainActivity;

public class ActivityResultListener implements b.b.a.a.c_2 {

    public final MainActivity activity;
    public final b.b.a.a.a_2 listener;

    public ActivityResultListener(MainActivity activity, b.b.a.a.a_2 activityResultListener) {
        this.activity = activity;
        listener = activityResultListener;
    }

    public void a(b.b.a.a.e_2 result) {
        activity.resultListener = listener;
        activity.lastResult = result;
    }
}
