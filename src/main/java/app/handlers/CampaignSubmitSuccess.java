/*
 * Third step of the campaign-creation chain, run after BalanceDeductSuccess has written the
 * reduced balance. It reaches the campaign screen through parent.parent and reads the link,
 * verification question, platform, chosen action and title from its inputs. It puts these into a
 * property map with owner, amount and status values. The map is passed to a task built from the
 * campaign_doc name, whose outcome goes to ReviewSuccessListener or CreatingFailed on the main
 * thread.
 */
package app.handlers;

import java.util.HashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class CampaignSubmitSuccess implements OnSuccessListener {
    public final BalanceDeductSuccess parent;

    public CampaignSubmitSuccess(BalanceDeductSuccess parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        // The form fields are read only now, after the balance write, so the stored values are
        // whatever the inputs hold at this moment.
        String link = parent.parent.campaign.linkInput.getText().toString();
        String verifQuestion = parent.parent.campaign.verificationQuestionInput.getText().toString();
        String platform = parent.parent.campaign.platformText.getText().toString();
        String action = parent.parent.campaign.actionSpinner.getSelectedItem().toString();
        String name = parent.parent.campaign.campaignTitleInput.getText().toString();

        HashMap<String, Object> campaignProperties = new HashMap<>();
        campaignProperties.put(parent.parent.campaign.getResString(R.string.platform_attr), platform);
        campaignProperties.put(parent.parent.campaign.getResString(R.string.action_attr), action);
        campaignProperties.put(parent.parent.campaign.getResString(R.string.name_attr), name);
        campaignProperties.put(parent.parent.campaign.getResString(R.string.link_attr), link);
        campaignProperties.put(parent.parent.campaign.getResString(R.string.verifques_attr), verifQuestion);
        // The same count that set the charge in BalanceDeductSuccess, so the stored amount matches
        // what was paid.
        campaignProperties.put(parent.parent.campaign.getResString(R.string.amount_attr), parent.parent.count);
        campaignProperties.put(parent.parent.campaign.getResString(R.string.owner_attr), parent.parent.campaign.userId);
        // Each new campaign starts active and approved, with zero current submissions and a
        // creation time in epoch milliseconds.
        campaignProperties.put(parent.parent.campaign.getResString(R.string.active_attr), true);
        campaignProperties.put(parent.parent.campaign.getResString(R.string.tstamp_attr), System.currentTimeMillis());
        campaignProperties.put(parent.parent.campaign.getResString(R.string.curr_subm_attr), 0);
        campaignProperties.put(parent.parent.campaign.getResString(R.string.approved_attr), true);

        Task<Void> creation = parent.parent.campaign.firestore.a(parent.parent.campaign.getResString(R.string.campaign_doc))
            .h().c(campaignProperties);
        Executor executor = TaskExecutors.MAIN_THREAD;
        creation.addOnSuccessListener(executor, new ReviewSuccessListener(this));
        creation.addOnFailureListener(executor, new CreatingFailed(this));
    }
}
