/*
 * When the task fails, closes the dialog held by the CampaignNameCheckSuccess holder without
 * showing the user any message.
 */
package app.handlers;

import com.google.android.gms.tasks.OnFailureListener;

public class CancelOnFailure implements OnFailureListener {
    public final CampaignNameCheckSuccess holder;
    @Override
    public void onFailure(Exception e) {
        holder.dialog.cancel();
    }

    public CancelOnFailure(CampaignNameCheckSuccess holder) {
        this.holder = holder;
    }
}
