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
    public final ConfirmEmail email;

    public ResendEmailClick(ConfirmEmail email) {
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        email.sendEmailButton.setClickable(false);
        AlertDialog dialog = email.showWaitingDialog(email.getString(R.string.send_conf_email));
        b.c.c.l.q user = email.user;

        Task<b.c.c.l.r> tokenTask = FirebaseAuth.getInstance(user.x()).e(user, false);
        b.c.c.l.q0 sendStep = new b.c.c.l.q0(user);
        Executor executor = TaskExecutors.MAIN_THREAD;
        Task sendTask = tokenTask.continueWithTask(executor, sendStep);
        sendTask.addOnSuccessListener(executor, new EmailSentSuccess(email, dialog));
        sendTask.addOnFailureListener(executor, new EmailConfirmErrorListener(email, dialog));
    }
}
