package app.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

// BaseExchangeActivity provides key components for the rest of the classes to use
public class BaseExchangeActivity extends AppCompatActivity {

    // Initialize main variables
    public b.c.c.l.q user;
    public FirebaseAuth auth;
    public b.c.c.p.l firestore;

    // Activity specific
    public Context context;
    public ActionBar toolbar;
    public int maxItems;

    // Individual task specific
    public String userId;
    public String[] platformArray;
    public int[] platformIcons;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Every field is filled before super.onCreate runs, so subclasses see them set once their
        // own super call returns.
        maxItems = 20;
            context = this;

            // Connect to Firebase APIs
            auth = FirebaseAuth.getInstance();
            firestore = b.c.c.p.l.b();
            userId = FirebaseAuth.getInstance().a();
            user = auth.f;

            // Platform icon drawables, in the order of the platform array
            platformIcons = new int[]{
                    R.drawable.ic_platform_youtube,
                    R.drawable.ic_platform_facebook,
                    R.drawable.ic_platform_telegram,
                    R.drawable.ic_platform_twitter,
                    R.drawable.ic_platform_instagram,
                    R.drawable.ic_platform_tiktok,
                    R.drawable.ic_platform_twitch,
                    R.drawable.ic_platform_snapchat,
                    R.drawable.ic_platform_linkedin,
                    R.drawable.ic_platform_discord};

            // getPlatformIcon reads indexes 0 to 9, so this array needs at least ten entries.
            platformArray = getApplicationContext().getResources().getStringArray(R.array.platform);
            toolbar = getSupportActionBar();

