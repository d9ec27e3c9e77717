/*
 * Resends the email confirmation when its button is clicked. The button is disabled and a waiting
 * dialog is shown first. Then a task from FirebaseAuth for user.x() is continued with q0 on the
 * main thread. The outcome goes to EmailSentSuccess or EmailConfirmErrorListener, which both
 * receive the dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class ResendEmailClick implements View.OnClickListener {
    public final ConfirmEmail confirmEmail;

    public ResendEmailClick(ConfirmEmail confirmEmail) {
        this.confirmEmail = confirmEmail;
    }

    @Override
    public void onClick(View view) {
        // Disabled before any work starts, so repeated taps cannot start a second send while one
        // is pending. EmailSentSuccess turns it back on.
        confirmEmail.sendEmailButton.setClickable(false);
        AlertDialog dialog = confirmEmail.showWaitingDialog(confirmEmail.getString(R.string.send_conf_email));
        b.c.c.l.q user = confirmEmail.user;

        Task<b.c.c.l.r> tokenTask = FirebaseAuth.getInstance(user.x()).e(user, false);
        b.c.c.l.q0 sendStep = new b.c.c.l.q0(user);
        Executor executor = TaskExecutors.MAIN_THREAD;
        // continueWithTask runs sendStep only after tokenTask completes. The listeners below see
        // the task that sendStep returns.
        Task sendTask = tokenTask.continueWithTask(executor, sendStep);
        sendTask.addOnSuccessListener(executor, new EmailSentSuccess(confirmEmail, dialog));
        sendTask.addOnFailureListener(executor, new EmailConfirmErrorListener(confirmEmail, dialog));
    }
}
