package valnotia.social.traffic.exchange;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.handlers.BaseExchangeActivity;
import app.handlers.InviteCodeCopyListener;
import app.handlers.InviteFailureListener;
import app.handlers.InviteLoadListener;
import app.handlers.InviteRewardsClickListener;

/**
 * The user's own invite code (the nickname) and the field for entering another user's code.
 * reward is what the code's owner gets for each use, referredReward what the user entering a code gets.
 */
public class Invite extends BaseExchangeActivity {

    public TextView refCodeView;
    public EditText referCodeInput;
    public Button useCodeButton;
    public TextView refCodeLabel;
    public LinearLayout bannerView;

    public double reward;
    public double referredReward;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        setToolbarTitle(getResString(R.string.invite_act_title), true);

        refCodeView = findViewById(R.id.my_refcode);
        referCodeInput = findViewById(R.id.refer_code_inp);
        useCodeButton = findViewById(R.id.use_code_bttn);
        refCodeLabel = findViewById(R.id.refcode_label);
        bannerView = findViewById(R.id.invite_banner);
        Button copyButton = findViewById(R.id.copy_refcode);

        // Attached before the load, which may lock the button again when a code was already used.
        useCodeButton.setOnClickListener(new InviteRewardsClickListener(this));
        copyButton.setOnClickListener(new InviteCodeCopyListener(this));

        // The loading dialog is closed once the referral table is read, or when this read fails.
        AlertDialog dialog = showWaitingDialog(getResString(R.string.loading_label));

        Task<b.c.c.p.DocumentSnapshot> userTask = firestore.a(getResString(R.string.users_coll))
                .i(auth.a())
                .b();
        userTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new InviteLoadListener(this, dialog));
        userTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new InviteFailureListener(this, dialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // MainInviteClickListener finished MainActivity, so it is started again on the earn tab.
        finish();
        Intent goBack = new Intent(context, MainActivity.class);
        goBack.putExtra(getResString(R.string.main_intent), getResString(R.string.home_intent));
        startActivity(goBack);
    }
}
