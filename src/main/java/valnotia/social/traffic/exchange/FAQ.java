/*
 * Builds the page at run time from two parallel string arrays, adding a bold question view and
 * then a plain answer view for each index.
 */
package valnotia.social.traffic.exchange;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handlers.BaseExchangeActivity;

/**
 * Frequently asked questions, each question followed by its answer, both from resources.
 * MainActivity stays open below, so Back simply finishes this screen.
 */
public class FAQ extends BaseExchangeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        setToolbarTitle(getResString(R.string.faq_act_title), true);

        LinearLayout faqLayout = findViewById(R.id.faq_layout);
        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_answers);

        // The loop counts questions, so answers needs at least as many entries and index i of both
        // arrays must match. Example: 3 questions add 6 views in the order Q1, A1, Q2, A2, Q3, A3.
        for (int i = 0; i < questions.length; i++) {
            TextView question = new TextView(context);
            question.setText(questions[i]);
            question.setTypeface(null, Typeface.BOLD);
            // Values are in pixels, not dp: 24 above a question and 8 below set each pair apart.
            question.setPadding(0, 24, 0, 8);
            faqLayout.addView(question);

            TextView answer = new TextView(context);
            answer.setText(answers[i]);
            faqLayout.addView(answer);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow takes the same path as the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
