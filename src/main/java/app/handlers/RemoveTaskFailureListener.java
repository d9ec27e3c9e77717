package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class RemoveTaskFailureListener implements OnFailureListener {

    public final EditTaskSuccessListener2 listener;

    public RemoveTaskFailureListener(EditTaskSuccessListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        listener.dialog.cancel();
        listener.task.showToast(listener.task.getResString(R.string.rem_unsuccesfully), Toast.LENGTH_SHORT);
    }
}
