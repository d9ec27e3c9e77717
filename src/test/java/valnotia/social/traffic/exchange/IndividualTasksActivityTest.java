/*
 * Tests IndividualTasksActivity, where a user works on someone else's campaign: showing the
 * question and reward, opening the link, answering and reporting. Seeding signs in a doer and
 * stores campaign camp1, owned by owner1, with two submissions so far. open() passes the extras a
 * task list sends. A good answer must add a submission, raise the campaign's count, notify the
 * owner and return to the tasks tab. Refused answers and repeat reports must leave the stored data
 * unchanged.
 */
package valnotia.social.traffic.exchange;

import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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

public class IndividualTasksActivityTest extends ExchangeTestBase {

    private static final String CAMPAIGN = "camp1";
    /**
     * The campaign owner differs from the signed-in doer, so the notification check can tell the
     * two apart.
     */
    private static final String OWNER = "owner1";
    private static final String LINK = "https://www.youtube.com/watch?v=abc";

    @Before
    public void seed() {
        a.h.b.f.g().o = null;
        signUp("doer@example.com");
        Map<String, Object> campaign = new HashMap<>();
        campaign.put(s(R.string.owner_attr), OWNER);
        campaign.put(s(R.string.link_attr), LINK);
        // Stored as a double; a submitted answer must raise it to 3.0.
        campaign.put(s(R.string.curr_subm_attr), 2.0);
        l.b().a(s(R.string.camp_coll)).i(CAMPAIGN).c(campaign);
    }

    // The extras TaskOpenClickListener sends
    private IndividualTasksActivity open() {
        Intent intent = new Intent(app, IndividualTasksActivity.class);
        intent.putExtra(s(R.string.platform_attr), s(R.string.yt_name));
        intent.putExtra(s(R.string.link_attr), LINK);
        intent.putExtra(s(R.string.verifques_attr), "What is the video's title?");
        intent.putExtra(s(R.string.action_attr), "Like");
        // A reward of 2.0 for this task, which the reward label shows as "2".
        intent.putExtra(s(R.string.rewards_table), 2.0);
        intent.putExtra(s(R.string.task_title_attr), CAMPAIGN);
        IndividualTasksActivity activity = Robolectric.buildActivity(IndividualTasksActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Lists every document in the given collection, whoever owns it.
     */
    private List<DocumentSnapshot> all(int collection) {
        return l.b().a(s(collection)).a().getResult().k();
    }

    private void answer(IndividualTasksActivity activity, String text) {
        activity.answerInput.setText(text);
        // idle() after the click lets the checks and writes finish before the caller asserts.
        activity.findViewById(R.id.submit_ans_bttn).performClick();
        idle();
    }

    private void assertBackToTasksTab(IndividualTasksActivity activity) {
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(s(R.string.task_intent), next.getStringExtra(s(R.string.main_intent)));
    }

    @Test
    public void showsQuestionAndReward() {
        IndividualTasksActivity activity = open();
        assertEquals(s(R.string.subm_question_b4_label) + " What is the video's title?",
                ((TextView) activity.findViewById(R.id.task_ques_view)).getText().toString());
        // The label is the resource format string filled in with the reward, without its decimal
        // part.
        assertEquals(String.format(s(R.string.task_reward_label), "2"),
                ((TextView) activity.findViewById(R.id.task_reward)).getText().toString());
    }

    @Test
    public void openLinkStartsViewIntent() {
        IndividualTasksActivity activity = open();
        activity.findViewById(R.id.openlink_bttn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The link opens through an ACTION_VIEW intent that carries the campaign URL.
        assertEquals(Uri.parse(LINK), next.getData());
    }

    @Test
    public void emptyOrLinkAnswerIsRefused() {
        IndividualTasksActivity activity = open();
        answer(activity, "");
        assertEquals(s(R.string.fill_out_fields), ShadowToast.getTextOfLatestToast());
        // A link given as the answer is refused with its own message, distinct from the one for an
        // empty answer.
        answer(activity, "https://example.com/proof");
        assertEquals(s(R.string.invalid_ans), ShadowToast.getTextOfLatestToast());
        // Neither refused answer stores a submission or closes the screen.
        assertTrue(all(R.string.subm_coll).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void goodAnswerIsSubmittedCountedAndNotified() {
        IndividualTasksActivity activity = open();
        answer(activity, "My favourite song");

        List<DocumentSnapshot> submissions = all(R.string.subm_coll);
        assertEquals(1, submissions.size());
        DocumentSnapshot submission = submissions.get(0);
        assertEquals(uid, submission.e(s(R.string.owner_attr)));
        assertEquals(CAMPAIGN, submission.e(s(R.string.task_id_attr)));
        assertEquals("My favourite song", submission.e(s(R.string.ans_attr)));
        // New submissions start out unverified.
        assertEquals(Boolean.FALSE, submission.a(s(R.string.verified_attr)));

        DocumentSnapshot campaign = l.b().a(s(R.string.camp_coll)).i(CAMPAIGN).b().getResult();
        // The campaign's submission count rises from 2.0 to 3.0.
        assertEquals(3.0, campaign.b(s(R.string.curr_subm_attr)), 0);

        List<DocumentSnapshot> notifications = l.b().a(s(R.string.notif_coll))
                .g(s(R.string.owner_attr), OWNER).a().getResult().k();
        assertEquals(1, notifications.size());
        assertEquals(s(R.string.subm_camp), notifications.get(0).e(s(R.string.notif_attr)));

        // The interstitial was shown, and closing it led back to the tasks tab
        assertTrue(activity.interstitialAd.b());
        assertEquals(s(R.string.answer_submitted), ShadowToast.getTextOfLatestToast());
        assertBackToTasksTab(activity);
    }

    @Test
    public void answerToMissingCampaignIsWithdrawn() {
        // The campaign is removed before the screen opens, so the answer has no campaign to count
        // against.
        l.b().a(s(R.string.camp_coll)).i(CAMPAIGN).a();
        IndividualTasksActivity activity = open();
        answer(activity, "My favourite song");
        // No submission remains after the failure, and the screen stays open for another try.
        assertTrue(all(R.string.subm_coll).isEmpty());
        assertEquals(s(R.string.failed_answer), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void reportIsSentOnce() {
        IndividualTasksActivity activity = open();
        activity.findViewById(R.id.report_bttn).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        RadioGroup group = dialog.findViewById(R.id.report_group);
        RadioButton second = (RadioButton) group.getChildAt(1);
        // Picks the second reason; its text is what the stored report must hold.
        second.setChecked(true);
        dialog.findViewById(R.id.send_report_bttn).performClick();
        idle();

        List<DocumentSnapshot> reports = all(R.string.report_coll);
        assertEquals(1, reports.size());
        assertEquals(second.getText().toString(), reports.get(0).e(s(R.string.report_attr)));
        assertEquals(CAMPAIGN, reports.get(0).e(s(R.string.task_title_attr)));
        assertEquals(uid, reports.get(0).e(s(R.string.owner_attr)));
        assertFalse(dialog.isShowing());
        assertEquals(s(R.string.report_mess), ShadowToast.getTextOfLatestToast());
        assertBackToTasksTab(activity);

        // A second screen for the same campaign and user. No reason is picked this time, so the
        // earlier report alone triggers the refusal.
        IndividualTasksActivity again = open();
        again.findViewById(R.id.report_bttn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.send_report_bttn).performClick();
        idle();
        assertEquals(s(R.string.already_reported), ShadowToast.getTextOfLatestToast());
        assertEquals(1, all(R.string.report_coll).size());
        // A refused report neither adds a report nor leaves the screen.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
