/*
 * Runs the app's three-tab main screen: a list of other users' open campaigns to work on, a list
 * of the user's own campaigns with submission counts, and a wallet page with balance, free-coin
 * ads and coin packages. Tab changes go through selectedTab, which empties both dynamic lists,
 * shows one of three containers, starts that tab's database queries and records the tab in
 * currentTab. filterTasks and addTaskRow request one task row per matching campaign; their results
 * arrive later on the main thread through handler classes, and onTaskRowAdded uses the shared
 * loadedCount, taskCount and tasksLoaded fields to decide when to show the all-done view. onCreate
 * wires views, listeners, the reward ad and the billing connection, and onCreateOptionsMenu shows
 * a notification badge by comparing the newest notification id with one kept in a local SQLite
 * table.
 */
package valnotia.social.traffic.exchange;

import a.h.b.f;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.a.a.m;
import b.a.a.n;
import b.b.a.a.BillingResult;
import b.b.a.a.r;
import b.b.a.a.u;
import b.b.a.a.v;
import b.b.a.a.w;
import b.b.a.a.y;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import b.c.c.p.DocumentSnapshot;
import b.c.c.p.Query;
import b.c.c.p.QuerySnapshot;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.handlers.PurchaseFlowListener;
import app.handlers.PurchaseDialogSuccess;
import app.handlers.FreeCoinsAdListener;
import app.handlers.ErrorRevertFailure;
import app.handlers.FreeCoinsRewardListener;
import app.handlers.ReloadCampaignsCallback;
import app.handlers.EditTaskClickListener;
import app.handlers.CountSubmissionsListener;
import app.handlers.UnreadCountListener;
import app.handlers.ShowAllClickListener;
import app.handlers.BaseExchangeActivity;
import app.handlers.FilterOptionClickListener;
import app.handlers.CreateCampaignClickListener;
import app.handlers.TaskRowFailureListener;
import app.handlers.OpenStoreClickListener;
import app.handlers.MainInviteClickListener;
import app.handlers.FaqClickListener;
import app.handlers.FreeCoinsClickListener;
import app.handlers.TaskReportCheckListener;
import app.handlers.ShowDialogClickListener;
import app.handlers.RetryCountdownTimer;
import app.handlers.AddMoneyClickListener;
import app.handlers.TabSelectionListener;
import app.handlers.TabClickListener;
import app.handlers.ActivityResultListener;
import app.handlers.PrivacyPolicyClickListener;
import app.handlers.DismissDialogListener;
import app.handlers.SignOutCheckListener;
import app.handlers.LoadErrorListener;
import app.handlers.PurchaseUpdateListener;
import app.handlers.BalanceTextListener;
import app.handlers.SupportEmailClickListener;
import app.handlers.ErrorDialogFailure;
import app.handlers.MainCompleteCancel;
import app.handlers.MainFailure;
import app.handlers.PurchaseHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Most fields are public, and the static helpers take the activity as a parameter, so the handler
 * classes this activity passes itself to can read and change its state.
 */
public class MainActivity extends BaseExchangeActivity {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Reset to false at the start of each filterTasks and set true only at the end of that
     * method's successful query callback; onTaskRowAdded shows the all-done view only once it is
     * true.
     */
    public boolean tasksLoaded;
    /**
     * True for two seconds after a first back press; a second press inside that window closes the
     * app.
     */
    public boolean backPressedOnce;
    public TabLayout tabLayout;
    public LinearLayout homeView, allDoneView;
    public ConstraintLayout campsView;
    public LinearLayout earnView;
    public FloatingActionButton addCampButton;
    public ImageView addMoneyIcon;
    public LinearLayout rateRow, doTaskRow, policyRow, faqRow, contactRow, taskList, loadingView;
    public ScrollView taskScroll;
    public LinearLayout myCampView;
    public TextView earnBalanceText;
    public ScrollView myCampScroll;
    public LinearLayout myCampLoading;
    public LinearLayout inviteRow, freeCoinsButton, depositButton;
    public ImageView freeCoinLogo;
    public ProgressBar freeCoinsProgress;
    /**
     * Reward cost per action name, filled once by collectCosts from the rewards table and then
     * reused. addTaskRow prices every row from this map, and selectedTab(1) calls filterTasks only
     * after the map is set.
     */
    public Map<String, Object> rewards;
    public String currentTab;
    /**
     * Created once in onCreate and reused by loadRewardAd for every ad request.
     */
    public n adListener;
    public m rewardAd;
    /**
     * Highest row position counted so far by onTaskRowAdded, which only moves it one step at a
     * time; filterTasks resets it to 0.
     */
    public int loadedCount;
    /**
     * Number of task rows requested by the latest filterTasks query, or 0 when none matched.
     */
    public int taskCount;
    public int campaignLimit = 20;
    /**
     * purchasePackage casts this to BillingClientImpl, so it must hold an instance of that class
     * before a package is bought.
     */
    public b.b.a.a.BillingClient billingClient = null;
    /**
     * openDialog goes on only when this is non-null and its a field is 0; while it stays null, a
     * request gets the not-ready toast.
     */
    public BillingResult billingResult = null;

    public double totalEarned = 0.00;
    public double totalWithdrawn = 0.00;
    public double totalPending = 0.00;
    // Coins of each package, read from the coin-package table when the package dialog opens
    public double bronzeCoins, silverCoins, goldCoins;

    /**
     * Loads the current user's document (users collection, id from auth.a()) and hands it, with
     * the amount and the waiting dialog, to PurchaseHolder. A failed read goes to
     * ErrorDialogFailure with the same dialog.
     */
    public static void addBalance(MainActivity activity, double amount) {
        AlertDialog waitingDialog = activity.showWaitingDialog(activity.getResString(R.string.adding_bal));
        Task<DocumentSnapshot> task = activity.firestore.a(activity.getResString(R.string.users_coll))
                .i(activity.auth.a()).b();
        PurchaseHolder holder = new PurchaseHolder(activity, amount, waitingDialog);
        // Listeners run on the main thread, so they may touch the dialog and views directly.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, holder);
        task.addOnFailureListener(executor, new ErrorDialogFailure(activity, waitingDialog));
    }

