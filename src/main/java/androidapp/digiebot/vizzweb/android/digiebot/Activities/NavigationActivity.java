/*
 * Hosts the app's main screen: a toolbar, a bottom navigation bar and one frame whose fragment is
 * swapped as the user taps tabs, speaks a command or presses back. onCreate binds the views and
 * creates the settings store and request presenter. It then registers the device token, requests
 * the exchange list and starts a store version check; the check's completion shows the coin charts
 * fragment. Shared static state in AppSettings and AppData (chart type, order-list and filter
 * flags, selected coins, exchanges) is written here, and public methods let other code set toolbar
 * listeners, titles and indicators. A filter dialog and an add-order bottom sheet send their
 * clicks and spinner picks back to this activity, and every user interaction reschedules a
 * background job three days out.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidapp.digiebot.vizzweb.android.digiebot.Adapters.MainRecyclerAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentAllOrders;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentAutoOrder;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentCoinsChartsTabs;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentManualOrder;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentNotification;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentOptions;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentWallet;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.ExchangesBaseModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppSettings;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.Services.JobSchedulerService;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.RefreshListener;
import app.api.RetryListener;
import app.api.SettingChangeListener;
import app.api.ViewScrollListener;
import app.api2.ApiRequests;
import app.api2.ApiServices;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * One instance handles presenter results (onValueChanged), clicks from the filter dialog and
 * add-order sheet, spinner selections, exchange menu picks (onItemClick) and item actions from the
 * selected-coins grid.
 */
