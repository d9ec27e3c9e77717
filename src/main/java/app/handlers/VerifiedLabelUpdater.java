/*
 * Second step after CountSubmissionsListener. It compares the size it was given with the size of
 * this query and writes a coloured status into the parent's label.
 */
package app.handlers;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class VerifiedLabelUpdater implements OnSuccessListener<b.c.c.p.QuerySnapshot> {
    public final int targetCount;
    public final CountSubmissionsListener parent;

    public VerifiedLabelUpdater(CountSubmissionsListener listener, int targetCount) {
        this.parent = listener;
        this.targetCount = targetCount;
    }

    @Override
    public void onSuccess(b.c.c.p.QuerySnapshot query) {
        int receiveCount = query.size();
        String formatted = parent.activity.getResString(R.string.verified_disp) + " ";

        // When both counts are zero, the label gets the no_subm_verified text and its colour is
        // left unchanged.
        if(targetCount == 0 && receiveCount == 0) {
            formatted = parent.activity.getResString(R.string.no_subm_verified);
        } else {
            // Equal counts use the done_task colour and the all_label text. Unequal counts use
            // status_active and "target/received"; for example, 3 and 5 give verified_disp
            // followed by 3/5, with only the 5 passed through formatNumber.
            if(targetCount == receiveCount) {
                parent.label.setTextColor(parent.activity.resolveThemeColor(R.attr.done_task));

                formatted += parent.activity.getResString(R.string.all_label);
            } else {
                parent.label.setTextColor(parent.activity.resolveThemeColor(R.attr.status_active));

                formatted += targetCount + "/" + parent.activity.formatNumber(receiveCount);
            }
        }

        parent.label.setText(formatted);
    }
}
