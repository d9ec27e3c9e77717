/*
 * Fills the invite screen once the user's document has loaded. It shows the user's nickname as
 * their referral code, or opens a non-cancelable dialog handled by NicknameSubmitClickListener
 * when none is set. It locks the referral-code input when a referrer is already stored. It then
 * starts loading the shared referrals document, whose success, failure and completion listeners
 * each receive this object so they can reach invite and the dialog given to the constructor.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class InviteLoadListener implements OnSuccessListener<b.c.c.p.DocumentSnapshot>{

    public final Invite invite;
    public final AlertDialog dialog;

    public InviteLoadListener(Invite invite, AlertDialog dialog){
        this.invite=invite;
        this.dialog=dialog;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot userData) {

        //Gets nickname and referrer from database
        String nickname=userData.e(invite.getResString(R.string.nick_attr));
        String referrer=userData.e(invite.getResString(R.string.referee_attr));

        //If the user doesn't have a nickname, it shows a dialog to set one
        if(nickname==null) {
            // setCancelable(false) stops back presses and outside taps from closing the nickname
            // dialog.
            final AlertDialog.Builder builder = new AlertDialog.Builder(invite.context);
            builder.setCancelable(false);
            View layout = invite.getLayoutInflater().inflate(R.layout.get_nickname_layout, null);
            builder.setView(layout);

            final EditText input = layout.findViewById(R.id.nick_inp);
            Button submitBtn = layout.findViewById(R.id.setnick_bttn);

            builder.create();
            // This local dialog shadows the dialog field: the submit listener gets the new
            // nickname dialog, while the field keeps the dialog passed to the constructor,
            // reachable through this object by the referral listeners.
            final AlertDialog dialog=builder.show();
            submitBtn.setOnClickListener(new NicknameSubmitClickListener(invite, input, dialog));
        } else {
            invite.refCodeView.setText(nickname);
        }

        //This shows if the invitation code is in use, and disallows changes
        if(referrer==null || referrer.isEmpty()) {
            invite.useCodeButton.setClickable(true);
            invite.referCodeInput.setFocusable(true);
            invite.referCodeInput.setFocusableInTouchMode(true);
        } else {
            invite.referCodeInput.setText(referrer);
            invite.referCodeInput.setFocusable(false);
            invite.useCodeButton.setClickable(false);
            invite.referCodeInput.setFocusableInTouchMode(false);
        }

        //Loads referral data to show in UI
        Task<b.c.c.p.DocumentSnapshot> referralsTask = invite.firestore.a(invite.getResString(R.string.def_coll))
            .i(invite.getResString(R.string.referrals_table))
            .b();
        Executor executor = TaskExecutors.MAIN_THREAD;
        referralsTask.addOnSuccessListener(executor, new ReferralInfoCallback(this));
        referralsTask.addOnFailureListener(executor, new InviteLoadFailureListener(this));
        referralsTask.addOnCompleteListener(executor, new CancelDialogOnComplete(this));
    }
}
