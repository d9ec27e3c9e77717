package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;

public class SaveSuccessListener implements b.c.a.a.l.e_2 {

    public final CoinsUpdateListener parent;

    public SaveSuccessListener(CoinsUpdateListener parent) {
        this.parent = parent;
    }

    @Override
    public void d(Object o) {
        parent.parent.parent.task.showToast(parent.parent.parent.task.getResString(R.string.changes_saved), Toast.LENGTH_SHORT);
        parent.parent.parent.task.onBackPressed();
    }
}
