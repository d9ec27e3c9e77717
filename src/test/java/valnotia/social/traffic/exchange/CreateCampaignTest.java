/*
 * Covers CreateCampaign: choosing a platform, pricing, publishing and the checks that refuse a
 * campaign. Seeding signs in an owner, writes a per-action cost table and sets a balance of 100.
 * Helpers then open the screen, pick Facebook, fill the three inputs and publish through the
 * confirmation dialog. Results are read back from the users and campaigns collections, from the
 * latest toast and from the next started activity.
 */
package valnotia.social.traffic.exchange;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CreateCampaignTest extends ExchangeTestBase {

    @Before
    public void seed() {
        signUp("owner@example.com");
        Map<String, Object> costs = new HashMap<>();
        costs.put(s(R.string.cost_comment), 6.0);
        costs.put(s(R.string.cost_join), 5.0);
        costs.put(s(R.string.cost_like), 3.0);
        costs.put(s(R.string.cost_subs), 4.0);
        costs.put(s(R.string.cost_views), 2.0);
        // Per-unit costs by action. With 10 units of the first Facebook action the screen shows
        // 30, and only the 3.0 entry gives that: 10 × 3 = 30.
        l.b().a(s(R.string.def_coll)).i(s(R.string.cost_table)).c(costs);
        setBalance(100.0);
    }

    /**
     * Stores a user entry for uid that holds only the balance. The refusal test calls this partway
     * through to drop the balance below the price.
     */
    private void setBalance(double balance) {
        Map<String, Object> user = new HashMap<>();
        user.put(s(R.string.bal_attr), balance);
        l.b().a(s(R.string.users_coll)).i(uid).c(user);
    }

    private double balance() {
        return l.b().a(s(R.string.users_coll)).i(uid).b().getResult().b(s(R.string.bal_attr));
    }

    /**
     * Lists campaigns whose owner field equals uid, so campaigns seeded directly by a test are
     * counted too.
     */
    private List<DocumentSnapshot> myCampaigns() {
        return l.b().a(s(R.string.camp_coll)).g(s(R.string.owner_attr), uid).a().getResult().k();
    }

    private CreateCampaign open() {
        CreateCampaign activity = Robolectric.buildActivity(CreateCampaign.class).setup().get();
        idle();
        return activity;
    }

    // Picks Facebook (second entry) in the platform dialog
    private void pickFacebook(CreateCampaign activity) {
        activity.platformButton.performClick();
        LinearLayout items = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.platform_layout);
        items.getChildAt(1).performClick();
        idle();
    }

    private void fill(CreateCampaign activity, String link, String count, String title) {
        activity.linkInput.setText(link);
        activity.tokenCountInput.setText(count);
        activity.campaignTitleInput.setText(title);
    }

    /**
     * Publishing takes two clicks: the publish button opens a confirmation dialog, and yes_pub
     * inside it carries the publish out. idle() then lets the queued writes and the navigation
     * run.
     */
    private void publish(CreateCampaign activity) {
        activity.publishButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes_pub).performClick();
        idle();
    }

    @Test
    public void createsCampaign() {
        CreateCampaign activity = open();
        // The balance is shown without a decimal part: the stored 100.0 appears as "100".
        assertEquals("100", activity.balanceDisplay.getText().toString());

        pickFacebook(activity);
        assertEquals(s(R.string.fb_name), activity.platformText.getText().toString());
        String[] actions = app.getResources().getStringArray(R.array.fb);
        assertEquals(actions.length, activity.actionSpinner.getAdapter().getCount());
        assertEquals(actions[0], activity.actionSpinner.getSelectedItem().toString());

        fill(activity, "https://www.facebook.com/somepage", "10", "My page");
        // 10 units at 3 coins each give the 30 shown as the cost.
        assertEquals("30", activity.costDisplay.getText().toString());

        publish(activity);
        // 100 − 30 = 70 coins are left after publishing.
        assertEquals(70.0, balance(), 0);
        List<DocumentSnapshot> campaigns = myCampaigns();
        assertEquals(1, campaigns.size());
        DocumentSnapshot campaign = campaigns.get(0);
        assertEquals("My page", campaign.e(s(R.string.name_attr)));
        assertEquals(s(R.string.fb_name), campaign.e(s(R.string.platform_attr)));
        assertEquals(actions[0], campaign.e(s(R.string.action_attr)));
        assertEquals("https://www.facebook.com/somepage", campaign.e(s(R.string.link_attr)));
        assertEquals(10.0, campaign.b(s(R.string.amount_attr)), 0);
        assertEquals(s(R.string.camp_underreview), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(s(R.string.my_camp_intent), next.getStringExtra(s(R.string.main_intent)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesBadInputNameTakenAndShortBalance() {
        CreateCampaign activity = open();
        pickFacebook(activity);

        // Format checks fire on the publish button alone, before any confirmation dialog. Here a
        // YouTube link is refused as invalid while Facebook is the chosen platform.
        fill(activity, "https://www.youtube.com/watch?v=x", "10", "My page");
        activity.publishButton.performClick();
        assertEquals(s(R.string.invalid_link), ShadowToast.getTextOfLatestToast());

        fill(activity, "https://facebook.com/somepage", "10", "");
        activity.publishButton.performClick();
        assertEquals(s(R.string.fill_out_fields), ShadowToast.getTextOfLatestToast());

        fill(activity, "https://facebook.com/somepage", "0", "My page");
        activity.publishButton.performClick();
        assertEquals(s(R.string.greater_zero_mess), ShadowToast.getTextOfLatestToast());

        Map<String, Object> used = new HashMap<>();
        used.put(s(R.string.owner_attr), uid);
        used.put(s(R.string.name_attr), "Taken");
        // A campaign named "Taken" with the same owner. The name check runs only after confirming,
        // so publish() is used for this case.
        l.b().a(s(R.string.camp_coll)).i("old").c(used);
        fill(activity, "https://facebook.com/somepage", "10", "Taken");
        publish(activity);
        assertEquals(s(R.string.camp_name_ex), ShadowToast.getTextOfLatestToast());

        // 29 is one coin short of the 10 × 3 = 30 price. The balance must stay at 29, and only the
        // seeded "Taken" campaign may exist.
        setBalance(29.0);
        fill(activity, "https://facebook.com/somepage", "10", "New one");
        publish(activity);
        assertEquals(s(R.string.insufficient_bal), ShadowToast.getTextOfLatestToast());
        assertEquals(29.0, balance(), 0);
        assertEquals(1, myCampaigns().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backWithTypedInputAsksFirst() {
        CreateCampaign activity = open();
        activity.linkInput.setText("https://facebook.com/somepage");
        // Back with typed input must not leave at once but show a dialog. Only the dialog's
        // positive button returns to the My Campaigns tab of MainActivity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(shadowOf(activity).getNextStartedActivity());

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(s(R.string.my_camp_intent), next.getStringExtra(s(R.string.main_intent)));
    }
}
