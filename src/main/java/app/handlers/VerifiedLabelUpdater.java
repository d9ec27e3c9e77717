package app.handlers;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class VerifiedLabelUpdater implements OnSuccessListener<b.c.c.p.QuerySnapshot> {
    public final int targetCount;
    public final CountSubmissionsListener label;

    public VerifiedLabelUpdater(CountSubmissionsListener listener, int targetCount) {
        this.label = listener;
        this.targetCount = targetCount;
    }

    @Override
    public void onSuccess(b.c.c.p.QuerySnapshot query) {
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
