package app.handlers;

public class CloseDialogOnCompleteListener implements b.c.a.a.l.c_2<Void> {
    public final AddBalanceListener holder;

    public CloseDialogOnCompleteListener(AddBalanceListener holder) {
        this.holder = holder;
    }

    @Override
    public void a(b.c.a.a.l.g<Void> task) {
        holder.dialog.cancel();
    }
}
