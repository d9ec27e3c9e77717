/*
 * First step of crediting a reward. It turns the snapshot it receives into a coin amount through
 * collectCosts and getCostValue for the screen's current action. It then reads the user document
 * named by userId and passes the amount and that same reference to RewardCreditSuccess.
 */
package app.handlers;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import b.c.c.p.DocumentReference;
import b.c.c.p.DocumentSnapshot;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

public class RewardsLookupSuccess implements OnSuccessListener<DocumentSnapshot> {
    public final Submissions submissions;
    public final String userId;
    /**
     * Not read in this class; it travels on through the parent reference that RewardCreditSuccess
     * keeps.
     */
    public final String message;

    @Override
    public void onSuccess(DocumentSnapshot doc) {
        //Amount to add to the user's balance
        int amount = submissions.getCostValue(submissions.collectCosts(doc), submissions.action);
        //Fetch the user's document to update its balance
        DocumentReference userRef = submissions.firestore.a(submissions.getResString(R.string.users_coll)).i(userId);
        // Built once and passed on, so the later write targets the document this read returns.
        userRef.b()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new RewardCreditSuccess(this, amount, userRef));
    }

    public RewardsLookupSuccess(Submissions submissions, String userId, String message) {
        this.submissions = submissions;
        this.userId = userId;
        this.message = message;
    }
}
