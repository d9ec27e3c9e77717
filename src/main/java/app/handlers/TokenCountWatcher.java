/*
 * Keeps the campaign's shown cost current while the token count is typed. Each text change calls
 * CreateCampaign.updateCost with only the campaign, so the text and offsets passed here go unused.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import valnotia.social.traffic.exchange.CreateCampaign;

public class TokenCountWatcher implements TextWatcher {

    public final CreateCampaign campaign;

    public TokenCountWatcher(CreateCampaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* Do nothing */ }

    // Show the total cost of the typed token count
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CreateCampaign.updateCost(campaign);
    }

    @Override
    public void afterTextChanged(Editable s) { /* Do nothing */ }
}
