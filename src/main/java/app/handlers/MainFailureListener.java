package app.handlers;

import valnotia.social.traffic.exchange.MainActivity;

// Listener that hands the position back to the activity on failure
public class MainFailureListener implements b.c.a.a.l.d_2 {

    // Global variables
    public final MainActivity activity;
    public final int position;

    // Constructor
    public MainFailureListener(MainActivity activity, int pos) {
        this.activity = activity;
        this.position = pos;
    }

    @Override
    public void c(Exception e) {
        MainActivity.finishTask(activity, position);
    }
}
