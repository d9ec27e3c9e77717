/*
 * Ends the session based on a loaded user document. If the string form of the balance value equals
 * the null_string resource, it signs out, shows a toast and calls finishAffinity to close this
 * activity and those below it in its task.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class SignOutCheckListener implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {

    public final MainActivity activity;

    public SignOutCheckListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot user) {
        if(String.valueOf(user.b(activity.getResString(R.string.bal_attr))).equals(activity.getResString(R.string.null_string))){

            //Signs out the user
            activity.auth.d();
            activity.showToast(activity.getResString(R.string.signed_out), Toast.LENGTH_SHORT);

            activity.finishAffinity();
        }
    }
}
