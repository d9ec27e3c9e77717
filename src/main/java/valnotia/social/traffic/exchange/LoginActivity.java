/*
 * Shows a splash layout for three seconds, then reads a policy-accepted flag from a private SQLite
 * database. On first launch, or whenever the flag is not the true string, it asks the user to
 * accept the policy; otherwise it shows a waiting dialog and starts a version-check Task whose
 * handlers receive this activity and that dialog. The static helpers build the policy,
 * cannot-start and update dialogs, start the maintenance check and set up the login screen, taking
 * the activity as a parameter so the app.handlers classes can drive the same flow.
 * setupLoginScreen swaps in the login layout and binds every view field, so showLoginPage and the
 * click listeners depend on it having run first. Back must be pressed twice within two seconds to
 * close the app.
 */
package valnotia.social.traffic.exchange;


import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import b.c.c.l.e0.c0;

import app.handlers.BaseExchangeActivity;
import app.handlers.DisagreePolicyClickListener;
import app.handlers.ExitAppDialogClickListener;
import app.handlers.FinishActivityListener;
import app.handlers.ForgotPasswordClickListener;
import app.handlers.LoginButtonClickListener;
import app.handlers.UpdateAppClickListener;
import app.handlers.BackToLoginClickListener;
import app.handlers.VersionCheckFailure;
import app.handlers.MaintenanceCheckFailure;
import app.handlers.MaintenanceCheckComplete;
import app.handlers.MaintenanceCheckSuccess;
import app.handlers.PasswordResetClickListener;
import app.handlers.PolicyAcceptClickListener;
import app.handlers.PrivacyPolicyClick;
import app.handlers.ShowEmailClickListener;
import app.handlers.ShowRegisterClickListener;
import app.handlers.SignInClickListener;
import app.handlers.SignUpClickListener;
import app.handlers.VersionCheckSuccess;

import java.util.concurrent.Executor;

public class LoginActivity extends BaseExchangeActivity
{
    /**
     * Like every view field below, assigned only in setupLoginScreen, so each stays null while the
     * splash layout is showing.
     */
    public Button loginButton;
    public Button registerButton;
    public Button resetPassButton;

    /**
     * showLoginPage makes loginLayout visible and hides the other two.
     */
    public LinearLayout loginLayout;
    public LinearLayout registerLayout;
    public LinearLayout forgotPassLayout;

    public EditText loginEmailField;
    public EditText loginPassField;

    public EditText registerEmailField;
    public EditText registerPassField;
    public EditText registerConfirmPassField;

    public EditText forgotEmailField;

    public TextView alreadyHaveAccountLink;
    public TextView createAccountLink;
    public TextView forgotPassLink;
    public TextView backToLoginLink;

    /**
     * Assigned in the splash timer's onFinish, so it stays null if the activity is destroyed
     * before the three seconds pass.
     */
    public SQLiteDatabase database;

    /**
     * True for two seconds after a first back press; onBackPressed reads it to choose between the
     * toast and finishAffinity.
     */
    public boolean backPressedOnce;

    /**
     * Kept in a field so onDestroy can cancel the pending countdown.
     */
    public CountDownTimer splashTimer;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The splash layout stays up until setupLoginScreen replaces it with activity_login.
        setContentView(R.layout.splashsc_layout);

        // Hide the action bar while the splash screen is shown
        toolbar.hide();

