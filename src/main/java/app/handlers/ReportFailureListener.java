package app.handlers;

import android.widget.Toast;

public class ReportFailureListener implements b.c.a.a.l.OnFailureListener{

    public final ReportClickListener.ReportTaskHolder parent;

    public ReportFailureListener(final ReportClickListener.ReportTaskHolder parent) {
        this.parent=parent;
    }

    @Override
    public void onFailure(Exception e) {

        //Shows an error message if it fails.
        parent.outer.activity.showToast(e.toString(), Toast.LENGTH_SHORT);

    }

}
