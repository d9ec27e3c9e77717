/*
 * Tests the Invite screen, where the user's nickname serves as the referral code. Seeding signs a
 * user in and stores a referrer, "carol", with 10 coins; each test then stores the signed-in
 * user's own entry. Using another user's code must credit both sides once, with amounts taken from
 * the referrals table. It must also notify the referrer and lock the code input and button for
 * good. Unknown codes and the user's own code change nothing.
 */
package valnotia.social.traffic.exchange;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import b.c.c.p.DocumentSnapshot;
import b.c.c.p.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteTest extends ExchangeTestBase {

    private static final String REFERRER = "referrer1";

    @Before
    public void seed() {
        signUp("user@example.com");
        user(REFERRER, "carol", 10.0);
    }

    private void user(String id, String nickname, double balance) {
        Map<String, Object> fields = new HashMap<>();
        // A null nickname leaves the field out, which is the state the nickname dialog test needs.
        if (nickname != null) fields.put(s(R.string.nick_attr), nickname);
        fields.put(s(R.string.bal_attr), balance);
        l.b().a(s(R.string.users_coll)).i(id).c(fields);
    }

    private DocumentSnapshot doc(String id) {
        return l.b().a(s(R.string.users_coll)).i(id).b().getResult();
    }

    /**
     * Reads one reward amount from the referrals defaults, so the expectations follow the seeded
     * rewards rather than fixed numbers.
     */
    private double referralsField(int field) {
        return l.b().a(s(R.string.def_coll)).i(s(R.string.referrals_table)).b().getResult().b(s(field));
    }

    private Invite open() {
        Invite activity = Robolectric.buildActivity(Invite.class).setup().get();
        idle();
        return activity;
    }

    private void useCode(Invite activity, String code) {
        activity.referCodeInput.setText(code);
        tap(activity.useCodeButton);
    }

    // A finger tap, which a locked (not clickable) button ignores
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // performClick would call the listener even on a view that is not clickable. Down and up
        // touch events are dispatched instead, so the lock itself is what gets tested.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    @Test
    public void showsOwnCodeAndRewards() {
        user(uid, "alice", 100.0);
        Invite activity = open();
        assertEquals("alice", activity.refCodeView.getText().toString());
        // The label shows the referrer's reward, 50, and the button shows the reward for using a
        // code, 25. These match the balances checked later: 10 + 50 = 60 and 100 + 25 = 125.
        assertEquals(String.format(s(R.string.ref_code_label), "50"), activity.refCodeLabel.getText().toString());
        assertEquals(String.format(s(R.string.ref_code_bttn), "25"), activity.useCodeButton.getText().toString());
    }

    @Test
    public void asksForNicknameWhenThereIsNone() {
        user(uid, null, 100.0);
        Invite activity = open();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText input = dialog.findViewById(R.id.nick_inp);
        View setButton = dialog.findViewById(R.id.setnick_bttn);

        // An empty nickname is refused first.
        setButton.performClick();
        idle();
        assertEquals(s(R.string.fill_out_fields), ShadowToast.getTextOfLatestToast());

        input.setText("carol");
        setButton.performClick();
        idle();
        // "carol" belongs to the seeded referrer, so it is taken and the dialog stays open.
        assertEquals(s(R.string.nickname_already_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        input.setText("alice");
        setButton.performClick();
        idle();
        assertEquals(s(R.string.nickname_set_mess), ShadowToast.getTextOfLatestToast());
        assertEquals("alice", doc(uid).e(s(R.string.nick_attr)));
        assertEquals("alice", activity.refCodeView.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void copyPutsCodeOnClipboard() {
        user(uid, "alice", 100.0);
        Invite activity = open();
        activity.findViewById(R.id.copy_refcode).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("alice", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(s(R.string.refcode_copy_mess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usingAnotherUsersCodeRewardsBothAndNotifies() {
        user(uid, "alice", 100.0);
        Invite activity = open();
        useCode(activity, "carol");

        assertEquals(s(R.string.refcode_accepted), ShadowToast.getTextOfLatestToast());
        assertEquals("carol", doc(uid).e(s(R.string.referee_attr)));
        // The user gains the referred reward, and the referrer whose code was used gains the
        // amount stored under the referee field.
        assertEquals(100.0 + referralsField(R.string.referred__reward_attr), doc(uid).b(s(R.string.bal_attr)), 0);
        assertEquals(10.0 + referralsField(R.string.referee_attr), doc(REFERRER).b(s(R.string.bal_attr)), 0);
        List<DocumentSnapshot> notifications = l.b().a(s(R.string.notif_coll))
                .g(s(R.string.owner_attr), REFERRER).a().getResult().k();
        assertEquals(1, notifications.size());
        assertEquals(s(R.string.referral_notif), notifications.get(0).e(s(R.string.notif_attr)));

        // A second use: the button and the input are locked, here and when the screen opens again
        assertFalse(activity.useCodeButton.isClickable());
        assertFalse(activity.referCodeInput.isFocusable());
        tap(activity.useCodeButton);
        // A tap on the locked button must change nothing: the balances stay at 100 + 25 = 125 and
        // 10 + 50 = 60.
        assertEquals(125.0, doc(uid).b(s(R.string.bal_attr)), 0);
        assertEquals(60.0, doc(REFERRER).b(s(R.string.bal_attr)), 0);

        Invite again = open();
        // When reopened, the screen shows the code already used and keeps the input locked.
        assertEquals("carol", again.referCodeInput.getText().toString());
        assertFalse(again.referCodeInput.isFocusable());
        tap(again.useCodeButton);
        assertEquals(125.0, doc(uid).b(s(R.string.bal_attr)), 0);
        // Only the one referral notification exists.
        assertEquals(1, l.b().a(s(R.string.notif_coll)).a().getResult().size());
        // Even a click that reaches the listener credits no one again
        again.useCodeButton.performClick();
        idle();
        assertEquals(125.0, doc(uid).b(s(R.string.bal_attr)), 0);
        assertEquals(60.0, doc(REFERRER).b(s(R.string.bal_attr)), 0);
    }

    @Test
    public void unknownOrOwnCodeIsRefused() {
        user(uid, "alice", 100.0);
        Invite activity = open();
        useCode(activity, "nobody");
        assertEquals(s(R.string.invalid_refcode), ShadowToast.getTextOfLatestToast());
        // Clears the toasts so that the next assertion proves a new refusal toast, not the one
        // left over from "nobody".
        ShadowToast.reset();
        // The user's own nickname is refused just like an unknown code.
        useCode(activity, "alice");
        assertEquals(s(R.string.invalid_refcode), ShadowToast.getTextOfLatestToast());
        assertNull(doc(uid).e(s(R.string.referee_attr)));
        assertEquals(100.0, doc(uid).b(s(R.string.bal_attr)), 0);
        assertEquals(10.0, doc(REFERRER).b(s(R.string.bal_attr)), 0);
        // After refusals the button stays usable.
        assertTrue(activity.useCodeButton.isClickable());
    }

    @Test
    public void backReturnsToMainActivity() {
        user(uid, "alice", 100.0);
        Invite activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Back finishes this screen and goes to MainActivity's home tab.
        assertEquals(s(R.string.home_intent), next.getStringExtra(s(R.string.main_intent)));
    }
}
