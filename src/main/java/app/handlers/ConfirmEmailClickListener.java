/*
 * Click handler on the ConfirmEmail screen that sends a request for confirmEmail.user and reports
 * the outcome. It first disables alreadyConfirmedButton and shows a waiting dialog. It then gets a
 * FirebaseAuth instance from the user and fills a request with fields of that instance and a new
 * callback. The request is chained through continueWithTask, and its result goes on the main
 * thread to ConfirmEmailSuccessListener or ConfirmEmailErrorListener, both of which get the
 * dialog.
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

public class ConfirmEmailClickListener implements View.OnClickListener {
    public final ConfirmEmail confirmEmail;

    public ConfirmEmailClickListener(ConfirmEmail confirmEmail) {
        this.confirmEmail = confirmEmail;
    }

    @Override
    public void onClick(View view) {
        // Disabling clicks stops a second request from starting while one is running; this
        // listener never makes the button clickable again.
        confirmEmail.alreadyConfirmedButton.setClickable(false);
        final AlertDialog dialog = confirmEmail.showWaitingDialog(confirmEmail.getString(R.string.confirming_account));

        b.c.c.l.q user = confirmEmail.user;
        FirebaseAuth auth = FirebaseAuth.getInstance(user.x());
        FirebaseAuth.d_2 callback = auth.new d_2();
        b.c.c.l.d0.a.g api = auth.e;
        b.c.c.d_2 app = auth.a;

        // Request for the signed-in user, answered through the auth callback
        b.c.c.l.d0.a.c1 request = new b.c.c.l.d0.a.b0();
        request.c(app);
        request.d(user);
        request.f(callback);
        // The same callback object is passed to both setters, so one object receives both kinds of
        // answer.
        request.e(callback);

        Task task = api.b(request).continueWithTask(new b.c.c.l.d0.a.h(api, request));
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, new ConfirmEmailSuccessListener(confirmEmail, dialog));
        task.addOnFailureListener(executor, new ConfirmEmailErrorListener(confirmEmail, dialog));
    }
}
