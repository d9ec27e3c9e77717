package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;

public class SubmissionFailureListener implements b.c.a.a.l.d_2 {
    public final SubmissionCounterListener holder;

    public SubmissionFailureListener(SubmissionCounterListener holder) {
        this.holder = holder;
    }

    @Override
    public void c(Exception e) {
        holder.outer.query.a();

        holder.outer.activity.showToast(
                holder.outer.activity.getResString(R.string.failed_answer), Toast.LENGTH_SHORT);
    }
}
