/*
 * Exercises EditTask, the owner's screen for one campaign: loading, pausing, adding budget,
 * deleting, opening submissions and leaving. Seeding gives the owner 100 coins and a Like campaign
 * c1 with 10 units and a submission count of 2. It also stores two submissions for c1, one of them
 * verified, and one submission for another campaign, c2. start() passes matching values as extras,
 * and results are checked through read(), the latest toast and the next started activity.
 */
package valnotia.social.traffic.exchange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import b.c.c.p.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditTaskTest extends ExchangeTestBase {

    /**
     * Builds a field map from alternating pairs of string resource id and value; for example,
     * doc(R.string.bal_attr, 100) maps the bal_attr string to 100. An odd number of arguments
     * throws ArrayIndexOutOfBoundsException, and a key that is not an Integer throws
     * ClassCastException.
     */
    private static Map<String, Object> doc(Object... pairs) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) fields.put(s((Integer) pairs[i]), pairs[i + 1]);
        return fields;
    }

    /**
     * Copies up to four known fields of one document into a map under short keys, leaving out any
     * field that is absent. An empty map therefore means the document is gone or holds none of
     * these fields. idle() runs before the return so that the success listener has filled the map.
     */
    private static Map<String, Object> read(int coll, String id) {
        Map<String, Object> found = new HashMap<>();
        l.b().a(s(coll)).i(id).b().addOnSuccessListener(d -> {
            if (d.b(s(R.string.bal_attr)) != null) found.put("bal", d.b(s(R.string.bal_attr)));
            if (d.b(s(R.string.amount_attr)) != null) found.put("amount", d.b(s(R.string.amount_attr)));
            if (d.a(s(R.string.active_attr)) != null) found.put("active", d.a(s(R.string.active_attr)));
            if (d.e(s(R.string.task_id_attr)) != null) found.put("task", d.e(s(R.string.task_id_attr)));
        });
        idle();
        return found;
    }

    @Before
    public void seed() {
        signUp("owner@mail.test");
        l.b().a(s(R.string.users_coll)).i(uid).c(doc(R.string.bal_attr, 100));
        l.b().a(s(R.string.camp_coll)).i("c1").c(doc(R.string.amount_attr, 10, R.string.curr_subm_attr, 2,
                R.string.active_attr, true, R.string.action_attr, s(R.string.cost_like)));
        // s1 and s2 belong to c1, one verified and one not. s3 belongs to c2 and must survive the
        // deletion of c1.
        l.b().a(s(R.string.subm_coll)).i("s1").c(doc(R.string.task_id_attr, "c1", R.string.verified_attr, true));
        l.b().a(s(R.string.subm_coll)).i("s2").c(doc(R.string.task_id_attr, "c1", R.string.verified_attr, false));
        l.b().a(s(R.string.subm_coll)).i("s3").c(doc(R.string.task_id_attr, "c2", R.string.verified_attr, false));
    }

    private EditTask start() {
        Intent intent = new Intent(app, EditTask.class);
        intent.putExtra(s(R.string.task_title_attr), "c1");
        intent.putExtra(s(R.string.verifques_attr), "Your name?");
        intent.putExtra(s(R.string.action_attr), s(R.string.cost_like));
        intent.putExtra(s(R.string.active_attr), true);
        intent.putExtra(s(R.string.amount_attr), 10.0);
        intent.putExtra(s(R.string.verified_attr), true);
        EditTask task = Robolectric.buildActivity(EditTask.class, intent).setup().get();
        idle();
        return task;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    // Asks to add this many units to the budget and confirms
    private static void addBudget(EditTask task, String units) {
        task.findViewById(R.id.add_budg_bttn).performClick();
        AlertDialog budget = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) budget.findViewById(R.id.abudget_inp)).setText(units);
        budget.findViewById(R.id.addbudg_bttn).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void loadsBalanceCountsAndState() {
        EditTask task = start();
        // The seeded integer balance 100 is shown as "100".
        assertEquals("100", task.balanceView.getText().toString());
        assertEquals("10", task.trafficCountView.getText().toString());
        // Like costs 3 coins a unit in the stand-in's cost table
        assertEquals("30", task.coinsView.getText().toString());
        assertEquals(View.VISIBLE, task.statusSwitch.getVisibility());
        assertTrue(task.statusSwitch.isChecked());
        // One verified submission (s1) and two submissions in all.
        assertEquals("1", task.verifiedView.getText().toString());
        assertEquals("2", task.submissionsView.getText().toString());
    }

    @Test
    public void pausingIsSaved() {
        EditTask task = start();
        // performClick turns the switch off, so saving must store active as false.
        task.statusSwitch.performClick();
        task.findViewById(R.id.save_bttn).performClick();
        idle();
        assertEquals(false, read(R.string.camp_coll, "c1").get("active"));
        assertEquals(s(R.string.changes_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingBudgetTakesCoinsAndRaisesAmount() {
        EditTask task = start();
        task.findViewById(R.id.add_budg_bttn).performClick();
        AlertDialog budget = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) budget.findViewById(R.id.abudget_inp)).setText("5");
        // 5 units at 3 coins each show 15 coins in the dialog before confirming.
        assertEquals("15", ((TextView) budget.findViewById(R.id.coins_view)).getText().toString());
        budget.findViewById(R.id.addbudg_bttn).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        // 100 − 15 = 85 coins are left, and the budget grows from 10 to 15 units.
        assertEquals(85.0, read(R.string.users_coll, uid).get("bal"));
        assertEquals(15.0, read(R.string.camp_coll, "c1").get("amount"));
    }

    @Test
    public void addingBudgetBeyondBalanceOrWithoutAUnitCostIsRefused() {
        // 34 units cost 102 coins, more than the 100 held; 33 units would cost 99 and pass.
        addBudget(start(), "34");
        assertEquals(s(R.string.insufficient_bal), ShadowToast.getTextOfLatestToast());

        // With no unit cost, the wait shown on confirming closes again
        l.b().a(s(R.string.def_coll)).i(s(R.string.cost_table)).d(doc(R.string.cost_like, 0));
        // A fresh screen is started for this second attempt, after the like cost has been set to
        // 0.
        addBudget(start(), "5");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(s(R.string.err_occurred), ShadowToast.getTextOfLatestToast());

        // Neither refusal may move coins or units: the balance stays at 100 and the budget at 10.
        assertEquals(100.0, read(R.string.users_coll, uid).get("bal"));
        assertEquals(10.0, read(R.string.camp_coll, "c1").get("amount"));
    }

    @Test
    public void deletingRemovesSubmissionsAndCampaign() {
        EditTask task = start();
        task.findViewById(R.id.delete_bttn).performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        // An empty map from read() means the document is gone.
        assertTrue(read(R.string.camp_coll, "c1").isEmpty());
        assertTrue(read(R.string.subm_coll, "s1").isEmpty() && read(R.string.subm_coll, "s2").isEmpty());
        // s3 points at c2, so the deletion must be limited to c1's submissions.
        assertFalse(read(R.string.subm_coll, "s3").isEmpty());
        assertEquals(s(R.string.rem_succesfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submissionsButtonOpensSubmissions() {
        EditTask task = start();
        task.showSubmissionsButton.performClick();
        Intent next = shadowOf(task).getNextStartedActivity();
        assertEquals(Submissions.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra(s(R.string.task_title_attr)));
        // Opening the submissions also finishes this screen.
        assertTrue(task.isFinishing());
    }

    @Test
    public void backReturnsToMyCampaignsTab() {
        EditTask task = start();
        // An unsaved status switch asks first
        task.statusSwitch.performClick();
        task.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back press must wait for the dialog; nothing is started until its positive button is
        // clicked.
        assertNull(shadowOf(task).getNextStartedActivity());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        Intent next = shadowOf(task).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(s(R.string.my_camp_intent), next.getStringExtra(s(R.string.main_intent)));
        assertTrue(task.isFinishing());
    }
}
