/*
 * After the nickname is saved, shows a confirmation toast, puts the looked-up nickname into the
 * Invite screen's refCodeView and closes the dialog held by the lookup's parent.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import valnotia.social.traffic.exchange.R;

public class NicknameSetSuccess implements OnSuccessListener<Void> {
    public final NicknameLookupSuccess nicknameLookup;

    @Override
    public void onSuccess(Void unused) {
        nicknameLookup.parent.invite.showToast(nicknameLookup.parent.invite.getResString(R.string.nickname_set_mess), Toast.LENGTH_SHORT);
        nicknameLookup.parent.invite.refCodeView.setText(nicknameLookup.nickname);
        nicknameLookup.parent.dialog.cancel();
    }

    public NicknameSetSuccess(NicknameLookupSuccess nicknameLookup) {
        this.nicknameLookup = nicknameLookup;
    }
}
