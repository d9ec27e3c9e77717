package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import valnotia.social.traffic.exchange.R;

public class ReportSentSuccess implements OnSuccessListener<Void> {
    public final ReportClickListener.ReportLookupListener reportTask;
    @Override
    public void onSuccess(Void x) {
        reportTask.outer.dialog.cancel();
        reportTask.outer.activity.showToast(reportTask.outer.activity.getResString(R.string.report_mess), Toast.LENGTH_SHORT);
        reportTask.outer.activity.onBackPressed();
    }

    public ReportSentSuccess(ReportClickListener.ReportLookupListener reportTaskHolder) {
        this.reportTask = reportTaskHolder;
    }
}
