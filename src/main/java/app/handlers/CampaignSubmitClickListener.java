/*
 * Validates the create-campaign form when its submit button is clicked, and opens a publish
 * confirmation dialog only if every check passes. The selected platform label is mapped to an
 * expected domain, and the host of the entered link is normalised to the same form. The two must
 * match before the empty-field and positive-quantity checks run. Each failed check ends the click
 * with one toast, and the dialog's buttons hand off to CancelButtonListener and
 * PublishCampaignClickListener.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.net.URL;

import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;

public class CampaignSubmitClickListener implements View.OnClickListener {

    public final CreateCampaign campaign;

    public CampaignSubmitClickListener(CreateCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void onClick(View v) {
        String link;
        // Get field entries

        link = campaign.linkInput.getText().toString();

        // Keeps the raw text because link is reused below for the parsed host; the later
        // empty-field check tests this raw value.
        final String enteredLink = link;

        String name = campaign.campaignTitleInput.getText().toString();
        String quantity = campaign.tokenCountInput.getText().toString();
        String platformText = campaign.platformText.getText().toString();
        String specsText = campaign.verificationQuestionInput.getText().toString();
        boolean linkIsValid = false;
        // Stays empty when the platform label matches none of the names in the chain below.
        String platformValid = "";

        // Maps the shown platform label to its expected domain; both sides are resource strings,
        // so labels and domains must stay in step with the resource files.
        if(platformText.equals(campaign.getResString(R.string.yt_name))) {
            platformValid = campaign.getResString(R.string.yt_domain);
        } else if(platformText.equals(campaign.getResString(R.string.fb_name))) {
            platformValid = campaign.getResString(R.string.fb_domain);
        } else if(platformText.equals(campaign.getResString(R.string.tg_name))) {
            platformValid = campaign.getResString(R.string.tg_domain);
        } else if(platformText.equals(campaign.getResString(R.string.tw_name))) {
            platformValid = campaign.getResString(R.string.tw_domain);
        } else if(platformText.equals(campaign.getResString(R.string.ins_name))) {
            platformValid = campaign.getResString(R.string.ig_domain);
        } else if(platformText.equals(campaign.getResString(R.string.tik_name))) {
            platformValid = campaign.getResString(R.string.tik_domain);
        } else if(platformText.equals(campaign.getResString(R.string.twitch_name))) {
            platformValid = campaign.getResString(R.string.twitch_domain);
        } else if(platformText.equals(campaign.getResString(R.string.snap_name))) {
            platformValid = campaign.getResString(R.string.snap_domain);
        } else if(platformText.equals(campaign.getResString(R.string.linked_name))) {
            platformValid = campaign.getResString(R.string.linked_domain);
        } else if(platformText.equals(campaign.getResString(R.string.disc_name))) {
            platformValid = campaign.getResString(R.string.disc_domain);
        }

        // Reset so that a malformed link, which makes the URL constructor throw, leaves an empty
        // host that cannot equal any non-empty expected domain.
        link = "";
        try {
            URL url = new URL(enteredLink);
            link = url.getHost();

            // Removes every occurrence of the www_dot resource string from the host, so hosts with
            // and without it compare alike.
            link = link.replace(campaign.getResString(R.string.www_dot), "");
        } catch(Exception ignored) {}

        // Folds alternate host forms onto the primary domain of the same platform before
        // comparison; for example, a host equal to yt_domain2 becomes yt_domain.
        if(link.equals(campaign.getResString(R.string.yt_domain2)))
            link = campaign.getResString(R.string.yt_domain);
        else if(link.equals(campaign.getResString(R.string.fb_domain2)) || link.equals(campaign.getResString(R.string.fb_domain3)))
            link = campaign.getResString(R.string.fb_domain);
        else if(link.equals(campaign.getResString(R.string.tik_domain2)))
            link = campaign.getResString(R.string.tik_domain);
        else if(link.equals(campaign.getResString(R.string.twitch_domain2)))
            link = campaign.getResString(R.string.twitch_domain);
        else if(link.equals(campaign.getResString(R.string.disc_domain2)))
            link = campaign.getResString(R.string.disc_domain);

        // Uses exact equality, so a host with an extra subdomain that is not folded above fails
        // validation.
        if(link.equals(platformValid))
            linkIsValid = true;

        if (linkIsValid) {
            // These are emptiness checks only, so entries made up of spaces still pass.
            if (!enteredLink.isEmpty() && !name.isEmpty() && !quantity.isEmpty() && !specsText.isEmpty()) {

                int count;
                try {
                    // parseInt throws both for non-numeric text and for values beyond int range,
                    // and both cases show the too-large message.
                    count = Integer.parseInt(quantity);
                } catch (NumberFormatException e) {
                    campaign.showToast(campaign.getResString(R.string.number_too_large), Toast.LENGTH_SHORT);
                    return;
                }

                // Zero or negative counts such as -5 are rejected with the greater-than-zero
                // message.
                if (count > 0) {
                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(campaign.context);
                    final AlertDialog dialog = dialogBuilder.create();

                    View layout = campaign.getLayoutInflater().inflate(R.layout.confirm_publish, null);
                    Button notSureButton = layout.findViewById(R.id.not_sure);
                    Button yesPublishButton = layout.findViewById(R.id.yes_pub);

                    dialogBuilder.setView(layout);

                    // show() creates and displays a dialog from the builder, and the cancel button
                    // gets this displayed instance so it dismisses the dialog the user sees.
                    AlertDialog alertDialog = dialogBuilder.show();
                    notSureButton.setOnClickListener(new CancelButtonListener(campaign, alertDialog));
                    // Publishing itself is delegated; this listener only gates access to it.
                    yesPublishButton.setOnClickListener(new PublishCampaignClickListener(campaign));

                } else
                    campaign.showToast(campaign.getResString(R.string.greater_zero_mess), Toast.LENGTH_SHORT);

            } else
                campaign.showToast(campaign.getResString(R.string.fill_out_fields), Toast.LENGTH_SHORT);
        }
        else
            campaign.showToast(campaign.getResString(R.string.invalid_link), Toast.LENGTH_SHORT);
    }

}
