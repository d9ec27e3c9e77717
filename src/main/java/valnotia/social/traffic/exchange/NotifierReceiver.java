/*
 * Periodic background check for new notifications, driven by an alarm that re-sends this
 * broadcast. Each broadcast runs the notification query and compares the first result, through
 * c(), with the firstnotif value in a local Notif table, posting a system notification when it
 * differs or has not been marked notified. Whatever the query outcome, the completion listener
 * schedules the next broadcast one minute later and ends the goAsync result. showNotification
 * schedules the same alarm with the same request code, intent and FLAG_UPDATE_CURRENT, so the two
 * schedules replace each other rather than stacking.
 */
package valnotia.social.traffic.exchange;

import androidx.core.app.NotificationCompat;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import b.c.c.p.l;
import b.c.c.p.Query;
import b.c.c.p.QuerySnapshot;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.Executor;

public class NotifierReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        l firestore = l.b();
        FirebaseAuth auth = FirebaseAuth.getInstance();

        if (auth != null) {
            // Keeps the broadcast open until the completion listener below has run
            final PendingResult pendingResult = goAsync();
            Task<QuerySnapshot> task = firestore
                    .a(context.getString(R.string.notif_coll))
                    .g(context.getString(R.string.owner_attr), auth.a())
                    .c(context.getString(R.string.tstamp_attr), Query.Direction.DESCENDING)
                    .a();
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, new OnSuccessListener<QuerySnapshot>() {
                        @Override
                        public void onSuccess(QuerySnapshot querySnapshot) {

                            ArrayList<b.c.c.p.DocumentSnapshot> notifications = (ArrayList<b.c.c.p.DocumentSnapshot>) querySnapshot
                                    .k();

                            // An empty result touches no database and posts nothing, but the
                            // completion listener still schedules the next check.
                            if (notifications.size() >= 1) {
                                SQLiteDatabase database = context
                                        .openOrCreateDatabase(
                                                context.getString(R.string.notif_database),
                                                Context.MODE_PRIVATE,
                                                null
                                        );

                                // Runs on every broadcast, so the create_notif_database statement
                                // must succeed on an existing table.
                                database.execSQL(
                                        context.getString(
                                                R.string.create_notif_database
                                        )
                                );

                                // Add the notified column to databases created without it
                                try {
                                    // The probe query fails only when the column is missing; any
                                    // other SQLiteException is ignored and the check carries on.
                                    database.rawQuery(
                                            String.format(
                                                    "SELECT %s FROM Notif",
                                                    context.getString(R.string.notified_col)
                                            ),
                                            null
                                    ).close();
                                } catch (SQLiteException e) {
                                    if (e.toString().contains("no such column")) {
                                        database.execSQL(String.format(
                                                "ALTER TABLE Notif ADD %s BIT",
                                                context.getString(R.string.notified_col)
                                        ));

                                        // After the column is added every row gets 0, so the next
                                        // comparison posts a notification even if firstnotif has
                                        // not changed.
                                        database.execSQL(String.format(
                                                "UPDATE Notif SET %s=%s",
                                                context.getString(R.string.notified_col),
                                                0
                                        ));
                                    }
                                }

                                Cursor resultSet = database.rawQuery(
                                        context.getString(
                                                R.string.get_notif_contents
                                        ),
                                        null
                                );

                                // Index 0 is the first result of the descending tstamp_attr query;
                                // its notif_attr text becomes the notification body.
                                String newestText = notifications
                                        .get(0)
                                        .e(context.getString(R.string.notif_attr));

                                String firstnotif = notifications.get(0).c();
                                if (resultSet.moveToFirst()) {
                                    // Column 1 is treated as the notified flag. Example: stored
                                    // (A, 1) with newest A posts nothing; newest B posts and
                                    // stores (B, 1); stored (A, 0) after the migration posts even
                                    // though A matches.
                                    if (!firstnotif.equals(resultSet.getString(0)) || resultSet.getInt(1) == 0) {
                                        showNotification(NotifierReceiver.this, context, newestText);
                                        String set = String.format(
                                                "UPDATE Notif SET firstnotif=?,%s=%s",
                                                context.getString(R.string.notified_col),
                                                1
                                        );
                                        // firstnotif is bound as a parameter, and with no WHERE
                                        // clause every row in Notif is updated.
                                        database.execSQL(set, new Object[]{firstnotif});
                                    }
                                } else {
                                    showNotification(NotifierReceiver.this, context, newestText);
                                    // First run with results: post the notification and insert the
                                    // row already marked "1".
                                    database.execSQL(String.format(
                                            context.getString(R.string.insert_into_notif_format),
                                            firstnotif,
                                            "1"
                                    ));
                                }
                                resultSet.close();
                                // The database is opened and closed within each broadcast, so
                                // nothing stays open between alarms.
                                database.close();
                            }
                        }
                    });
            task.addOnCompleteListener(executor, new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> completedTask) {
                            l.b();
                            Intent alarmIntent = new Intent(context, NotifierReceiver.class);

                            PendingIntent alarmPendingIntent = PendingIntent
                                    .getBroadcast(
                                            context,
                                            1,
                                            alarmIntent,
                                            PendingIntent.FLAG_UPDATE_CURRENT);

                            // Example: a check finishing at 12:00:00.000 schedules the next one at
                            // 12:01:00.000.
                            long nextCheckTime = Calendar.getInstance().getTimeInMillis() + 60000L;
                            AlarmManager alarmManager = (AlarmManager)context
                                    .getSystemService(Context.ALARM_SERVICE);
                            // RTC, unlike RTC_WAKEUP, does not wake a sleeping device; the alarm
                            // is delivered when it next wakes, and AllowWhileIdle lets it fire in
                            // Doze.
                            alarmManager.setExactAndAllowWhileIdle(
                                    AlarmManager.RTC,
                                    nextCheckTime,
                                    alarmPendingIntent
                            );
                            // Must be the last step; it releases the broadcast that goAsync kept
                            // open, and it runs after both successful and failed queries.
                            pendingResult.finish();
                        }
                    });
        }
    }

    /**
     * The title is picked by exact match for the referral and declined messages and by substring
     * for the coin and submission messages; anything else keeps notif_title.
     */
    public static void showNotification(NotifierReceiver receiver, Context context, String notifValue)
    {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String title = context.getString(R.string.notif_title);

        if (notifValue.equals(context.getString(R.string.referral_notif)))
        {
            title = context.getString(R.string.notif_ref_title);
        }

        else if (notifValue.equals(context.getString(R.string.subm_declined)))
        {
            title = context.getString(R.string.notif_dec_title);
        }

        else if (notifValue.contains(context.getString(R.string.rec_coins_mess)))
        {
            title = context.getString(R.string.notif_acc_title);
        }

        else if (notifValue.contains(context.getString(R.string.subm_camp)))
        {
            title = "New submission";
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // The channel id and name are both the title, so each distinct title gets its own
            // channel; creating an id that already exists adds no second channel.
            NotificationChannel notificationChannel = new NotificationChannel(
                    title, title, NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Tapping opens LoginActivity, which runs the splash and routing again; auto-cancel
        // removes the notification on tap.
        Intent i = new Intent(context, LoginActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, title);
        notification.setContentTitle(title);
        notification.setSmallIcon(R.drawable.appicon);
        notification.setContentText(notifValue);
        notification.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        notification.setAutoCancel(true);
        notification.setContentIntent(pendingIntent);

        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify (1, notification.build());

        l.b();
        Intent alarmIntent = new Intent(context, NotifierReceiver.class);

        // Request code 1 and the same intent give the same PendingIntent as in onReceive, so
        // whichever call schedules last sets the single pending alarm.
        PendingIntent alarmPendingIntent = PendingIntent
                .getBroadcast(
                        context,
                        1,
                        alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        // Check again for new notifications in one minute
        long nextCheckTime = Calendar.getInstance().getTimeInMillis() + 60000L;
        AlarmManager alarmManager = (AlarmManager)context
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC,

                nextCheckTime,
                alarmPendingIntent
        );
    }
}