    /**
     * Opens the coin-package flow only after billing setup has produced an acceptable result: it
     * reads the coin-cost table document and passes it to PurchaseDialogSuccess. The complete
     * listener fires after either success or failure, so MainCompleteCancel gets the waiting
     * dialog on both paths.
     */
    public static void openDialog(MainActivity activity) {
        BillingResult result = activity.billingResult;
        if (result != null && result.a == 0) {
            AlertDialog waitingDialog = activity.showWaitingDialog(activity.getResString(R.string.loading_label));
            Task<DocumentSnapshot> task = activity.firestore.a(activity.getResString(R.string.def_coll))
                    .i(activity.getResString(R.string.coinscost_table)).b();
            PurchaseDialogSuccess successListener = new PurchaseDialogSuccess(activity);
            Executor executor = TaskExecutors.MAIN_THREAD;
            task.addOnSuccessListener(executor, successListener);
            task.addOnFailureListener(executor, new MainFailure(activity));
            task.addOnCompleteListener(executor, new MainCompleteCancel(activity, waitingDialog));
        } else {
            activity.showToast(activity.getResString(R.string.not_ready), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Asks for details of one in-app SKU, wrapped in a single-element list. A client that is not
     * connected, or a request that cannot be queued, is reported to the listener with no details.
     */
    public static void purchasePackage(MainActivity activity, String sku) {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        // A second list is built from the first; only skuList goes into the request below.
        ArrayList<String> skuList = new ArrayList<>(skus);
        b.b.a.a.BillingClient client = activity.billingClient;
        PurchaseFlowListener listener = new PurchaseFlowListener(activity);
        b.b.a.a.BillingClientImpl clientImpl = (b.b.a.a.BillingClientImpl) client;
        // This check and the request both need the concrete client class, hence the cast above.
        if (!clientImpl.a()) {
            BillingResult disconnected = r.j;
            listener.a(disconnected, null);
            return;
        }
        if (TextUtils.isEmpty("inapp")) {
            b.c.a.a.g.i.b_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            BillingResult invalidType = r.f;
            listener.a(invalidType, null);
            return;
        }
        // When the request call returns a null Future, the listener is told at once with the
        // result from clientImpl.e() and no details.
        if ((Future) clientImpl.c(new w(clientImpl, "inapp", skuList, null, listener), 30000L, new y(listener)) == null) {
            listener.a(clientImpl.e(), null);
        }
    }

    /**
     * Builds one task row for a campaign document, but does not attach it to taskList. The row is
     * passed to TaskReportCheckListener together with a query for this user's reports on this task, and
     * what happens to the row is left to that listener.
     */
    public static void addTaskRow(MainActivity activity, DocumentSnapshot dS, int position) {
        // The four campaign fields are read as strings; the document id becomes the task id used
        // in the report lookup at the end.
        String link = dS.e(activity.getResString(R.string.link_attr));
        String vfQuest = dS.e(activity.getResString(R.string.verifques_attr));
        final String platform = dS.e(activity.getResString(R.string.platform_attr));
        final String action = dS.e(activity.getResString(R.string.action_attr));
        final String id = dS.c();

        // The price shown comes from the rewards map keyed by the action name, not from the
        // campaign document itself.
        double cost = activity.getCostValue(activity.rewards, action);

        LinearLayout layout = new LinearLayout(activity.context);
        LinearLayout.LayoutParams llP = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(llP);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackground(activity.getDrawable(R.drawable.ripple_only));
        layout.setPadding(25, 25, 25, 25);
        // The 1-based position is stored as the row's tag and also passed to both lookup listeners
        // below.
        layout.setTag(position);

        ImageView pIcon = new ImageView(activity.context);
        b.b.b.a.a_2.h(100, 100, pIcon);
        pIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        pIcon.setImageDrawable(activity.getPlatformIcon(platform));

        LinearLayout spacer = new LinearLayout(activity.context);
        LinearLayout.LayoutParams pP = new LinearLayout.LayoutParams
                (30, ViewGroup.LayoutParams.WRAP_CONTENT);
        spacer.setLayoutParams(pP);

        TextView campName = new TextView(activity.context);
        LinearLayout.LayoutParams cP = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        campName.setLayoutParams(cP);
        campName.setText(action);
        campName.setTextSize(20);
        campName.setTypeface(Typeface.DEFAULT_BOLD);

        ImageView costIcon = new ImageView(activity.context);
        costIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_coin));
        costIcon.setLayoutParams(new LinearLayout.LayoutParams
                (43, 43));
        costIcon.setScaleType(ImageView.ScaleType.FIT_XY);

        TextView costText = new TextView(activity.context);
        costText.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        costText.setText(activity.formatNumber(cost));
        costText.setPadding(2, 0, 0, 0);
        costText.setTextSize(15);

        LinearLayout costLayout = new LinearLayout(activity.context);
        costLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams cLP = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        costLayout.setLayoutParams(cLP);
        costLayout.setOrientation(LinearLayout.HORIZONTAL);
        costLayout.addView(costIcon);
        costLayout.addView(costText);
        costLayout.setPadding(0, 10, 0, 0);

        // Weight 1 lets this text column take all width left after the icon, spacer and arrow,
        // which keeps the arrow at the right edge.
        LinearLayout subLayout = new LinearLayout(activity.context);
        LinearLayout.LayoutParams sP = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        subLayout.setLayoutParams(sP);
        subLayout.setOrientation(LinearLayout.VERTICAL);
        subLayout.setPadding(0, 0, 20, 0);
        subLayout.addView(campName);
        subLayout.addView(costLayout);

        ImageView rightButton = new ImageView(activity.context);
        b.b.b.a.a_2.h(30, 30, rightButton);
        rightButton.setScaleType(ImageView.ScaleType.FIT_XY);
        Drawable d = activity.getDrawable(R.drawable.ic_arrow_right);
        // The arrow is tinted with the theme colour through SRC_ATOP, so only its drawn pixels
        // change colour.
        d.setColorFilter(activity.resolveThemeColor(R.attr.task_layout_rightbttn), PorterDuff.Mode.SRC_ATOP);
        rightButton.setImageDrawable(d);

        layout.addView(pIcon);
        layout.addView(spacer);
        layout.addView(subLayout);
        layout.addView(rightButton);

        // Looks for reports whose task-title field holds this campaign's id and whose owner is the
        // current user. TaskReportCheckListener receives the result with the row, its position and
        // every value it might need.
        Task<QuerySnapshot> task = activity.firestore.a(activity.getResString(R.string.report_coll))
                .g(activity.getResString(R.string.task_title_attr), id)
                .g(activity.getResString(R.string.owner_attr), activity.auth.a())
                .a();
        TaskReportCheckListener submitListener = new TaskReportCheckListener(activity, id, position, layout, platform, link,
                vfQuest, action, cost);
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, submitListener);
        // A failed lookup is reported with the row's position only, so the failure handler can
        // still account for that position.
        task.addOnFailureListener(executor, new TaskRowFailureListener(activity, position));
    }

