/*
 * Fills the task screen from the intent extras and wires four handlers, each given this activity:
 * touch on the root layout, open link, submit answer and report. It also asks for an interstitial
 * whose listener later stores the ad in interstitialAd. Only link, taskId and answerInput stay as
 * fields; the other extras are used once in onCreate and dropped. Leaving by Back or the home
 * arrow starts a new MainActivity on the tasks tab.
 */
package valnotia.social.traffic.exchange;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.handlers.BaseExchangeActivity;
import app.handlers.CancelClickListener;
import app.handlers.OpenLinkClick;
import app.handlers.ReportClickListener;
import app.handlers.SubmitAnswerClick;
import app.handlers.TaskInterstitialListener;
import app.handlers.TasksTouchListener;

/**
 * One task of another user's campaign: open its link, answer its verification question, or
 * report it. taskId holds the campaign document id.
 */
public class IndividualTasksActivity extends BaseExchangeActivity {

    public String link;
    public String taskId;
    public EditText answerInput;

    // Shown after an answer is submitted; TaskInterstitialListener stores it once the request is filled.
    public b.a.a.m interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_tasks);

        // Get extras
        taskId = getIntent().getStringExtra(getResString(R.string.task_title_attr));
        link = getIntent().getStringExtra(getResString(R.string.link_attr));
        String question = getIntent().getStringExtra(getResString(R.string.verifques_attr));
        String action = getIntent().getStringExtra(getResString(R.string.action_attr));
        String platform = getIntent().getStringExtra(getResString(R.string.platform_attr));
        // The reward is read under the rewards_table key and defaults to 0, so a missing extra
        // shows a reward of 0.
        double amount = getIntent().getDoubleExtra(getResString(R.string.rewards_table), 0);

        // Get objects
        View mainLayout = findViewById(R.id.task_main);
        ImageView platformLogo = findViewById(R.id.task_plat_logo);
        TextView questionView = findViewById(R.id.task_ques_view);
        TextView rewardView = findViewById(R.id.task_reward);
        Button openLinkButton = findViewById(R.id.openlink_bttn);
        Button submitButton = findViewById(R.id.submit_ans_bttn);
        Button reportButton = findViewById(R.id.report_bttn);
        answerInput = findViewById(R.id.answer_inp);

        setToolbarTitle(action, true);

        platformLogo.setImageDrawable(getPlatformIcon(platform));
        // String concatenation turns a missing question extra into the text null after the prefix
        // and its single space.
        questionView.setText(getResString(R.string.subm_question_b4_label) + " " + question);
        // task_reward_label needs one format slot, which gets the formatted amount.
        rewardView.setText(String.format(getResString(R.string.task_reward_label), formatNumber(amount)));

        // Set on the root view, so touches that no child consumes reach TasksTouchListener.
        mainLayout.setOnTouchListener(new TasksTouchListener(this));
        openLinkButton.setOnClickListener(new OpenLinkClick(this));
        submitButton.setOnClickListener(new SubmitAnswerClick(this));
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog(IndividualTasksActivity.this);
            }
        });

        // Request the interstitial shown after a submitted answer
        b.a.a.a_2.h(getResString(R.string.interstitial_zone_id), new TaskInterstitialListener(this));
    }

    /**
     * Asks for the reason of a report. The first reason starts checked, so send always has one.
     */
    public static void showReportDialog(IndividualTasksActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        // Inflated with a null parent, so layout params on the root of report_layout are not
        // applied.
        View view = activity.getLayoutInflater().inflate(R.layout.report_layout, null);
        RadioGroup group = view.findViewById(R.id.report_group);
        Button sendButton = view.findViewById(R.id.send_report_bttn);
        Button cancelButton = view.findViewById(R.id.cancel_report_bttn);
        builder.setView(view);
        builder.create();
        // The buttons live in the custom layout, not in the dialog's own button bar, so tapping
        // them does not close the dialog by itself; the shown dialog is passed to both listeners.
        AlertDialog dialog = builder.show();

        // The group itself is passed, not a checked id read now while the dialog has just opened.
        sendButton.setOnClickListener(new ReportClickListener(activity, group, dialog));
        cancelButton.setOnClickListener(new CancelClickListener(activity, dialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home arrow and Back share onBackPressed, so both reopen MainActivity on the tasks tab.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // TaskOpenClickListener finished MainActivity, so it is started again on the tasks tab.
        finish();
        Intent goBack = new Intent(context, MainActivity.class);
        // main_intent is the same key EditTask and Invite use, with my_camp_intent and home_intent
        // instead of task_intent.
        goBack.putExtra(getResString(R.string.main_intent), getResString(R.string.task_intent));
        startActivity(goBack);
    }
}
