/*
 * Shows the raw exception text when sending a report fails, reaching the activity through the
 * lookup listener's outer reference to its ReportClickListener.
 */
package app.handlers;

import android.widget.Toast;
import com.google.android.gms.tasks.OnFailureListener;

public class ReportFailureListener implements OnFailureListener{

    public final ReportClickListener.ReportLookupListener parent;

    public ReportFailureListener(final ReportClickListener.ReportLookupListener parent) {
        this.parent=parent;
    }

    @Override
    public void onFailure(Exception e) {

        //Shows an error message if it fails.
        parent.outer.activity.showToast(e.toString(), Toast.LENGTH_SHORT);

    }

}
