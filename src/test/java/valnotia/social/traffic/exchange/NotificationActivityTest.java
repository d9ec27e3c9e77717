/*
 * Checks NotificationActivity against four notification documents: three for the test user,
 * written out of time order, and one for another owner. The test opens the screen with main_intent
 * set to the own-campaigns tab. It checks that only the user's three are listed, newest first,
 * then clears them. Finally it checks that back returns to MainActivity once, carrying that same
 * tab value. count() queries the collection by owner to confirm what clearing removed.
 */
package valnotia.social.traffic.exchange;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import b.c.c.p.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationActivityTest extends ExchangeTestBase {

    private void notification(String id, String owner, String text, long time) {
        Map<String, Object> doc = new HashMap<>();
        doc.put(s(R.string.owner_attr), owner);
        doc.put(s(R.string.notif_attr), text);
        doc.put(s(R.string.tstamp_attr), time);
        l.b().a(s(R.string.notif_coll)).i(id).c(doc);
    }

    private int count(String owner) {
        // getResult is read without waiting, so the query has to be complete on return; a Task
        // that has not completed throws IllegalStateException here.
        return l.b().a(s(R.string.notif_coll)).g(s(R.string.owner_attr), owner).a().getResult().size();
    }

    @Before
    public void seed() {
        signUp("user@example.com");
        // uid is read after signUp, so these three belong to the user the screen is opened for.
        notification("a", uid, "older", 1000L);
        notification("b", uid, "newest", 3000L);
        // The middle timestamp is written last, so the listed order can only come from sorting by
        // timestamp.
        notification("c", uid, "middle", 2000L);
        // Newer than all the others, but owned by someone else, so it must not appear or be
        // cleared.
        notification("d", "someone-else", "not mine", 4000L);
    }

    @Test
    public void listClearAllAndBack() {
        Intent intent = new Intent(app, NotificationActivity.class).putExtra(s(R.string.main_intent), s(R.string.my_camp_intent));
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        idle();

        // One row and one divider per notification, newest first
        assertEquals(6, activity.notifsLayout.getChildCount());
        String[] expected = {"newest", "middle", "older"};
        for (int i = 0; i < expected.length; i++) {
            ViewGroup row = (ViewGroup) activity.notifsLayout.getChildAt(2 * i);
            // Each row's text is its second child.
            assertEquals(expected[i], ((TextView) row.getChildAt(1)).getText().toString());
        }
        assertEquals(View.VISIBLE, activity.mainNotifLayout.getVisibility());
        assertEquals(View.GONE, activity.loadingLayout.getVisibility());

        activity.clearAllButton.performClick();
        idle();
        assertEquals(0, count(uid));
        // Clearing removes only the user's notifications; the other owner's single document stays.
        assertEquals(1, count("someone-else"));
        assertEquals(0, activity.notifsLayout.getChildCount());
        assertEquals(View.VISIBLE, activity.noNotifLayout.getVisibility());
        assertEquals(View.GONE, activity.mainNotifLayout.getVisibility());

        // Another key, such as volume, leaves the screen open
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back leads to MainActivity once, on the tab the screen was opened from
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both the down and the up events of back are sent. The check below shows that only one
        // MainActivity start results.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(s(R.string.my_camp_intent), back.getStringExtra(s(R.string.main_intent)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
