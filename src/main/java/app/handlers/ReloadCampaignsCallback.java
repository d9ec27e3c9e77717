/*
 * Success callback that fills MainActivity's campaign list from a query result. Each document
 * becomes a row through addCampaignRow, and addCampButton is hidden once the count reaches
 * campaignLimit. It then writes the count label and swaps the loading view for the scroll view.
 * When there were no documents, the empty layout replaces the content layout.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class ReloadCampaignsCallback implements OnSuccessListener<b.c.c.p.QuerySnapshot> {
    public final TextView countText;
    public final MainActivity activity;
    public final LinearLayout emptyLayout;
    public final LinearLayout contentLayout;

    public ReloadCampaignsCallback(MainActivity activity, TextView countText, LinearLayout emptyLayout, LinearLayout contentLayout) {
        this.activity = activity;
        this.countText = countText;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    public void onSuccess(b.c.c.p.QuerySnapshot campaigns) {
        int counter = 0;

        for(b.c.c.p.DocumentSnapshot document : campaigns.k()) {
            activity.addCampaignRow(document);

            // The limit is compared with the count before this campaign
            if(counter >= activity.campaignLimit && activity.addCampButton.getVisibility() == View.VISIBLE) {
                activity.addCampButton.setVisibility(View.GONE);
            }

            counter++;
        }

        countText.setText(activity.getResString(R.string.camp_count_label) + ": " + counter);

        activity.myCampLoading.setVisibility(View.GONE);
        activity.myCampScroll.setVisibility(View.VISIBLE);

        // Zero documents leave the content layout hidden and show the empty layout, even though
        // the scroll view was just made visible.
        if(counter <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }
}
