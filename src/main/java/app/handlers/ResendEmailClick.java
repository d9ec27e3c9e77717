package app.handlers;

import android.app.AlertDialog;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;

public class ResendEmailClick implements View.OnClickListener {
    public final ConfirmEmail email;

    public ResendEmailClick(ConfirmEmail email) {
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        email.resendButton.setClickable(false);
        AlertDialog dialog = email.showWaitingDialog(email.getString(R.string.send_conf_email));
        b.c.c.l.q user = email.user;

        b.c.a.a.l.g<b.c.c.l.r> tokenTask = FirebaseAuth.getInstance(user.x()).e(user, false);
        b.c.c.l.q0 sendStep = new b.c.c.l.q0(user);
        Executor executor = b.c.a.a.l.i.a;
        b.c.a.a.l.g sendTask = ((b.c.a.a.l.b0) tokenTask).h(executor, sendStep);
        b.c.a.a.l.b0 sending = (b.c.a.a.l.b0) sendTask;
        sending.d(executor, new EmailSentSuccess(email, dialog));
        sending.c(executor, new EmailConfirmErrorListener(email, dialog));
    }
}
