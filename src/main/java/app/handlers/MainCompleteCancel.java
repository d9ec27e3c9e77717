/*
 * Cancels the given dialog once the document read on MainActivity completes, on success or failure
 * alike. Neither the activity argument nor the snapshot is used.
 */
package app.handlers;

import android.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import b.c.c.p.DocumentSnapshot;

import valnotia.social.traffic.exchange.MainActivity;

public class MainCompleteCancel implements OnCompleteListener<DocumentSnapshot> {
    public final AlertDialog dialog;

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        dialog.cancel();
    }

    public MainCompleteCancel(MainActivity mainActivity, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
