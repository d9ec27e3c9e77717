/*
 * Failure callback that, for any exception, shows the err_occurred string as a short toast on the
 * owner's activity and changes nothing else.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import valnotia.social.traffic.exchange.R;

public class RecordCoinsFailListener implements OnFailureListener {

    public final AddBalanceListener owner;

    @Override
    public void onFailure(Exception e) {
        owner.activity.showToast(owner.activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }

    public RecordCoinsFailListener(AddBalanceListener owner){
        this.owner = owner;
    }
}
