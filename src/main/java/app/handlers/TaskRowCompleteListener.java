package app.handlers;

import valnotia.social.traffic.exchange.MainActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

// Listener that hands the position back to the activity once the query completes
public class TaskRowCompleteListener implements OnCompleteListener<b.c.c.p.QuerySnapshot> {

    // Global Variables
    public final TaskReportCheckListener parent;

    // Constructor
    public TaskRowCompleteListener(TaskReportCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Task<b.c.c.p.QuerySnapshot> task) {
        // Runs whatever the query result, so the activity hears about this position even when the
        // query fails.
        MainActivity.onTaskRowAdded(parent.activity, parent.position);
    }
}
