/*
 * Click handler that only forwards to MainActivity.openDialog with the activity given at
 * construction, and holds nothing else.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.MainActivity;

public class AddMoneyClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public AddMoneyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openDialog(activity);
    }
}
