/*
 * Builds the campaign creation screen. It shows a waiting dialog while a task loads the cost
 * table, and only when that task succeeds does it attach the spinner, platform picker, publish and
 * token-count handlers, then start a second task whose result goes to BalanceUpdateListener.
 * populatePlatform fills the platform name, logo and action list for a picked option and sets
 * unitCost from costTable, and updateCost multiplies the typed count by unitCost into the cost
 * display. The toolbar home arrow and the back key both go through confirmExit. onBackPressed
 * itself returns to MainActivity with an extra built from the main_intent and my_camp_intent
 * strings.
 */
package valnotia.social.traffic.exchange;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.handlers.BalanceUpdateListener;
import app.handlers.BaseExchangeActivity;
import app.handlers.CampaignFailureListener;
import app.handlers.CampaignSpinnerListener;
import app.handlers.CampaignSubmitClickListener;
import app.handlers.CampaignExitCancelClickListener;
import app.handlers.CreateCampaignBackClick;
import app.handlers.DismissDialogOnCompleteListener;
import app.handlers.PlatformPickerClickListener;
import app.handlers.TokenCountWatcher;

import java.util.HashMap;
import java.util.Map;

public class CreateCampaign extends BaseExchangeActivity {

	public static final int DEFAULT_CODE = 0;

	public Button platformButton;
	public ImageView platformLogo;
	public TextView platformText;
	public Spinner actionSpinner;
	public EditText linkInput;
	public EditText verificationQuestionInput;
	public Button publishButton;
	public EditText tokenCountInput;
	public TextView costDisplay;
	public TextView balanceDisplay;
	public EditText campaignTitleInput;

