package app.handlers;

public class CancelDialogOnComplete implements b.c.a.a.l.c_2<b.c.c.p.g> {

    public final InviteLoadListener listener;

    public CancelDialogOnComplete(InviteLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b.c.a.a.l.g<b.c.c.p.g> task) {
        listener.dialog.cancel();
    }
}
