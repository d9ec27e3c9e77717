/*
 * Requests a password reset email for the address typed on the forgot-password view. The reset
 * button is disabled first. On an empty field the button is re-enabled and a toast is shown.
 * Otherwise a waiting dialog opens, and a request is built from the FirebaseAuth instance's fields
 * and sent. ForgotPasswordSuccess and PasswordResetFailure receive the dialog on the main thread.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class PasswordResetClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public PasswordResetClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();

        // Disabled up front to block repeated taps; the empty-field branch turns it back on right
        // away.
        activity.resetPassButton.setClickable(false);

        final String email = activity.forgotEmailField.getText().toString();

        if(email.isEmpty()) {
            activity.showToast(activity.getString(R.string.fill_out_fields), Toast.LENGTH_SHORT);
            activity.resetPassButton.setClickable(true);
        } else {
            final AlertDialog alertDialog = activity.showWaitingDialog(activity.getString(R.string.forgot_pass_waiting));

            // Builds and sends the password reset request through the auth backend
            FirebaseAuth auth = activity.auth;
            // checkNotEmpty throws on an empty string, but this branch is reached only with a
            // non-empty email.
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(email);
            com.google.android.gms.common.internal.Preconditions.checkNotEmpty(email);
            b.c.c.l.a_2 settings = new b.c.c.l.a_2(new b.c.c.l.a_2.a_3(null));
            settings.j = 1;
            b.c.c.l.d0.a.g api = auth.e;
            b.c.c.d_2 app = auth.a;
            String tenantId = auth.h;
            settings.j = 1;
            b.c.c.l.d0.a.c1 request = new b.c.c.l.d0.a.f0(email, settings, tenantId, "sendPasswordResetEmail");
            request.c(app);
            // The first task from api.d is chained with continueWithTask, so the listeners below
            // observe the continuation's task rather than the first one.
            Task resetTask = api.d(request).continueWithTask(new b.c.c.l.d0.a.h(api, request));

            resetTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ForgotPasswordSuccess(activity, email, alertDialog));
            resetTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new PasswordResetFailure(activity, alertDialog));

        }
    }
}
