package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import valnotia.social.traffic.exchange.R;

public class NicknameSetSuccess implements OnSuccessListener<Void> {
    public final NicknameLookupSuccess nicknameTask;

    @Override
    public void onSuccess(Void unused) {
        nicknameTask.parent.invite.showToast(nicknameTask.parent.invite.getResString(R.string.nickname_set_mess), Toast.LENGTH_SHORT);
        nicknameTask.parent.invite.refCodeView.setText(nicknameTask.nickname);
        nicknameTask.parent.dialog.cancel();
    }

    public NicknameSetSuccess(NicknameLookupSuccess nicknameTaskHolder) {
        this.nicknameTask = nicknameTaskHolder;
    }
}