	/**
	 * Stays 0 until populatePlatform runs, so any count shows a cost of 0 before a platform is
	 * picked.
	 */
	public int unitCost = 0;
	/**
	 * Empty until the cost task succeeds, when collectCosts replaces the whole map, and
	 * getCostValue reads from it.
	 */
	public Map<String, Object> costTable = new HashMap();


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_create_campaign);

		setToolbarTitle(getResString(R.string.create_new), true);

		platformButton = findViewById(R.id.plat_button);
		platformLogo = findViewById(R.id.plat_logo);
		platformText = findViewById(R.id.plat_text);
		actionSpinner = findViewById(R.id.action_spinner);
		linkInput = findViewById(R.id.link_input);
		verificationQuestionInput = findViewById(R.id.verif_ques_inp);
		publishButton = findViewById(R.id.publish_bttn);
		tokenCountInput = findViewById(R.id.tcount_inp);
		costDisplay = findViewById(R.id.cost_disp);
		balanceDisplay = findViewById(R.id.create_bal_disp);
		campaignTitleInput = findViewById(R.id.camp_title);

		// The complete listener below cancels this dialog whether the cost task succeeds or fails.
		final AlertDialog loadingDialog = showWaitingDialog(getResString(R.string.loading_label));

		// The chain yields a task whose success delivers a DocumentSnapshot, and collectCosts
		// turns it into costTable.
		Task<b.c.c.p.DocumentSnapshot> costTask = firestore.a(getResString(R.string.def_coll))
				.i(getResString(R.string.cost_table))
				.b();
		costTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<b.c.c.p.DocumentSnapshot>()
		{
			@Override
			public void onSuccess(b.c.c.p.DocumentSnapshot documentSnapshot)
			{
				costTable = collectCosts(documentSnapshot);

				// The handlers are attached only here, so none of them can run before costTable is
				// filled.
				actionSpinner.setOnItemSelectedListener(new CampaignSpinnerListener(CreateCampaign.this));

				platformButton.setOnClickListener(new PlatformPickerClickListener(CreateCampaign.this));

				publishButton.setOnClickListener(new CampaignSubmitClickListener(CreateCampaign.this));

				tokenCountInput.addTextChangedListener(new TokenCountWatcher(CreateCampaign.this));

				// This is a second dialog, separate from loadingDialog, and it is handed to
				// DismissDialogOnCompleteListener for the user task.
				final AlertDialog dialog = showWaitingDialog(getResString(R.string.loading_label));

				Task<b.c.c.p.DocumentSnapshot> userTask = firestore.a(getResString(R.string.users_coll))
						.i(auth.a())
						.b();
				userTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new BalanceUpdateListener(CreateCampaign.this));
				userTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new CampaignFailureListener(CreateCampaign.this));
				userTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new DismissDialogOnCompleteListener(CreateCampaign.this, dialog));

				// Recomputes the display from the current count and unitCost, which is still 0
				// unless a platform was already set.
				updateCost(CreateCampaign.this);
			}
		});
		costTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener()
		{
			@Override
			public void onFailure(Exception e)
			{
				// On failure the screen leaves straight through onBackPressed, skipping
				// confirmExit's prompt.
				showToast(getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
				onBackPressed();
			}
		});
		costTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<b.c.c.p.DocumentSnapshot>()
		{
			@Override
			public void onComplete(Task<b.c.c.p.DocumentSnapshot> task)
			{
				loadingDialog.cancel();
			}
		});
	}


	public static void updateCost(CreateCampaign campaignObj)
	{
		final String tokenCount = campaignObj.tokenCountInput.getText().toString();
		int cost = 0;

		try {
			// Example: a count of "12" with unitCost 5 shows 60, an empty field shows 0, "abc"
			// sets -1, and "-3" gives -15, and neither of the last two is shown.
			if (!tokenCount.isEmpty())
				cost = Integer.valueOf(tokenCount) * (campaignObj.unitCost);
		} catch (NumberFormatException e) {
			cost = -1;
		}

		// A count past the int range, or an overflowing product that wraps negative, leaves the
		// display at its previous value.
		if (cost >= 0)
			campaignObj.costDisplay.setText(String.valueOf(cost));
	}

	public static void populatePlatform(CreateCampaign campaignObj, int option)
	{
		// An option outside 1 to 10 leaves platformName empty, so the block below is skipped and
		// nothing on screen changes.
		String platformName = "";
		String[] actionOptions = {};

		switch (option)
		{
			case 1:
				platformName = campaignObj.getResString(R.string.yt_name);
				actionOptions = campaignObj.getResources().getStringArray(R.array.yt);
				break;
			case 2:
				platformName = campaignObj.getResString(R.string.fb_name);
				actionOptions = campaignObj.getResources().getStringArray(R.array.fb);
				break;
			case 3:
				platformName = campaignObj.getResString(R.string.tg_name);
				actionOptions = campaignObj.getResources().getStringArray(R.array.tele);
				break;
			case 4:
				platformName = campaignObj.getResString(R.string.tw_name);
				actionOptions = campaignObj.getResources().getStringArray(R.array.twit);
				break;
			case 5:
				platformName = campaignObj.getResString(R.string.ins_name);
				actionOptions = campaignObj.getResources().getStringArray(R.array.insta);
				break;
			case 6:
				platformName = campaignObj.getResString(R.string.tik_name);
				actionOptions = campaignObj.getResources().getStringArray(R.array.tiktok);
				break;
			case 7:
				platformName = campaignObj.getResString(R.string.twitch_name);
				actionOptions = campaignObj.getResources().getStringArray(R.array.twitch);
				break;
			case 8:
				platformName = campaignObj.getResString(R.string.snap_name);
				actionOptions = campaignObj.getResources().getStringArray(R.array.snap);
				break;
			case 9:
				platformName = campaignObj.getResString(R.string.linked_name);
				actionOptions = campaignObj.getResources().getStringArray(R.array.linked);
				break;
			case 10:
				platformName = campaignObj.getResString(R.string.disc_name);
				actionOptions = campaignObj.getResources().getStringArray(R.array.disc);
				break;
		}

		if (!(platformName.isEmpty()) && actionOptions != null)
		{
			campaignObj.platformText.setText(platformName);

			// The icon is looked up by the display name chosen above.
			campaignObj.platformLogo.setImageDrawable(campaignObj.getPlatformIcon(platformName));

			campaignObj.actionSpinner.setAdapter(new ArrayAdapter<>(campaignObj.context,
					R.layout.plat_action_layout, actionOptions));

			// unitCost comes from the first action, the entry the freshly set adapter shows at
			// position 0, so the action array must not be empty.
			campaignObj.unitCost = campaignObj.getCostValue(campaignObj.costTable,
					actionOptions[0]);
		}
	}


	//Leaves directly when nothing was typed, otherwise asks before discarding the input
	public final void confirmExit()
	{
		final String linkText = linkInput.getText().toString();
		final String questionText = verificationQuestionInput.getText().toString();
		final String tcountText = tokenCountInput.getText().toString();

		// Only these three fields are checked, so text typed only in the title still leaves
		// without asking.
		if (linkText.isEmpty() && questionText.isEmpty() && tcountText.isEmpty())
		{
			onBackPressed();
		}

		else
		{
			AlertDialog.Builder build = new AlertDialog.Builder(this.context);

			build.create();

			// The message is rendered as HTML from font_formatting, with the theme's
			// dialog_text_default color and the unsaved_changes text.
			build.setMessage(Html.fromHtml(String.format(getResString(R.string.font_formatting),
					resolveThemeColor(R.attr.dialog_text_default), getResString(R.string.unsaved_changes))));

			// The No and Yes buttons are wired to handler classes, each given this activity.
			build.setNegativeButton(getResString(R.string.no), new CampaignExitCancelClickListener(this));
			build.setPositiveButton(getResString(R.string.yes), new CreateCampaignBackClick(this));

			styleDialog(build.show());
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The toolbar home arrow goes through confirmExit, and super still runs afterwards.
		if(item.getItemId() == (android.R.id.home))
			confirmExit();

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{
		// Finishing first removes this screen from the stack, then MainActivity is started with
		// the extra.
		finish();

		Intent goBack = new Intent(context, MainActivity.class);

		goBack.putExtra(getResString(R.string.main_intent), getResString(R.string.my_camp_intent));

		startActivity(goBack);
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event)
	{
		// The back key goes through confirmExit rather than straight to onBackPressed, so typed
		// input triggers the discard prompt.
		if (keycode == KeyEvent.KEYCODE_BACK)
		{
			confirmExit();
		}

		return false;
	}
}
