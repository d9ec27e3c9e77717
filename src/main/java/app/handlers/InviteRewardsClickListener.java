/*
 * Starts a reward claim on the Invite screen. It hides the keyboard, shows a waiting dialog and
 * requests the user's document from the users collection, keyed by invite.auth.a().
 * InviteLookupListener receives the typed referral id, the collection and that document reference.
 * InviteErrorFailure handles failure, and InviteCompleteCancel receives the dialog when the
 * request completes.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;

import b.c.c.p.CollectionReference;
import b.c.c.p.DocumentReference;

import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;

public class InviteRewardsClickListener implements View.OnClickListener {
    public final Invite invite;
    public InviteRewardsClickListener(Invite invite) {
        this.invite = invite;
    }

    @Override
    public void onClick(View v) {
        invite.hideKeyboard();
        AlertDialog dialog = invite.showWaitingDialog(
                invite.getResString(R.string.getting_rewards)
        );
        // The referral id is read when the button is tapped, so later edits to the input do not
        // change this request.
        String referralId   = invite.referCodeInput.getText().toString();
        CollectionReference reference = invite.firestore.collection(
                invite.getResString(R.string.users_coll)
        );
        DocumentReference userRef = reference.document(invite.auth.a());
        userRef.get()
                .addOnSuccessListener(
                        new InviteLookupListener(
                                invite, reference, referralId, userRef, dialog
                        )
                )
                .addOnFailureListener(new InviteErrorFailure(invite))
                .addOnCompleteListener(new InviteCompleteCancel(invite, dialog));
    }
}
