package app.handlers;

public class DismissOnSuccessListener implements b.c.a.a.l.e_2 {
    public final ConfirmEmailBalanceListener holder;

    public DismissOnSuccessListener(ConfirmEmailBalanceListener holder) {
        this.holder = holder;
    }

    @Override
    public void d(Object o) {
        holder.dialog.cancel();
    }
}
