package app.handlers;

import b.c.a.a.l.c_2;

public class CancelOnComplete implements c_2<Void> {
    public final RefereeCheckListener parent;

    public CancelOnComplete(RefereeCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(b.c.a.a.l.g<Void> task) {
        parent.parent.dialog.cancel();
    }
}
