/*
 * Builds and submits an automatic trigger order form, either creating a new order or editing the
 * one whose id newInstance stored in the static orderId. onCreateView binds the views, wires the
 * listeners, fills the spinners from resources and the cached chart coins, and requests the order
 * levels; when an id is set it also requests the saved order. Every server reply comes back
 * through onValueChanged, which dispatches on its tag to fill the level spinner, fill the form,
 * store the coin's notations or navigate away. The quantity and dollar worth fields convert into
 * each other through those notations, and each percentage field is kept in step with a seek bar in
 * both directions. The order button validates the form and sends an add or edit request, chosen by
 * the button's text.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.AutoOrderReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.EditOrderDataModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LevelsReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.NotationsReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.NotationsReturnModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppSettings;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.Others.RangeInputFilter;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.api.RefreshListener;
import app.api.RetryListener;
import app.api.SettingChangeListener;
import app.api2.ApiRequests;
import app.storage.SettingsStore;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * One instance serves as listener for server replies, spinners, the profit checkbox, all four seek
 * bars, retry and refresh, so each callback must tell its source apart by tag or view id.
 */
public class FragmentAutoOrder extends Fragment implements SettingChangeListener, AdapterView.OnItemSelectedListener, RetryListener, CompoundButton.OnCheckedChangeListener, OnRangeChangedListener, RefreshListener {

    /**
     * Stored in onAttach and used for every resource lookup, toast and helper below, so nothing
     * here may run before the fragment is attached.
     */
    Context context;
    @BindView(R.id.spinner_coinstype)
    Spinner hSpinner_CoinType;
    @BindView(R.id.spinner_mode)
    Spinner hSpinner_Mode;
    @BindView(R.id.spinner_trigger)
    Spinner hSpinner_Trigger;
    @BindView(R.id.et_quantity)
    EditText hEditText_Quantity;
    @BindView(R.id.spinner_targetprofit)
    Spinner hSpinner_TargetProfit;
    @BindView(R.id.spinner_stoploss)
    Spinner hSpinner_StopLoss;
    @BindView(R.id.spinner_orderlevel)
    Spinner hSpinner_OrderLevel;

    @BindView(R.id.btn_autoorder)
    Button hButton_Autoorder;
    @BindView(R.id.et_dollarworth)
    AppCompatEditText hEditText_DollarWorth;
    @BindView(R.id.tv_priceinusd)
    TextView hTextview_PriceinUsd;
    @BindView(R.id.tv_minqty)
    TextView hTextview_Minqty;
    @BindView(R.id.linear_layout_minqty)
    LinearLayout hLinearlayout_Layoutminqty;
    @BindView(R.id.sb_range)
    com.jaygoo.widget.RangeSeekBar hRange_Seekbar;
    @BindView(R.id.et_losspercentage)
    AppCompatEditText hEditText_LossPercentage;
    @BindView(R.id.linear_layout_profit)
    LinearLayout hLinearlayout_Profit;
        @BindView(R.id.et_inactivedate)
        EditText hEditText_InactiveDate;
    /**
     * Filled from string-array resources in loadSpinnerData. Spinner positions index straight into
     * these arrays in onItemSelected, so each array must keep the same order as the adapter built
     * from it.
     */
    String[] triggerArray, modeArray, profitArray, stopLossArray;
    ApiRequests apiService;
    @BindView(R.id.et_profitpercentage)
    AppCompatEditText hEditText_ProfitPercentage;
    @BindView(R.id.checkbox_profit)
    CheckBox hCheckbox_Profit;
    @BindView(R.id.linear_stoploss)
    LinearLayout hLinearlayout_Stoploss;
    @BindView(R.id.et_targetprofit)
    EditText hEditText_targetprofit;

    /**
     * Wire values sent with the order. The spinner and checkbox listeners set them, and each stays
     * null until its spinner first reports a selection; stopLoss and lthFunctionality hold an
     * empty string when off.
     */
    String triggerType, mode, orderLevel, lthFunctionality, stopLoss;
    SettingsStore session;
    /**
     * Symbol of the selected coin. It starts empty, so every contains("USDT") test fails and the
     * USD path is used until a coin is chosen.
     */
    String coinSymbol = "";
    /**
     * Chart coins tagged "auto", sorted by symbol. Spinner positions and this list share the same
     * order, which onItemSelected and fillFormFromOrder both rely on.
     */
    List<CoinsChartModel.Data> coins = new ArrayList<>();
    LoadingOverlay loadingHelper;
    /**
     * Market data for the selected coin. It stays null until the get_notations reply, and every
     * conversion that reads it sits inside a try block or behind a null check.
     */
    NotationsReturnModelDatum notation;
    /**
     * Static, so every instance shares the last id given to newInstance. It starts empty, and
     * empty means a new order.
     */
    private static String orderId = "";
    /**
     * Set only by the get_order_test reply. A non-null value tells the text watchers that an
     * existing order is being edited.
     */
    EditOrderDataModel editOrderModel;
    /**
     * Level values and names are parallel lists: the same index gives one level's name and value.
     * The global pair holds only levels whose status is "global" and backs the spinner for new
     * orders.
     */
    List<String> globalLevelValues = new ArrayList<>();
    List<String> globalLevelNames = new ArrayList<>();

    List<String> levelValues = new ArrayList<>();
    List<String> levelNames = new ArrayList<>();
    LevelsReturnModel levelsModel;
    @BindView(R.id.sb_range_lthprofit)
    RangeSeekBar hRange_SeekbarLthprofit;

