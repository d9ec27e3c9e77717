/*
 * Resets the campaign form each time a new action is picked in the CreateCampaign spinner. When
 * the chosen action is not the views cost label, the verification question field is locked and
 * filled with a preset question chosen by the platform text. For the views label, the field is
 * unlocked and cleared so the user can type. The unit cost for the new action is then looked up in
 * campaign.costTable, and the token count and displayed cost are reset.
 */
package app.handlers;

import android.view.View;
import android.widget.AdapterView;

import valnotia.social.traffic.exchange.CreateCampaign;
import valnotia.social.traffic.exchange.R;

public class CampaignSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final CreateCampaign campaign;
    public CampaignSpinnerListener(CreateCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stays empty for the views action or for an unknown platform, so the setText below clears
        // the field in those cases.
        String question         = "";
        String actionEntered    = campaign.platformText.getText().toString();
        String perceivedCosting = campaign.actionSpinner.getSelectedItem().toString();
        // This is an exact string match, so the spinner labels must equal R.string.cost_views
        // character for character.
        if (!perceivedCosting.equals(campaign.getResString(R.string.cost_views))) {
            // Turning off both focus modes stops the user from editing the preset question.
            campaign.verificationQuestionInput.setFocusable(false);
            campaign.verificationQuestionInput.setFocusableInTouchMode(false);
            // The platform text must match a name resource exactly, case included; if none match,
            // the question stays empty.
            if      (actionEntered.equals(campaign.getResString(R.string.yt_name)))
                question = campaign.getResString(R.string.yt_ques);
            else if (actionEntered.equals(campaign.getResString(R.string.fb_name)))
                question = campaign.getResString(R.string.fb_ques);
            else if (actionEntered.equals(campaign.getResString(R.string.tg_name)))
                question = campaign.getResString(R.string.tele_ques);
            else if (actionEntered.equals(campaign.getResString(R.string.tw_name)))
                question = campaign.getResString(R.string.tw_ques);
            else if (actionEntered.equals(campaign.getResString(R.string.ins_name)))
                question = campaign.getResString(R.string.insta_ques);
            else if (actionEntered.equals(campaign.getResString(R.string.tik_name)))
                question = campaign.getResString(R.string.tik_ques);
            else if (actionEntered.equals(campaign.getResString(R.string.twitch_name)))
                question = campaign.getResString(R.string.twitch_ques);
            else if (actionEntered.equals(campaign.getResString(R.string.snap_name)))
                question = campaign.getResString(R.string.snap_ques);
            else if (actionEntered.equals(campaign.getResString(R.string.linked_name)))
                question = campaign.getResString(R.string.linked_ques);
            else if (actionEntered.equals(campaign.getResString(R.string.disc_name)))
                question = campaign.getResString(R.string.disc_ques);
        }
        else {
            campaign.verificationQuestionInput.setFocusable(true);
            campaign.verificationQuestionInput.setFocusableInTouchMode(true);
        }
        campaign.verificationQuestionInput.setText(question);
        // Uses the item at the callback's position, which is the same entry getSelectedItem
        // returned above.
        campaign.unitCost = campaign.getCostValue(
                campaign.costTable, campaign.actionSpinner.getItemAtPosition(position).toString()
        );
        // Both fields are cleared because any total shown was computed with the previous unit
        // cost; the cost display starts again at 0.
        campaign.tokenCountInput.setText("");
        campaign.costDisplay.setText("0");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { /* Not needed */ }
}
