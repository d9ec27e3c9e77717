package app.handlers;

import android.app.AlertDialog;

import valnotia.social.traffic.exchange.IndividualTasksActivity;
import valnotia.social.traffic.exchange.R;

// Listener that reloads the campaign document once the previous task succeeds
public class CampaignLoadListener implements b.c.a.a.l.e_2 {

    // Global variables
    public final IndividualTasksActivity activity;
    public final b.c.c.p.f query;
    public final AlertDialog dialog;

    // Constructor
    public CampaignLoadListener(IndividualTasksActivity _parent, b.c.c.p.f query, AlertDialog dialog) {
        this.activity = _parent;
        this.query = query;
        this.dialog = dialog;
    }

    // onSuccess
    @Override
    public void d(Object o) {

        // Load the campaign document
        b.c.c.p.f campaignDoc = activity.fbstore.a(activity.getResString(R.string.camp_coll)).i(activity.taskTitle);
        b.c.a.a.l.g<b.c.c.p.g> campaignTask = campaignDoc.b();
        campaignTask.d(b.c.a.a.l.i.a, new CampaignSnapshotListener(this, campaignDoc));
        campaignTask.c(b.c.a.a.l.i.a, new CampaignLoadFailureListener(this));
    }
}