    @BindView(R.id.sb_rangetargetprofit)
    RangeSeekBar hRange_SeekbarTargetprofit;
    @BindView(R.id.et_bigwallstoppercentage)
    AppCompatEditText hEdittext_bigwallpercentyage;
    @BindView(R.id.sb_range_stopwallpercentage)
    RangeSeekBar hRange_Seekbarstopwallpercentage;
    /**
     * Sent as "yes" or "no" from the cost-average checkbox at submit time.
     */
    String costAverage;
    @BindView(R.id.checkbox_costavg)
    CheckBox hCheckbox_CostAvg;

    /**
     * Loads the four fixed spinner arrays and rebuilds the coin list from AppData.chartData. The
     * list is cleared first, so calling this again leaves no duplicates behind.
     */
    private void loadSpinnerData() {
        triggerArray = getResources().getStringArray(R.array.trigger_array);
        profitArray = getResources().getStringArray(R.array.profit_array);
        modeArray = getResources().getStringArray(R.array.mode_array);
        stopLossArray = getResources().getStringArray(R.array.stoploss_array);
        coins.clear();
        for (CoinsChartModel.Data coin : AppData.chartData) {
            if (coin.getCategorieslist().contains("auto")) {
                coins.add(coin);
            }
        }
        // The case-insensitive sort fixes the order the coin spinner shows, so a coin's position
        // depends only on its symbol and not on the order of the cached chart data.
        Collections.sort(coins, new Comparator<CoinsChartModel.Data>() {
            @Override
            public int compare(CoinsChartModel.Data o1, CoinsChartModel.Data o2) {
                return o1.getSymbol().compareToIgnoreCase(o2.getSymbol());
            }
        });
        UiUtils.getInstance().populateSpinner(hSpinner_Trigger, Arrays.asList(triggerArray), context);
        UiUtils.getInstance().populateSpinner(hSpinner_Mode, Arrays.asList(modeArray), context);
        UiUtils.getInstance().populateSpinner(hSpinner_TargetProfit, Arrays.asList(profitArray), context);
        UiUtils.getInstance().populateSpinner(hSpinner_StopLoss, Arrays.asList(stopLossArray), context);
        UiUtils.getInstance().populateCoinSpinner(hSpinner_CoinType, coins, context);
    }

    /**
     * One listener handles every spinner. Each is attached only after loadSpinnerData has given it
     * an adapter.
     */
    private void bindSpinnerListeners() {
        hSpinner_CoinType.setOnItemSelectedListener(this);
        hSpinner_Mode.setOnItemSelectedListener(this);
        hSpinner_TargetProfit.setOnItemSelectedListener(this);
        hSpinner_Trigger.setOnItemSelectedListener(this);
        hSpinner_StopLoss.setOnItemSelectedListener(this);
        hSpinner_OrderLevel.setOnItemSelectedListener(this);
        hCheckbox_Profit.setOnCheckedChangeListener(this);
    }

    /**
     * Scans the whole list without stopping, so when symbols repeat it returns the last coin that
     * matches, ignoring case; it returns null when none matches.
     */
    private CoinsChartModel.Data findCoinBySymbol(String symbol) {
        CoinsChartModel.Data result = null;
        for (CoinsChartModel.Data coin : coins) {
            if (coin.getSymbol().equalsIgnoreCase(symbol)) {
                result = coin;
            }
        }
        return result;
    }

