/*
 * Files a report on the task shown in IndividualTasksActivity, using the reason chosen in a radio
 * group. A click looks up reports with the same task id and owner. ReportLookupListener then adds
 * a new report only when none exists, and otherwise shows an already-reported toast.
 * ReportSentSuccess and ReportFailureListener handle the write's success and failure, reaching the
 * activity through the lookup listener.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.HashMap;
import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.IndividualTasksActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

public class ReportClickListener implements View.OnClickListener{

    public final IndividualTasksActivity activity;
    public final RadioGroup group;
    public final AlertDialog dialog;

    public ReportClickListener(final IndividualTasksActivity activity, RadioGroup group, AlertDialog dialog) {
        this.activity=activity;
        this.group=group;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {

        //Gets the selection from the radio button
        final RadioButton choice=group.findViewById(group.getCheckedRadioButtonId());
        final String reason=choice==null ? null : choice.getText().toString();
        //Ensures that selection is not null
        if (reason!=null){

            //Initializes database paths
            final b.c.c.p.CollectionReference reportsCollection= activity.firestore.a(activity.getResString(R.string.report_coll));

            //Searches the database if there is a report under those data
            Task<b.c.c.p.QuerySnapshot> reportQuery=reportsCollection.g(activity.getResString(R.string.task_title_attr), activity.taskId)
                    .g(activity.getResString(R.string.owner_attr), activity.auth.a())
                    .a();
            Executor executor=TaskExecutors.MAIN_THREAD;
            // The reason and collection are passed on so the lookup can reuse them for the write.
            reportQuery.addOnSuccessListener(executor, new ReportLookupListener(reason, reportsCollection));

            //Shows an error
            reportQuery.addOnFailureListener(executor, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {

                    // Shows the raw exception text rather than a string resource.
                    activity.showToast(e.toString(), Toast.LENGTH_SHORT);
                }
            });

        }

    }

    /**
     * This is an inner, non-static class, so its onSuccess can use the enclosing activity; outer
     * exposes that enclosing instance to ReportFailureListener, which lives in its own file.
     */
    class ReportLookupListener implements OnSuccessListener<b.c.c.p.QuerySnapshot>{
        final ReportClickListener outer=ReportClickListener.this;
        final String reason;
        final b.c.c.p.CollectionReference reportsCollection;

        ReportLookupListener(String reason, b.c.c.p.CollectionReference reportsCollection) {
            this.reason=reason;
            this.reportsCollection=reportsCollection;
        }

        @Override
        public void onSuccess(b.c.c.p.QuerySnapshot reports) {

            // Zero matches means this user has not reported this task yet.
            if (reports.k().size() <= 0){

                //If the report doesn't exists, then one is created and sent
                final HashMap<String, Object> reportData = new HashMap<>();
                // The stored task id and owner are the same values used as query filters, so a
                // repeat click by the same user on this task matches this report and takes the
                // else branch.
                reportData.put(activity.getResString(R.string.report_attr), reason);
                reportData.put(activity.getResString(R.string.task_title_attr), activity.taskId);
                reportData.put(activity.getResString(R.string.owner_attr), activity.auth.a());

                //Sends the report to the server, and shows a toast on completion (or failure)
                Task<Void> sendTask=reportsCollection.h().c(reportData);
                Executor executor=TaskExecutors.MAIN_THREAD;
                sendTask.addOnSuccessListener(executor, new ReportSentSuccess(this));
                sendTask.addOnFailureListener(executor, new ReportFailureListener(this));
            } else {
                //Shows a message saying the report has already been sent

                activity.showToast(activity.getResString(R.string.already_reported), Toast.LENGTH_SHORT);
            }
        }
    }
}
