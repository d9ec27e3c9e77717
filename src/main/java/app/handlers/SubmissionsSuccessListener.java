/*
 * Builds the pending-submissions list on the Submissions screen from a query result. For each
 * document it reads the answer and owner attributes and the document id. It then builds a vertical
 * row: the answer in a gray box above a horizontal pair of decline and accept buttons. Each row is
 * appended to scrollLayout, and its buttons are wired to DeclineSubmissionClickListener and
 * SubmissionApproveClickListener with the id, row and owner. Afterwards it hides the loading view,
 * shows the main or the empty-state layout, and stores the row count.
 */
package app.handlers;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import b.c.c.p.DocumentSnapshot;
import b.c.c.p.QuerySnapshot;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

public class SubmissionsSuccessListener implements OnSuccessListener<QuerySnapshot> {
    public final Submissions submissions;
    public SubmissionsSuccessListener(final Submissions submissions) {
        this.submissions = submissions;
    }


    @Override
    public void onSuccess(QuerySnapshot querySnapshot) {
        // Counts rows as they are built; each document adds exactly one row, so the total equals
        // the number of documents returned.
        int size = 0;
        for(DocumentSnapshot submission : querySnapshot.getDocuments()) {
            // getString returns null if the attribute is missing; the TextView then shows empty
            // text.
            String answer   = submission.getString(submissions.getResString(R.string.ans_attr));
            String owner    = submission.getString(submissions.getResString(R.string.owner_attr));
            String uniqueId = submission.getId();
            LinearLayout layout = new LinearLayout(submissions.context);
            LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layout.setLayoutParams(answerParams);
            // The 70 bottom padding separates one row from the next. All padding and sizes here
            // are raw pixels, not dp.
            layout.setPadding(0, 0, 0, 70);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView answerView = new TextView(submissions.context);
            answerView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            answerView.setText(answer);
            answerView.setBackground(submissions.getDrawable(R.drawable.graybox_inp));
            answerView.setPadding(30, 30, 30, 30);
            // Holds the decline button, a spacer and the accept button side by side.
            LinearLayout choiceLayout = new LinearLayout(submissions.context);
            answerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            choiceLayout.setLayoutParams(answerParams);
            choiceLayout.setPadding(0, 20, 0, 0);
            choiceLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout acceptButton = new LinearLayout(submissions.context);
            // Both buttons are MATCH_PARENT wide with weight 1, so they split the negative
            // leftover space evenly and end up equal. For example, with a 1000 px parent: leftover
            // = 1000 - (1000 + 30 + 1000) = -1030, so each button gets 1000 - 515 = 485, and 485 +
            // 30 + 485 = 1000.
            answerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1
            );
            acceptButton.setLayoutParams(answerParams);
            acceptButton.setBackgroundResource(R.drawable.accept_ripple);
            acceptButton.setOrientation(LinearLayout.HORIZONTAL);
            acceptButton.setGravity(Gravity.CENTER);
            acceptButton.setPadding(20, 20, 20, 20);
            TextView acceptText = new TextView(submissions.context);
            acceptText.setText(submissions.getResString(R.string.accept_label));
            // The color is resolved from a theme attribute, so it follows the active theme's
            // buttonTextColor.
            acceptText.setTextColor(submissions.resolveThemeColor(R.attr.buttonTextColor));
            ImageView accept = new ImageView(submissions.context);
            b.b.b.a.a_2.h(35, 25, accept);
            accept.setScaleType(ImageView.ScaleType.FIT_XY);
            accept.setPadding(15, 0, 0, 0);
            Drawable drawable = submissions.getDrawable(R.drawable.ic_check);
            // SRC_ATOP tints only the icon's opaque pixels, matching the icon to the label color.
            drawable.setColorFilter(submissions.resolveThemeColor(R.attr.buttonTextColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
            accept.setImageDrawable(drawable);
            acceptButton.addView(acceptText);
            acceptButton.addView(accept);
            LinearLayout declineButton = new LinearLayout(submissions.context);
            answerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1
            );
            declineButton.setLayoutParams(answerParams);
            declineButton.setBackgroundResource(R.drawable.decline_ripple);
            declineButton.setOrientation(LinearLayout.HORIZONTAL);
            declineButton.setPadding(20, 20, 20, 20);
            declineButton.setGravity(Gravity.CENTER);
            TextView declineText = new TextView(submissions.context);
            declineText.setText(submissions.getResString(R.string.decline_label));
            declineText.setTextColor(submissions.resolveThemeColor(R.attr.buttonTextColor));
            ImageView decline = new ImageView(submissions.context);
            b.b.b.a.a_2.h(35, 25, decline);
            decline.setScaleType(ImageView.ScaleType.FIT_XY);
            decline.setPadding(15, 0, 0, 0);
            drawable = submissions.getDrawable(R.drawable.ic_close);
            drawable.setColorFilter(submissions.resolveThemeColor(R.attr.buttonTextColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
            decline.setImageDrawable(drawable);
            declineButton.addView(declineText);
            declineButton.addView(decline);
            // A fixed 30 px gap between the two buttons, included in the width example above.
            LinearLayout space = new LinearLayout(submissions.context);
            answerParams = new LinearLayout.LayoutParams(
                    30,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            space.setLayoutParams(answerParams);
            // Decline is added first, so it sits on the left and accept on the right.
            choiceLayout.addView(declineButton);
            choiceLayout.addView(space);
            choiceLayout.addView(acceptButton);
            layout.addView(answerView);
            layout.addView(choiceLayout);
            // Rows are appended in the result's document order; this method never removes rows
            // already in scrollLayout.
            submissions.scrollLayout.addView(layout);
            // Each listener receives this row's id, layout and owner, so a tap acts on that one
            // submission only.
            acceptButton.setOnClickListener(new SubmissionApproveClickListener(submissions, uniqueId, layout, owner));
            declineButton.setOnClickListener(new DeclineSubmissionClickListener(submissions, uniqueId, layout, owner));
            ++size;
        }
        // With no documents, size stays 0 and the empty-state layout is shown. With 3 documents,
        // size is 3, the main layout is shown and pendingCount becomes 3.
        submissions.loadingLayout.setVisibility(View.GONE);
        (size > 0 ? submissions.mainLayout : submissions.noSubmissionsLayout).setVisibility(View.VISIBLE);
        submissions.pendingCount = size;
    }
}
