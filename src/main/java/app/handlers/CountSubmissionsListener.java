/*
 * First step of a two-query count for a MainActivity label. On success it records the size of the
 * first result, then runs submissionsQuery. It hands that size to a VerifiedLabelUpdater on the
 * main thread, which compares both counts and writes the label.
 */
package app.handlers;

import android.widget.TextView;

import valnotia.social.traffic.exchange.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class CountSubmissionsListener implements OnSuccessListener<b.c.c.p.QuerySnapshot> {
    public final TextView label;
    public final b.c.c.p.Query submissionsQuery;
    public final MainActivity activity;

    public CountSubmissionsListener(MainActivity activity, b.c.c.p.Query submissionsQuery, TextView label) {
        this.activity = activity;
        this.submissionsQuery = submissionsQuery;
        this.label = label;
    }

    @Override
    public void onSuccess(b.c.c.p.QuerySnapshot query) {
        final int targetCount  = query.size();

        Task<b.c.c.p.QuerySnapshot> allTask = submissionsQuery.a();
        allTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new VerifiedLabelUpdater(this, targetCount));
    }
}
