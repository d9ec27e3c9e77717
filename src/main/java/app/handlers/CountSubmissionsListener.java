package app.handlers;

import android.widget.TextView;

import valnotia.social.traffic.exchange.MainActivity;

public class CountSubmissionsListener implements b.c.a.a.l.e_2 {
    public final TextView label;
    public final b.c.c.p.w store;
    public final MainActivity activity;

    public CountSubmissionsListener(MainActivity activity, b.c.c.p.w store, TextView label) {
        this.activity = activity;
        this.store = store;
        this.label = label;
    }

    @Override
    public void d(Object o) {
        b.c.c.p.y query = (b.c.c.p.y) o;
        final int targetCount  = query.size();

        b.c.a.a.l.g<b.c.c.p.y> verified = store.a();
        b.c.a.a.l.b0<b.c.c.p.y> verifiedTask = (b.c.a.a.l.b0) verified;
        verifiedTask.d(b.c.a.a.l.i.a, new VerifiedLabelUpdater(this, targetCount));
    }
}
