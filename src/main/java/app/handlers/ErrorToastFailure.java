package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.R;

public class ErrorToastFailure implements OnFailureListener {
    public final NicknameLookupSuccess taskBinding;
    @Override
    public void onFailure(Exception e) {
        taskBinding.parent.invite.showToast(taskBinding.parent.invite.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }

    public ErrorToastFailure(NicknameLookupSuccess nicknameTaskHolder) {
        taskBinding = nicknameTaskHolder;
    }
}