public class NavigationActivity extends AppCompatActivity implements SettingChangeListener, View.OnClickListener,
        ViewScrollListener, AdapterView.OnItemSelectedListener, OnMenuItemClickListener {

    /**
     * Filter dialog widgets, assigned by setupFilterDialog each time the dialog is built, so they
     * always point at the views of the most recently built dialog.
     */
    public EditText validFromEdit, validToEdit;
    public Spinner coinTypeSpinner, coinsSpinner, levelsSpinner, triggerSpinner;
    public Button filterButton, resetButton;
    /**
     * The selected item decides which top-level fragment fills the frame; setSelectedItemId is
     * also called in code to jump between tabs, which runs the same listener.
     */
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.meow)
    MeowBottomNavigation bottomNavigation;
    @BindView(R.id.img_filter)
    ImageView hImageview_filter;
    @BindView(R.id.toolbar_notification)
    AppCompatImageView hImagview_Notification;
    @BindView(R.id.img_notification)
    AppCompatImageView hImagview_impNotification;
    @BindView(R.id.img_back)
    ImageView hImageview_Back;
    @BindView(R.id.img_filterindicator)
    ImageView hImageview_filterindicator;
    @BindView(R.id.toolbar_title)
    TextView hToolbar_Title;
    @BindView(R.id.tv_appmode)
    TextView hTextView_Appmode;
    @BindView(R.id.linear_layout_exchange)
    LinearLayout hLinearlayout_Exchange;
    @BindView(R.id.view)
    View hView_Top;
    @BindView(R.id.tv_trading)
    TextView hTextView_Trading;
    @BindView(R.id.tv_exchange)
    TextView hTextView_Exchange;
    @BindView(R.id.toolbar)
    Toolbar hToolbar;
    @BindView(R.id.fab_voicerecg)
    FloatingActionButton hFab_Voicerecog;
    @BindView(R.id.switch_appmode)
    LabeledSwitch labeledSwitch;
    RecyclerView selectedCoinsRecycler;
    LinearLayout validToLayout;
    LinearLayout validFromLayout;
    ImageView closeImage;
    Context context;
    /**
     * Kept so onItemClick can dismiss the exchange menu once a choice is made.
     */
    PowerMenu powerMenu;
    SettingsStore sessionManager;
    /**
     * Order-type spinner entries; index 0 is a placeholder that onItemSelected ignores, so real
     * choices start at position 1.
     */
    ArrayList<String> coinTypeItems = new ArrayList<>();
    /**
     * Coin spinner entries: a placeholder Data with symbol "Select Coin" at index 0, then the
     * chart data held in AppData.
     */
    ArrayList<CoinsChartModel.Data> coinDataItems = new ArrayList<>();
    ApiRequests presenter;
    /**
     * Stored by setExchangeClickListener and called from onItemClick after an exchange is chosen.
     */
    RetryListener exchangeListener;
    /**
     * Holds whichever dialog was shown last, the update dialog or the add-order bottom sheet;
     * showAutoOrder and showManualOrder dismiss it, so they expect the sheet to be the latest one.
     */
    Dialog dialog;
    AlertDialog filterDialog;
    /**
     * Installed version name, compared case-insensitively with storeVersionName when
     * VersionCheckTask finishes; storeVersionName is written on the task's worker thread and read
     * back on the main thread.
     */
    String appVersionName;
    String storeVersionName;
    /**
     * Loaded from resources in setupFilterDialog; onItemSelected indexes them by spinner position,
     * so each array must match the spinner it fills.
     */
    String[] levelItems;
    String[] triggerItems;
    MainRecyclerAdapter selectedCoinsAdapter;
    /**
     * Kept so onUserInteraction can cancel the pending job before scheduling a new one.
     */
    private JobScheduler jobScheduler;
    /**
     * Filled by onValueChanged; exchangeNames keeps the same order, so a position in the menu from
     * showExchangeMenu indexes it directly.
     */
    List<ExchangesBaseModel.Data> exchangesData = new ArrayList<>();
    List<String> exchangeNames = new ArrayList<>();
    /**
     * True for two seconds after the first back press on the charts screen; a second press inside
     * that window leaves.
     */
    private boolean backPressedOnce = false;

    /**
     * Sends admin id, device type and device token through the presenter; needs sessionManager and
     * presenter, which initViews creates.
     */
    private void registerDevice() {
        HashMap<String, Object> params = buildDeviceParams();
        presenter.recordAppDeviceToken(params);
    }

    /**
     * Reads the installed version name before starting VersionCheckTask, because the task's
     * onPostExecute compares against it.
     */
    private void checkForUpdate() {

        PackageManager pm = this.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        appVersionName = packageInfo.versionName;
        new VersionCheckTask().execute();

    }

    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setView(getLayoutInflater().inflate(R.layout.layout_alert_update, null))
                .setPositiveButton(getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tries the store app's market scheme first; if starting it throws, as
                        // when no installed app handles that scheme, the web page of the same
                        // listing is opened instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
                            dialog.dismiss();
                        } catch (Exception e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so only the two buttons close it.
        builder.setCancelable(false);
        // show returns the dialog, which is kept in the shared dialog field.
        dialog = builder.show();
    }

    /**
     * Adds the transaction to the back stack, so popBackStack in onBackPressed can bring back the
     * fragment it replaced.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Plays slide animations (enter, exit, pop enter, pop exit) and, unlike replaceFragment, adds
     * nothing to the back stack; the settings tab uses it.
     */
    private void replaceFragmentAnimated(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.animator.right_in, R.animator.right_out, R.animator.left_in, R.animator.left_out);
        fragmentTransaction.replace(R.id.frame_layout, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Branches are tested in order and the first match wins, so broad words later in the chain
     * only catch what earlier ones missed. For example "show all orders" contains "orders" and
     * opens the order list, while "create an order" has "order" but not "orders", so it falls
     * through to the add-order sheet.
     */
    private void handleVoiceCommand(String command) {

        if (command.toLowerCase().contains("manual order") || command.contains("manual") || command.contains("digie manual order")) {

            replaceFragment(FragmentManualOrder.newInstance("", "", ""));
        } else if (command.toLowerCase().contains("auto order") || command.equalsIgnoreCase("auto") || command.contains("digie auto order")) {

            replaceFragment(FragmentAutoOrder.newInstance("", ""));
        } else if (command.toLowerCase().contains("home") || command.contains("dashboard") || command.contains("charts")) {

            // Selecting the tab runs the navigation listener, which swaps in the matching
            // fragment.
            bottomNavigationView.setSelectedItemId(R.id.nav_home);


        } else if (command.toLowerCase().contains("settings") || command.contains("open settings") || command.contains("setting")) {

            bottomNavigationView.setSelectedItemId(R.id.nav_settings);
        } else if (command.toLowerCase().contains("order listing") || command.equalsIgnoreCase("open order listing") || command.contains("listing") || command.contains("all orders") || command.toLowerCase().contains("orders")) {

            bottomNavigationView.setSelectedItemId(R.id.nav_orderlist);
        } else if (command.toLowerCase().contains("wallet")) {
            bottomNavigationView.setSelectedItemId(R.id.nav_coins);
        } else if (command.toLowerCase().contains("create order") || command.toLowerCase().contains("create") || command.contains("add order") || command.contains("order")) {
            showAddOrderSheet();

        } else if (command.toLowerCase().contains("notifications")) {
            replaceFragment(FragmentNotification.newInstance());
            // Resetting unreadNotificationCount to 0 makes updateNotificationBadge hide the
            // important-notification icon.
            AppData.getInstance().unreadNotificationCount = 0;
            updateNotificationBadge();
        } else
            UiUtils.getInstance().showToast(context, "Command doesn't recognize");
    }

    /**
     * An exception while reading login data or the token is printed, and the map is returned
     * holding whatever keys were put before it.
     */
    private HashMap<String, Object> buildDeviceParams() {

        HashMap<String, Object> uploadDeviceData = new HashMap<>();
        try {
            uploadDeviceData.put("admin_id", sessionManager.getLoginData().getAdminId());
            uploadDeviceData.put("device_type", "android");
            uploadDeviceData.put("device_token", sessionManager.getDeviceToken());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return uploadDeviceData;
    }

    /**
     * Binds the freshly inflated dialog view, fills the four spinners and, when a filter is
     * stored, restores its values into them. The two item lists are fields reused across openings,
     * so they are cleared before refilling.
     */
    private void setupFilterDialog(View view) {
        selectedCoinsRecycler = view.findViewById(R.id.recycler_viewselectedcoins);
        selectedCoinsRecycler.setLayoutManager(new GridLayoutManager(context, 5));
        coinTypeSpinner = view.findViewById(R.id.spinner_coinstype);
        coinsSpinner = view.findViewById(R.id.spinner_coins);
        levelsSpinner = view.findViewById(R.id.spinner_levels);
        triggerSpinner = view.findViewById(R.id.spinner_trigger);
        validToEdit = view.findViewById(R.id.et_datevalidto);
        validFromEdit = view.findViewById(R.id.et_datevalidfrom);
        validFromLayout = view.findViewById(R.id.linear_layoutvalidfrom);
        validToLayout = view.findViewById(R.id.linear_layoutvalidto);
        closeImage = view.findViewById(R.id.img_close);
        filterButton = view.findViewById(R.id.btn_filter);
        resetButton = view.findViewById(R.id.btn_reset);

        resetButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        validFromLayout.setOnClickListener(this);
        validToLayout.setOnClickListener(this);
        coinsSpinner.setOnItemSelectedListener(this);
        coinTypeSpinner.setOnItemSelectedListener(this);
        levelsSpinner.setOnItemSelectedListener(this);
        triggerSpinner.setOnItemSelectedListener(this);

        coinTypeItems.clear();
        coinDataItems.clear();

        // Placeholder at index 0; the market-order label has underscores turned into spaces for
        // display, and onItemSelected turns them back into underscores.
        coinTypeItems.add("Select order type");
        coinTypeItems.add(getString(R.string.market_order).replace("_", " "));
        levelItems = getResources().getStringArray(
                R.array.level_array);
        triggerItems = getResources().getStringArray(
                R.array.trigger_array_filter);

        setSpinnerItems(coinTypeSpinner, coinTypeItems);

        CoinsChartModel.Data data = new CoinsChartModel.Data();
        data.setSymbol("Select Coin");
        coinDataItems.add(data);
        coinDataItems.addAll(AppData.getInstance().chartData);
        setSpinnerItems(coinsSpinner, coinDataItems);
        setSpinnerItems(levelsSpinner, levelItems);
        setSpinnerItems(triggerSpinner, triggerItems);

        if (sessionManager.getFilterData() != null) {

            // If a stored value is missing and a call throws, the catch ends the rest of the
            // restore and the dialog keeps whatever was set so far.
            try {
                String level = sessionManager.getFilterData().gethCoinLevel().replace("_", " ");
                String coinType = sessionManager.getFilterData().getCoin_Type().replace("_", " ");
                String trigger = sessionManager.getFilterData().gethCoinTrigger().replace("_", " ");

                // A stored level such as "level_2" becomes "level 2", then "Level 2" with its
                // first letter raised, and its index in levelItems gives the spinner position.
                if (level != null && !TextUtils.isEmpty(level))
                    levelsSpinner.setSelection(Arrays.asList(levelItems).indexOf(level.substring(0, 1).toUpperCase() + level.substring(1)));
                // The order-type spinner has only one real entry, so any stored type selects
                // position 1.
                if (coinType != null && !TextUtils.isEmpty(coinType))
                    coinTypeSpinner.setSelection(1);
                // A trigger of "manual order" (any case) selects position 2, and any other
                // non-empty trigger selects position 1.
                if (trigger != null && !TextUtils.isEmpty(trigger)) {
                    if (trigger.equalsIgnoreCase("manual order")) {
                        triggerSpinner.setSelection(2);
                    } else {
                        triggerSpinner.setSelection(1);
                    }
                }

                // The shared coin list is replaced with the stored selection, so the grid in the
                // dialog matches the saved filter.
                AppData.coinList.clear();
                AppData.coinList.addAll(sessionManager.getFilterData().gethSelectedCoin());
                setSelectedCoinsList(AppData.coinList);
                validFromEdit.setText(sessionManager.getFilterData().gethDateValidFrom());
                validToEdit.setText(sessionManager.getFilterData().gethDateValidTo());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run before any code that uses context, presenter or sessionManager; it ends by showing
     * the notification badge and scheduling the background job.
     */
    private void initViews() {

        context = this;
        presenter = new ApiRequests(this, this);
        setSupportActionBar(hToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        hToolbar_Title.setText(getString(R.string.coins));

        sessionManager = new SettingsStore(context);
        hTextView_Exchange.setText(sessionManager.getExchange());
        updateNotificationBadge();
        scheduleBackgroundJob();

    }

    private void showCoinsCharts() {
        replaceFragment(FragmentCoinsChartsTabs.newInstance());
        // Also resets the shared chart type to "line".
        AppSettings.chartType = "line";
    }

    /**
     * Builds a new adapter for the selected-coins grid on each call; used when a coin is picked
     * and when a stored filter is restored.
     */
    private void setSelectedCoinsList(List<String> listData) {
        selectedCoinsAdapter = new MainRecyclerAdapter(listData, 107, context,
                this);
        selectedCoinsRecycler.setAdapter(selectedCoinsAdapter);
    }

    /**
     * The three overloads differ only in item type; each uses the same layout for the closed
     * spinner and its drop-down.
     */
    private void setSpinnerItems(Spinner spinner, ArrayList<String> spinnerItems) {
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simple_spinner_item_task, spinnerItems);
        adapter.setDropDownViewResource(R.layout.simple_spinner_item_task);
        spinner.setAdapter(adapter);
    }

    private void setSpinnerItems(Spinner spinner, List<CoinsChartModel.Data> spinnerItems) {

        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simple_spinner_item_task, spinnerItems);
        adapter.setDropDownViewResource(R.layout.simple_spinner_item_task);
        spinner.setAdapter(adapter);
    }

    private void setSpinnerItems(Spinner spinner, String[] spinnerItems) {

        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simple_spinner_item_task, spinnerItems);
        adapter.setDropDownViewResource(R.layout.simple_spinner_item_task);
        spinner.setAdapter(adapter);
    }

    /**
     * Each tab case acts only when the tapped item differs from the current selection and the
     * network is available. Otherwise it shows a no-internet toast, or returns true without
     * replacing anything when the tab is already selected.
     */
    private void setupBottomNavigation() {
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Undoes disableMenuCheckable from the add-order button, so the tapped tab
                        // can show as selected again.
                        enableMenuCheckable();
                        switch (item.getItemId()) {
                            case R.id.nav_orderlist:
                                if (item.getItemId() != bottomNavigationView.getSelectedItemId()) {
                                    if (UiUtils.getInstance().isNetworkAvailable(context)) {
                                        FragmentAllOrders fragmentAllOrders = FragmentAllOrders.newInstance();
                                        replaceFragment(fragmentAllOrders);
                                        // Opening the order list clears the applied-filter flag,
                                        // the stored filter data and the selected coins, so the
                                        // list starts unfiltered.
                                        AppSettings.filterApplied = false;
                                        sessionManager.setFilterData(null);
                                        AppData.coinList.clear();
                                        AppSettings.orderListShown = true;
                                    } else {
                                        UiUtils.getInstance().showToast(context, getString(R.string.no_internet));
                                    }
                                } else return true;
                                break;
                            case R.id.nav_home:
                                if (item.getItemId() != bottomNavigationView.getSelectedItemId()) {
                                    if (UiUtils.getInstance().isNetworkAvailable(context)) {
                                        AppSettings.chartType = "line";
                                        FragmentCoinsChartsTabs fragmentCoinsChartsTabs = (FragmentCoinsChartsTabs.newInstance());
                                        replaceFragment(fragmentCoinsChartsTabs);
                                        AppSettings.orderListShown = false;
                                        // Raised again each time the home tab is reached through
                                        // this listener.
                                        AppSettings.navigationSetupPending = true;
                                    } else {
                                        UiUtils.getInstance().showToast(context, getString(R.string.no_internet));
                                    }
                                } else return true;
                                break;
                            case R.id.nav_settings:
                                if (item.getItemId() != bottomNavigationView.getSelectedItemId()) {
                                    if (UiUtils.getInstance().isNetworkAvailable(context)) {
                                        // Leaving for settings removes the badge on the order-list
                                        // tab.
                                        UiUtils.getInstance().removeBottomNavBadge(bottomNavigationView, R.id.nav_orderlist);
                                        FragmentOptions fragmentOptions = (FragmentOptions.newInstance());
                                        // Uses the animated replace, which leaves no back-stack
                                        // entry.
                                        replaceFragmentAnimated(fragmentOptions);
                                        AppSettings.orderListShown = false;
                                    } else {
                                        UiUtils.getInstance().showToast(context, getString(R.string.no_internet));
                                    }
                                } else return true;
                                break;

                            case R.id.nav_coins:
                                if (item.getItemId() != bottomNavigationView.getSelectedItemId()) {
                                    if (UiUtils.getInstance().isNetworkAvailable(context)) {
                                        FragmentWallet fragmentWallet = FragmentWallet.newInstance();
                                        replaceFragment(fragmentWallet);
                                    } else {
                                        UiUtils.getInstance().showToast(context, getString(R.string.no_internet));
                                    }
                                } else return true;
                                break;

                        }
                        return true;
                    }
                });

    }

    private void enableMenuCheckable() {
        int length = bottomNavigationView.getMenu().size();
        for (int i = 0; i < length; i++) {
            bottomNavigationView.getMenu().getItem(i).setCheckable(true);
        }
    }

    /**
     * Makes every item uncheckable so no tab looks selected while the add-order sheet is open;
     * enableMenuCheckable reverses it on the next tab tap.
     */
    private void disableMenuCheckable() {
        int length = bottomNavigationView.getMenu().size();
        for (int i = 0; i < length; i++) {
            bottomNavigationView.getMenu().getItem(i).setCheckable(false);
        }
    }

    /**
     * Inflates the sheet and sends its two rows to onClick; the sheet goes into the shared dialog
     * field so showAutoOrder and showManualOrder can close it.
     */
    private void showAddOrderSheet() {

        final View bView = getLayoutInflater().inflate(R.layout.bottom_sheet_fragment, null);
        bView.findViewById(R.id.linear_layout_autoorder).setOnClickListener(this);
        bView.findViewById(R.id.linear_layout_manualorder).setOnClickListener(this);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(bView);
        ((View) bView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();

    }

    /**
     * Only the value 1 shows each icon; any other value hides it.
     */
    public void updateFilterIndicators(int showFilterButton, int isDateSet, int isFilterApplied) {

        if (showFilterButton == 1) {
            hImageview_filter.setVisibility(View.VISIBLE);
        } else {
            hImageview_filter.setVisibility(View.GONE);
        }

        if (isFilterApplied == 1) {
            hImageview_filterindicator.setVisibility(View.VISIBLE);
        } else {
            hImageview_filterindicator.setVisibility(View.GONE);
        }

    }

    /**
     * A second call within 2000 ms of the first calls goToHome. Otherwise it arms backPressedOnce,
     * shows a toast and posts a reset of the flag two seconds later on a Handler bound to the
     * calling thread's looper.
     */
    void handleBackPress() {
        if (backPressedOnce) {
            UiUtils.getInstance().goToHome(context);
            return;
        }

        this.backPressedOnce = true;
        UiUtils.getInstance().showToast(this, "Please click BACK again to exit");

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Asks for free-form US English recognition and starts it with request code 10, which
     * onActivityResult checks. resolveActivity returns null when no installed app handles the
     * intent, so a toast is shown instead.
     */
    public void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra("android.speech.extra.DICTATION_MODE", false);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");

        // Start the activity, the intent will be populated with the speech text
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivityForResult(intent, 10);
        } else {

            Toast.makeText(context, "Your Device Don't Support Speech Input",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void setNotificationClickListener(View.OnClickListener listener) {
        hImagview_Notification.setOnClickListener(listener);
    }

    /**
     * matches needs the whole string to equal "live", so "live" becomes "test" and any other value
     * becomes "live". When a listener is given, it is told to refresh after the view is updated.
     */
    public void toggleAppMode(RefreshListener listener) {
        String mode = sessionManager.getAppMode();
        sessionManager.setAppMode(mode.matches("live") ? "test" : "live");
        hTextView_Appmode.setText(sessionManager.getAppMode());
        updateAppModeView(sessionManager.getAppMode());
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void setAppModeClickListener(View.OnClickListener listener) {
        hTextView_Appmode.setOnClickListener(listener);
    }

    public void setExchangeClickListener(View.OnClickListener listener, RetryListener exchangeclickListener) {
        hLinearlayout_Exchange.setOnClickListener(listener);
        this.exchangeListener = exchangeclickListener;
    }

    public void setFilterClickListener(View.OnClickListener listener) {
        hImageview_filter.setOnClickListener(listener);
    }

    public void setToolbarTitle(String titlestring) {
        hToolbar_Title.setText(titlestring);
    }

    /**
     * A value equal to "live" in any case gets one background and anything else gets the other;
     * the label's first letter is raised, e.g. "test" shows as "Test".
     */
    public void updateAppModeView(String appMode) {
        hTextView_Appmode.setBackgroundResource(appMode.equalsIgnoreCase("Live") ? R.drawable.layout_bg12 : R.drawable.layout_bg10);
        hTextView_Appmode.setText(appMode.substring(0, 1).toUpperCase() + appMode.substring(1));
    }

    /**
     * Only "on" (any case) turns the text green; the label is "Trading " plus the status, e.g.
     * "Trading on".
     */
    public void updateTradingView(String tradingStatus) {

        hTextView_Trading.setTextColor(tradingStatus.equalsIgnoreCase("on") ?
                ContextCompat.getColor(context, R.color.Green) : ContextCompat.getColor(context, R.color.AppBlackish));
        hTextView_Trading.setText("Trading " + tradingStatus);
    }

    /**
     * position matches exchangeNames because showExchangeMenu built the menu items from that list
     * in order. The choice is saved before the listener is called, and the toolbar label is then
     * read back from the store.
     */
    @Override
    public void onItemClick(int position, Object item) {

        sessionManager.setExchange(exchangeNames.get(position));
        powerMenu.dismiss();
        if (exchangeListener != null)
            exchangeListener.onRetry();

        hTextView_Exchange.setText(sessionManager.getExchange());
        AppSettings.navigationSetupPending=true;
    }

    /**
     * Clears orderListShown and dismisses the shared dialog, which here is the add-order sheet
     * whose row was tapped.
     */
    public void showAutoOrder() {
        AppSettings.orderListShown = false;
        replaceFragment(FragmentAutoOrder.newInstance("", ""));
        dialog.dismiss();

    }

    public void showManualOrder() {
        AppSettings.orderListShown = false;
        replaceFragment(FragmentManualOrder.newInstance("", "", ""));
        dialog.dismiss();
    }

    /**
     * hide keeps the dialog object in filterDialog rather than dismissing it.
     */
    public void dismissAlertDialog() {
        if (filterDialog != null)
            filterDialog.hide();
    }

    /**
     * Only a successful result tagged "fetch_all_exchanges" is handled. exchangeNames and
     * AppData's exchange list are both cleared and refilled with each entry's value in the same
     * order, so a repeated response replaces the old lists.
     */
    @Override
    public void onValueChanged(String fragtag, boolean isSucess, Object data) {
        if (isSucess && fragtag.matches("fetch_all_exchanges")) {
            exchangesData = ((ExchangesBaseModel) data).getData();
            exchangeNames.clear();
            AppData.getInstance().exchangeList.clear();
            for (ExchangesBaseModel.Data exchangeData : exchangesData) {
                exchangeNames.add(exchangeData.getValue());
                AppData.getInstance().exchangeList.add(exchangeData.getValue());
            }
        }

    }

    @Override
    public void onToggleChanged(String masterswitchid, boolean isEnabled, String fragtag) {

    }

    @Override
    public void onItemAction(View v, int position, int viewType) {

        // The position indexes AppData.coinList directly. It lines up only while the adapter shows
        // that same list, as set in onItemSelected and when a stored filter is restored.
        AppData.coinList.remove(position);
        // Removing an entry shifts the later coins down one position, so the whole grid is
        // redrawn.
        selectedCoinsAdapter.notifyDataSetChanged();

    }

    /**
     * setupFilterDialog runs on the inflated view before create, so every widget and restored
     * value is in place before the dialog appears.
     */
    public void showFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_filterdialog, null);

        builder.setView(dialogView);
        setupFilterDialog(dialogView);
        filterDialog = builder.create();
        final Window window = filterDialog.getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        filterDialog.setCancelable(true);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.show();

    }

    /**
     * Request code 10 is the one startVoiceRecognition uses, and the first entry of the results
     * list, the recognizer's top match, is handled as a command. Every result, voice or not, is
     * then passed on to each fragment the manager holds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> recognizedSpeech = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                String speechToText = recognizedSpeech.get(0);
                handleVoiceCommand(speechToText);
            }
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {

            fragment.onActivityResult(requestCode, resultCode, data);

        }

    }

    @Override
    public void onBackPressed() {

        // Each back press first resets the chart type to "line".
        AppSettings.chartType = "line";
        Fragment fragment =
                getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // On the charts screen back needs a double press; on the other tab fragments it selects
        // the home tab, whose listener swaps the charts back in.
        if (fragment instanceof FragmentCoinsChartsTabs) {
            handleBackPress();
        } else if (fragment instanceof FragmentAllOrders || fragment instanceof FragmentOptions || fragment instanceof FragmentWallet) {


            bottomNavigationView.setSelectedItemId(R.id.nav_home);
            AppSettings.navigationSetupPending = true;
        } else if (fragment instanceof FragmentManualOrder) {
            // When AppSettings.openedFromOrderList is set, the manager call runs instead of returning home.
            // The flag is then cleared, so the next back press goes home.
            if (AppSettings.openedFromOrderList) {

                getSupportFragmentManager().popBackStack();
                AppSettings.openedFromOrderList = false;
            } else {
                bottomNavigationView.setSelectedItemId(R.id.nav_home);
                AppSettings.navigationSetupPending = true;
            }
        } else if (fragment instanceof FragmentAutoOrder) {

            // Same handling as for the manual order screen.
            if (AppSettings.openedFromOrderList) {

                getSupportFragmentManager().popBackStack();
                AppSettings.openedFromOrderList = false;
            } else {
                bottomNavigationView.setSelectedItemId(R.id.nav_home);
                AppSettings.navigationSetupPending = true;
            }
        } else {
            // Any other fragment just pops the back stack.
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Handles the add-order sheet rows and the filter dialog's close and date rows; the date
     * pickers write into validFromEdit and validToEdit.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.linear_layout_autoorder:
                showAutoOrder();
                break;
            case R.id.linear_layout_manualorder:
                showManualOrder();
                break;
            case R.id.img_close:
                filterDialog.dismiss();
                // Closing drops the coins picked in this dialog from the shared list.
                AppData.coinList.clear();
                break;
            case R.id.linear_layoutvalidfrom:
                UiUtils.getInstance().showDatePicker(context, validFromEdit, "valid_from");
                break;
            case R.id.linear_layoutvalidto:
                UiUtils.getInstance().showDatePicker(context, validToEdit, "valid_to");
                break;

        }
    }

    /**
     * ButterKnife.bind runs after setContentView because it looks up the bound views in the
     * inflated layout. No fragment is added here: VersionCheckTask's onPostExecute shows the
     * charts, so the frame stays empty until the version check finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiUtils.getInstance().setTransparentStatusBar(this);
        setContentView(R.layout.activity_navigation);
        ButterKnife.bind(this);
        // initViews creates presenter and sessionManager, which registerDevice and getExchanges
        // need.
        initViews();
        registerDevice();
        setupBottomNavigation();
        presenter.getExchanges();
        checkForUpdate();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Position 0 of every spinner is the placeholder and leaves the filter untouched. Other picks
     * are stored in AppData with spaces turned into underscores and lower-cased, so an entry such
     * as "Level 1" becomes "level_1".
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.spinner_coinstype:
                if (position != 0)
                    AppData.filterType = coinTypeItems.get(position).replace(" ", "_").toLowerCase();
                break;

            case R.id.spinner_coins:
                if (position != 0) {
                    // A coin is added only once, and after each pick the grid is rebuilt over the
                    // shared list.
                    AppData.filterCoin = coinDataItems.get(position).getSymbol();
                    if (!AppData.coinList.contains(AppData.filterCoin))
                        AppData.coinList.add(AppData.filterCoin);
                    setSelectedCoinsList(AppData.getInstance().coinList);
                }
                break;
            case R.id.spinner_levels:
                if (position != 0)
                    AppData.filterLevel = levelItems[position].replace(" ", "_").toLowerCase();
                break;
            case R.id.spinner_trigger:
                if (position != 0)
                    AppData.filterTrigger = triggerItems[position].replace(" ", "_").toLowerCase();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Every touch or key event cancels all of the app's scheduled jobs and schedules a new one, so
     * the job fires only after three days without interaction.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (jobScheduler != null)
            jobScheduler.cancelAll();
        scheduleBackgroundJob();
    }

    /**
     * ButterKnife sends clicks on these four views here; the final branch covers the exchange
     * layout, the one id left.
     */
    @OnClick({R.id.fab_adddeal, R.id.tv_appmode, R.id.fab_voicerecg, R.id.linear_layout_exchange})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.fab_adddeal) {
            showAddOrderSheet();
            // Makes the tabs uncheckable so none appears selected while the sheet is open; the
            // next tab tap restores them.
            disableMenuCheckable();
        } else if (view.getId() == R.id.tv_appmode) {
            toggleAppMode(null);
        } else if (view.getId() == R.id.fab_voicerecg) {
            startVoiceRecognition();
        } else {
            showExchangeMenu();
        }

    }

    public void updateNotificationBadge() {
        // The important-notification icon shows only while unreadNotificationCount is above 0.
        if (AppData.getInstance().unreadNotificationCount > 0)
            hImagview_impNotification.setVisibility(View.VISIBLE);
        else hImagview_impNotification.setVisibility(View.GONE);
    }

    /**
     * Uses job id 0, and the minimum latency and override deadline are both 3 × 24 × 60 × 60 ×
     * 1000 = 259,200,000 ms, so the job is due about three days after scheduling. Needs context,
     * which initViews sets.
     */
    void scheduleBackgroundJob() {
        ComponentName mService = new ComponentName(context, JobSchedulerService.class);

        JobInfo.Builder builder = new JobInfo.Builder(0, mService);
        builder.setMinimumLatency(3 * 24 * 60 * 60 * 1000L); //3 * 24 * 3600 * 1000
        builder.setOverrideDeadline(3 * 24 * 60 * 60 * 1000L);
        jobScheduler = (JobScheduler) context.getSystemService(JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }

    /**
     * Builds a fresh menu from exchangeNames on each call, so the menu is empty until
     * onValueChanged has filled that list. The menu drops down under the exchange layout and
     * reports picks to onItemClick; an exception is printed and no menu appears.
     */
    public void showExchangeMenu() {
        try {
            List<PowerMenuItem> items = new ArrayList<>();

            for (String exchangeData : exchangeNames) {
                items.add(new PowerMenuItem(exchangeData, false));
            }

            PowerMenu.Builder powerBuilder = new PowerMenu.Builder(context);
            powerBuilder.addItemList(items);
            powerBuilder.setAnimation(MenuAnimation.SHOWUP_TOP_LEFT);
            powerBuilder.setMenuRadius(8f);
            powerBuilder.setMenuShadow(8f);
            powerBuilder.setTextColor(ContextCompat.getColor(context, R.color.black));
            powerBuilder.setSelectedTextColor(Color.WHITE);
            powerBuilder.setMenuColor(Color.WHITE);
            powerBuilder.setSelectedMenuColor(ContextCompat.getColor(context, R.color.AppDarkBlue));
            powerBuilder.setOnMenuItemClickListener(this::onItemClick);
            powerMenu = powerBuilder.build();
            powerMenu.showAsDropDown(hLinearlayout_Exchange);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Class Used to get app version name from PlayStore
     */
    private class VersionCheckTask extends AsyncTask<String, String, JSONObject> {

        /**
         * Runs on a worker thread: fetches the store listing page with Jsoup, takes the elements
         * with class "htlgb" and stores the text of the one at index 6 in storeVersionName. The
         * loop always breaks on its first pass. A failure is printed and leaves storeVersionName
         * null, and the returned JSON object is always empty.
         */
        @Override
        protected JSONObject doInBackground(String... params) {
            try {
                Document document = Jsoup.connect(ApiServices.baseUrl("https://play.google.com/store/apps/details?id=com.example.app")).get();
                if (document != null) {
                    Elements element = document.getElementsByClass("htlgb");
                    for (int i = 0; i < element.size(); i++) {

                        storeVersionName = element.get(6).text();

                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return new JSONObject();
        }

        /**
         * Runs on the main thread. When a store version was read and differs from the installed
         * one ignoring case, e.g. "1.0.3" against "1.0.4", the update dialog opens unless the
         * activity is finishing. The charts fragment is shown afterwards whether or not a store
         * version was found.
         */
        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            try {
                if (storeVersionName != null) {
                    if (!appVersionName.equalsIgnoreCase(storeVersionName) && !isFinishing()) {

                        showUpdateDialog();
                    }
                } else
                    super.onPostExecute(jsonObject);
                showCoinsCharts();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


}