        // Waits three seconds on the splash layout before touching the policy database; the one
        // millisecond tick interval does nothing because onTick is empty. onDestroy cancels it.
        splashTimer = new CountDownTimer(3000, 1) {
            public void onTick(long millisUntil) {}
            public void onFinish()
            {
                // Opened in private mode under the name from policy_database on every launch, with
                // no cursor factory.
                database = openOrCreateDatabase(
                        getResString(R.string.policy_database),
                        Context.MODE_PRIVATE,
                        null
                );

                // Runs on every launch, so the statement in create_policy_database has to succeed
                // when the table already exists, or this line throws.
                database.execSQL(getResString(R.string.create_policy_database));

                // Only the first column of the first row is read, and only to compare it with
                // true_string.
                Cursor resultSet = database.rawQuery(
                        getResString(R.string.get_policy_accepted_val),
                        null
                );

                // No row means the flag was never stored, which the else branch treats as a first
                // launch.
                if (resultSet.moveToFirst())
                {
                    // Any stored value other than the exact true_string falls through to the
                    // policy dialog again.
                    if (resultSet.getString(0).equals(getResString(R.string.true_string))) {
                        //Check for updates
                        AlertDialog dialog = showWaitingDialog(
                                getResString(R.string.initializing_label)
                        );
                        // The Task is built from the def_coll and latestver_table resource
                        // strings, and its result type is a document snapshot.
                        Task<b.c.c.p.DocumentSnapshot> task = firestore
                                .a(getResString(R.string.def_coll))
                                .i(getResString(R.string.latestver_table))
                                .b();
                        // The main-thread executor makes both listeners run on the UI thread,
                        // where they can touch the waiting dialog and the views.
                        Executor executor = TaskExecutors.MAIN_THREAD;
                        // Both listeners get the same waiting dialog; no listener here closes it,
                        // so that is left to them.
                        task.addOnSuccessListener(
                                executor,
                                new VersionCheckSuccess(
                                        LoginActivity.this,
                                        dialog
                                )
                        );
                        task.addOnFailureListener(
                                executor,
                                new VersionCheckFailure(
                                        LoginActivity.this,
                                        dialog
                                )
                        );
                    }

                    else
                        showPolicyDialog(LoginActivity.this);
                }

                else
                {
                    // Storing the false row means the next launch takes the moveToFirst branch and
                    // rereads this flag instead of inserting again.
                    database.execSQL(
                            getResString(R.string.create_policy_false)
                    );

                    showPolicyDialog(LoginActivity.this);
                }
                // Closed once both branches have started their dialogs or tasks; neither uses the
                // cursor after that.
                resultSet.close();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super so a pending onFinish cannot open the database or show dialogs
        // for a destroyed activity.
        splashTimer.cancel();
        super.onDestroy();
    }

    /**
     * Non-cancelable policy prompt; the accept and decline listeners both receive the shown dialog
     * and the activity.
     */
    public static void showPolicyDialog(LoginActivity loginActivityContext)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(loginActivityContext.context);

        View layout = loginActivityContext
                .getLayoutInflater()
                .inflate(
                        R.layout.policy_accept_layout,
                        null
                );

        Button declineButton = layout.findViewById(R.id.decline_policy);
        Button acceptButton  = layout.findViewById(R.id.accept_policy);
        TextView linkView    = layout.findViewById(R.id.policy_link);

        // The policy text is wrapped first in font_formatting with the theme link colour, then in
        // underline_formatting, and Html.fromHtml renders the markup.
        String policyLink = String.format(
                loginActivityContext.getResString(R.string.font_formatting),
                loginActivityContext.resolveThemeColor(R.attr.link_color),
                loginActivityContext.getResString(R.string.policy_link)
        );

        linkView.setText(Html.fromHtml(
                String.format(
                        loginActivityContext.getResString(R.string.underline_formatting),
                        policyLink
                )
        ));

        linkView.setOnClickListener(
                new PrivacyPolicyClick(loginActivityContext)
        );

        // Back presses and outside taps do nothing, so the dialog can only go away through the two
        // buttons.
        builder.setCancelable(false);
        builder.setView(layout);
        builder.create();
        AlertDialog alertDialog = builder.show();

        // Attached after show() because the listeners need the AlertDialog instance that show()
        // returns.
        acceptButton.setOnClickListener(
                new PolicyAcceptClickListener(
                        loginActivityContext,
                        alertDialog
                )
        );

        declineButton.setOnClickListener(
                new DisagreePolicyClickListener(
                        loginActivityContext,
                        alertDialog
                )
        );
    }

