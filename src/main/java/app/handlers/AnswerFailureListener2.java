package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;

public class AnswerFailureListener2 implements b.c.a.a.l.d_2 {
    public final CampaignLoadListener holder;

    public AnswerFailureListener2(CampaignLoadListener holder) {
        this.holder = holder;
    }

    @Override
    public void c(Exception e) {
        holder.query.a();
        holder.activity.showToast(holder.activity.getResString(R.string.failed_answer), Toast.LENGTH_SHORT);

        holder.dialog.cancel();
    }
}
