/*
 * Lists the user's notifications: onCreate shows only the loading view and builds a query from
 * notif_coll, owner_attr with auth.a(), and tstamp_attr in descending order. The success result
 * goes to NotificationsLoadListener and a failure to HideOnFailureListener, both on the main
 * thread and both given this activity. The layout fields are public so those handler classes and
 * ClearNotificationsClickListener can reach them. Back, the hardware back key and the toolbar home
 * button all end in onBackPressed.
 */
package valnotia.social.traffic.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import b.c.c.p.Query;
import b.c.c.p.QuerySnapshot;

import app.handlers.BackNavigation;
import app.handlers.BaseExchangeActivity;
import app.handlers.ClearNotificationsClickListener;
import app.handlers.HideOnFailureListener;
import app.handlers.NotificationsLoadListener;

import java.util.concurrent.Executor;

public class NotificationActivity extends BaseExchangeActivity {
    public LinearLayout notifsLayout;
    public LinearLayout mainNotifLayout;
    public LinearLayout noNotifLayout;
    public LinearLayout loadingLayout;

    public TextView clearAllButton;

    public static final int defaultFlag = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        notifsLayout = findViewById(R.id.notifs_view);
        clearAllButton = findViewById(R.id.clearall_notif);
        mainNotifLayout = findViewById(R.id.maing_notif_view);
        noNotifLayout = findViewById(R.id.no_notif_view);
        loadingLayout = findViewById(R.id.loading_view);

        clearAllButton.setOnClickListener(new ClearNotificationsClickListener(this));
        setToolbarTitle(getResString(R.string.notif_act_title), true);

        // Only the loading view is visible while the query runs; the list and empty views stay
        // hidden until a listener acts.
        mainNotifLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        noNotifLayout.setVisibility(View.GONE);

        Task<QuerySnapshot> task = firestore
                .a(getResString(R.string.notif_coll))
                .g(getResString(R.string.owner_attr), auth.a())
                .c(getResString(R.string.tstamp_attr), Query.Direction.DESCENDING)
                .a();
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, new NotificationsLoadListener(this));
        task.addOnFailureListener(executor, new HideOnFailureListener(this));

    }

    @Override
    public void onBackPressed() {
        // Finishes first, then reopens MainActivity, forwarding the main_intent extra it was
        // started with; the extra is null if it was never set.
        finish();
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(getResString(R.string.main_intent), getIntent()
                .getStringExtra(getResString(R.string.main_intent)));
        startActivity(intent);
        BackNavigation.onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent key) {
        // Back leaves this screen; other keys keep their usual handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, key);
        onBackPressed();
        // Back is reported as not consumed after onBackPressed has already finished this activity.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back; super still runs for every item.
        if (item.getItemId() == android.R.id.home)  {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
