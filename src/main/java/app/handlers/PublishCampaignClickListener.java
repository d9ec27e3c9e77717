/*
 * First step of publishing a campaign. With a waiting dialog on screen, it reads the token count
 * and the title and runs a query built from the owner attribute and the title. The result goes,
 * with the dialog and the count, to CampaignNameCheckSuccess, or to CampaignErrorFailure on
 * failure.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;

import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class PublishCampaignClickListener implements View.OnClickListener{

    public final CreateCampaign campaign;

    public PublishCampaignClickListener(CreateCampaign campaign) {
        this.campaign=campaign;
    }

    @Override
    public void onClick(View v) {
        //Creates the campaign
        AlertDialog dialog = campaign.showWaitingDialog(campaign.getResString(R.string.creating_task));

        // The token field must hold a decimal int: Integer.valueOf throws NumberFormatException
        // for empty or other text, and then no query is started.
        final int tokenCount = Integer.valueOf(campaign.tokenCountInput.getText().toString());
        final String taskTitle = campaign.campaignTitleInput.getText().toString();

        //Searches Firestore for any campaigns with the same name
        Task<b.c.c.p.QuerySnapshot> searchTask = campaign.firestore.a(campaign.getResString(R.string.camp_coll))
                .g(campaign.getResString(R.string.owner_attr), campaign.auth.a())
                .g(campaign.getResString(R.string.name_attr), taskTitle)
                .a();
        Executor executor = TaskExecutors.MAIN_THREAD;
        searchTask.addOnSuccessListener(executor, new CampaignNameCheckSuccess(campaign, dialog, tokenCount));
        searchTask.addOnFailureListener(executor, new CampaignErrorFailure(campaign, dialog));
    }

}
