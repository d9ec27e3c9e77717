/*
 * Lets a task owner review the unverified submissions for one task and accept or decline all of
 * them at once. onCreate reads the task id, action and question from the intent extras and reads
 * the coins-back document from the default collection. From that document it derives the
 * per-submission reward for the action, and only then queries the task's unverified submissions,
 * oldest first. The static helpers take the activity as their context and start Firestore reads
 * whose results go to listener classes on the main thread, sharing the activity's firestore, auth,
 * taskId and view fields. Back and the toolbar home button both reopen the task editor with the
 * same extras.
 */
package valnotia.social.traffic.exchange;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import b.c.c.p.CollectionReference;
import b.c.c.p.DocumentSnapshot;
import b.c.c.p.Query;
import b.c.c.p.QuerySnapshot;

import app.handlers.AcceptSubmissionsSuccessListener;
import app.handlers.BaseExchangeActivity;
import app.handlers.DialogCancelListener;
import app.handlers.SubmissionsReviewFailListener;
import app.handlers.ShowConfirmDialogClickListener;
import app.handlers.SubmissionsErrorListener;
import app.handlers.SubmissionsFailureCancel;
import app.handlers.DeclineAllClickListener;
import app.handlers.SubmissionsSuccessListener;
import app.handlers.SubmissionsUpdateListener;
import app.handlers.RewardsLookupSuccess;

