package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.NotificationActivity;
import valnotia.social.traffic.exchange.R;

public class ClearNotificationsClickListener implements View.OnClickListener {
    public final NotificationActivity activity;

    public ClearNotificationsClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final AlertDialog dialog = activity.showWaitingDialog(activity.getResString(R.string.clearing_notif_mess));

        final b.c.c.p.b_2 collection = activity.firestore.a(activity.getResString(R.string.notif_coll));

        b.c.a.a.l.g<b.c.c.p.y> query = collection.g(activity.getResString(R.string.owner_attr), activity.auth.a()).a();
        b.c.a.a.l.b0<b.c.c.p.y> queryTask = (b.c.a.a.l.b0) query;
        Executor executor = b.c.a.a.l.i.a;

        queryTask.d(executor, new b.c.a.a.l.e_2() {
                @Override
                public void d(Object o) {
                    for(b.c.c.p.g document : ((b.c.c.p.y) o).k()) {
                        collection.i(document.c()).a();
                    }

                    activity.notifsLayout.removeAllViews();

                    activity.mainNotifLayout.setVisibility(View.GONE);
                    activity.noNotifLayout.setVisibility(View.VISIBLE);

                    dialog.cancel();
                }
        });
        queryTask.c(executor, new b.c.a.a.l.d_2() {
                    @Override
                    public void c(Exception e) {
                        activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);

                        dialog.cancel();
                    }
                });
    }
}
