package app.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.concurrent.Executor;

import b.c.a.a.l.b0;
import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;

public class UpdateTaskConfirmListener implements DialogInterface.OnClickListener {

    public final EditTask task;
    public final int position;
    public final AlertDialog dialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog authDialog = task.showWaitingDialog(task.getResString(R.string.updating_task));

        if( task.pendingStatus > 0 ) {
            b0<b.c.c.p.g> balanceTask = (b0) task.firestore.a(task.getResString(R.string.users_coll)).i(task.auth.a()).b();
            Executor executor = b.c.a.a.l.i.a;
            balanceTask.d(executor, new BalanceUpdateCallback(task, position, authDialog));
            balanceTask.c(executor, new DismissOnFailureListener(task, authDialog));
        }
        this.dialog.cancel();
    }

    public UpdateTaskConfirmListener(EditTask task, int position, AlertDialog dialog){
        this.task = task;
        this.position = position;
        this.dialog = dialog;
    }
}
