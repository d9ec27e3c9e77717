/*
 * Click handler that clears the current user's notifications on a NotificationActivity. It shows a
 * waiting dialog and runs a query built from the notif_coll collection, the owner_attr key and a
 * value from activity.auth. On success it makes one call per returned document on the same
 * collection and switches the screen to its empty state. On failure it shows an error toast
 * instead; the waiting dialog is cancelled on both paths.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.NotificationActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

public class ClearNotificationsClickListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public ClearNotificationsClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final AlertDialog dialog = activity.showWaitingDialog(activity.getResString(R.string.clearing_notif_mess));

        // Kept final so the success callback can use it for each returned document.
        final b.c.c.p.CollectionReference collection = activity.firestore.a(activity.getResString(R.string.notif_coll));

        Task<b.c.c.p.QuerySnapshot> queryTask = collection.g(activity.getResString(R.string.owner_attr), activity.auth.a()).a();
        // With the MAIN_THREAD executor both callbacks run on the UI thread, which they need
        // because they change views.
        Executor executor = TaskExecutors.MAIN_THREAD;

        queryTask.addOnSuccessListener(executor, new OnSuccessListener<b.c.c.p.QuerySnapshot>() {
                @Override
                public void onSuccess(b.c.c.p.QuerySnapshot snapshot) {
                    for(b.c.c.p.DocumentSnapshot document : snapshot.k()) {
                        // The tasks returned here are not awaited, so the layout changes below run
                        // as soon as all calls have been issued.
                        collection.i(document.c()).a();
                    }

                    activity.notifsLayout.removeAllViews();

                    activity.mainNotifLayout.setVisibility(View.GONE);
                    // Swapping the two layouts shows the no-notifications state; an empty query
                    // result reaches the same state, since the loop then does nothing.
                    activity.noNotifLayout.setVisibility(View.VISIBLE);

                    dialog.cancel();
                }
        });
        queryTask.addOnFailureListener(executor, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);

                        dialog.cancel();
                    }
                });
    }
}
