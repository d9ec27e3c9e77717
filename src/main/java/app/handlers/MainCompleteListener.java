package app.handlers;

import valnotia.social.traffic.exchange.MainActivity;

// Listener that hands the position back to the activity once the query completes
public class MainCompleteListener implements b.c.a.a.l.c_2<b.c.c.p.y> {

    // Global Variables
    public final SubmitTaskListener holder;

    // Constructor
    public MainCompleteListener(SubmitTaskListener holder) {
        this.holder = holder;
    }

    @Override
    public void a(b.c.a.a.l.g<b.c.c.p.y> task) {
        MainActivity.finishTask(holder.activity, holder.position);
    }
}