        super.onCreate(savedInstanceState);
    }

    // Method used to send a notification to a user (which takes the owner's ID as a parameter)
    public void sendNotification(String message, String owner) {

        // Add notification details to the document
        Map<String, Object> details = new HashMap<>();
        details.put(getResString(R.string.owner_attr), owner);
        details.put(getResString(R.string.notif_attr), message);
        // Milliseconds since the epoch; the cleanup query sorts on this field.
        details.put(getResString(R.string.tstamp_attr), System.currentTimeMillis());

        // Get the notifications collection
        b.c.c.p.CollectionReference notifCollection = firestore.a(getResString(R.string.notif_coll));

        // Add new notification document to collection
        notifCollection.h().c(details).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CleanupHandler() {
            @Override
            public void onSuccess(Object o) {
                // Query the owner's notifications, newest first
                notifCollection.g(getResString(R.string.owner_attr), owner).c(getResString(R.string.tstamp_attr), b.c.c.p.Query.Direction.DESCENDING).a().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new NotificationCleanupListener(this));
            }
        });
    }

    // Method to get an image resource for each platform using a given text input
    public Drawable getPlatformIcon(String value) {

        // Used when value matches none of the platforms; matching is exact and case-sensitive.
        Drawable img = getDrawable(R.drawable.ic_launcher_background);

        if (value.equals(platformArray[0])) {
            img = getDrawable(R.drawable.ic_platform_youtube);
        }
        else if (value.equals(platformArray[1])) {
            img = getDrawable(R.drawable.ic_platform_facebook);
        }
        else if (value.equals(platformArray[2])) {
            img = getDrawable(R.drawable.ic_platform_telegram);
        }
        else if (value.equals(platformArray[3])) {
            img = getDrawable(R.drawable.ic_platform_twitter);
        }
        else if (value.equals(platformArray[4])) {
            img = getDrawable(R.drawable.ic_platform_instagram);
        }
        else if (value.equals(platformArray[5])) {
            img = getDrawable(R.drawable.ic_platform_tiktok);
        }
        else if (value.equals(platformArray[6])) {
            img = getDrawable(R.drawable.ic_platform_twitch);
        }
        else if (value.equals(platformArray[7])) {
            img = getDrawable(R.drawable.ic_platform_snapchat);
        }
        else if (value.equals(platformArray[8])) {
            img = getDrawable(R.drawable.ic_platform_linkedin);
        }
        else if (value.equals(platformArray[9])) {
            img = getDrawable(R.drawable.ic_platform_discord);
        }
        return img;
    }

    // Method used to open the app's page on the Play Store
    public void openPlayStore() {
        // The package name is appended directly to pstore_link, with no separator added.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResString(R.string.pstore_link) + getPackageName())));
    }

    // Hide the keyboard when not typing
    public void hideKeyboard () {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() is null when nothing has focus; the catch then turns the call into
            // a no-op.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) { }
    }

    // Method used to show toast with a simple one-line text message
    public void showToast (String text, int duration) {
        // Durations other than LENGTH_SHORT and LENGTH_LONG show no toast.
        switch (duration) {
            case Toast.LENGTH_SHORT:
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                break;
            case Toast.LENGTH_LONG:
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                break;
        }
    }

    // Remove a trailing .0 from a double
    public String formatNumber(double val) {
        // Only a trailing ".0" goes: 5.0 gives "5", 2.5 stays "2.5", and 1.0E7 is unchanged.
        return String.valueOf(val).replaceAll("\\.0$", "");
    }

    // Style dialog's text color and stroke according to theme
    public void styleDialog(AlertDialog dialog) {

        // Get dialog buttons
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        // Set color as per Dialog buttons color attribute
        positive.setTextColor(resolveThemeColor(R.attr.dialogButtonsColor));
        negative.setTextColor(resolveThemeColor(R.attr.dialogButtonsColor));

        // Update the stroke color as per background attribute color
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(resolveThemeColor(R.attr.dialogBackground)));
    }

    // Show a waiting/blocking dialog (ie while images are uploading) and returns the Dialog itself so that it can be dismissed
    public AlertDialog showWaitingDialog(String message) {

        // Stays null if show() throws, so callers must handle a null dialog.
        AlertDialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View _view = inflater.inflate(R.layout.waiting_dialog, null);
        ((TextView) _view.findViewById(R.id.waiting_text)).setText(message);
        // The dialog cannot be dismissed by the user, so the code that opened it must close it.
        builder.setCancelable(false);
        builder.setView(_view);
        builder.create();
        try {
            dialog = builder.show();
        } catch (Exception ignored) { }
        return dialog;
    }

    // Method to send an email to support
    public void sendSupportEmail () {

        // Build a plain-text email intent addressed to support
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getResString(R.string.intent_plaintext));
        // EXTRA_EMAIL takes an array of addresses, even for a single one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{ getString(R.string.supportEmail) });
        intent.putExtra(Intent.EXTRA_SUBJECT, getResString(R.string.emailSubject));

        startActivity(intent);
    }

    // Store all costs into a HashMap so that no code needs to be repeated in the classes that inherit it
    public Map<String, Object> collectCosts(b.c.c.p.DocumentSnapshot doc) {
        Map<String, Object> costsTemp = new HashMap<>();
        // Each cost is stored under the same resource string that names it, which getCostValue
        // looks up.
        costsTemp.put(getResString(R.string.cost_comment), doc.b(getResString(R.string.cost_comment)));
        costsTemp.put(getResString(R.string.cost_join), doc.b(getResString(R.string.cost_join)));
        costsTemp.put(getResString(R.string.cost_like), doc.b(getResString(R.string.cost_like)));
        costsTemp.put(getResString(R.string.cost_subs), doc.b(getResString(R.string.cost_subs)));
        costsTemp.put(getResString(R.string.cost_views), doc.b(getResString(R.string.cost_views)));
        return costsTemp;
    }

    public String getResString(int id) {
        return getResources().getString(id);
    }

    // Look up the cost of a task from the stored costs
    public int getCostValue(Map<String, Object> costsStored, String task) {

        Object costVal = null;

        // Get the field description and the cost associated. Order is important here since the object returned is based on priority
        if (task.contains(getResString(R.string.cost_comment))) {
            costVal = costsStored.get(getResString(R.string.cost_comment));

        } else if (task.contains(getResString(R.string.cost_join))) {
            costVal = costsStored.get(getResString(R.string.cost_join));

        } else if (task.contains(getResString(R.string.cost_like)) || task.contains(getResString(R.string.post_cost))) {
            costVal = costsStored.get(getResString(R.string.cost_like));

        } else if (task.contains(getResString(R.string.cost_subs)) || task.contains(getResString(R.string.follow_cost))) {
            costVal = costsStored.get(getResString(R.string.cost_subs));

        } else if (task.contains(getResString(R.string.cost_views))) {
            costVal = costsStored.get(getResString(R.string.cost_views));
        }

        // No matching key leaves costVal null, and "null" fails to parse below.
        int cost = 0;

        // Do not continue with operation if data retrieved is invalid, instead show error toast to user
        try {
            // A stored value such as 15.0 prints as "15.0" and parses as 15.
            cost = Integer.parseInt(String.valueOf(costVal).replace(".0", ""));
        } catch (Exception ignored) {
            // On failure this returns 0 after the back navigation has started, so callers still
            // receive a value.
            showToast(getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
            onBackPressed();
        }
        return cost;
    }

    // Resolve theme colors
    public int resolveThemeColor(int id) {
        TypedValue typedValue = new TypedValue();
        // If the attribute cannot be resolved, data keeps its default of 0.
        getTheme().resolveAttribute(id, typedValue, true);
        return typedValue.data;
    }

    // Set an activity's toolbar title
    public void setToolbarTitle(String title, boolean lFix) {

        // Update the toolbar attributes
        toolbar.setBackgroundDrawable(new ColorDrawable(resolveThemeColor(R.attr.actionBarColor)));
        // The title passes through Html.fromHtml, so any markup in it is interpreted.
        toolbar.setTitle(Html.fromHtml(String.format(getResString(R.string.font_formatting), resolveThemeColor(R.attr.actionBarTextColor), title)));

        toolbar.setDisplayHomeAsUpEnabled(lFix);

        // Create the drawable and set its color
        Drawable upArrow = getDrawable(R.drawable.ic_arrow_back);

        // Set color filter
        upArrow.setColorFilter(resolveThemeColor(R.attr.actionBarTextColor), PorterDuff.Mode.SRC_ATOP);
        toolbar.setHomeAsUpIndicator(upArrow);
    }

    // Listener for a sent notification that trims the owner's older notifications
    public abstract class CleanupHandler implements OnSuccessListener {
        /**
         * Captures the outer activity so listeners created inside can reach it.
         */
        public final BaseExchangeActivity activity = BaseExchangeActivity.this;
    }
}
