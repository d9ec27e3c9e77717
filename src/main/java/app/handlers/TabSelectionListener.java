package app.handlers;

import android.graphics.PorterDuff;

import com.google.android.material.tabs.TabLayout;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class TabSelectionListener implements TabLayout.c_2 {

    public final int color;
    public final MainActivity activity;

    public TabSelectionListener(MainActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public void b(TabLayout.f tab) {
        tab.a.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        tab.c();
        activity.selectPage(tab.d + 1);
    }

    @Override
    public void a(TabLayout.f tab) {
        tab.a.setColorFilter(activity.resolveThemeColor(R.attr.tabiconColor), PorterDuff.Mode.SRC_ATOP);
        tab.c();
    }

    @Override
    public void c(TabLayout.f tab) {

    }
}