    /**
     * Non-cancelable dialog returned to the caller; the exit button goes to FinishActivityListener
     * and the contact button is rewired after show().
     */
    public static AlertDialog showCantStartDialog(LoginActivity activityContext)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext.context);
        builder.setMessage(activityContext.getResString(R.string.cant_start));
        builder.setCancelable(false);
        builder.setPositiveButton(
                activityContext.getResString(R.string.exit_label),
                new FinishActivityListener(
                        activityContext
                )
        );
        builder.setNegativeButton(
                activityContext.getResString(R.string.contactus),
                null
        );
        builder.create();
        AlertDialog dialog = builder.show();

        // A listener set directly on the button replaces the dialog's own click handling, so
        // pressing contact runs ShowEmailClickListener without closing the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                new ShowEmailClickListener(
                        activityContext
                )
        );

        return dialog;
    }

    /**
     * Blocking update prompt. The update button is wired after show() through UpdateAppClickListener,
     * and the exit button closes the app.
     */
    public static AlertDialog showUpdateDialog(LoginActivity activityContext)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext.context);
        builder.setMessage(activityContext.getResString(R.string.update_avail));
        builder.setCancelable(false);
        builder.setPositiveButton(
                activityContext.getResString(R.string.update_label),
                null
        );
        builder.setNegativeButton(
                activityContext.getResString(R.string.exit_label),
                new ExitAppDialogClickListener(
                        activityContext
                )
        );
        builder.create();
        AlertDialog dialog = builder.show();

        // Same direct wiring as the contact button: pressing update leaves this blocking dialog on
        // screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new UpdateAppClickListener(
                        activityContext
                )
        );

        return dialog;
    }

    /**
     * The success or failure handler runs depending on how the Task ends, and the complete
     * handler, the only one given startDialog, is registered to run either way; all three run on
     * the main thread.
     */
    public static void checkMaintenance(LoginActivity activityContext, AlertDialog startDialog)
    {
        Task<b.c.c.p.DocumentSnapshot> task = activityContext.firestore
                .a(
                        activityContext.getResString(
                                R.string.def_coll
                        )
                )
                .i(
                        activityContext.getResString(
                                R.string.mainta_table
                        )
                )
                .b();

        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(
                executor,
                new MaintenanceCheckSuccess(
                        activityContext
                )
        );
        task.addOnFailureListener(
                executor,
                new MaintenanceCheckFailure(
                        activityContext
                )
        );
        task.addOnCompleteListener(
                executor,
                new MaintenanceCheckComplete(
                        activityContext,
                        startDialog
                )
        );
    }

    /**
     * Replaces the splash layout, so every field lookup below must come after this setContentView
     * or findViewById would search the old layout.
     */
    public static void setupLoginScreen(LoginActivity activityContext)
    {
        activityContext.setContentView(R.layout.activity_login);

        activityContext.loginLayout    = activityContext.findViewById(R.id.login_act);
        activityContext.registerLayout = activityContext.findViewById(R.id.register_act);
        activityContext.forgotPassLayout = activityContext.findViewById(R.id.forgotpass_act);

        activityContext.forgotPassLink = activityContext.findViewById(R.id.forgot_pass_bttn);
        activityContext.backToLoginLink = activityContext.findViewById(R.id.back_to_login);
        activityContext.createAccountLink = activityContext.findViewById(R.id.create_acc_bttn);
        activityContext.alreadyHaveAccountLink = activityContext.findViewById(R.id.already_have_acc_bttn);

        activityContext.loginButton = activityContext.findViewById(R.id.login_bttn);

        activityContext.registerButton = activityContext.findViewById(R.id.register_bttn);
        activityContext.resetPassButton = activityContext.findViewById(R.id.reset_pass);

        activityContext.loginEmailField   = activityContext.findViewById(R.id.email_login);
        activityContext.loginPassField    = activityContext.findViewById(R.id.pass_login);

        activityContext.registerEmailField       = activityContext.findViewById(R.id.reg_email);
        activityContext.registerPassField        = activityContext.findViewById(R.id.reg_pass);
        activityContext.registerConfirmPassField = activityContext.findViewById(R.id.reg_conf_pass);

        activityContext.forgotEmailField = activityContext.findViewById(R.id.forgot_email);

        // A null result leads to the login form; anything else skips it and goes straight to
        // goToNextScreen.
        if (activityContext.auth.a() == null)
        {
            // Show the action bar again
            // Reverses the hiding done in onCreate, and only when the action bar is still marked
            // hidden.
            activityContext.toolbar.show();

            activityContext.createAccountLink.setOnClickListener(
                    new ShowRegisterClickListener(
                            activityContext
                    )
            );

            activityContext.alreadyHaveAccountLink.setOnClickListener(
                    new LoginButtonClickListener(
                            activityContext
                    )
            );

            activityContext.loginButton.setOnClickListener(
                    new SignInClickListener(
                            activityContext
                    )
            );

            activityContext.registerButton.setOnClickListener(
                    new SignUpClickListener(
                            activityContext
                    )
            );

            activityContext.forgotPassLink.setOnClickListener(
                    new ForgotPasswordClickListener(
                            activityContext
                    )
            );

            activityContext.backToLoginLink.setOnClickListener(
                    new BackToLoginClickListener(
                            activityContext
                    )
            );

            activityContext.resetPassButton.setOnClickListener(
                    new PasswordResetClickListener(
                            activityContext
                    )
            );

            // Called after the views are bound, since showLoginPage changes their visibility.
            activityContext.showLoginPage();
            // One underline format string is shared by all four link texts, each rendered as HTML.
            String underline = activityContext.getResString(R.string.underline_formatting);
            activityContext.createAccountLink.setText(Html.fromHtml(
                    String.format(
                            underline,
                            activityContext.getResString(R.string.act_main_reg)
                    )
            ));

            activityContext.alreadyHaveAccountLink.setText(Html.fromHtml(
                    String.format(
                            underline,
                            activityContext.getString(R.string.alread_have_acc)
                    )
            ));

            activityContext.forgotPassLink.setText(Html.fromHtml(
                    String.format(
                            underline,
                            activityContext.getString(R.string.act_main_forgotpass)
                    )
            ));

            activityContext.backToLoginLink.setText(Html.fromHtml(
                    String.format(
                            underline,
                            activityContext.getString(R.string.back_to_login)
                    )
            ));
        }

        else
            activityContext.goToNextScreen();
    }

    /**
     * Shows only the login form and sets the toolbar title; needs the fields bound by
     * setupLoginScreen.
     */
    public final void showLoginPage()
    {
        loginLayout.setVisibility(View.VISIBLE);
        registerLayout.setVisibility(View.GONE);
        forgotPassLayout.setVisibility(View.GONE);
        setToolbarTitle(getResString(R.string.login_page_title), false);
    }

    private void sendToConfirmEmail()
    {
        Intent i = new Intent(context, ConfirmEmail.class);
        startActivity(i);
        // Finishing keeps the login screen off the back stack, so back from the next screen does
        // not return here.
        finish();
    }

    private void sendToMainActivity()
    {
        Intent i = new Intent(context, MainActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Reads a boolean through auth.f; true opens MainActivity and false opens ConfirmEmail, and
     * both finish this activity.
     */
    public final void goToNextScreen()
    {
        if (((c0) auth.f).c.h)
            sendToMainActivity();
        else
            sendToConfirmEmail();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 ms sets the flag and shows the toast, a second press before 2000
        // ms calls finishAffinity, and a press at 2500 ms shows the toast again because the
        // delayed runnable cleared the flag.
        if (backPressedOnce) {
            finishAffinity();
        } else {
            backPressedOnce = true;
            Toast.makeText(context, getResString(R.string.press_back_again), Toast.LENGTH_SHORT).show();
            // The Handler posts to the looper of the calling thread, here the main thread, so the
            // reset runs alongside onBackPressed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.log_reg_menu, menu);
        MenuItem policy = menu.findItem(R.id.log_policy);
        MenuItem contact = menu.findItem(R.id.log_contact);

        policy.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResString(R.string.ppolicy_link)));
                startActivity(intent);
                // Returning false does not consume the click, so normal menu handling still runs
                // after the browser intent starts.
                return false;
            }
        });

        contact.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sendSupportEmail();
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent key) {
        // Back goes through the double-press logic; false is returned for every key code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }

        return false;
    }
}
