/*
 * Drives the Submissions screen over seeded data. The owner and two users each hold 10, the two
 * def_coll entries hold 2.0 and 1.0 under cost_like, and three answers to camp1 exist, one of them
 * already verified. Each test opens the activity with the extras EditTask passes, clicks per-card
 * or accept-all and decline-all buttons, then reads back balances, verified flags and
 * notifications. By the assertions, accepting one answer adds 2 to its author and 1 to the owner;
 * declining adds nothing but still marks it verified.
 */
package valnotia.social.traffic.exchange;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

import b.c.c.p.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubmissionsTest extends ExchangeTestBase {

    /**
     * Keeps the uid that signUp left, so the owner's balance can be read by id after other users
     * are involved.
     */
    private String owner;

    @Before
    public void seed() {
        signUp("owner@example.com");
        owner = uid;
        // These two values give the +2 to the answerer and the +1 to the owner per accepted answer
        // seen in the assertions.
        setDoc(s(R.string.def_coll), s(R.string.rewards_table), s(R.string.cost_like), 2.0);
        setDoc(s(R.string.def_coll), s(R.string.coins_back_table), s(R.string.cost_like), 1.0);
        // Everyone starts at 10.0, so any change from 10 in an assertion comes from the clicks.
        for (String user : new String[]{owner, "ann", "bob"}) {
            setDoc(s(R.string.users_coll), user, s(R.string.bal_attr), 10.0);
        }
        // Stored out of order: the screen lists them oldest first
        answer("s2", "bob", "Bob's answer", 200L, false);
        answer("s1", "ann", "Ann's answer", 100L, false);
        // s0 is already verified and never appears, so only s1 and s2 become cards.
        answer("s0", "ann", "Already reviewed", 50L, true);
    }

    private void setDoc(String collection, String id, String field, Object value) {
        Map<String, Object> doc = new HashMap<>();
        doc.put(field, value);
        l.b().a(collection).i(id).c(doc);
    }

    /**
     * Every answer targets camp1. The time orders the cards, 100 before 200, and verified decides
     * whether the answer is listed at all.
     */
    private void answer(String id, String user, String text, long time, boolean verified) {
        Map<String, Object> doc = new HashMap<>();
        doc.put(s(R.string.owner_attr), user);
        doc.put(s(R.string.task_id_attr), "camp1");
        doc.put(s(R.string.ans_attr), text);
        doc.put(s(R.string.tstamp_attr), time);
        doc.put(s(R.string.verified_attr), verified);
        l.b().a(s(R.string.subm_coll)).i(id).c(doc);
    }

    private double balance(String user) {
        return l.b().a(s(R.string.users_coll)).i(user).b().getResult().b(s(R.string.bal_attr));
    }

    private boolean verified(String id) {
        return l.b().a(s(R.string.subm_coll)).i(id).b().getResult().a(s(R.string.verified_attr));
    }

    /**
     * True when at least one notification matches both the user and that message's string; how
     * many match is not checked.
     */
    private boolean notified(String user, int message) {
        return !l.b().a(s(R.string.notif_coll)).g(s(R.string.owner_attr), user).g(s(R.string.notif_attr), s(message))
                .a().getResult().k().isEmpty();
    }

    // Started with the extras EditTask received from the my-campaigns row, as OpenSubmissionsClickListener hands them on
    private Intent editTaskExtras() {
        Intent intent = new Intent(app, Submissions.class);
        intent.putExtra(s(R.string.task_title_attr), "camp1");
        intent.putExtra(s(R.string.verifques_attr), "What is the name on your profile?");
        intent.putExtra(s(R.string.action_attr), "Like Page");
        intent.putExtra(s(R.string.platform_attr), s(R.string.fb_name));
        intent.putExtra(s(R.string.link_attr), "https://facebook.com/somepage");
        intent.putExtra(s(R.string.active_attr), true);
        // amount and verified must come back unchanged, 10.0 and true, in the intent that
        // onBackPressed starts.
        intent.putExtra(s(R.string.amount_attr), 10.0);
        intent.putExtra(s(R.string.verified_attr), true);
        return intent;
    }

    /**
     * Calls idle() after setup(), and only after that do the tests find the cards in scrollLayout.
     */
    private Submissions open() {
        Submissions activity = Robolectric.buildActivity(Submissions.class, editTaskExtras()).setup().get();
        idle();
        return activity;
    }

    private static String answerText(View card) {
        // The answer is the card's first child; anything but a TextView there throws
        // ClassCastException.
        return ((TextView) ((ViewGroup) card).getChildAt(0)).getText().toString();
    }

    // Each card holds the answer and a row of decline, spacer, accept
    private static View button(Submissions activity, int card, int index) {
        // card is a position in scrollLayout, which shrinks as answers are handled, so the second
        // click in a row also uses card 0.
        return ((ViewGroup) ((ViewGroup) activity.scrollLayout.getChildAt(card)).getChildAt(1)).getChildAt(index);
    }

    @Test
    public void acceptsAndDeclinesOneByOne() {
        Submissions activity = open();
        // The note shows "1", the seeded 1.0 written without decimals.
        assertEquals(String.format(s(R.string.note_reward), "1"), activity.rewardNoteView.getText().toString());
        assertEquals(2, activity.scrollLayout.getChildCount());
        // Ann's answer (time 100) comes first although Bob's was stored first.
        assertEquals("Ann's answer", answerText(activity.scrollLayout.getChildAt(0)));
        assertEquals("Bob's answer", answerText(activity.scrollLayout.getChildAt(1)));

        button(activity, 0, 2).performClick();
        idle();
        assertTrue(verified("s1"));
        // Accepting s1 gives ann 10 + 2 = 12 and the owner 10 + 1 = 11.
        assertEquals(12.0, balance("ann"), 0);
        assertTrue(notified("ann", R.string.rec_coins_mess));
        assertEquals(11.0, balance(owner), 0);
        assertEquals(1, activity.scrollLayout.getChildCount());

        button(activity, 0, 0).performClick();
        idle();
        assertTrue(verified("s2"));
        // Declining s2 marks it verified but leaves bob at 10 and the owner at 11.
        assertEquals(10.0, balance("bob"), 0);
        assertTrue(notified("bob", R.string.subm_declined));
        assertEquals(11.0, balance(owner), 0);
        assertEquals(0, activity.scrollLayout.getChildCount());
        assertEquals(View.VISIBLE, activity.noSubmissionsLayout.getVisibility());

        // Back starts EditTask with the extras this screen was opened with, not just a plain
        // finish.
        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditTask.class.getName(), back.getComponent().getClassName());
        assertEquals("camp1", back.getStringExtra(s(R.string.task_title_attr)));
        assertEquals(10.0, back.getDoubleExtra(s(R.string.amount_attr), 0), 0);
        assertTrue(back.getBooleanExtra(s(R.string.verified_attr), false));
    }

    @Test
    public void acceptAllAndDeclineAllAfterConfirm() {
        Submissions activity = open();
        activity.acceptAllButton.performClick();
        // Accept-all acts only once the confirm dialog's positive button is clicked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(verified("s1"));
        assertTrue(verified("s2"));
        assertEquals(12.0, balance("ann"), 0);
        assertEquals(12.0, balance("bob"), 0);
        assertTrue(notified("bob", R.string.rec_coins_mess));
        // Two accepts: each user has 10 + 2 = 12 and the owner 10 + 1 + 1 = 12.
        assertEquals(12.0, balance(owner), 0);
        assertEquals(View.VISIBLE, activity.noSubmissionsLayout.getVisibility());

        // A later answer, declined from a freshly opened screen
        answer("s3", "bob", "Late answer", 300L, false);
        Submissions again = open();
        assertEquals("Late answer", answerText(again.scrollLayout.getChildAt(0)));
        again.declineAllButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(verified("s3"));
        // Decline-all changes no balance: bob and the owner both stay at 12.
        assertEquals(12.0, balance("bob"), 0);
        assertTrue(notified("bob", R.string.subm_declined));
        assertEquals(12.0, balance(owner), 0);
        assertEquals(View.VISIBLE, again.noSubmissionsLayout.getVisibility());
    }
}
