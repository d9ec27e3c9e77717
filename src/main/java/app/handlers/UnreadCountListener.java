/*
 * Shows the number of documents in the snapshot on a badge TextView, capped at 999. A count of
 * zero leaves the view untouched, keeping whatever text and visibility it had, while 1500
 * documents display as "999".
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import b.c.c.p.QuerySnapshot;
import valnotia.social.traffic.exchange.MainActivity;

public class UnreadCountListener implements OnSuccessListener<QuerySnapshot> {

    public final TextView view;

    @Override
    public void onSuccess(QuerySnapshot unread) {
        int unreadCount = unread.size();
        if( unreadCount < 1 ) return;

        if( unreadCount >= 999 ) {
            unreadCount = 999;
        }
        view.setText(String.valueOf(unreadCount));
        view.setVisibility(View.VISIBLE);
    }

    public UnreadCountListener( MainActivity owner, TextView view ){
        this.view = view;
    }
}
