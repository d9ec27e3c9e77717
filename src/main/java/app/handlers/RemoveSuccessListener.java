package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;

public class RemoveSuccessListener implements b.c.a.a.l.e_2 {

    public final EditTaskSuccessListener2 parent;

    public RemoveSuccessListener(EditTaskSuccessListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void d(Object o) {
        parent.dialog.cancel();
        parent.task.showToast(parent.task.getResString(R.string.rem_succesfully), Toast.LENGTH_SHORT);
        parent.task.onBackPressed();
    }
}
