package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import valnotia.social.traffic.exchange.R;

public class ReportSentSuccess implements OnSuccessListener<Void> {
    public final ReportTaskHolder reportTask;
    @Override
    public void onSuccess(Void x) {
        reportTask.parent.dialog.cancel();
        reportTask.parent.activity.showToast(reportTask.parent.activity.getResString(R.string.report_mess), Toast.LENGTH_SHORT);
        reportTask.parent.activity.onBackPressed();
    }

    public ReportSentSuccess(ReportTaskHolder reportTaskHolder) {
        this.reportTask = reportTaskHolder;
    }
}
