package valnotia.social.traffic.exchange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import b.c.c.p.DocumentSnapshot;
import b.c.c.p.Query;
import b.c.c.p.QuerySnapshot;

import app.handlers.AddBudgetClickListener;
import app.handlers.BackPressClickListener;
import app.handlers.BaseExchangeActivity;
import app.handlers.CancelDialogClick;
import app.handlers.TaskExitCancelClickListener;
import app.handlers.DeleteTaskConfirmListener;
import app.handlers.EditTaskSuccess;
import app.handlers.OpenSubmissionsClickListener;
import app.handlers.SaveTaskClickListener;
import app.handlers.SubmissionCountSuccess;
import app.handlers.TaskErrorFailure;
import app.handlers.VerifiedCountListener;

/**
 * Manages one of the user's own campaigns: its value, status and submission counts, adding budget,
 * pausing or resuming it, and deleting it. The extras it was started with are handed on unchanged to
 * Submissions.
 */
public class EditTask extends BaseExchangeActivity {

    /**
     * Bound in onCreate and filled in later by the listeners started there.
     */
    public TextView balanceView;
    public TextView coinsView;
    public TextView trafficCountView;
    public Switch statusSwitch;
    public TextView completeLabel;
    public TextView reviewLabel;
    public TextView verifiedView;
    public TextView submissionsView;
    public Button showSubmissionsButton;

    // Campaign document id, also the task_id of its submissions
    public String taskId;
    /**
     * action, amount and active come from the starting intent. active is the saved status that
     * confirmExit compares the switch against.
     */
    public String action;
    public double amount;
    public boolean active;
    // The campaign's approved flag: only an approved campaign gets the status switch
    public boolean isApproved;
    // Coins per traffic unit of this campaign's action, 0 until the cost table loads
    public int unitCost = 0;

    /**
     * Reads the extras, binds the views, then starts three reads: the balance chain and two
     * submission counts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_task);

        setToolbarTitle(getResString(R.string.edit_act_title), true);

        // Get extras
        taskId = getIntent().getStringExtra(getResString(R.string.task_title_attr));
        action = getIntent().getStringExtra(getResString(R.string.action_attr));
        // Missing extras default to 0 and false, so an intent without them opens an inactive,
        // unapproved campaign with a count of 0.
        amount = getIntent().getDoubleExtra(getResString(R.string.amount_attr), 0);
        active = getIntent().getBooleanExtra(getResString(R.string.active_attr), false);
        isApproved = getIntent().getBooleanExtra(getResString(R.string.verified_attr), false);

        // Get objects
        balanceView = findViewById(R.id.edit_bal_disp);
        coinsView = findViewById(R.id.edit_coins_disp);
        trafficCountView = findViewById(R.id.tcount_view);
        statusSwitch = findViewById(R.id.status_switch);
        completeLabel = findViewById(R.id.complete_label);
        reviewLabel = findViewById(R.id.review_label);
        verifiedView = findViewById(R.id.verif_count);
        submissionsView = findViewById(R.id.subm_count);
        showSubmissionsButton = findViewById(R.id.show_subm_bttn);
        Button addBudgetButton = findViewById(R.id.add_budg_bttn);
        Button deleteButton = findViewById(R.id.delete_bttn);
        Button saveButton = findViewById(R.id.save_bttn);

        // The count must stay a plain int: SaveTaskClickListener parses it back
        trafficCountView.setText(String.valueOf((int) amount));
        // The switch starts at the saved status, and confirmExit treats any difference from it as
        // unsaved.
        statusSwitch.setChecked(active);

        addBudgetButton.setOnClickListener(new AddBudgetClickListener(this));
        saveButton.setOnClickListener(new SaveTaskClickListener(this));
        showSubmissionsButton.setOnClickListener(new OpenSubmissionsClickListener(this));
        // Deleting always asks first. DeleteTaskConfirmListener runs only on yes.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmDialog(R.string.edit_conf_delete, new DeleteTaskConfirmListener(EditTask.this),
                        new CancelDialogClick(EditTask.this));
            }
        });

        // Balance first, then EditTaskSuccess goes on to the cost table and the campaign itself,
        // and the last step of that chain closes the dialog.
        final AlertDialog dialog = showWaitingDialog(getResString(R.string.loading_label));

        // Listeners run on the main thread because they update views and receive the waiting
        // dialog.
        Task<DocumentSnapshot> userTask = firestore.a(getResString(R.string.users_coll))
                .i(auth.a())
                .b();
        userTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new EditTaskSuccess(this, dialog));
        userTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new TaskErrorFailure(this, dialog));

        // Verified and all submissions of this campaign
        Query submissionsQuery = firestore.a(getResString(R.string.subm_coll))
                .g(getResString(R.string.task_id_attr), taskId);
        // Both count reads run alongside the balance chain. They neither wait for the dialog nor
        // close it.
        Task<QuerySnapshot> verifiedTask = submissionsQuery
                .g(getResString(R.string.verified_attr), true)
                .a();
        verifiedTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new VerifiedCountListener(this));
        submissionsQuery.a().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SubmissionCountSuccess(this));
    }

    // Yes/no dialog styled like the app's other dialogs
    public final void showConfirmDialog(int messageId, DialogInterface.OnClickListener yes,
                                        DialogInterface.OnClickListener no) {
        AlertDialog.Builder build = new AlertDialog.Builder(context);

        // font_formatting gets the theme's dialog text colour first and the message second, and
        // the result is parsed as HTML.
        build.setMessage(Html.fromHtml(String.format(getResString(R.string.font_formatting),
                resolveThemeColor(R.attr.dialog_text_default), getResString(messageId))));

        // No is the negative button and yes the positive one. Callers therefore pass the yes
        // listener before the no listener.
        build.setNegativeButton(getResString(R.string.no), no);
        build.setPositiveButton(getResString(R.string.yes), yes);

        styleDialog(build.show());
    }

    // Leaves directly unless the status was switched and not saved
    public final void confirmExit() {
        // Only the status switch counts as an edit here, and no other field is compared.
        if (statusSwitch.isChecked() == active) {
            onBackPressed();
        } else {
            showConfirmDialog(R.string.unsaved_changes, new BackPressClickListener(this), new TaskExitCancelClickListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves without asking, to the my campaigns tab of a new MainActivity so that it shows
        // what was saved or deleted here.
        finish();

        // The new MainActivity opens on the tab named by the main_intent extra, here my campaigns.
        Intent goBack = new Intent(context, MainActivity.class);
        goBack.putExtra(getResString(R.string.main_intent), getResString(R.string.my_camp_intent));

        startActivity(goBack);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the unsaved-changes check. Returning true stops the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow gets the same check, and the call to super still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
        }
        return super.onOptionsItemSelected(item);
    }
}
