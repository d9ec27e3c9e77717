/*
 * Tints tab icons to show selection and reports the chosen tab to MainActivity. A selected icon
 * gets the colour given at construction, and an unselected one gets the theme's tabiconColor
 * attribute. Reselecting a tab changes nothing.
 */
package app.handlers;

import android.graphics.PorterDuff;

import com.google.android.material.tabs.TabLayout;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final int color;
    public final MainActivity activity;

    public TabSelectionListener(MainActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        // Sets the same drawable back so the tab redraws with the new filter.
        tab.setIcon(tab.getIcon());
        // Positions are passed 1-based, so the leftmost tab reports 1.
        activity.selectedTab(tab.getPosition() + 1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getIcon().setColorFilter(activity.resolveThemeColor(R.attr.tabiconColor), PorterDuff.Mode.SRC_ATOP);
        tab.setIcon(tab.getIcon());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