public class Submissions extends BaseExchangeActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * Applies one decision to every unverified submission of the current task. The accepted flag
     * picks both the waiting-dialog text and the toast text handed to the update listener. The
     * query filters on verified equal to false and on the activity's taskId, so taskId must
     * already be set by onCreate. All three listeners run on the main thread, where dialogs and
     * views may be touched.
     */
    public static void submitDecisionForAll(final Submissions context, final boolean accepted) {
        final String toastMessage;

        int resId;

        if (accepted) {
            toastMessage = context.getResString(R.string.rec_coins_mess);
            resId = R.string.acc_all_ans;
        } else {
            toastMessage = context.getResString(R.string.subm_declined);
            resId = R.string.dec_all_ans;
        }

        // The waiting dialog is shown before the query starts, and the complete listener below
        // dismisses it whether the query succeeds or fails.
        final AlertDialog waitingDialog = context.showWaitingDialog(context.getResString(resId));

        CollectionReference submissionsReference = context.firestore.collection(context.getResString(R.string.subm_coll));

        // Query to the docs
        Task<QuerySnapshot> unverifiedTask = submissionsReference
                .whereEqualTo(context.getResString(R.string.verified_attr), false)
                .whereEqualTo(context.getResString(R.string.task_id_attr), context.taskId)
                .get();

        // The update listener gets the collection reference itself, not just the snapshot, along
        // with the decision and the message to show.
        unverifiedTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SubmissionsUpdateListener(context, submissionsReference, accepted, toastMessage));
        unverifiedTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new SubmissionsReviewFailListener(context, accepted));
        unverifiedTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new DialogCancelListener(context, waitingDialog));
    }

    /**
     * Reads the rewards document from the default collection and hands ownerId and message to
     * RewardsLookupSuccess once the read succeeds.
     */
    public static void applyRewards(Submissions context, String message, String ownerId) {
        Task<DocumentSnapshot> rewardsTask = context.firestore.collection(context.getResString(R.string.def_coll))
                .document(context.getResString(R.string.rewards_table))
                .get();

        rewardsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new RewardsLookupSuccess(context, ownerId, message));
    }

    /**
     * Shows a waiting dialog, then reads the signed-in user's document. Both the success and
     * failure listeners receive that dialog, and the success listener also gets answerCount. A
     * null message falls back to the accepting_subm string, so creditCoinsBack(ctx, 3, null) shows
     * that default text while the read runs.
     */
    public static void creditCoinsBack(Submissions context, int answerCount, String waitingDialogMessage) {
        if (waitingDialogMessage == null) {
            waitingDialogMessage = context.getResString(R.string.accepting_subm);
        }

        final AlertDialog waitingDialog = context.showWaitingDialog(waitingDialogMessage);

        // Fetch the current user's document
        Task<DocumentSnapshot> userTask = context.firestore.collection(context.getResString(R.string.users_coll))
                .document(context.auth.getUid())
                .get();

        userTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new AcceptSubmissionsSuccessListener(context, answerCount, waitingDialog));
        userTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new SubmissionsFailureCancel(context, waitingDialog));
    }

    // Objects
    public LinearLayout scrollLayout;

    public LinearLayout loadingLayout;

    public LinearLayout mainLayout;

    public LinearLayout noSubmissionsLayout;

    public Button declineAllButton;

    public Button acceptAllButton;

    public TextView rewardNoteView;

    public TextView questionView;

    // Variables
    public double rewardAmount;
    public int pendingCount;
    /**
     * taskId, action and questionText come from the launching intent's extras. taskId filters both
     * submission queries.
     */
    public String taskId;
    public String action;
    public String questionText;

    @Override
    public void onBackPressed() {
        // The editor is started with a copy of this screen's extras so it receives the same task
        // data. The back event is then passed on to the dispatcher.
        Intent edit = new Intent(context, EditTask.class);
        edit.putExtras(getIntent());
        startActivity(edit);
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras must be read before the reward request starts, because the callback uses action
        // and taskId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submissions);

        // Get extras
        taskId = getIntent().getStringExtra(getResString(R.string.task_title_attr));
        action = getIntent().getStringExtra(getResString(R.string.action_attr));
        questionText = getIntent().getStringExtra(getResString(R.string.verifques_attr));

        // Get objects
        scrollLayout = findViewById(R.id.subm_scroll);

        loadingLayout = findViewById(R.id.subm_loading);
        mainLayout = findViewById(R.id.subm_main);

        noSubmissionsLayout = findViewById(R.id.no_subm);

        declineAllButton = findViewById(R.id.decall_bttn);
        acceptAllButton = findViewById(R.id.accall_bttn);

        rewardNoteView = findViewById(R.id.note_reward);

        questionView = findViewById(R.id.ques_view);

        // Set on accept all listener
        acceptAllButton.setOnClickListener(new ShowConfirmDialogClickListener(Submissions.this));

        // Set on deny all listener
        declineAllButton.setOnClickListener(new DeclineAllClickListener(Submissions.this));

        setToolbarTitle(getResString(R.string.subm_act_title), true);

        // Set question text
        questionView.setText(getResString(R.string.subm_question_b4_label) + " " + questionText);

        // Get the submission's reward
        Task<DocumentSnapshot> coinsBackReference = firestore.collection(getResString(R.string.def_coll))
                .document(getResString(R.string.coins_back_table))
                .get();

        // The submissions query starts only inside this success callback, so the list never loads
        // before a reward value has been read.
        coinsBackReference.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot coinsBack) {
                // Get the coins back
                rewardAmount = getCostValue(collectCosts(coinsBack), action);

                // Check for coins back
                if (String.valueOf(rewardAmount) == getResString(R.string.null_string)) {
                    showLoadError(Submissions.this);
                } else {
                    rewardNoteView.setText(String.format(getResString(R.string.note_reward), formatNumber(rewardAmount)));

                    // Get the documents
                    Task<QuerySnapshot> submissionsReference = firestore.collection(getResString(R.string.subm_coll))
                            .whereEqualTo(getResString(R.string.task_id_attr), taskId)
                            .whereEqualTo(getResString(R.string.verified_attr), false)
                            .orderBy(getResString(R.string.tstamp_attr), Query.Direction.ASCENDING).get();

                    submissionsReference.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SubmissionsSuccessListener(Submissions.this));
                    submissionsReference.addOnFailureListener(TaskExecutors.MAIN_THREAD, new SubmissionsErrorListener(Submissions.this));
                }
            }
        });

        // A failed coins-back read ends in the same error state as the reward check above.
        coinsBackReference.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                showLoadError(Submissions.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow reuses onBackPressed, so it also reopens EditTask. The event
        // still goes on to the superclass handler afterwards.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Replaces the loading layout with the no-submissions layout and shows a short error toast, so
     * a failed load ends on the empty screen rather than staying on loading.
     */
    public static void showLoadError(Submissions context){
        context.showToast(context.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
        context.loadingLayout.setVisibility(View.GONE);
        context.noSubmissionsLayout.setVisibility(View.VISIBLE);
    }

}
