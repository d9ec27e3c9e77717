package app.handlers;

import android.view.View;
import android.widget.TextView;

import b.c.a.a.l.e_2;
import b.c.c.p.y;
import valnotia.social.traffic.exchange.MainActivity;

public class UnreadCountListener implements e_2 {

    public final TextView view;

    @Override
    public void d(Object o) {
        int unreadCount = ((y) o).size();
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
