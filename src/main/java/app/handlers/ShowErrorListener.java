package app.handlers;

import valnotia.social.traffic.exchange.R;

// Listener to show toast with an error message on task failure
public class ShowErrorListener implements b.c.a.a.l.d_2 {

    // Global variables
    public final BalanceUpdateCallback holder;

    // Constructor
    public ShowErrorListener(BalanceUpdateCallback _holder) {
        this.holder = _holder;
    }

    // Show error toast
    @Override
    public void c(Exception e) {
        holder.activity.showToast(holder.activity.getResString(R.string.err_occurred), 0);
        holder.progDialog.cancel();
    }
}
