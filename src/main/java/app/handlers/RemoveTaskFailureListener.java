package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;

public class RemoveTaskFailureListener implements b.c.a.a.l.d_2 {

    public final EditTaskSuccessListener2 listener;

    public RemoveTaskFailureListener(EditTaskSuccessListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void c(Exception e) {
        listener.dialog.cancel();
        listener.task.showToast(listener.task.getResString(R.string.rem_unsuccesfully), Toast.LENGTH_SHORT);
    }
}
