package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import b.c.a.a.l.d_2;
import valnotia.social.traffic.exchange.IndividualTasksActivity;
import valnotia.social.traffic.exchange.R;

public class CampaignFailureHandler implements d_2 {
    public final IndividualTasksActivity activity;
    public final b.c.c.p.f query;
    public final AlertDialog dialog;

    public CampaignFailureHandler(IndividualTasksActivity activity, b.c.c.p.f query, AlertDialog dialog) {
        this.activity = activity;
        this.query = query;
        this.dialog = dialog;
    }


    @Override
    public void c(Exception e) {
        query.a();
        this.activity.showToast(this.activity.getResString(R.string.failed_answer), Toast.LENGTH_SHORT);
        dialog.cancel();
    }
}
