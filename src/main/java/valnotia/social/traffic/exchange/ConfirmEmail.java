/*
 * Shows the email confirmation screen. onCreate wires the resend, already-confirmed and
 * login-instead controls to handler classes, each given this activity, and fills the explanation
 * label. Back must be pressed twice within two seconds to close the app's activities. The options
 * menu opens the policy link or starts a support email.
 */
package valnotia.social.traffic.exchange;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.handlers.BaseExchangeActivity;
import app.handlers.ConfirmEmailClickListener;
import app.handlers.LogoutClickListener;
import app.handlers.ResendEmailClick;

public class ConfirmEmail extends BaseExchangeActivity {

	public static final int DEFAULT_CODE = 0;


	public Button alreadyConfirmedButton;
	public Button sendEmailButton;
	public TextView confirmEmailLabel;
	public TextView loginButton;
	public boolean backPressedOnce;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_confirm_email);

		//Set view references
		sendEmailButton = findViewById(R.id.send_conf_email);
		// user must be set here, because the label text further down formats with user.n().
		user = auth.f;
		confirmEmailLabel = findViewById(R.id.confemail_label);
		alreadyConfirmedButton = findViewById(R.id.already_conf);
		loginButton = findViewById(R.id.login_bttn);

		//Set listeners
		sendEmailButton.setOnClickListener(new ResendEmailClick(this));
		alreadyConfirmedButton.setOnClickListener(new ConfirmEmailClickListener(this));
		loginButton.setOnClickListener(new LogoutClickListener(this));

		//Set descriptive label
		confirmEmailLabel.setText(String.format(getString(R.string.confemail_explanation)
				+ getResString(R.string.conf_link_will_be_sent), user.n()));

		setToolbarTitle(getResString(R.string.confirm_page_title), false);

		loginButton.setText(Html.fromHtml(String.format(getResString(R.string.underline_formatting),
				getResString(R.string.login_instead))));
	}

	@Override
	public void onBackPressed()
	{
		// The first press arms the flag and shows a toast, and a second press within 2000 ms calls
		// finishAffinity, which finishes this activity and those below it in the task that share
		// its affinity.
		if (backPressedOnce)
		{
			finishAffinity();
		}
		else
		{
			backPressedOnce = true;
			Toast.makeText(context, getResString(R.string.press_back_again), Toast.LENGTH_SHORT).show();

			// Clears the flag after 2000 ms, so a later press starts the two-step sequence over.
			new Handler().postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					backPressedOnce = false;
				}
			}, 2000);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.log_reg_menu, menu);

		MenuItem logPolItem = menu.findItem(R.id.log_policy);
		MenuItem logContItem = menu.findItem(R.id.log_contact);

		logPolItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
		{
			@Override
			public boolean onMenuItemClick(MenuItem menuItem)
			{
				// The action string equals Intent.ACTION_VIEW, so the policy URL opens in
				// whichever app handles it.
				ConfirmEmail.this.startActivity(new Intent("android.intent.action.VIEW",
						Uri.parse(getResString(R.string.ppolicy_link))));

				// Returning false leaves the click unconsumed, so the menu's normal item handling
				// still runs.
				return false;
			}
		});

		logContItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
		{
			@Override
			public boolean onMenuItemClick(MenuItem menuItem)
			{
				ConfirmEmail.this.sendSupportEmail();

				return false;
			}
		});

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event)
	{
		// Sends the hardware back key through the same double-press logic.
		if (keycode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}

		return false;
	}
}
