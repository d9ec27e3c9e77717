/*
 * After a save succeeds, follows three parent links from the given CampaignAmountUpdateListener to
 * reach the screen held in task. It shows the changes-saved toast there and navigates back.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class SaveSuccessListener implements OnSuccessListener {

    public final CampaignAmountUpdateListener parent;

    public SaveSuccessListener(CampaignAmountUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        parent.parent.parent.task.showToast(parent.parent.parent.task.getResString(R.string.changes_saved), Toast.LENGTH_SHORT);
        parent.parent.parent.task.onBackPressed();
    }
}
