/*
 * Success handler for the camp_coll Task started in AnswerSavedSuccess; it sends the subm_camp
 * notification, addressed with the value that e returns for the owner attribute.
 */
package app.handlers;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.R;

public class OwnerNotifySuccess implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {

    public final AnswerSavedSuccess parent;

    public OwnerNotifySuccess(AnswerSavedSuccess parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot document) {

        parent.activity.sendNotification(
                parent.activity.getResString(R.string.subm_camp),
                document.e(parent.activity.getResString(R.string.owner_attr))
        );
    }
}
