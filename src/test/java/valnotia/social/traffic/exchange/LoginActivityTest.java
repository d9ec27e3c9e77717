/*
 * Drives LoginActivity through Robolectric: the splash wait, the policy dialog, the version and
 * maintenance checks driven by values written with set(), and the login, register and
 * password-reset forms. Each test gets its screen from start(), which builds and resumes the
 * activity and then runs the main looper past the three-second splash, or from loginForm(), which
 * also accepts the policy dialog. A test changes stored state with set() before a later start(),
 * so that launch sees it. Results are read back from the latest toast, dialog, started intent or
 * view visibility.
 */
package valnotia.social.traffic.exchange;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import b.c.c.p.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ExchangeTestBase {

    @Before
    public void seed() {
        // logIn expects this account to accept secret1 and to reject wrong11, so its password has
        // to match what that test types.
        signUp("user@example.com");
        FirebaseAuth.getInstance().d();
    }

    // Starts the app and waits out the splash
    private LoginActivity start() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Three seconds covers the splash delay; with less, the policy dialog or login form would
        // not be up when the caller looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        idle();
        return activity;
    }

    // First run: accepting the policy leads to the login form
    private LoginActivity loginForm() {
        LoginActivity activity = start();
        // This only works while the policy is unaccepted. Once it is accepted, start() shows no
        // policy dialog, as the third launch below shows, and getLatestDialog would return some
        // older dialog or null.
        ShadowDialog.getLatestDialog().findViewById(R.id.accept_policy).performClick();
        return activity;
    }

    private void set(String table, Object value) {
        // The table string is used both as the document id and as the only key of the map passed
        // in, under the collection named by def_coll.
        l.b().a(s(R.string.def_coll)).i(table).d(Collections.singletonMap(table, value));
    }

    private static String latestAlertMessage() {
        // Throws NullPointerException if no AlertDialog has been shown yet, so call it only after
        // a launch that should raise one.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Throws ClassCastException if the view is not an EditText.
     */
    private static void type(View field, String text) {
        ((android.widget.EditText) field).setText(text);
    }

    @Test
    public void startShowsPolicyThenChecksVersionAndMaintenance() {
        // Back twice during the splash leaves, and the splash timer ends with the screen
        ActivityController<LoginActivity> left = Robolectric.buildActivity(LoginActivity.class).setup();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        left.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        left.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(left.get().isFinishing());
        // The controller is torn down before time is advanced, so this checks that the splash
        // timer still pending does not open the policy dialog on a destroyed screen.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());

        LoginActivity first = start();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        policy.findViewById(R.id.decline_policy).performClick();
        // Declining shows the you_disagree toast and finishes the screen.
        assertEquals(s(R.string.you_disagree), ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());

        // The decline left the policy unaccepted, so this launch shows the dialog again and
        // loginForm can accept it.
        LoginActivity second = loginForm();
        assertEquals(s(R.string.policy_acepted), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, second.loginLayout.getVisibility());

        // Later runs: same version, no maintenance: the login form with the action bar back
        LoginActivity third = start();
        // The policy is accepted by now, so no dialog appears and the form shows straight away.
        assertEquals(View.VISIBLE, third.findViewById(R.id.login_act).getVisibility());
        assertTrue(third.toolbar.isShowing());

        set(s(R.string.mainta_table), true);
        // The maintenance flag is written before this launch and stays set for the rest of the
        // test.
        start();
        assertEquals(s(R.string.maintainance_mess), latestAlertMessage());

        set(s(R.string.latestver_table), "9.9");
        // The maintenance flag from above is still set, yet with a stored latest version of 9.9
        // the last alert shown is the update prompt.
        LoginActivity outdated = start();
        assertEquals(s(R.string.update_avail), latestAlertMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent store = shadowOf(outdated).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address is pstore_link with the package name appended directly.
        assertEquals(s(R.string.pstore_link) + app.getPackageName(), store.getDataString());
    }

    @Test
    public void logIn() {
        LoginActivity activity = loginForm();
        activity.loginButton.performClick();
        // With both fields empty, the check fails before any sign-in is attempted, so no idle is
        // needed.
        assertEquals(s(R.string.fill_out_fields), ShadowToast.getTextOfLatestToast());

        type(activity.loginEmailField, "user@example.com");
        type(activity.loginPassField, "wrong11");
        activity.loginButton.performClick();
        // The sign-in result comes back through the looper. Without idle(), the latest toast would
        // still be the fill_out_fields one.
        idle();
        assertEquals(s(R.string.pass_invalid_mess), ShadowToast.getTextOfLatestToast());

        type(activity.loginPassField, "secret1");
        activity.loginButton.performClick();
        idle();
        // The right password with an unverified address leads to ConfirmEmail, not to
        // MainActivity.
        assertEquals(ConfirmEmail.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        FirebaseAuth.getInstance().verifyEmail("user@example.com");
        activity.loginButton.performClick();
        idle();
        // The same button, pressed again after verification, now opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void register() {
        LoginActivity activity = loginForm();
        activity.createAccountLink.performClick();
        assertEquals(View.VISIBLE, activity.registerLayout.getVisibility());
        activity.registerButton.performClick();
        assertEquals(s(R.string.fill_out_fields), ShadowToast.getTextOfLatestToast());

        type(activity.registerEmailField, "new@example.com");
        type(activity.registerPassField, "secret2");
        type(activity.registerConfirmPassField, "secret3");
        activity.registerButton.performClick();
        // A mismatched confirmation is caught locally, before anything asynchronous, so the toast
        // is there without idle().
        assertEquals(s(R.string.password_match), ShadowToast.getTextOfLatestToast());

        type(activity.registerConfirmPassField, "secret2");
        activity.registerButton.performClick();
        idle();
        assertEquals(s(R.string.reg_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.loginLayout.getVisibility());
        // After a successful registration, the screen returns to the login form with the new
        // address already filled in.
        assertEquals("new@example.com", activity.loginEmailField.getText().toString());
    }

    @Test
    public void forgotPassword() {
        LoginActivity activity = loginForm();
        activity.forgotPassLink.performClick();
        assertEquals(View.VISIBLE, activity.forgotPassLayout.getVisibility());
        activity.resetPassButton.performClick();
        assertEquals(s(R.string.fill_out_fields), ShadowToast.getTextOfLatestToast());

        type(activity.forgotEmailField, "user@example.com");
        activity.resetPassButton.performClick();
        idle();
        // The toast text is forgot_pass_send, a space, and the address typed.
        assertEquals(s(R.string.forgot_pass_send) + " user@example.com", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.loginLayout.getVisibility());
        assertEquals(View.GONE, activity.forgotPassLayout.getVisibility());
        assertEquals("user@example.com", activity.loginEmailField.getText().toString());
    }

    @Test
    public void menuOpensPolicyAndContact() {
        LoginActivity activity = loginForm();
        RoboMenu menu = new RoboMenu(activity);
        // onCreateOptionsMenu is called by hand on a RoboMenu so that its items can be clicked
        // directly.
        activity.onCreateOptionsMenu(menu);

        ((RoboMenuItem) menu.findItem(R.id.log_policy)).click();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(s(R.string.ppolicy_link), policy.getDataString());

        ((RoboMenuItem) menu.findItem(R.id.log_contact)).click();
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, contact.getAction());
        // Only the first recipient is checked; it must be the supportEmail string.
        assertEquals(s(R.string.supportEmail), contact.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
