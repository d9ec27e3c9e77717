/*
 * On click, selects the tab at index 0 in the activity's tab layout; getTabAt returns null when
 * the layout has no tabs.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.MainActivity;

public class TabClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabLayout.getTabAt(0).select();
    }
}
