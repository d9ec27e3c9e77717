/*
 * Renders the loaded notification documents into NotificationActivity and remembers the newest
 * one. It first reads a stored ID from a private SQLite database, then walks the documents in
 * order, storing the first one's ID and adding each as a row with an icon, message text and
 * divider. Finally it shows either the list or the empty-state layout.
 */
package app.handlers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import b.c.c.p.QuerySnapshot;
import valnotia.social.traffic.exchange.NotificationActivity;
import valnotia.social.traffic.exchange.R;

public class NotificationsLoadListener implements OnSuccessListener<QuerySnapshot> {

    public final NotificationActivity activity;

    @Override
    public void onSuccess(QuerySnapshot querySnapshot) {
        SQLiteDatabase database = activity.openOrCreateDatabase(activity.getResString(R.string.notif_database), Context.MODE_PRIVATE, null);
        // This statement runs before every read or write on a newly opened connection, both here
        // and in the loop.
        database.execSQL(activity.getResString(R.string.create_notif_database));

        /** Reads the ID of the newest notification that was shown last time. */
        Cursor notificationCursor = database.rawQuery(activity.getResString(R.string.get_notif_contents), null);
        // Keeps its default when the cursor has no row. In that case every item is highlighted
        // unless a document ID happens to match the default.
        String latestIndex = "";
        if( notificationCursor.moveToFirst() ) latestIndex = notificationCursor.getString(0);
        notificationCursor.close();
        database.close();

        // isNew starts true and only ever turns false, so once the stored ID is reached it stays
        // false for that item and all later ones. For example, with n3 stored and documents n5,
        // n4, n3, n2, items n5 and n4 are highlighted while n3 and n2 stay gray.
        boolean isNew = true;
        // Records both that the first document was stored and that the snapshot had at least one
        // document. The second of these decides the empty-state view at the end.
        boolean notifFound = false;
        for( b.c.c.p.DocumentSnapshot seenNotification: querySnapshot.k() ) {
            /** Notifications listed before the last seen one are highlighted as new. */
            if (seenNotification.c().equals(latestIndex)) {
                isNew = false;
            }

            if( !notifFound ) {
                /** Stores the newest notification ID as the last seen one. */
                try {
                    SQLiteDatabase latestDatabase = activity.openOrCreateDatabase(activity.getResString(R.string.notif_database), Context.MODE_PRIVATE, null);
                    latestDatabase.execSQL(activity.getResString(R.string.create_notif_database));
                    latestDatabase.execSQL(activity.getResString(R.string.delete_notif_database));
                    // Runs delete_notif_database and then the insert, formatted with this
                    // document's ID and 1. In the example above, n5 is what gets written.
                    latestDatabase.execSQL(String.format(activity.getResString(R.string.insert_into_notif_format), seenNotification.c(), 1));
                    latestDatabase.close();
                } catch (Exception e) {}
                notifFound = true;
            }

            String message = seenNotification.e(activity.getResString(R.string.notif_attr));
            LinearLayout notifLayout = new LinearLayout(activity.context);
            notifLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            notifLayout.setPadding(20, 30, 20, 30);
            notifLayout.setGravity(Gravity.CENTER_VERTICAL);
            notifLayout.setOrientation(LinearLayout.HORIZONTAL);

            Drawable icon = activity.getDrawable(R.drawable.ic_notification_item);
            // Gray is the default tint; rows for new items override it on the ImageView further
            // down.
            icon.setColorFilter(activity.getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
            ImageView iconView = new ImageView(activity.context);
            iconView.setImageDrawable(icon);
            iconView.setLayoutParams(new LinearLayout.LayoutParams(50, 50));

            TextView messageView = new TextView(activity.context);
            messageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            messageView.setPadding(20, 0, 0, 0);
            messageView.setText(message);
            messageView.setTextSize(14.0f);
            if( isNew ) {
                messageView.setTextColor(activity.resolveThemeColor(R.attr.status_active));
                iconView.setColorFilter(activity.resolveThemeColor(R.attr.status_active), PorterDuff.Mode.SRC_ATOP);
            }

            LinearLayout emptyLine = new LinearLayout(activity.context);
            // A height of 1 with the gray_spacing theme color draws the divider placed under each
            // row.
            emptyLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            emptyLine.setBackgroundColor(activity.resolveThemeColor(R.attr.gray_spacing));

            notifLayout.addView(iconView);
            notifLayout.addView(messageView);
            activity.notifsLayout.addView(notifLayout);
            activity.notifsLayout.addView(emptyLine);
        }

        activity.loadingLayout.setVisibility(View.GONE);

        if( !notifFound ) {
            activity.noNotifLayout.setVisibility(View.VISIBLE);
            activity.mainNotifLayout.setVisibility(View.GONE);
        } else {
            activity.mainNotifLayout.setVisibility(View.VISIBLE);
        }
    }

    public NotificationsLoadListener(NotificationActivity activity) {
        this.activity = activity;
    }
}
