/*
 * Exercises MainActivity's three tabs with Robolectric against documents written by put() and
 * campaign(): the task list and its filter, the user's own campaigns, and the earn tab with its
 * balance, reward ad and coin packages. seed() creates, verifies and signs in one user, keeps
 * auth.a() in uid and writes a balance of 100, so every test starts from that balance. Each test
 * launches through start(), which can name a tab in the main_intent extra. This class's one-second
 * idle() lets query callbacks and short timers finish before views, toasts, started intents or the
 * stored balance from balance() are read.
 */
package valnotia.social.traffic.exchange;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.handlers.ErrorRevertFailure;
import b.b.a.a.BillingClientImpl;
import b.c.c.p.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ExchangeTestBase {

    private static void put(int coll, String id, Object... pairs) {
        Map<String, Object> fields = new HashMap<>();
        // pairs alternates string resource ids and values, and each id becomes its string as the
        // field name. An odd count throws ArrayIndexOutOfBoundsException at pairs[i + 1], and a
        // key that is not an Integer throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) fields.put(s((Integer) pairs[i]), pairs[i + 1]);
        l.b().a(s(coll)).i(id).c(fields);
    }

    private static void campaign(String id, String owner, String platform, String action, boolean active,
                                 boolean approved, int amount, int current, Object... more) {
        Object[] pairs = Arrays.copyOf(new Object[]{R.string.owner_attr, owner, R.string.platform_attr, platform,
                R.string.action_attr, action, R.string.active_attr, active, R.string.approved_attr, approved,
                R.string.amount_attr, amount, R.string.curr_subm_attr, current, R.string.link_attr, "https://x.test/" + id,
                R.string.verifques_attr, "Your name?"}, 18 + more.length);
        System.arraycopy(more, 0, pairs, 18, more.length);
        put(R.string.camp_coll, id, pairs);
    }

    // Hides the base idle(): a whole second here, so one-second timers run out too
    protected static void idle() {
        // Tests that need a precise gap, such as the back-press window, advance the looper
        // themselves instead.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private static Double balance(String id) {
        Double[] found = new Double[1];
        // The single-element array lets the lambda pass its bal_attr lookup out of the listener.
        l.b().a(s(R.string.users_coll)).i(id).b().addOnSuccessListener(d -> found[0] = d.b(s(R.string.bal_attr)));
        // The listener only runs when the looper is advanced. Without this idle(), found[0] stays
        // null, and unboxing it in a caller's assertEquals would throw.
        idle();
        return found[0];
    }

    @Before
    public void seed() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("me@mail.test", "secret1");
        auth.verifyEmail("me@mail.test");
        auth.signInWithEmailAndPassword("me@mail.test", "secret1");
        uid = auth.a();
        put(R.string.users_coll, uid, R.string.bal_attr, 100);
    }

    private MainActivity start(String tab) {
        Intent intent = new Intent(app, MainActivity.class);
        // With null, the extra is left off and the activity opens on its default tab, which the
        // tasks tests show is the task list.
        if (tab != null) intent.putExtra(s(R.string.main_intent), tab);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static MainActivity toEarnTab(MainActivity activity) {
        // Index 2 is the earn tab. Other tests use 0 for the task list and 1 for the user's own
        // campaigns.
        activity.tabLayout.getTabAt(2).select();
        idle();
        return activity;
    }

    // The task rows shown, by action
    private static Map<String, LinearLayout> rows(MainActivity activity) {
        // The TreeMap sorts rows by action text, so asserted key lists come out alphabetical
        // rather than in display order. Two rows with the same action text would keep only the
        // later one.
        Map<String, LinearLayout> found = new TreeMap<>();
        for (int i = 0; i < activity.taskList.getChildCount(); i++) {
            View row = activity.taskList.getChildAt(i);
            // Only children tagged with an Integer count as task rows; the first child, which
            // holds the filter control, is skipped along with any other untagged view.
            if (row.getTag() instanceof Integer) {
                LinearLayout text = (LinearLayout) ((LinearLayout) row).getChildAt(2);
                found.put(((TextView) text.getChildAt(0)).getText().toString(), (LinearLayout) row);
            }
        }
        return found;
    }

    private static String reward(LinearLayout row) {
        // The reward is the second child of the second child of the row's third child, the same
        // column whose first child holds the action text.
        LinearLayout cost = (LinearLayout) ((LinearLayout) row.getChildAt(2)).getChildAt(1);
        return ((TextView) cost.getChildAt(1)).getText().toString();
    }

    // Opens the filter dialog and picks a platform by index, or "all" for -1
    private static void filter(MainActivity activity, int option) {
        ((LinearLayout) activity.taskList.getChildAt(0)).getChildAt(1).performClick();
        // option indexes the children of filter_layout in order. In the filter test, 1 leaves the
        // fb_name campaigns and 2 the tg_name ones.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout options = dialog.findViewById(R.id.filter_layout);
        (option < 0 ? dialog.findViewById(R.id.no_filter_layout) : options.getChildAt(option)).performClick();
        idle();
    }

    @Test
    public void tasksTabListsOthersOpenCampaignsFiltersAndOpensOne() {
        String yt = s(R.string.yt_name), fb = s(R.string.fb_name), tg = s(R.string.tg_name);
        // Of these eight campaigns only a1 and a2 may show. full has 5 of 5 submissions, mine
        // belongs to the user, off is inactive, unapproved is not approved, rep has a report by
        // the user and ans has a submission by the user.
        campaign("a1", "other", yt, "Like Video", true, true, 10, 2);
        campaign("a2", "other", fb, "Join Group", true, true, 5, 1);
        campaign("full", "other", yt, "Comment on Video", true, true, 5, 5);
        campaign("mine", uid, yt, "Subscribe to Channel", true, true, 5, 0);
        campaign("off", "other", yt, "Views", false, true, 5, 0);
        campaign("unapproved", "other", yt, "Views", true, false, 5, 0);
        campaign("rep", "other", tg, "Join Channel", true, true, 5, 0);
        campaign("ans", "other", tg, "Join Chat", true, true, 5, 0);
        put(R.string.report_coll, "r1", R.string.task_title_attr, "rep", R.string.owner_attr, uid);
        put(R.string.subm_coll, "s1", R.string.task_id_attr, "ans", R.string.owner_attr, uid);

        MainActivity activity = start(null);
        Map<String, LinearLayout> rows = rows(activity);
        assertEquals("[Join Group, Like Video]", rows.keySet().toString());
        // The shown rewards, 2 for a1 and 3 for a2, do not equal either campaign's amount or
        // submission count.
        assertEquals("2", reward(rows.get("Like Video")));
        assertEquals("3", reward(rows.get("Join Group")));
        assertEquals(View.VISIBLE, activity.taskScroll.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        rows.get("Like Video").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IndividualTasksActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(yt, started.getStringExtra(s(R.string.platform_attr)));
        assertEquals("https://x.test/a1", started.getStringExtra(s(R.string.link_attr)));
        assertEquals("Your name?", started.getStringExtra(s(R.string.verifques_attr)));
        assertEquals("Like Video", started.getStringExtra(s(R.string.action_attr)));
        // The reward extra carries the row's 2 as a double, under the rewards_table key.
        assertEquals(2.0, started.getDoubleExtra(s(R.string.rewards_table), 0), 0);
        assertEquals("a1", started.getStringExtra(s(R.string.task_title_attr)));
        // Opening a task also finishes the main screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filterNarrowsTasksToOnePlatformAndShowsAllDoneWhenNoneLeft() {
        campaign("a1", "other", s(R.string.yt_name), "Like Video", true, true, 10, 2);
        campaign("a2", "other", s(R.string.fb_name), "Join Group", true, true, 5, 1);
        campaign("rep", "other", s(R.string.tg_name), "Join Channel", true, true, 5, 0);
        put(R.string.report_coll, "r1", R.string.task_title_attr, "rep", R.string.owner_attr, uid);

        MainActivity activity = start(null);
        filter(activity, 1);
        // Only a2 has the platform at index 1.
        assertEquals("[Join Group]", rows(activity).keySet().toString());
        // Telegram holds only a campaign already reported
        filter(activity, 2);
        assertTrue(rows(activity).isEmpty());
        assertEquals(View.VISIBLE, activity.allDoneView.getVisibility());
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        // -1 clicks the no-filter option, which brings back both remaining tasks.
        filter(activity, -1);
        assertEquals("[Join Group, Like Video]", rows(activity).keySet().toString());
    }

    @Test
    public void myCampaignsTabShowsEmptyViewWithoutCampaignsOrAFailedLoad() {
        MainActivity empty = start(s(R.string.my_camp_intent));
        // Child 2 of myCampView is the empty-state view, and it shows when the user owns no
        // campaigns.
        assertEquals(View.VISIBLE, empty.myCampView.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, empty.myCampScroll.getVisibility());
        assertEquals(View.GONE, empty.myCampLoading.getVisibility());

        // The tab opened again, and its campaigns query failing while it loads
        empty.tabLayout.getTabAt(0).select();
        empty.tabLayout.getTabAt(1).select();
        // Selecting the tab again starts a new load and shows the loading view until the load
        // ends.
        assertEquals(View.VISIBLE, empty.myCampLoading.getVisibility());
        LinearLayout emptyView = (LinearLayout) empty.myCampView.getChildAt(2);
        // The failure handler is called directly with this tab's empty view and header row.
        // Afterwards, the loading view must be gone, the list and empty view shown, and the
        // err_occurred toast raised.
        new ErrorRevertFailure(empty, emptyView, (LinearLayout) empty.myCampView.getChildAt(0))
                .onFailure(new Exception("UNAVAILABLE"));
        assertEquals(View.GONE, empty.myCampLoading.getVisibility());
        assertEquals(View.VISIBLE, empty.myCampScroll.getVisibility());
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals(s(R.string.err_occurred), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myCampaignsTabListsOwnCampaignsNewestFirstAndOpensThem() {
        String yt = s(R.string.yt_name), fb = s(R.string.fb_name);
        // The timestamps order the user's two campaigns: m2, with 2, must come before m1, with 1.
        // o1 has the newest stamp but another owner, so it is left out.
        campaign("m1", uid, yt, "Like Video", true, false, 10, 0, R.string.name_attr, "Old one", R.string.tstamp_attr, 1);
        campaign("m2", uid, fb, "Join Group", true, true, 10, 3, R.string.name_attr, "New one", R.string.tstamp_attr, 2);
        campaign("o1", "other", fb, "Join Group", true, true, 10, 0, R.string.name_attr, "Not mine", R.string.tstamp_attr, 3);
        put(R.string.subm_coll, "s1", R.string.task_id_attr, "m2", R.string.verified_attr, true, R.string.owner_attr, "u1");
        put(R.string.subm_coll, "s2", R.string.task_id_attr, "m2", R.string.verified_attr, true, R.string.owner_attr, "u2");
        // m2 has three submissions, two of them verified. This gives the "2/3" text and a badge of
        // 1, the one unverified submission.
        put(R.string.subm_coll, "s3", R.string.task_id_attr, "m2", R.string.verified_attr, false, R.string.owner_attr, "u3");

        MainActivity activity = start(s(R.string.my_camp_intent));
        // Three fixed children, including the header at 0 and the empty view at 2, come first. The
        // two campaign frames follow at indexes 3 and 4.
        assertEquals(5, activity.myCampView.getChildCount());
        TextView count = (TextView) ((LinearLayout) activity.myCampView.getChildAt(0)).getChildAt(0);
        // The count label counts only the user's campaigns: m1 and m2 give 2.
        assertEquals(s(R.string.camp_count_label) + ": 2", count.getText().toString());

        FrameLayout newer = (FrameLayout) activity.myCampView.getChildAt(3);
        LinearLayout row = (LinearLayout) newer.getChildAt(0);
        LinearLayout text = (LinearLayout) row.getChildAt(1);
        TextView badge = (TextView) ((LinearLayout) newer.getChildAt(1)).getChildAt(0);
        assertEquals("New one", ((TextView) text.getChildAt(0)).getText().toString());
        assertEquals(s(R.string.verified_disp) + " 2/3", ((TextView) text.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        ShapeDrawable status = (ShapeDrawable) ((ImageView) row.getChildAt(2)).getBackground();
        // m2 is both active and approved, and its status dot takes the theme's status_active
        // color.
        assertEquals(activity.resolveThemeColor(R.attr.status_active), status.getPaint().getColor());

        FrameLayout older = (FrameLayout) activity.myCampView.getChildAt(4);
        row = (LinearLayout) older.getChildAt(0);
        text = (LinearLayout) row.getChildAt(1);
        assertEquals("Old one", ((TextView) text.getChildAt(0)).getText().toString());
        assertEquals(s(R.string.no_subm_verified), ((TextView) text.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, ((LinearLayout) older.getChildAt(1)).getChildAt(0).getVisibility());
        // m1 is not approved, has no submissions and no badge, and shows the pending icon as a
        // drawable rather than a colored shape.
        assertEquals(R.drawable.ic_status_pending, shadowOf(((ImageView) row.getChildAt(2)).getDrawable()).getCreatedFromResId());

        newer.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditTask.class.getName(), edit.getComponent().getClassName());
        assertEquals("m2", edit.getStringExtra(s(R.string.task_title_attr)));
        // The campaign's amount of 10 is passed on as a double.
        assertEquals(10.0, edit.getDoubleExtra(s(R.string.amount_attr), 0), 0);
        assertTrue(edit.getBooleanExtra(s(R.string.verified_attr), false));
        activity.addCampButton.performClick();
        assertEquals(CreateCampaign.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void earnTabShowsBalanceAndItsRowsOpenTheirScreens() {
        MainActivity activity = toEarnTab(start(null));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(View.VISIBLE, activity.earnView.getVisibility());
        // The balance of 100 from seed() is shown without a decimal part.
        assertEquals("100", activity.earnBalanceText.getText().toString());

        activity.rateRow.performClick();
        assertEquals(Uri.parse(s(R.string.pstore_link) + activity.getPackageName()), shadow.getNextStartedActivity().getData());
        activity.contactRow.performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(s(R.string.supportEmail), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        activity.policyRow.performClick();
        assertEquals(Uri.parse(s(R.string.ppolicy_link)), shadow.getNextStartedActivity().getData());
        activity.faqRow.performClick();
        assertEquals(FAQ.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.doTaskRow.performClick();
        // The switch to the task tab needs the looper run before the selected tab and visible
        // views change.
        idle();
        assertEquals(0, activity.tabLayout.getSelectedTabPosition());
        assertEquals(View.VISIBLE, activity.homeView.getVisibility());
        assertEquals(View.GONE, activity.earnView.getVisibility());

        activity.inviteRow.performClick();
        assertEquals(Invite.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchingTheRewardAdCreditsItsCoins() {
        // Reached by a tab click, then started on the earn tab as Invite's back sends it
        for (int coins = 110; coins <= 120; coins += 10) {
            // The first pass reaches the earn tab by a tab click and the second by the home_intent
            // extra. Both passes share the user document, so the balance goes 100 to 110 to 120.
            MainActivity activity = coins == 110 ? toEarnTab(start(null)) : start(s(R.string.home_intent));
            assertEquals(View.VISIBLE, activity.freeCoinLogo.getVisibility());
            assertEquals(View.GONE, activity.freeCoinsProgress.getVisibility());
            b.a.a.m ad = activity.rewardAd;
            assertNotNull(ad);

            activity.freeCoinsButton.performClick();
            idle();
            // The click and idle() must complete the ad and add 10 coins both to the stored
            // balance and to the shown text.
            assertEquals(coins, balance(uid), 0);
            assertEquals(String.valueOf(coins), activity.earnBalanceText.getText().toString());
            assertEquals(s(R.string.rec_coins_mess), ShadowToast.getTextOfLatestToast());
            // the spent ad is replaced by a new one
            assertNotSame(ad, activity.rewardAd);
            assertEquals(View.VISIBLE, activity.freeCoinLogo.getVisibility());
        }
    }

    @Test
    public void coinPackagesWaitForBillingThenCreditABoughtPackage() {
        MainActivity activity = toEarnTab(start(null));
        activity.depositButton.performClick();
        idle();
        // Before the billing client is connected, a deposit tap reports not_ready instead of
        // opening the packages.
        assertEquals(s(R.string.not_ready), ShadowToast.getTextOfLatestToast());

        // After connecting with the three package names, the icon opens the package dialog.
        BillingClientImpl.testConnect(s(R.string.bronze), s(R.string.silver), s(R.string.gold));
        activity.addMoneyIcon.performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView silver = dialog.findViewById(R.id.silver_coins_disp);
        assertEquals("1200 " + s(R.string.purch_coins_suffix), silver.getText().toString());
        dialog.findViewById(R.id.purch_silver).performClick();
        idle();
        // Buying a package hands off to the billing library's proxy activity.
        assertEquals(ProxyBillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        BillingClientImpl.testPurchase(s(R.string.silver));
        idle();
        // The silver package adds 1200 coins to the starting 100, giving 1300.
        assertEquals(1300.0, balance(uid), 0);
        assertEquals("1300", activity.earnBalanceText.getText().toString());
        assertEquals(s(R.string.purch_succ), ShadowToast.getTextOfLatestToast());

        // The store service drops: a package tap reports no products and starts no purchase
        ((BillingClientImpl) activity.billingClient).g.onServiceDisconnected(null);
        dialog.findViewById(R.id.purch_gold).performClick();
        idle();
        assertEquals(s(R.string.no_items), ShadowToast.getTextOfLatestToast());
        // No purchase flow is started, and the balance stays at 1300.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1300.0, balance(uid), 0);
    }

    @Test
    public void notificationBadgeShowsOnlyForANewerNotificationAndOpensTheList() {
        // n1 has timestamp 1, and the local database row below records n1 with 1, so no newer
        // notification is there when the screen opens.
        put(R.string.notif_coll, "n1", R.string.owner_attr, uid, R.string.tstamp_attr, 1,
                R.string.notif_attr, s(R.string.subm_declined));
        SQLiteDatabase db = app.openOrCreateDatabase(s(R.string.notif_database),
                Context.MODE_PRIVATE, null);
        db.execSQL(s(R.string.create_notif_database));
        db.execSQL("INSERT INTO Notif VALUES(?, 1)", new Object[]{"n1"});

        MainActivity activity = start(null);
        assertEquals(View.GONE, activity.findViewById(R.id.circle_badge).getVisibility());

        put(R.string.notif_coll, "n2", R.string.owner_attr, uid, R.string.tstamp_attr, 2,
                R.string.notif_attr, s(R.string.subm_declined));
        // invalidateOptionsMenu runs the menu setup again, and with it the badge check, which now
        // finds n2 with the newer timestamp 2.
        activity.invalidateOptionsMenu();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.circle_badge).getVisibility());
        activity.findViewById(R.id.badge_frame).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), list.getComponent().getClassName());
        // The list screen is told to return to the task tab, and the main screen finishes.
        assertEquals(s(R.string.task_intent), list.getStringExtra(s(R.string.main_intent)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aUserDocumentWithoutBalanceSignsOut() {
        // The user document is written again with only name_attr. The launch that follows must
        // treat the missing balance as a reason to end the session: it shows the signed_out toast
        // and finishes.
        put(R.string.users_coll, uid, R.string.name_attr, "me");
        MainActivity activity = start(null);
        assertNull(FirebaseAuth.getInstance().a());
        assertEquals(s(R.string.signed_out), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = start(null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(s(R.string.press_back_again), ShadowToast.getTextOfLatestToast());
        // 2100 ms passes the two-second window, so the first press no longer counts and the next
        // press only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The third press falls within the window of the second and finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
