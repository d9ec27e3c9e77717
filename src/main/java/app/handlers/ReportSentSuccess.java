/*
 * Once the report is saved, closes the dialog, confirms with a toast and then triggers the
 * activity's back press. All three are reached through the lookup's outer listener.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import valnotia.social.traffic.exchange.R;

public class ReportSentSuccess implements OnSuccessListener<Void> {
    public final ReportClickListener.ReportLookupListener lookup;
    @Override
    public void onSuccess(Void x) {
        lookup.outer.dialog.cancel();
        lookup.outer.activity.showToast(lookup.outer.activity.getResString(R.string.report_mess), Toast.LENGTH_SHORT);
        lookup.outer.activity.onBackPressed();
    }

    public ReportSentSuccess(ReportClickListener.ReportLookupListener lookup) {
        this.lookup = lookup;
    }
}
