/*
 * Drives ConfirmEmail for a freshly signed-up account that is not yet verified. One test resends
 * the confirmation mail and checks that an early "already confirmed" press grants nothing. It then
 * verifies the address and expects the initial coins, a success toast and a move to MainActivity.
 * The other test takes the log-in route, which signs the user out and opens LoginActivity.
 */
package valnotia.social.traffic.exchange;

import android.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import b.c.c.p.DocumentSnapshot;
import b.c.c.p.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmEmailTest extends ExchangeTestBase {

    @Before
    public void seed() {
        // A new account is signed in and not yet verified
        signUp("user@example.com");
    }

    @Test
    public void resendThenConfirm() {
        ConfirmEmail activity = Robolectric.buildActivity(ConfirmEmail.class).setup().get();
        activity.sendEmailButton.performClick();
        idle();
        assertEquals(s(R.string.email_conf_sent), ShadowToast.getTextOfLatestToast());
        // The resend button must stay clickable after a resend, so that a second mail can still be
        // requested.
        assertTrue(activity.sendEmailButton.isClickable());

        activity.alreadyConfirmedButton.performClick();
        idle();
        assertEquals(s(R.string.not_yet_verified), ShadowToast.getTextOfLatestToast());
        String uid = FirebaseAuth.getInstance().a();
        // Pressing "already confirmed" before verification must leave the balance field unset, so
        // no coins are granted early.
        assertNull(l.b().a(s(R.string.users_coll)).i(uid).b().getResult().b(s(R.string.bal_attr)));

        FirebaseAuth.getInstance().verifyEmail("user@example.com");
        activity.alreadyConfirmedButton.performClick();
        idle();
        DocumentSnapshot user = l.b().a(s(R.string.users_coll)).i(uid).b().getResult();
        // The expected balance is read from the initial-coins entry of the defaults collection,
        // not hard-coded, so the test follows whatever value is seeded there.
        Double initialCoins = l.b().a(s(R.string.def_coll)).i(s(R.string.iniCoin_table)).b().getResult().b(s(R.string.iniCoin_table));
        assertEquals(initialCoins, user.b(s(R.string.bal_attr)));
        assertEquals(s(R.string.succ_confirmed_acc), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInInstead() {
        ConfirmEmail activity = Robolectric.buildActivity(ConfirmEmail.class).setup().get();
        activity.loginButton.performClick();
        // Sign-out happens only after the dialog's positive button; the first click on the login
        // button just shows the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(FirebaseAuth.getInstance().a());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
