/*
 * Checks NotifierReceiver against two notifications owned by the signed-up user, with times 1000
 * and 2000. A broadcast of the CHECK action must post only the newer text, write a row whose first
 * column is its id "b" and whose second is 1, and set an RTC alarm at least a minute ahead. A
 * second broadcast must post nothing but still leave an alarm scheduled.
 */
package valnotia.social.traffic.exchange;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import b.c.c.p.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotifierReceiverTest extends ExchangeTestBase {

    /**
     * The one action the receiver is registered for in seed(); receive() broadcasts exactly this.
     */
    private static final String CHECK = "valnotia.social.traffic.exchange.CHECK";
    private final NotifierReceiver receiver = new NotifierReceiver();

    /**
     * Passes a document with the user as owner, the text and the time to l under the given id; the
     * time decides which one counts as newest, so 2000 wins over 1000.
     */
    private void notification(String id, String text, long time) {
        Map<String, Object> doc = new HashMap<>();
        doc.put(s(R.string.owner_attr), uid);
        doc.put(s(R.string.notif_attr), text);
        doc.put(s(R.string.tstamp_attr), time);
        l.b().a(s(R.string.notif_coll)).i(id).c(doc);
    }

    // Delivers a broadcast to the receiver, which keeps it open until its listeners have run, then ends it
    private void receive() {
        app.sendBroadcast(new Intent(CHECK));
        idle();
        ShadowBroadcastReceiver delivered = shadowOf(receiver);
        // wentAsync is true only if the receiver called goAsync. The original pending result's
        // future completes once finish is called, so together these checks show the broadcast was
        // held and then released.
        assertTrue(delivered.wentAsync());
        ShadowBroadcastPendingResult broadcast = Shadow.extract(delivered.getOriginalPendingResult());
        assertTrue(broadcast.getFuture().isDone());
    }

    @Before
    public void seed() {
        signUp("user@example.com");
        notification("a", "older", 1000L);
        notification("b", "newest", 2000L);
        // The filter has only CHECK, so the broadcasts in receive() reach this instance.
        app.registerReceiver(receiver, new IntentFilter(CHECK));
    }

    @Test
    public void postsNewestOnceStoresItAndReschedules() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // Taken before the broadcast so it is a lower bound for the alarm: if this is T, the
        // trigger must be at least T + 60000.
        long before = Calendar.getInstance().getTimeInMillis();
        receive();
        assertEquals(1, notifications.size());
        Notification posted = notifications.getAllNotifications().get(0);
        assertEquals("newest", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Opens the database by the same resource name the receiver writes to and runs the app's
        // own query string; column 0 must be the posted id and column 1 must be 1.
        SQLiteDatabase database = app.openOrCreateDatabase(s(R.string.notif_database), Context.MODE_PRIVATE, null);
        Cursor row = database.rawQuery(s(R.string.get_notif_contents), null);
        assertTrue(row.moveToFirst());
        assertEquals("b", row.getString(0));
        assertEquals(1, row.getInt(1));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 60000L);

        // The same newest notification is not posted again, but the next check is still set
        manager.cancelAll();
        receive();
        // Zero because cancelAll cleared the first post; posting "b" again would make it 1.
        assertEquals(0, notifications.size());
        // This uses peek because getNextScheduledAlarm above already took the first alarm off the
        // shadow's list, so a non-null peek means the second broadcast scheduled one again.
        assertTrue(alarms.peekNextScheduledAlarm() != null);
    }
}
