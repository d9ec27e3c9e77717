package app.handlers;

public class CancelDialogOnCompleteListener implements b.c.a.a.l.c_2<Void> {
    public final SubmissionCounterListener holder;

    public CancelDialogOnCompleteListener(SubmissionCounterListener holder) {
        this.holder = holder;
    }

    @Override
    public void a(b.c.a.a.l.g<Void> task) {
        holder.outer.dialog.cancel();
    }
}
