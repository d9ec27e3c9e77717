/*
 * Reward callback for MainActivity. When the reward's d flag is set, it shows a waiting dialog and
 * starts a Task on the users_coll document keyed by auth.a(). On success, reward.a, the reference
 * and the dialog go to AddBalanceListener; on failure, the dialog goes to
 * ErrorDialogFailureListener.
 */
package app.handlers;

import android.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class FreeCoinsRewardListener implements b.a.a.o {
    public final MainActivity activity;

    public FreeCoinsRewardListener(MainActivity activity) {
        this.activity = activity;
    }

    // A watched ad's reward is added to the balance in the user's document
    @Override
    public void a(b.a.a.q reward) {
        // With d false nothing happens: no dialog is shown and no Task is started.
        if (reward.d) {
            AlertDialog dialog = activity.showWaitingDialog(activity.getResString(R.string.adding_bal));
            b.c.c.p.DocumentReference userDoc = activity.firestore.a(activity.getResString(R.string.users_coll))
                    .i(activity.auth.a());
            Task<b.c.c.p.DocumentSnapshot> task = userDoc.b();
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AddBalanceListener(activity, reward.a, userDoc, dialog));
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ErrorDialogFailureListener(activity, dialog));
        }
    }
}
