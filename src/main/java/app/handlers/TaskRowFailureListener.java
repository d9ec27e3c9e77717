package app.handlers;

import valnotia.social.traffic.exchange.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;

// Listener that hands the position back to the activity on failure
public class TaskRowFailureListener implements OnFailureListener {

    // Global variables
    public final MainActivity activity;
    public final int position;

    // Constructor
    public TaskRowFailureListener(MainActivity activity, int pos) {
        this.activity = activity;
        this.position = pos;
    }

    @Override
    public void onFailure(Exception e) {
        // A failure still hands the position back, just as a finished step would.
        MainActivity.onTaskRowAdded(activity, position);
    }
}
