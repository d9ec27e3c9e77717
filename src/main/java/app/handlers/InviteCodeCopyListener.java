/*
 * Copies the referral code shown in refCodeView to the clipboard when tapped. The
 * R.string.refcode_copy_mess text serves both as the clip label and as the confirmation toast.
 */
package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;

public class InviteCodeCopyListener implements View.OnClickListener {
    public final Invite invite;
    public InviteCodeCopyListener(Invite invite) {
        this.invite = invite;
    }

    @Override
    public void onClick(View v) {
        invite.hideKeyboard();
        String label       = invite.getResString(R.string.refcode_copy_mess);
        // The code is copied exactly as displayed; an empty view copies an empty string.
        String referralVal = invite.refCodeView.getText().toString();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, referralVal);
        clipboard.setPrimaryClip(clip);
        invite.showToast(label, Toast.LENGTH_SHORT);
    }
}
