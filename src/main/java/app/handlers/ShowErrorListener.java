package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

// Listener to show toast with an error message on task failure
public class ShowErrorListener implements OnFailureListener {

    // Global variables
    public final BalanceUpdateCallback holder;

    // Constructor
    public ShowErrorListener(BalanceUpdateCallback _holder) {
        this.holder = _holder;
    }

    // Show error toast
    @Override
    public void onFailure(Exception e) {
        // Screen and dialog come from the holder, so its task and dialog must be set before any
        // failure arrives.
        holder.task.showToast(holder.task.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
        holder.dialog.cancel();
    }
}