    /**
     * Sets the label passed in and rebuilds the whole task list; filterTasks creates its own new
     * label, so filterName here is only the view in the dialog's caller.
     */
    public static void applyFilter(MainActivity activity, String platformName, TextView filterName) {
        filterName.setText(activity.getResString(R.string.filter_label) + " " + platformName);
        activity.filterTasks(platformName);
    }

    /**
     * Counts rows strictly in position order. Only the next expected position advances
     * loadedCount; a position further ahead starts a RetryCountdownTimer for it, and an older or
     * repeated position changes nothing. Example: with loadedCount 2, position 3 sets it to 3,
     * position 5 starts the timer, position 2 is ignored.
     */
    public static void onTaskRowAdded(MainActivity activity, int position) {
        int nextCount = activity.loadedCount + 1;
        if (nextCount < position) {
            new RetryCountdownTimer(activity, 100L, 1L, position).start();
        } else if (nextCount == position) {
            activity.loadedCount = nextCount;
        }
        // filterTasks puts exactly three fixed children into taskList (filter bar, all-done view,
        // spacer), so three or fewer means no row was attached. Example: taskCount 3 and
        // loadedCount 3 with only those three children shows the all-done view.
        if (activity.tasksLoaded && activity.taskList.getChildCount() <= 3 && activity.taskCount <= activity.loadedCount) {
            activity.taskScroll.setVisibility(View.VISIBLE);
            activity.allDoneView.setVisibility(View.VISIBLE);
            activity.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the tinted drawable back to the tab with setIcon, the same pattern onCreate
     * uses when it assigns tab icons.
     */
    public final void tintTab(TabLayout.Tab tab, int color) {
        // Works on whatever drawable the tab holds; onCreate gives all three tabs an icon, so
        // getIcon returns one for them.
        Drawable d = tab.getIcon();
        d.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        tab.setIcon(d);
    }

    /**
     * Both dynamic lists are emptied first, so nothing from the previous tab stays visible; a
     * position other than 1, 2 or 3 only empties them.
     */
    public final void selectedTab(int position) {
        taskList.removeAllViews();
        myCampView.removeAllViews();

        switch (position) {
            case 1:
                taskScroll.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);

                homeView.setVisibility(View.VISIBLE);
                setToolbarTitle(getResString(R.string.tab1), false);
                earnView.setVisibility(View.GONE);
                campsView.setVisibility(View.GONE);

                // The rewards table is read only on the first visit; later visits reuse the map
                // and go straight to filterTasks.
                if (rewards == null) {
                    Task<DocumentSnapshot> rewardsTask = firestore.a(getResString(R.string.def_coll))
                            .i(getResString(R.string.rewards_table)).b();
                    OnSuccessListener<DocumentSnapshot> rewardsListener = new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot d) {
                            // The document is accepted only when its cost_like field, turned into
                            // a string, differs from the null_string resource. Otherwise, as on a
                            // failed read, the app closes, since task rows could not be priced
                            // without the map.
                            if (!String.valueOf(d
                                    .b(getResString(R.string.cost_like))).equals(getResString(R.string.null_string))) {
                                rewards = collectCosts(d);
                                // Each first load of the tasks tab shows all platforms.
                                filterTasks(getResString(R.string.all_label));
                            } else {
                                showToast(getResString(R.string.err_occurred), Toast.LENGTH_LONG);
                                finishAffinity();
                            }
                        }
                    };
                    Executor executor = TaskExecutors.MAIN_THREAD;
                    rewardsTask.addOnSuccessListener(executor, rewardsListener);
                    rewardsTask.addOnFailureListener(executor, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            showToast(getResString(R.string.err_occurred), Toast.LENGTH_LONG);
                            finishAffinity();
                        }
                    });
                } else {
                    filterTasks(getResString(R.string.all_label));
                }

                // currentTab records the visible tab. It is passed as the main_intent extra when
                // NotificationActivity is opened, and onCreate reads it back to reopen the same
                // tab.
                currentTab = getResString(R.string.task_intent);
                break;
            case 2:
                homeView.setVisibility(View.GONE);
                earnView.setVisibility(View.GONE);
                campsView.setVisibility(View.VISIBLE);
                setToolbarTitle(getResString(R.string.tab2), false);

                myCampView.removeAllViews();
                myCampScroll.setVisibility(View.GONE);
                myCampLoading.setVisibility(View.VISIBLE);

                //filters
                LinearLayout filterLayout = new LinearLayout(context);
                LinearLayout.LayoutParams flP = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                filterLayout.setLayoutParams(flP);
                // Same filter-bar styling as the tasks tab, built anew for every visit to this
                // tab.
                filterLayout.setBackgroundColor(resolveThemeColor(R.attr.filter_bg));
                filterLayout.setPadding(20, 20, 40, 20);
                filterLayout.setOrientation(LinearLayout.HORIZONTAL);

                TextView filterName = new TextView(context);
                LinearLayout.LayoutParams flnP = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                filterName.setLayoutParams(flnP);
                // One line only, so a long label cannot push the bar taller.
                filterName.setMaxLines(1);
                filterName.setTextSize(16);
                filterLayout.addView(filterName);

                LinearLayout space = new LinearLayout(context);
                LinearLayout.LayoutParams spP = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT,
                                20);
                space.setLayoutParams(spP);

                // Child order is the filter bar, then the spacer, then the empty-state layout.
                // Campaign rows from addCampaignRow are appended after these.
                myCampView.addView(filterLayout);
                myCampView.addView(space);

                //empty layout
                ImageView emptyIcon = new ImageView(context);
                emptyIcon.setLayoutParams(new LinearLayout.LayoutParams
                        (215, 220));
                emptyIcon.setImageDrawable(getDrawable(R.drawable.img_empty_campaigns));
                emptyIcon.setScaleType(ImageView.ScaleType.FIT_XY);

                TextView emptyText = new TextView(context);
                emptyText.setGravity(Gravity.CENTER);
                emptyText.setLayoutParams(new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                emptyText.setText(getResString(R.string.no_campaign));
                emptyText.setTypeface(Typeface.DEFAULT_BOLD);
                emptyText.setPadding(0, 25, 0, 0);

                LinearLayout emptyLayout = new LinearLayout(context);
                emptyLayout.setLayoutParams(new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                emptyLayout.setOrientation(LinearLayout.VERTICAL);
                emptyLayout.setGravity(Gravity.CENTER);
                // Starts hidden; both query callbacks below receive this layout and the filter bar
                // and decide what shows.
                emptyLayout.setVisibility(View.GONE);
                emptyLayout.addView(emptyIcon);
                emptyLayout.addView(emptyText);

                myCampView.addView(emptyLayout);

                //set the value
                Task<QuerySnapshot> campaignsTask = firestore.a(getResString(R.string.camp_coll))
                        .g(getResString(R.string.owner_attr), userId)
                        .c(getResString(R.string.tstamp_attr), Query.Direction.DESCENDING)
                        .a();
                ReloadCampaignsCallback campaignsCallback = new ReloadCampaignsCallback(this, filterName, emptyLayout,
                        filterLayout);
                Executor campaignsExecutor = TaskExecutors.MAIN_THREAD;
                campaignsTask.addOnSuccessListener(campaignsExecutor, campaignsCallback);
                // A failed read goes to ErrorRevertFailure with the same empty layout and filter
                // bar.
                campaignsTask.addOnFailureListener(campaignsExecutor, new ErrorRevertFailure(this, emptyLayout, filterLayout));

                currentTab = getResString(R.string.my_camp_intent);
                break;
            case 3:
                // The wallet page reloads the user's document on every visit;
                // DismissDialogListener gets the dialog on completion, which follows either
                // success or failure.
                AlertDialog waitingDialog = showWaitingDialog(getResString(R.string.loading_label));
                Task<DocumentSnapshot> userTask = firestore.a(getResString(R.string.users_coll))
                        .i(auth.a()).b();
                BalanceTextListener balanceListener = new BalanceTextListener(this);
                Executor userExecutor = TaskExecutors.MAIN_THREAD;
                userTask.addOnSuccessListener(userExecutor, balanceListener);
                userTask.addOnFailureListener(userExecutor, new LoadErrorListener(this));
                userTask.addOnCompleteListener(userExecutor, new DismissDialogListener(this, waitingDialog));

                homeView.setVisibility(View.GONE);
                earnView.setVisibility(View.VISIBLE);
                campsView.setVisibility(View.GONE);
                setToolbarTitle(getResString(R.string.tab3), false);
                // A reward ad may be requested on each wallet visit, subject to the check in
                // loadRewardAd.
                loadRewardAd();

                currentTab = getResString(R.string.home_intent);
                break;
        }
    }

    /**
     * Builds one row for a campaign the user owns. The FrameLayout stacks the unread badge (badgeLayout) on
     * top of the row because it is added after it.
     */
    public final void addCampaignRow(final DocumentSnapshot snapshot) {
        // Row data is read straight from the campaign document: the amount and current-submission
        // fields as numbers, the active and approved flags as booleans.
        String link = snapshot.e(getResString(R.string.link_attr));
        String vfQuest = snapshot.e(getResString(R.string.verifques_attr));
        String platform = snapshot.e(getResString(R.string.platform_attr));
        String action = snapshot.e(getResString(R.string.action_attr));
        boolean isActive = snapshot.a(getResString(R.string.active_attr));
        String campaignId = snapshot.c();
        double totalSubmissions = snapshot.b(getResString(R.string.amount_attr));
        double currSubmissions = snapshot.b(getResString(R.string.curr_subm_attr));
        boolean isApproved = snapshot.a(getResString(R.string.approved_attr));
        String name = snapshot.e(getResString(R.string.name_attr));

        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams llP = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(llP);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(25, 25, 25, 25);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        // The badge starts hidden; UnreadCountListener receives it along with the unread-count
        // result.
        TextView unreadCount = new TextView(context);
        unreadCount.setVisibility(View.GONE);
        unreadCount.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        unreadCount.setTextSize(15);
        unreadCount.setBackground(getDrawable(R.drawable.bg_unread_badge));
        unreadCount.setPadding(10, 0, 10, 0);
        unreadCount.setTextColor(resolveThemeColor(R.attr.badgeTextColor));

        // Counts unverified submissions for this campaign. No failure listener is attached, so
        // after a failed read the badge stays hidden.
        Task<QuerySnapshot> unreadTask = firestore.a(getResString(R.string.subm_coll))
                .g(getResString(R.string.verified_attr), false)
                .g(getResString(R.string.task_id_attr), campaignId)
                .a();
        UnreadCountListener unreadListener = new UnreadCountListener(this, unreadCount);
        Executor executor = TaskExecutors.MAIN_THREAD;
        unreadTask.addOnSuccessListener(executor, unreadListener);

        LinearLayout badgeLayout = new LinearLayout(context);
        LinearLayout.LayoutParams cP = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        badgeLayout.setLayoutParams(cP);
        badgeLayout.setPadding(15, 15, 0, 0);
        badgeLayout.addView(unreadCount);

        FrameLayout mainLayout = new FrameLayout(context);
        FrameLayout.LayoutParams mlP = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayout.setLayoutParams(mlP);
        mainLayout.addView(layout);
        mainLayout.addView(badgeLayout);
        mainLayout.setBackground(getDrawable(R.drawable.ripple_only));

        // Clicking the row hands the campaign values read at build time to EditTaskClickListener;
        // later changes in the database are not reflected until the list is rebuilt.
        mainLayout.setOnClickListener(new EditTaskClickListener(this, campaignId, vfQuest,
                action, platform, link, isActive, totalSubmissions, isApproved));

        ImageView pIcon = new ImageView(context);
        pIcon.setLayoutParams(new LinearLayout.LayoutParams
                (100, 100));
        pIcon.setImageDrawable(getPlatformIcon(platform));
        pIcon.setScaleType(ImageView.ScaleType.FIT_XY);

        TextView campName = new TextView(context);
        LinearLayout.LayoutParams camP = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        campName.setLayoutParams(camP);
        campName.setText(name);
        campName.setTypeface(Typeface.DEFAULT_BOLD);
        campName.setTextSize(20);

        TextView foundMax = new TextView(context);
        LinearLayout.LayoutParams fP = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        foundMax.setLayoutParams(fP);
        foundMax.setTextSize(15);
        // Shows not_applicable until CountSubmissionsListener sets it.
        foundMax.setText(getResString(R.string.not_applicable));

        // The base query, filtered by task id only, is kept and passed to
        // CountSubmissionsListener, while the verified=true query derived from it is the one run
        // here.
        Query submissionsQuery = firestore.a(getResString(R.string.subm_coll))
                .g(getResString(R.string.task_id_attr), campaignId);
        Task<QuerySnapshot> verifiedTask = submissionsQuery
                .g(getResString(R.string.verified_attr), true)
                .a();
        verifiedTask.addOnSuccessListener(executor, new CountSubmissionsListener(this, submissionsQuery, foundMax));

        LinearLayout textLayout = new LinearLayout(context);
        LinearLayout.LayoutParams tLP = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        textLayout.setLayoutParams(tLP);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setPadding(30, 0, 20, 0);
        textLayout.addView(campName);
        textLayout.addView(foundMax);

        ImageView compIcon = new ImageView(context);
        b.b.b.a.a_2.h(22, 22, compIcon);
        compIcon.setScaleType(ImageView.ScaleType.FIT_XY);

        // Unapproved campaigns show the pending icon. Approved ones show a tinted check once
        // current submissions reach the total, otherwise a dot coloured by the active flag.
        // Example: total 50 and current 50 gives the check; current 30 on an active campaign gives
        // the active-colour dot.
        if (isApproved) {
            ShapeDrawable circle = new ShapeDrawable();
            circle.setShape(new OvalShape());
            compIcon.setBackground(circle);
            if (currSubmissions >= totalSubmissions) {
                Drawable icon = getDrawable(R.drawable.ic_check);
                icon.setColorFilter(resolveThemeColor(R.attr.complete_task), PorterDuff.Mode.SRC_ATOP);
                // The check replaces the plain circle as the background.
                compIcon.setBackground(icon);
                b.b.b.a.a_2.h(30, 30, compIcon);
            } else {
                circle.getPaint().setColor(resolveThemeColor(isActive ?
                        R.attr.status_active : R.attr.status_inactive));
            }
        } else {
            compIcon.setImageDrawable(getDrawable(R.drawable.ic_status_pending));
        }

        layout.addView(pIcon);
        layout.addView(textLayout);
        layout.addView(compIcon);

        // Rows go after the filter bar, spacer and empty layout that selectedTab(2) added, in the
        // order this method is called.
        myCampView.addView(mainLayout);
    }

    /**
     * Rebuilds the task list for one platform, or for every platform when platformName equals the
     * all_label resource. Counters and tasksLoaded are reset first, so onTaskRowAdded starts a
     * fresh count and cannot show the all-done view before this query has been processed.
     */
    public final void filterTasks(final String platformName) {
        loadingView.setVisibility(View.VISIBLE);
        taskScroll.setVisibility(View.GONE);
        taskList.removeAllViews();
        loadedCount = 0;
        tasksLoaded = false;
        taskCount = 0;

        LinearLayout filterLayout = new LinearLayout(context);
        filterLayout.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        filterLayout.setBackgroundColor(resolveThemeColor(R.attr.filter_bg));
        filterLayout.setPadding(20, 20, 40, 20);
        filterLayout.setOrientation(LinearLayout.HORIZONTAL);

        final TextView filterName = new TextView(context);
        filterName.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        filterName.setTextSize(15);
        filterName.setTextColor(resolveThemeColor(R.attr.filter_label));
        filterName.setText(getResString(R.string.filter_label) + " " + platformName);

        TextView changeFilter = new TextView(context);
        changeFilter.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        changeFilter.setText(getResString(R.string.change_filter));
        changeFilter.setTypeface(Typeface.DEFAULT_BOLD);
        changeFilter.setTextSize(15);
        changeFilter.setTextColor(resolveThemeColor(R.attr.filter_change_bttn));
        // The button opens a dialog listing every platform plus a no-filter option, each wired to
        // a listener that gets this label and the shown dialog.
        changeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View linView = getLayoutInflater().inflate(R.layout.filters_layout, null);
                builder.setView(linView);
                LinearLayout optionsLayout = linView.findViewById(R.id.filter_layout);
                // platformArray and platformIcons are read with the same index, so platformIcons must be at least
                // as long as platformArray.
                int platformCount = platformArray.length;
                builder.create();
                AlertDialog alertDialog = builder.show();

                LinearLayout noFilter = linView.findViewById(R.id.no_filter_layout);
                // The no-filter option gets the same label and dialog as each platform option.
                noFilter.setOnClickListener(new ShowAllClickListener(MainActivity.this, filterName, alertDialog));

                for (int i = 0; i < platformCount; i++) {
                    LinearLayout mainLayout = new LinearLayout(context);
                    LinearLayout.LayoutParams mlP = new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                    mainLayout.setLayoutParams(mlP);
                    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
                    mainLayout.setGravity(Gravity.CENTER_VERTICAL);
                    mainLayout.setPadding(0, 10, 10, 20);
                    mainLayout.setBackground(getDrawable(R.drawable.ripple_only));

                    ImageView filterIcon = new ImageView(context);
                    b.b.b.a.a_2.h(120, 80, filterIcon);
                    // platformIcons[i] must line up with platformArray[i], or a platform is shown
                    // with the wrong icon.
                    filterIcon.setImageDrawable(getDrawable(platformIcons[i]));
                    filterIcon.setPadding(0, 0, 30, 0);
                    filterIcon.setScaleType(ImageView.ScaleType.FIT_XY);

                    TextView platformText = new TextView(context);
                    platformText.setLayoutParams(new LinearLayout.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                    platformText.setText(platformArray[i]);
                    platformText.setTextSize(18);
                    platformText.setTypeface(Typeface.DEFAULT_BOLD);

                    mainLayout.addView(filterIcon);
                    mainLayout.addView(platformText);
                    optionsLayout.addView(mainLayout);

                    // Each option gets its own platformText, so the listener can read the chosen
                    // platform name from it.
                    mainLayout.setOnClickListener(new FilterOptionClickListener(MainActivity.this, platformText, filterName,
                            alertDialog));
                }
            }
        });

        filterLayout.addView(filterName);
        filterLayout.addView(changeFilter);
        taskList.addView(filterLayout);

        ImageView emptyIcon = new ImageView(context);
        emptyIcon.setLayoutParams(new LinearLayout.LayoutParams
                (230, 220));
        emptyIcon.setImageDrawable(getDrawable(R.drawable.img_all_done));
        emptyIcon.setScaleType(ImageView.ScaleType.FIT_XY);

        TextView emptyText = new TextView(context);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyText.setText(getResString(R.string.all_done));
        emptyText.setTypeface(Typeface.DEFAULT_BOLD);
        emptyText.setPadding(0, 25, 0, 0);

        // A new all-done view is made on every rebuild and stored in the field, so onTaskRowAdded
        // and the callbacks below always refer to the one now in taskList.
        allDoneView = new LinearLayout(context);
        allDoneView.setLayoutParams(new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        allDoneView.setOrientation(LinearLayout.VERTICAL);
        allDoneView.setGravity(Gravity.CENTER);
        allDoneView.setVisibility(View.GONE);
        allDoneView.addView(emptyIcon);
        allDoneView.addView(emptyText);

        taskList.addView(allDoneView);

        // Only campaigns flagged both active and approved; submission totals, owner and platform
        // are filtered on the device below.
        Task<QuerySnapshot> campaignsTask = firestore.a(getResString(R.string.camp_coll))
                .g(getResString(R.string.active_attr), true)
                .g(getResString(R.string.approved_attr), true)
                .a();
        OnSuccessListener<QuerySnapshot> campaignsListener = new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(final QuerySnapshot snapshot) {
                //for some gap
                LinearLayout space = new LinearLayout(context);
                LinearLayout.LayoutParams spP = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, 15);
                space.setLayoutParams(spP);
                // This spacer is the third fixed child of taskList, the count onTaskRowAdded
                // relies on.
                taskList.addView(space);

                boolean nothingFound = true;
                // Positions start at 1. Example: three matching documents get positions 1, 2 and
                // 3, rowsLoaded ends at 4 and taskCount becomes 3.
                int rowsLoaded = 1;
                for (DocumentSnapshot dS : snapshot.k()) {
                    double currentSubmissions = dS.b(getResString(R.string.curr_subm_attr));
                    double totalSubmissions = dS.b(getResString(R.string.amount_attr));
                    // Full campaigns, with current submissions at or above the total, are skipped,
                    // as are the user's own campaigns.
                    if (currentSubmissions < totalSubmissions) {
                        // An error in one document, such as a missing owner making owner.equals
                        // throw, skips only that document.
                        try {
                            String owner = dS.e(getResString(R.string.owner_attr));
                            if (owner.equals(userId)) {
                                continue;
                            }
                            if (platformName.equals(getResString(R.string.all_label)) ||
                                    platformName.equals(dS.e(getResString(R.string.platform_attr)))) {
                                // Rows are requested in query order. Their report lookups complete
                                // through the main-thread executor, and this listener also runs on
                                // the main thread, so none of them can run before this loop and
                                // the flags below are done.
                                addTaskRow(MainActivity.this, dS, rowsLoaded);
                                rowsLoaded++;
                                nothingFound = false;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }

                // With nothing matched, no row was requested and onTaskRowAdded will never be
                // called, so the all-done view is shown here.
                if (nothingFound) {
                    taskScroll.setVisibility(View.VISIBLE);
                    allDoneView.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.GONE);
                    taskCount = 0;
                } else {
                    taskCount = rowsLoaded - 1;
                }

                // Set last, after taskCount, so onTaskRowAdded sees both values together.
                tasksLoaded = true;
            }
        };
        Executor executor = TaskExecutors.MAIN_THREAD;
        campaignsTask.addOnSuccessListener(executor, campaignsListener);
        campaignsTask.addOnFailureListener(executor, new OnFailureListener() {
            @Override
            public void onFailure(final Exception e) {
                // On failure the all-done view is shown with an error toast; tasksLoaded stays
                // false and taskCount stays 0.
                taskScroll.setVisibility(View.VISIBLE);
                allDoneView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                showToast(getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A missing extra leaves currentTab null, which opens the tasks tab.
        currentTab = getIntent().getStringExtra(getResString(R.string.main_intent));

        tabLayout = findViewById(R.id.tablayout);

        homeView = findViewById(R.id.tlayout);
        campsView = findViewById(R.id.clayout);
        earnView = findViewById(R.id.elayout);

        addCampButton = findViewById(R.id.add_camp);
        addMoneyIcon = findViewById(R.id.add_money_circle);

        rateRow = findViewById(R.id.rate_row);
        doTaskRow = findViewById(R.id.dotask_row);
        policyRow = findViewById(R.id.policy_row);
        faqRow = findViewById(R.id.faq_row);
        contactRow = findViewById(R.id.contact_row);

        taskList = findViewById(R.id.task_scroll);
        taskScroll = findViewById(R.id.taskScrollView);
        loadingView = findViewById(R.id.loading_view);

        myCampView = findViewById(R.id.my_camp_view);
        myCampLoading = findViewById(R.id.mycamp_loading);
        myCampScroll = findViewById(R.id.mycamp_scroll);

        earnBalanceText = findViewById(R.id.earn_bal_disp);
        inviteRow = findViewById(R.id.invite_row);
        freeCoinsButton = findViewById(R.id.freecoins_bttn);
        depositButton = findViewById(R.id.deposit_bttn);
        freeCoinsProgress = findViewById(R.id.freecoins_prog);
        freeCoinLogo = findViewById(R.id.freecoin_logo);

        setToolbarTitle(getResString(R.string.tab1), false);

        //default
        homeView.setVisibility(View.GONE);
        earnView.setVisibility(View.GONE);
        campsView.setVisibility(View.GONE);

        // Each listener gets the activity itself, so it can call back into its methods and fields.
        addCampButton.setOnClickListener(new CreateCampaignClickListener(this));
        rateRow.setOnClickListener(new OpenStoreClickListener(this));
        inviteRow.setOnClickListener(new MainInviteClickListener(this));
        faqRow.setOnClickListener(new FaqClickListener(this));
        freeCoinsButton.setOnClickListener(new FreeCoinsClickListener(this));
        depositButton.setOnClickListener(new ShowDialogClickListener(this));
        addMoneyIcon.setOnClickListener(new AddMoneyClickListener(this));

        doTaskRow.setOnClickListener(new TabClickListener(this));
        policyRow.setOnClickListener(new PrivacyPolicyClickListener(this));
        contactRow.setOnClickListener(new SupportEmailClickListener(this));

        // Each tab icon is tinted with the theme's tab colour at full opacity; tintTab later
        // re-tints the selected tab with selectedColor.
        Drawable homeIcon = getDrawable(R.drawable.ic_tab_home);
        homeIcon.setColorFilter(resolveThemeColor(R.attr.tabiconColor), PorterDuff.Mode.SRC_ATOP);
        homeIcon.setAlpha(255);
        Drawable campaignIcon = getDrawable(R.drawable.ic_tab_campaigns);
        campaignIcon.setColorFilter(resolveThemeColor(R.attr.tabiconColor), PorterDuff.Mode.SRC_ATOP);
        campaignIcon.setAlpha(255);
        Drawable walletIcon = getDrawable(R.drawable.ic_tab_wallet);
        walletIcon.setColorFilter(resolveThemeColor(R.attr.tabiconColor), PorterDuff.Mode.SRC_ATOP);
        walletIcon.setAlpha(255);

        TabLayout.Tab tab1 = tabLayout.newTab();
        TabLayout.Tab tab2 = tabLayout.newTab();
        TabLayout.Tab tab3 = tabLayout.newTab();
        tab1.setIcon(homeIcon);
        tab2.setIcon(campaignIcon);
        tab3.setIcon(walletIcon);

        tab1.setText(getString(R.string.tab1));
        tab2.setText(getString(R.string.tab2));
        tab3.setText(getString(R.string.tab3));

        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);

        int selectedColor = resolveThemeColor(R.attr.tabselectedcolor);

        // The free-coin button starts in its loading state, progress shown and logo hidden.
        freeCoinLogo.setVisibility(View.GONE);
        freeCoinsProgress.setVisibility(View.VISIBLE);

        //initialize Ads
        b.a.a.i options = new b.a.a.i();
        // The ad options mark GDPR as applying with consent value "0" before the setup call, which
        // takes the app id and reward zone id resources.
        options.g("GDPR", true);
        options.f("GDPR", "0");
        b.a.a.a_2.c(this, options, getResString(R.string.adcolony_id),
                getResString(R.string.reward_zone_id));

        // Kept in a field so loadRewardAd can reuse the same listener for every request.
        adListener = new FreeCoinsAdListener(this);
        FreeCoinsRewardListener rewardListener = new FreeCoinsRewardListener(this);
        // The reward listener is installed only if the SDK has been configured. Otherwise the call
        // is logged and ignored, and rewards never reach FreeCoinsRewardListener.
        if (!f.e) {
            b.b.b.a.a_2.i(0, 1,
                    b.b.b.a.a_2.r("Ignoring call to AdColony.setRewardListener() as AdColony has not",
                            " yet been configured."), false);
        } else {
            f.g().o = rewardListener;
        }

        // A currentTab value that matches none of the three intents leaves every view hidden and no
        // tab selected.
        if (currentTab == null || currentTab.equals(getResString(R.string.task_intent))) {
            // selectedTab is called directly because the selection listener is only added after
            // this block, so tab.select() here does not reach it.
            selectedTab(1);
            tab1.select();
            tintTab(tab1, selectedColor);
        } else if (currentTab.equals(getResString(R.string.my_camp_intent))) {
            selectedTab(2);
            tab2.select();
            tintTab(tab2, selectedColor);
        } else if (currentTab.equals(getResString(R.string.home_intent))) {
            selectedTab(3);
            tab3.select();
            tintTab(tab3, selectedColor);
        }

        // Registered after the initial selection; from here on every tab change goes through
        // TabSelectionListener with the same selected colour.
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, selectedColor));

        // The add-money icon takes the earn-balance text colour.
        Drawable circle = getDrawable(R.drawable.ic_add_circle);
        circle.setColorFilter(resolveThemeColor(R.attr.earnbal_text_color), PorterDuff.Mode.SRC_ATOP);
        addMoneyIcon.setImageDrawable(circle);

        // billing client setup and connection
        PurchaseUpdateListener purchaseListener = new PurchaseUpdateListener(this);
        // Billing setup needs a non-null context; without one onCreate throws
        // IllegalArgumentException and nothing below runs.
        Context billingContext = context;
        if (billingContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // The client reports purchases to PurchaseUpdateListener; setupListener receives the setup
        // result.
        b.b.a.a.BillingClientImpl client = new b.b.a.a.BillingClientImpl(true, billingContext, purchaseListener);
        ActivityResultListener setupListener = new ActivityResultListener(this, client);
        // The labelled block lets a successful bind leave early with break connect, skipping the
        // immediate setupListener call; every other path ends by passing a result to setupListener
        // at once.
        connect:
        {
            BillingResult setupResult;
            if (client.a()) {
                b.c.a.a.g.i.b_2.c("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = r.i;
            } else {
                // The log messages give the meaning of two states: 1 while connecting and 3 once
                // closed. Any other value starts a new connection attempt.
                int state = client.a;
                if (state == 1) {
                    b.c.a.a.g.i.b_2.f("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    setupResult = r.c;
                } else if (state == 3) {
                    b.c.a.a.g.i.b_2.f("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = r.j;
                } else {
                    // The state is set to 1 before binding and put back to 0 on every failure
                    // path, so a later attempt can start again.
                    client.a = 1;
                    u broadcastManager = client.d;
                    v receiver = broadcastManager.b;
                    Context receiverContext = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The purchases-updated receiver is registered only once, guarded by a flag on
                    // the receiver object.
                    if (!receiver.b_4) {
                        receiverContext.registerReceiver(receiver.c.b, filter);
                        receiver.b_4 = true;
                    }
                    b.c.a.a.g.i.b_2.c("BillingClient", "Starting in-app billing setup.");
                    // setupListener is handed to the new connection object kept in client.g, which
                    // bindService receives below.
                    client.g = client.new a_2(setupListener, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first service answering the billing bind intent is used, and only
                    // if it belongs to com.android.vending and has a class name.
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            String message;
                            if ("com.android.vending".equals(packageName) && serviceName != null) {
                                ComponentName component = new ComponentName(packageName, serviceName);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", client.b_4);
                                // Flag 1 is Context.BIND_AUTO_CREATE. A false return falls through
                                // to the blocked-connection message.
                                if (client.e.bindService(bindIntent, client.g, 1)) {
                                    b.c.a.a.g.i.b_2.c("BillingClient", "Service was bonded successfully.");
                                    break connect;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            b.c.a.a.g.i.b_2.f("BillingClient", message);
                        }
                    }
                    // Reached when no service resolves, its service info is missing, the package
                    // check fails or bindService returns false.
                    client.a = 0;
                    b.c.a.a.g.i.b_2.c("BillingClient", "Billing service unavailable on device.");
                    setupResult = r.b_4;
                }
            }
            setupListener.a(setupResult);
        }

        // Reads the user's document for SignOutCheckListener; any exception while building the
        // query is swallowed so onCreate still finishes.
        try {
            Task<DocumentSnapshot> userTask = firestore.a(getResString(R.string.users_coll))
                    .i(auth.a()).b();
            userTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SignOutCheckListener(this));
        } catch (Exception e) {
        }

        // An explicit broadcast to NotifierReceiver is sent each time this activity is created.
        sendBroadcast(new Intent(context, NotifierReceiver.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        View actionView = menu.findItem(R.id.notif).getActionView();
        ImageView icon = actionView.findViewById(R.id.notif_with_badge);
        icon.setColorFilter(resolveThemeColor(R.attr.actionIconColor), PorterDuff.Mode.SRC_ATOP);
        final TextView badge = actionView.findViewById(R.id.circle_badge);
        // The badge starts hidden and is shown only by the query below.
        badge.setVisibility(View.GONE);
        FrameLayout badgeContainer = actionView.findViewById(R.id.badge_frame);
        badgeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // currentTab rides along as the main_intent extra, which onCreate reads when Main
                // is opened again.
                Intent i = new Intent(context, NotificationActivity.class);
                i.putExtra(getResString(R.string.main_intent), currentTab);
                startActivity(i);
                // Main is finished so that NotificationActivity replaces it. currentTab goes along
                // so the same tab can be reopened.
                finish();
            }
        });

        // Notifications for the current user, newest first, so index 0 is the one compared below.
        Task<QuerySnapshot> notificationsTask = firestore.a(getResString(R.string.notif_coll))
                .g(getResString(R.string.owner_attr), auth.a())
                .c(getResString(R.string.tstamp_attr), Query.Direction.DESCENDING)
                .a();
        OnSuccessListener<QuerySnapshot> notificationsListener = new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot snapshot) {
                List<DocumentSnapshot> notifications = snapshot.k();
                // With no notifications nothing is touched and the badge stays hidden.
                if (notifications.size() >= 1) {
                    String id = notifications.get(0).c();
                    // The local table keeps a notification id in its first row, column 0. A
                    // different id shows the badge; an empty table shows it too and, through the
                    // create, delete and insert resource statements, stores the current id with 0.
                    SQLiteDatabase database = openOrCreateDatabase(getResString(R.string.notif_database), MODE_PRIVATE, null);
                    database.execSQL(getResString(R.string.create_notif_database));
                    Cursor c = database.rawQuery(getResString(R.string.get_notif_contents), null);
                    if (c.moveToFirst()) {
                        if (!c.getString(0).equals(id))
                            badge.setVisibility(View.VISIBLE);
                    } else {
                        badge.setVisibility(View.VISIBLE);
                        database.execSQL(getResString(R.string.create_notif_database));
                        database.execSQL(getResString(R.string.delete_notif_database));
                        database.execSQL(String.format(getResString(R.string.insert_into_notif_format), id, 0));
                    }
                    c.close();
                    database.close();
                }
            }
        };
        notificationsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, notificationsListener);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Requests an ad for the reward zone with the shared adListener, skipping the request while an
     * ad is held and its b() returns false.
     */
    public final void loadRewardAd() {
        if (rewardAd == null || rewardAd.b())
            b.a.a.a_2.h(getResString(R.string.reward_zone_id), adListener);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the toast, a press at 1.5 s closes every activity of the
        // app, and a press at 2.5 s would find the flag reset and show the toast again.
        if (backPressedOnce) {
            finishAffinity();
            return;
        }
        backPressedOnce = true;
        Toast.makeText(context, getResString(R.string.press_back_again), Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread, so the reset runs there after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key goes straight to onBackPressed, and every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed();
        }
        return false;
    }
}
