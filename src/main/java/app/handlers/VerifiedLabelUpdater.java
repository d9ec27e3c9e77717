package app.handlers;

import valnotia.social.traffic.exchange.R;

public class VerifiedLabelUpdater implements b.c.a.a.l.e_2 {
    public final int targetCount;
    public final CountSubmissionsListener label;

    public VerifiedLabelUpdater(CountSubmissionsListener w, int targetCount) {
        this.label = w;
        this.targetCount = targetCount;
    }

    @Override
    public void d(Object o) {
        b.c.c.p.y query = (b.c.c.p.y) o;
        int receiveCount = query.size();
        String formatted = label.activity.getResString(R.string.verified_disp) + " ";

        if(targetCount == 0 && receiveCount == 0) {
            formatted = label.activity.getResString(R.string.no_subm_verified);
        } else {
            if(targetCount == receiveCount) {
                label.label.setTextColor(label.activity.resolveThemeColor(R.attr.done_task));

                formatted += label.activity.getResString(R.string.all_label);
            } else {
                label.label.setTextColor(label.activity.resolveThemeColor(R.attr.status_active));

                formatted += targetCount + "/" + label.activity.formatNumber(receiveCount);
            }
        }

        label.label.setText(formatted);
    }
}
