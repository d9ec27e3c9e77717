package app.handlers;

import android.view.View;
import android.widget.ProgressBar;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;

public class VerifiedCountListener implements b.c.a.a.l.e_2 {
    public final EditTask task;

    public VerifiedCountListener(EditTask task) {
        this.task = task;
    }

    @Override
    public void d(Object o) {
        b.c.c.p.y verifSnapshot = (b.c.c.p.y) o;

        ((ProgressBar) task.findViewById(R.id.verif_count_loading)).setVisibility(View.GONE);
        task.verifiedView.setVisibility(View.VISIBLE);

        int countVerified = verifSnapshot.k().size();

        task.verifiedView.setText(String.valueOf(countVerified));
    }
}