    /**
     * Request body for fetching the saved order in onCreateView. It carries the static orderId,
     * the lower-cased exchange and the user's time zone, and always names the
     * barrier_percentile_trigger type.
     */
    private HashMap<String, Object> buildOrderParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("exchange", session.getExchange().toLowerCase());
        params.put("id", orderId);
        params.put("trigger_type", "barrier_percentile_trigger");
        params.put("time_zone", session.getLoginData().getTimezone());
        return params;
    }

    /**
     * Writes the id into the shared static field rather than into fragment arguments, so the id is
     * whatever the latest call gave. An empty id means a new order.
     */
    public static FragmentAutoOrder newInstance(String coinFullName, String id) {
        FragmentAutoOrder fragment = new FragmentAutoOrder();
        FragmentAutoOrder.orderId = id;
        return fragment;
    }

    /**
     * Copies a saved order into the form and locks the fields that may not change. Any exception,
     * such as a percentage that does not parse as a float, jumps to the catch, and the fields
     * after the failing line stay unfilled.
     */
    private void fillFormFromOrder(final EditOrderDataModel model) {
        try {
            hEditText_Quantity.setText(model.getData().getQuantity() + "");
            // Selecting the coin runs onItemSelected, which clears both amount fields and requests
            // notations. The get_notations branch of onValueChanged then writes the saved quantity
            // back.
            hSpinner_CoinType.setSelection(coins.indexOf(findCoinBySymbol(model.getData().getSymbol())));
            // The coin of an existing order cannot change, so the spinner is locked after it is
            // set.
            hSpinner_CoinType.setEnabled(false);
            hSpinner_Trigger.setSelection(0);

            // Wait for the notations of the selected coin before computing the USD worth
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // With no saved dollar worth, one is derived from the quantity: USDT pairs use
                    // the market value alone, other pairs also multiply by the USD amount. If
                    // notations have not arrived within the delay, both helpers catch the failure
                    // and return 0.
                    if (model.getData().getUsdworth().isEmpty() && !coinSymbol.contains("USDT")) {
                        hEditText_DollarWorth.setText("" + calcUsdWorth());
                        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + calcUsdWorth());
                    } else if (model.getData().getUsdworth().isEmpty() && coinSymbol.contains("USDT")) {
                        hEditText_DollarWorth.setText("" + calcUsdtWorth());
                        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + calcUsdtWorth());
                    } else {
                        if (model.getData().getUsdworth().isEmpty()) {
                            return;
                        }
                        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + model.getData().getUsdworth());
                        hEditText_DollarWorth.setText(model.getData().getUsdworth());
                    }
                    // The order button becomes usable only after the delayed worth calculation,
                    // however the worth was found.
                    hButton_Autoorder.setEnabled(true);
                    hButton_Autoorder.setAlpha(1);
                }
            }, 2000);

            // Only orders whose status is "new" keep quantity, dollar worth and level editable;
            // any other status, in any letter case, locks all three.
            if (!model.getData().getStatus().equalsIgnoreCase("new")) {
                hEditText_Quantity.setEnabled(false);
                hEditText_DollarWorth.setEnabled(false);
                hSpinner_OrderLevel.setEnabled(false);
            } else {
                hEditText_Quantity.setEnabled(true);
                hEditText_DollarWorth.setEnabled(true);
                hSpinner_OrderLevel.setEnabled(true);
            }

            // "test" is compared without regard to case, but matches("live") needs the exact
            // lower-case text. A mode that fits neither leaves the spinner as it was; it is locked
            // either way.
            if (model.getData().getApplication_mode().equalsIgnoreCase("test")) {
                hSpinner_Mode.setSelection(0);
            } else if (model.getData().getApplication_mode().matches("live")) {
                hSpinner_Mode.setSelection(1);
            }
            hSpinner_Mode.setEnabled(false);

            hEditText_targetprofit.setText(model.getData().getDefined_sell_percentage());
            hRange_SeekbarTargetprofit.setProgress(Float.parseFloat(model.getData().getDefined_sell_percentage()));
            // Levels that arrive after the order select its level in their own branch.
            hSpinner_OrderLevel.setSelection(levelValues.indexOf(model.getData().getOrder_level()));

            // Only the custom stop-loss rule fills the loss percentage. Long-term-hold profit is
            // read only inside that rule, and only when its flag is "yes".
            if (model.getData().getStop_loss_rule().equalsIgnoreCase("custom_stop_loss")) {
                hSpinner_StopLoss.setSelection(1);
                hEditText_LossPercentage.setText(model.getData().getCustom_stop_loss_percentage() + "");
                hRange_Seekbar.setProgress(Float.parseFloat(model.getData().getCustom_stop_loss_percentage()));
                if (model.getData().getLth_functionality().equalsIgnoreCase("yes")) {
                    hCheckbox_Profit.setChecked(true);
                    hEditText_ProfitPercentage.setText(model.getData().getLth_profit());
                    hRange_SeekbarLthprofit.setProgress(Float.parseFloat(model.getData().getLth_profit()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the typed dollar worth into a quantity for USDT pairs, where the market value is
     * already the dollar price of one unit. For example, a market value of 2.5 and a worth of 10
     * give 4 units. The result then goes through the minimum quantity check.
     */
    private void updateQuantityFromUsdt() {
        Float unitsPerDollar = 1 / (notation.getMarketvalue());
        Float quantity = (Float.parseFloat(hEditText_DollarWorth.getText().toString())) * unitsPerDollar;

        // Number of decimals follows the coin's step size
        String d = new BigDecimal(Float.toString(Math.abs(notation.getStepsize()))).stripTrailingZeros().toPlainString();
        int dot = d.indexOf('.');
        // For example, a step size of 0.001 reads "0.001": the dot is at index 1, the length is
        // 5, so the quantity is formatted with 3 decimals. A step size of 1 gives 1 decimal.
        int precision = d.length() - dot - 1;
        hEditText_Quantity.setText(String.format(Locale.US, "%." + precision + "f", quantity));

        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + hEditText_DollarWorth.getText().toString());
        updateMinQtyState();
    }

    /**
     * Same as the USDT conversion, but one unit costs the market value times the USD amount. For
     * example, 0.002 × 30000 = 60 dollars a unit, so a worth of 120 gives a quantity of 2,
     * formatted to the step size's decimals.
     */
    private void updateQuantityFromUsd() {
        Float unitsPerDollar = 1 / (notation.getMarketvalue() * notation.getUsdAmount());
        Float quantity = (Float.parseFloat(hEditText_DollarWorth.getText().toString())) * unitsPerDollar;

        String d = new BigDecimal(Float.toString(Math.abs(notation.getStepsize()))).stripTrailingZeros().toPlainString();
        int dot = d.indexOf('.');
        int precision = d.length() - dot - 1;
        hEditText_Quantity.setText(String.format(Locale.US, "%." + precision + "f", quantity));
        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + hEditText_DollarWorth.getText().toString());
        updateMinQtyState();
    }

    /**
     * Dollar worth of the typed quantity for USDT pairs, rounded to at most two decimals. For
     * example, a market value of 2.5 and a quantity of 1.333 give 3.3325, returned as 3.33. An
     * unparsable quantity or missing notations return 0.
     */
    private float calcUsdtWorth() {
        float worth = 0;
        try {
            // The US locale makes the formatter write a dot, so Float.parseFloat can read the
            // result back on any device locale.
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            worth = notation.getMarketvalue() * Float.parseFloat(hEditText_Quantity.getText().toString());
            worth = Float.parseFloat(df.format(worth));
        } catch (Exception e) {
            e.printStackTrace();
            worth = 0;
        }
        return worth;
    }

    /**
     * Dollar worth for non-USDT pairs: market value × USD amount × quantity, rounded to two
     * decimals. For example, 0.002 × 30000 × 1.2345 = 74.07. Any failure returns 0.
     */
    private float calcUsdWorth() {
        float worth = 0;
        try {
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            worth = notation.getMarketvalue() * notation.getUsdAmount() * Float.parseFloat(hEditText_Quantity.getText().toString());
            worth = Float.parseFloat(df.format(worth));
        } catch (Exception e) {
            e.printStackTrace();
            worth = 0;
        }
        return worth;
    }

    /**
     * Submit path for a custom stop loss, reached from OnClick only when the stop-loss spinner is
     * at position 1. It shows the loading overlay, which onValueChanged hides when the reply
     * arrives.
     */
    private void submitOrder() {
        // The pattern catches "0", "0.0", "." and similar all-zero text; the empty check catches a
        // blank field.
        if (hEditText_LossPercentage.getText().toString().matches("0*\\.?0*") || TextUtils.isEmpty(hEditText_LossPercentage.getText())) {
            UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.loss_percentage_limt));
        } else if (hCheckbox_Profit.isChecked() && hEditText_ProfitPercentage.getText().toString().matches("0")) {
            UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.profit_percentage_limit));
        } else {
            if (!TextUtils.isEmpty(triggerType)) {
                loadingHelper.show();
                if (hCheckbox_CostAvg.isChecked()) {
                    costAverage = "yes";
                } else {
                    costAverage = "no";
                }
                // The button text is the only edit flag used here. The update_order string set in
                // onValueChanged must therefore read "Update Order" in some letter case for edits
                // to be sent as edits.
                if (hButton_Autoorder
                        .getText().toString().equalsIgnoreCase("Update Order")) {
                    if (hCheckbox_CostAvg.isChecked()) {
                        costAverage = "yes";
                    } else {
                        costAverage = "no";
                    }
                    // Edit sends the same fields as add, plus the static orderId to name the
                    // order. The mode is lower-cased here after onItemSelected has already turned
                    // hyphens into underscores.
                    apiService.editDigieTriggerOrderTest(mode.toLowerCase(), hEditText_Quantity.getText().toString(), coinSymbol, session.getLoginData().getAdminId(),
                            hEditText_InactiveDate.getText().toString(),
                            triggerType, session.getAppMode().toLowerCase(), orderLevel, lthFunctionality, stopLoss, hEditText_ProfitPercentage.getText().toString(), hEditText_LossPercentage.getText().toString(),
                            hEdittext_bigwallpercentyage.getText().toString(), hEditText_targetprofit.getText().toString(), session.getExchange().toLowerCase(), orderId, hEditText_DollarWorth.getText().toString(), costAverage);
                } else {
                    apiService.addDigieTriggerOrderTest(mode.toLowerCase(), hEditText_Quantity.getText().toString(), coinSymbol, session.getLoginData().getAdminId(),
                            hEditText_InactiveDate.getText().toString(),
                            triggerType, session.getAppMode().toLowerCase(), orderLevel, lthFunctionality, stopLoss, hEditText_ProfitPercentage.getText().toString(), hEditText_LossPercentage.getText().toString(),
                            hEdittext_bigwallpercentyage.getText().toString(), hEditText_targetprofit.getText().toString(), session.getExchange().toLowerCase(), hEditText_DollarWorth.getText().toString(), costAverage);
                }
            } else {
                UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.select_trigger_hint));
            }
        }
    }

    /**
     * Replaces the fragment in the activity's frame and adds the change to the back stack, so Back
     * returns to this form.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(
                R.id.frame_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * The levels reply arrives in onValueChanged under the tag "get_order_levels", which fills the
     * level spinner and hides the overlay.
     */
    private void loadOrderLevels() {
        loadingHelper.show();
        apiService.getOrderLevels();
    }

    /**
     * Sets up the host activity's toolbar, creates the API, session and overlay helpers, and wires
     * every field listener. It must run before loadSpinnerData and applyModeFromSession, which use
     * session and apiService.
     */
    private void setupToolbarAndListeners() {
        ((NavigationActivity) getActivity()).setToolbarTitle(context.getResources().getString(R.string.auto_order));
        ((NavigationActivity) getActivity()).updateFilterIndicators(0, 0, 0);
        ((NavigationActivity) getActivity()).setNotificationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening notifications resets the unread count to zero before the badge is
                // redrawn, so the badge clears.
                replaceFragment(FragmentNotification.newInstance());
                AppData.getInstance().unreadNotificationCount = 0;
                ((NavigationActivity) getActivity()).updateNotificationBadge();
            }
        });
        ((NavigationActivity) getActivity()).setAppModeClickListener(new View.OnClickListener() {
            // Toggling the app mode calls onRefresh back, which moves the mode spinner to match
            // the session.
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).toggleAppMode(FragmentAutoOrder.this::onRefresh);
            }
        });
        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this::onRetry);

        // ApiRequests gets this fragment as its listener, so every reply lands in onValueChanged
        // or onToggleChanged.
        apiService = new ApiRequests(context, this);
        session = new SettingsStore(context);
        loadingHelper = new LoadingOverlay(context);

        // The seek bars push values into their fields through onRangeChanged, and the
        // ViewTextWatchers push typed values back. The isFromUser guard there stops this from
        // looping.
        hRange_Seekbar.setOnRangeChangedListener(this);
        hRange_Seekbar.setIndicatorTextDecimalFormat("0.00");
        hRange_Seekbar.setStepsWidth(0.1f);
        hRange_Seekbarstopwallpercentage.setOnRangeChangedListener(this);
        hRange_SeekbarLthprofit.setOnRangeChangedListener(this);
        hRange_SeekbarTargetprofit.setOnRangeChangedListener(this);
        hRange_Seekbarstopwallpercentage.setIndicatorTextDecimalFormat("0");
        hRange_Seekbarstopwallpercentage.setIndicatorTextDecimalFormat("0");
        hRange_SeekbarLthprofit.setIndicatorTextDecimalFormat("0");
        hRange_SeekbarTargetprofit.setIndicatorTextDecimalFormat("0");

        // Each percentage field gets a RangeInputFilter with 100.0 as its last argument, and a
        // watcher that moves its seek bar whenever the text changes.
        hEditText_ProfitPercentage.setFilters(new InputFilter[]{new RangeInputFilter(3, 2, 100.0)});
        hEditText_targetprofit.setFilters(new InputFilter[]{new RangeInputFilter(3, 2, 100.0)});
        hEdittext_bigwallpercentyage.setFilters(new InputFilter[]{new RangeInputFilter(3, 1, 100.0)});
        hEditText_LossPercentage.setFilters(new InputFilter[]{new RangeInputFilter(3, 1, 100.0)});
        hEditText_targetprofit.addTextChangedListener(new ViewTextWatcher(hEditText_targetprofit));
        hEditText_LossPercentage.addTextChangedListener(new ViewTextWatcher(hEditText_LossPercentage));
        hEdittext_bigwallpercentyage.addTextChangedListener(new ViewTextWatcher(hEdittext_bigwallpercentyage));
        hEditText_ProfitPercentage.addTextChangedListener(new ViewTextWatcher(hEditText_ProfitPercentage));

        // A login mode of test or live, in any letter case, locks the mode spinner;
        // applyModeFromSession locks it again in any case.
        if (session.getLoginData().getAppMode().equalsIgnoreCase("test") || session.getLoginData().getAppMode().equalsIgnoreCase("live")) {
            hSpinner_Mode.setEnabled(false);
        }

        hEditText_DollarWorth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence inputString, int start, int before, int count) {
                // Only typing by the user counts: when the quantity watcher writes this field, it
                // has no focus, so the two watchers do not call each other in a loop.
                if (!hEditText_DollarWorth.hasFocus()) return;
                try {
                    // For an order that is not new, the quantity is recomputed once here and, for
                    // non-empty input, again below; the later result is the one shown.
                    if (editOrderModel != null && !editOrderModel.getData().getStatus().equalsIgnoreCase("new") && coinSymbol.contains("USDT")) {
                        updateQuantityFromUsdt();
                    } else if (editOrderModel != null && !editOrderModel.getData().getStatus().equalsIgnoreCase("new") && !coinSymbol.contains("USDT")) {
                        updateQuantityFromUsd();
                    }
                    // Clearing the worth also clears the quantity and resets the price label.
                    if (inputString.length() == 0) {
                        hEditText_Quantity.getText().clear();
                        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.initial));
                    } else {
                        if (coinSymbol.contains("USDT")) {
                            updateQuantityFromUsdt();
                        } else if (!coinSymbol.contains("USDT")) {
                            updateQuantityFromUsd();
                        }
                    }
                } catch (Exception e) {
                    // A lone "." does not parse, and notations may not have loaded yet.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The price label starts with its initial text until a worth is computed.
        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.initial));

        hEditText_Quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence inputString, int start, int before, int count) {
                try {
                    // The focus check keeps the worth field's own writes to the quantity from
                    // running this watcher.
                    if (!hEditText_Quantity.hasFocus()) return;
                    // For a saved order that is not new, the quantity and worth fields are locked
                    // on the first keystroke. The worth is recomputed from the quantity, and the
                    // button stays enabled without the minimum check.
                    if (editOrderModel != null && !editOrderModel.getData().getStatus().equalsIgnoreCase("new") && !coinSymbol.contains("USDT")) {
                        hEditText_Quantity.setEnabled(false);
                        hButton_Autoorder.setEnabled(true);
                        hButton_Autoorder.setAlpha(1);
                        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + " "
                                + calcUsdWorth());
                        hEditText_DollarWorth.setText(calcUsdWorth() + "");
                        hEditText_DollarWorth.setEnabled(false);
                        return;
                    } else if (editOrderModel != null && !editOrderModel.getData().getStatus().equalsIgnoreCase("new") && coinSymbol.contains("USDT")) {
                        hEditText_Quantity.setEnabled(false);
                        hButton_Autoorder.setEnabled(true);
                        hButton_Autoorder.setAlpha(1);
                        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + " "
                                + calcUsdtWorth());
                        hEditText_DollarWorth.setText(calcUsdtWorth() + "");
                        hEditText_DollarWorth.setEnabled(false);
                        return;
                    }
                    // An empty quantity clears the worth. Double.valueOf then fails on the empty
                    // text below, and the catch hides the minimum warning.
                    if (inputString.length() == 0) {
                        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.initial));
                        hEditText_DollarWorth.setText("");
                    }
                    // The quantity must be strictly above the minimum. For example, with a minimum
                    // of 0.001, a quantity of 0.001 shows the warning, disables the button and
                    // sets the worth to 0.0, while 0.0011 passes.
                    float minQty = notation.getMinNotation();
                    if (Double.valueOf(hEditText_Quantity.getText().toString()) > minQty && !coinSymbol.contains("USDT")) {
                        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + " "
                                + calcUsdWorth());
                        hEditText_DollarWorth.setText(calcUsdWorth() + "");
                        hLinearlayout_Layoutminqty.setVisibility(View.INVISIBLE);
                        hTextview_Minqty.setText("");
                        hButton_Autoorder.setEnabled(true);
                        hButton_Autoorder.setAlpha(1);
                    } else if (Double.valueOf(hEditText_Quantity.getText().toString()) > minQty && coinSymbol.contains("USDT")) {
                        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + " "
                                + calcUsdtWorth());
                        hEditText_DollarWorth.setText(calcUsdtWorth() + "");
                        hLinearlayout_Layoutminqty.setVisibility(View.INVISIBLE);
                        hTextview_Minqty.setText("");
                        hButton_Autoorder.setEnabled(true);
                        hButton_Autoorder.setAlpha(1);
                    } else {
                        hLinearlayout_Layoutminqty.setVisibility(View.VISIBLE);
                        hTextview_Minqty.setText("" + minQty);
                        hButton_Autoorder.setEnabled(false);
                        hButton_Autoorder.setAlpha(.5f);
                        hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + " "
                                + "0.0");
                        hEditText_DollarWorth.setText("0.0");
                    }
                } catch (Exception e) {
                    // Parse failures and missing notations end up here. The warning is hidden, and
                    // the button keeps whatever state it had.
                    e.printStackTrace();
                    hLinearlayout_Layoutminqty.setVisibility(View.INVISIBLE);
                    hTextview_Minqty.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Applies the same strict minimum rule as the quantity watcher after a dollar-to-quantity
     * conversion. It changes only the warning row and the button, not the worth.
     */
    private void updateMinQtyState() {
        float minQty = notation.getMinNotation();
        if (Double.valueOf(hEditText_Quantity.getText().toString()) > minQty) {
            hLinearlayout_Layoutminqty.setVisibility(View.INVISIBLE);
            hTextview_Minqty.setText("");
            hButton_Autoorder.setEnabled(true);
            hButton_Autoorder.setAlpha(1);
        } else {
            hLinearlayout_Layoutminqty.setVisibility(View.VISIBLE);
            hTextview_Minqty.setText("" + minQty);
            hButton_Autoorder.setEnabled(false);
            hButton_Autoorder.setAlpha(.5f);
        }
    }

    /**
     * Sets the mode and trigger spinners from the stored login and session. Any exception, such as
     * an empty app mode failing at charAt(0), is caught, and the spinners keep their current
     * state.
     */
    private void applyModeFromSession() {
        try {
            if (session.getLoginData().getAppMode().matches("test")) {
                hSpinner_Mode.setSelection(0);
            } else if (session.getLoginData().getAppMode().matches("live")) {
                hSpinner_Mode.setSelection(1);
            }
            // Users whose special role is not "1" get the first trigger, and the trigger spinner
            // is locked.
            if (!session.getLoginData().getSpecial_role().equals("1")) {
                hSpinner_Trigger.setSelection(0);
                hSpinner_Trigger.setEnabled(false);
            }
            // Capitalises the session mode to match the array entries, so "live" or "LIVE" becomes
            // "Live". This later selection overrides the one above; a name missing from the array
            // gives index -1.
            hSpinner_Mode.setSelection(Arrays.asList(modeArray).indexOf(Character.toString(session.getAppMode().charAt(0)).toUpperCase() + session.getAppMode().substring(1).toLowerCase()));
            hSpinner_Mode.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ButterKnife routes clicks on both the order button and the date field here, telling them
     * apart by view id.
     */
    @OnClick({R.id.btn_autoorder, R.id.et_inactivedate})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.et_inactivedate:
                UiUtils.getInstance().showDatePicker(context, hEditText_InactiveDate, "");
                break;
            case R.id.btn_autoorder:
                // Without a quantity or loaded notations, the order cannot be sent. An offline
                // device is told about the network instead of about the quantity.
                if (TextUtils.isEmpty(hEditText_Quantity.getText()) || notation == null) {
                    if (!UiUtils.getInstance().isNetworkAvailable(context)) {
                        UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.no_internet));
                        return;
                    } else {
                        UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.quantity_check));
                        return;
                    }
                }
                // Position 1 is the custom stop loss, which submitOrder also checks for a loss
                // percentage. Every other position goes through the checks below, where the loss
                // percentage is not checked and no loading overlay is shown.
                if (hSpinner_StopLoss.getSelectedItemPosition() == 1) {
                    submitOrder();
                } else {
                    if (TextUtils.isEmpty(triggerType)) {
                        UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.select_trigger_hint));
                    } else if (TextUtils.isEmpty(hEditText_targetprofit.getText()) || Float.parseFloat(hEditText_targetprofit.getText().toString()) <= 0) {
                        UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.target_profitreq));
                    } else {
                        costAverage = hCheckbox_CostAvg.isChecked() ? "yes" : "no";
                        if (hButton_Autoorder.getText().toString().equalsIgnoreCase("Update Order")) {
                            apiService.editDigieTriggerOrderTest(mode.toLowerCase(), hEditText_Quantity.getText().toString(), coinSymbol, session.getLoginData().getAdminId(),
                                    hEditText_InactiveDate.getText().toString(),
                                    triggerType, session.getAppMode().toLowerCase(), orderLevel, lthFunctionality, stopLoss, hEditText_ProfitPercentage.getText().toString(), hEditText_LossPercentage.getText().toString(),
                                    hEdittext_bigwallpercentyage.getText().toString(), hEditText_targetprofit.getText().toString(), session.getExchange().toLowerCase(), orderId, hEditText_DollarWorth.getText().toString(), costAverage);
                        } else {
                            apiService.addDigieTriggerOrderTest(mode.toLowerCase(), hEditText_Quantity.getText().toString(), coinSymbol, session.getLoginData().getAdminId(),
                                    hEditText_InactiveDate.getText().toString(),
                                    triggerType, session.getAppMode().toLowerCase(), orderLevel, lthFunctionality, stopLoss, hEditText_ProfitPercentage.getText().toString(), hEditText_LossPercentage.getText().toString(),
                                    hEdittext_bigwallpercentyage.getText().toString(), hEditText_targetprofit.getText().toString(), session.getExchange().toLowerCase(), hEditText_DollarWorth.getText().toString(), costAverage);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Brings the mode spinner back in line with the session after the app mode is toggled: "test"
     * in any case, or exactly "live".
     */
    @Override
    public void onRefresh() {
        if (session.getAppMode().equalsIgnoreCase("test")) {
            hSpinner_Mode.setSelection(0);
        } else if (session.getAppMode().matches("live")) {
            hSpinner_Mode.setSelection(1);
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

    }

    /**
     * Every server reply arrives here and is dispatched on its tag, and only when the call
     * succeeded and returned an object. The overlay is hidden first, whatever the tag. Exceptions
     * in any branch are caught and logged.
     */
    @Override
    public void onValueChanged(String tag, boolean success, Object object) {
        try {
            loadingHelper.hide();
            // A new order clears the stored filters and the cached coin list, marks the order list
            // as shown, and opens the order list.
            if (object != null && success && tag.matches("add_digie_trigger_order_test")) {
                AutoOrderReturnModel model = (AutoOrderReturnModel) object;
                UiUtils.getInstance().showToast(context, model.getMessage());
                session.setFilterData(null);
                AppData.coinList.clear();
                AppSettings.orderListShown = true;
                replaceFragment(FragmentAllOrders.newInstance());
            } else if (object != null && success && tag.matches("get_notations")) {
                notation = ((NotationsReturnModel) object).getData();
                if (editOrderModel != null) {
                    editOrderModel.getData().getStatus().equalsIgnoreCase("new");
                    hEditText_Quantity.setText("" + editOrderModel.getData().getQuantity());
                }
            } else if (object != null && success && tag.matches("get_order_test")) {
                editOrderModel = (EditOrderDataModel) object;
                hButton_Autoorder.setText(context.getResources().getString(R.string.update_order));
                fillFormFromOrder(editOrderModel);
            } else if (object != null && success && tag.matches("edit_digie_trigger_order_test")) {
                UiUtils.getInstance().showToast(context, "Order updated successfully");
                getActivity().onBackPressed();
            } else if (object != null && success && tag.matches("get_order_levels")) {
                levelsModel = (LevelsReturnModel) object;
                globalLevelNames.clear();
                globalLevelValues.clear();
                levelNames.clear();
                levelValues.clear();
                for (LevelsReturnModel.LevelData level : levelsModel.getData()) {
                    levelNames.add(level.getName());
                    levelValues.add(level.getLevel());
                    if (level.getEnablestatus().equalsIgnoreCase("global")) {
                        globalLevelNames.add(level.getName());
                        globalLevelValues.add(level.getLevel());
                    }
                }
                // New orders offer only global levels, while edits list every level with admin
                // ones disabled. The selection code in onItemSelected must read from the matching
                // value list.
                if (orderId.isEmpty())
                    populateSpinner(globalLevelNames, hSpinner_OrderLevel);
                else
                    populateSpinner(levelNames, hSpinner_OrderLevel);
                // If the saved order arrived before the levels, its level is selected here, since
                // fillFormFromOrder found the lists empty.
                if (editOrderModel != null)
                    hSpinner_OrderLevel.setSelection(levelValues.indexOf(editOrderModel.getData().getOrder_level()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the message and hides the overlay, whatever the outcome.
     */
    @Override
    public void onToggleChanged(String key, boolean success, String msg) {
        UiUtils.getInstance().showToast(context, msg);
        loadingHelper.hide();
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

    }

    /**
     * Copies a seek bar value into its field only when the user moved it. Moves made by
     * setProgress from a text watcher are ignored, so field and bar do not update each other
     * forever.
     */
    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
        // The US locale keeps a dot as the decimal mark, so the text parses back in the watchers;
        // the pattern keeps at most two decimals.
        DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
        switch (rangeSeekBar.getId()) {
            case R.id.sb_range:
                if (isFromUser) {
                    hEditText_LossPercentage.setText(df.format(leftValue));
                }
                break;
            case R.id.sb_rangetargetprofit:
                if (isFromUser) {
                    hEditText_targetprofit.setText(df.format(leftValue));
                }
                break;
            case R.id.sb_range_lthprofit:
                if (isFromUser) {
                    hEditText_ProfitPercentage.setText(("" + df.format(leftValue)));
                }
                break;
            case R.id.sb_range_stopwallpercentage:
                if (isFromUser) {
                    // The big-wall percentage is rounded to a whole number, for example 12.6
                    // becomes "13".
                    hEdittext_bigwallpercentyage.setText(("" + Math.round(leftValue)));
                }
                break;
        }
    }

    /**
     * Restarts the navigation activity rather than repeating the failed request.
     */
    @Override
    public void onRetry() {
        startActivity(new Intent(getActivity(), NavigationActivity.class));
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        context = c;
    }

    /**
     * Only the profit checkbox is registered here. Checking it shows the long-term-hold profit
     * panel and sends "yes"; unchecking sends an empty value.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            hLinearlayout_Profit.setVisibility(View.VISIBLE);
            lthFunctionality = "yes";
        } else {
            hLinearlayout_Profit.setVisibility(View.GONE);
            lthFunctionality = "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters: views must be bound before any setup, the helpers made in
     * setupToolbarAndListeners before the spinners load, and the spinner arrays loaded before
     * applyModeFromSession reads modeArray. An existing order is fetched only when the static id
     * is not empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_auto_order, container, false);
        ButterKnife.bind(this, view);
        setupToolbarAndListeners();
        loadSpinnerData();
        bindSpinnerListeners();
        applyModeFromSession();
        loadOrderLevels();
        if (!orderId.isEmpty()) {
            loadingHelper.show();
            apiService.editOrder(buildOrderParams());
        }
        return view;
    }

    /**
     * Each spinner is told apart by its view id, and its position indexes the array or list that
     * filled it.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {
            case R.id.spinner_coinstype:
                // A new coin clears both amount fields and fetches its notations. Until the reply
                // arrives, the old notation stays in use.
                coinSymbol = coins.get(position).getSymbol();
                hEditText_DollarWorth.getText().clear();
                hEditText_Quantity.getText().clear();
                apiService.getNotations(coinSymbol, session.getExchange().toLowerCase());
                break;
            case R.id.spinner_trigger:
                // Spaces become underscores and the text is lower-cased, so an entry reading "A B"
                // is sent as "a_b".
                triggerType = triggerArray[position].replace(" ", "_").toLowerCase();
                break;
            case R.id.spinner_mode:
                mode = modeArray[position].replace("-", "_");
                break;
            case R.id.spinner_targetprofit:
                String profit = profitArray[position];
                break;
            case R.id.spinner_stoploss:
                // Position 0 turns the stop loss off and hides its panel. Any other entry is sent
                // in the same underscore form as the trigger.
                if (position == 0) {
                    stopLoss = "";
                    hLinearlayout_Stoploss.setVisibility(View.GONE);
                } else {
                    stopLoss = stopLossArray[position].replace(" ", "_").toLowerCase();
                    hLinearlayout_Stoploss.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.spinner_orderlevel:
                // The index must point into the same list that filled the spinner. That is every
                // level when an order is edited, or only the global levels for a new order.
                orderLevel = !orderId.isEmpty() ? levelValues.get(position) : globalLevelValues.get(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    // When editing an order, admin-only levels are shown greyed out and cannot be picked
    void populateSpinner(List<String> list, Spinner spinner) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, list) {
            @Override
            public View getDropDownView(
                    int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView v = (TextView) view;
                v.setTextColor(orderId.isEmpty() || !levelsModel.getData().get(position).getEnablestatus().equals("admin") ? Color.BLACK : Color.GRAY);
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                // For a new order, every row is enabled and levelsModel is never read, so the
                // shorter global list cannot be looked up by a wrong index.
                if (orderId.isEmpty())
                    return true;
                if (levelsModel.getData().get(position).getEnablestatus().equals("admin")) {
                    return false;
                } else {
                    return true;
                }
            }
        };
        adapter.setDropDownViewResource(R.layout.simple_spinner_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Moves a seek bar to the number typed in its field, choosing the bar by the field's view id.
     * An empty field sets the bar to 0.
     */
    private class ViewTextWatcher implements TextWatcher {
        private View view;

        private ViewTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            try {
                switch (view.getId()) {
                    case R.id.et_profitpercentage:
                        if (sequence.length() == 0) {
                            hRange_SeekbarLthprofit.setProgress(0);
                        } else {
                            // Text that does not parse, such as ".", is caught below and leaves
                            // the bar where it was.
                            hRange_SeekbarLthprofit.setProgress(Float.parseFloat(sequence.toString()));
                        }
                        break;
                    case R.id.et_targetprofit:
                        if (sequence.length() == 0) {
                            hRange_SeekbarTargetprofit.setProgress(0);
                        } else {
                            hRange_SeekbarTargetprofit.setProgress(Float.parseFloat(sequence.toString()));
                        }
                        break;
                    case R.id.et_losspercentage:
                        if (sequence.length() == 0) {
                            hRange_Seekbar.setProgress(0);
                        } else {
                            hRange_Seekbar.setProgress(Float.parseFloat(sequence.toString()));
                        }
                        break;
                    case R.id.et_bigwallstoppercentage:
                        if (sequence.length() == 0) {
                            hRange_Seekbarstopwallpercentage.setProgress(0);
                        } else {
                            hRange_Seekbarstopwallpercentage.setProgress(Float.parseFloat(sequence.toString()));
                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
