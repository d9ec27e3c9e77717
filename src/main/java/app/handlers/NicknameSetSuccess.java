package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import valnotia.social.traffic.exchange.R;

public class NicknameSetSuccess implements OnSuccessListener<Void> {
    public final NicknameTaskHolder nicknameTask;

    @Override
    public void onSuccess(Void x) {
        nicknameTask.parent.activity.showToast(nicknameTask.parent.activity.getResString(R.string.nickname_set_mess), Toast.LENGTH_SHORT);
        nicknameTask.parent.activity.nicknameView.setText(nicknameTask.nickname);
        nicknameTask.parent.dialog.cancel();
    }

    public NicknameSetSuccess(NicknameTaskHolder nicknameTaskHolder) {
        this.nicknameTask = nicknameTaskHolder;
    }
}
