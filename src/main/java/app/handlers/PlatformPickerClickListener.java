/*
 * Opens a chooser dialog on click that lists each platform from the campaign's parallel arrays.
 * For index i it builds a horizontal row with the icon platformIcons[i] and the label
 * platformArray[i], then appends the row to the dialog's platform_layout container. Each row gets
 * a CampaignOptionClickListener with its 1-based position and the shown dialog. Rows are added
 * after the dialog is shown, so they appear in a dialog that is already visible.
 */
package app.handlers;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;

public class PlatformPickerClickListener implements View.OnClickListener {

    public final CreateCampaign campaign;

    public PlatformPickerClickListener(CreateCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void onClick(View v) {
        campaign.hideKeyboard();

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(campaign.context);
        View layoutView = campaign.getLayoutInflater().inflate(R.layout.platforms_layout, null);
        dialogBuilder.setView(layoutView);
        LinearLayout itemLayout = layoutView.findViewById(R.id.platform_layout);

        // platformArray sets the count, so platformIcons must have at least as many entries or the
        // icon lookup throws ArrayIndexOutOfBoundsException.
        int platformCount = campaign.platformArray.length;

        final AlertDialog dialogLayout = dialogBuilder.create();

        // This shown instance is the one passed to each row's listener, so choosing a row can act
        // on the visible dialog.
        AlertDialog optionsDialog = dialogBuilder.show();

        for(int i = 0; i < platformCount; ++i) {
            final LinearLayout imageLayout = new LinearLayout(campaign.context);

            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            imageLayout.setLayoutParams(rowParams);
            imageLayout.setOrientation(LinearLayout.HORIZONTAL);
            imageLayout.setGravity(Gravity.CENTER_VERTICAL);
            // Padding values are raw pixels and are not scaled for screen density.
            imageLayout.setPadding(0, 10, 10, 20);

            imageLayout.setBackground(campaign.getDrawable(R.drawable.ripple_only));

            ImageView campaignIcon = new ImageView(campaign.context);
            b.b.b.a.a_2.h(120, 80, campaignIcon);
            campaignIcon.setImageDrawable(campaign.getDrawable(campaign.platformIcons[i]));
            campaignIcon.setPadding(0,0,30, 0);
            campaignIcon.setScaleType(ImageView.ScaleType.FIT_XY);

            TextView campaignView = new TextView(campaign.context);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            campaignView.setLayoutParams(labelParams);
            campaignView.setText(campaign.platformArray[i]);
            campaignView.setTextSize(18);
            campaignView.setTypeface(Typeface.DEFAULT_BOLD);

            imageLayout.addView(campaignIcon);
            imageLayout.addView(campaignView);

            itemLayout.addView(imageLayout);

            // Positions are 1-based, so the first row reports 1 and the last reports
            // platformCount.
            imageLayout.setOnClickListener(
                    new CampaignOptionClickListener(
                            campaign,
                            i + 1,
                            optionsDialog
                    )
            );

        }
    }
}
