/*
 * Compares the installed version name with the one in the fetched document, then moves on either
 * to the maintenance check or to an update dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;

import com.google.android.gms.tasks.OnSuccessListener;
import b.c.c.p.DocumentSnapshot;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

public class VersionCheckSuccess implements OnSuccessListener<DocumentSnapshot> {
    public final LoginActivity activity;
    public final AlertDialog dialog;
    @Override
    public void onSuccess(DocumentSnapshot documentSnapshot) {
        try {
            PackageInfo packageInfo = activity.context.getPackageManager().getPackageInfo(activity.context.getPackageName(), 0);
            String currentVer = packageInfo.versionName;
            String latestVer = documentSnapshot.e(activity.getResString(R.string.latestver_table));
            // The match uses exact string equality, so '1.2' and '1.2.0' count as different and
            // lead to the update dialog. On a match, the loading dialog is handed to
            // checkMaintenance instead of being cancelled here.
            if (latestVer.equals(currentVer)) {
                LoginActivity.checkMaintenance(activity, dialog);
            }
            else {
                AlertDialog loginDialog = LoginActivity.showUpdateDialog(activity);
                activity.styleDialog(loginDialog);
                dialog.cancel();
            }
        } catch (Exception ec) {
            // A missing package, or a null latest version (calling equals on null throws), ends up
            // here and shows the can't-start dialog.
            AlertDialog loginDialog = LoginActivity.showCantStartDialog(activity);
            activity.styleDialog(loginDialog);
            dialog.cancel();
        }
    }

    public VersionCheckSuccess(LoginActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
