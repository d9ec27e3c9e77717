/*
 * Success callback on EditTask that hides the verif_count_loading view, shows verifiedView and
 * writes into it the number of documents in the result, for example "0" when the result is empty.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class VerifiedCountListener implements OnSuccessListener<b.c.c.p.QuerySnapshot> {
    public final EditTask task;

    public VerifiedCountListener(EditTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(b.c.c.p.QuerySnapshot verifSnapshot) {

        task.findViewById(R.id.verif_count_loading).setVisibility(View.GONE);
        task.verifiedView.setVisibility(View.VISIBLE);

        int countVerified = verifSnapshot.k().size();

        task.verifiedView.setText(String.valueOf(countVerified));
    }
}
