/*
 * Runs a form for placing a manual buy order or, given an order id, for editing an existing one.
 * The user picks a coin, a buy price and either a quantity or a USD worth, plus optional auto
 * sell, stop loss, trailing and signal settings. The form is then sent as a parameter map through
 * ApiRequests. Every server reply comes back to this fragment as the listener and is routed by tag
 * in onValueChanged or onToggleChanged; those branches set the shared state (notation,
 * currentMarket, editOrder) that the conversion helpers read. The quantity and USD worth fields
 * convert into each other using the exchange rules loaded for the selected coin. While the current
 * value checkbox is checked, a 5-second timer keeps refreshing the price, and it is stopped on
 * pause and on destroy.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextClock;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CurrentRetrunModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.EditOrderDataModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.NotationsReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.NotationsReturnModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppSettings;
import androidapp.digiebot.vizzweb.android.digiebot.Others.DecimalDigitsFilter;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.Others.RangeInputFilter;
import androidapp.digiebot.vizzweb.android.digiebot.Others.RangeInputFilter2;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is itself the listener for its checkboxes, spinners, sliders, editor actions and
 * ApiRequests callbacks. Each callback therefore dispatches on a view id or a reply tag instead of
 * using separate listener objects.
 */
public class FragmentManualOrder extends Fragment implements CompoundButton.OnCheckedChangeListener, RetryListener, SettingChangeListener, AdapterView.OnItemSelectedListener, OnRangeChangedListener, TextView.OnEditorActionListener {
    @BindView(R.id.sb_rangelthprofit)
    RangeSeekBar hRange_Seekbarlthprofit;
    @BindView(R.id.spinner_profittype)
    Spinner hSpinner_ProfitType;
    @BindView(R.id.checkbox_digiesignalsellvalue)
    CheckBox hcheckBox_digiesellsignal;
    @BindView(R.id.checkbox_digiesignalvalue)
    CheckBox hcheckBox_digiesignal;
    @BindView(R.id.layout_digiesignal)
    LinearLayout hLayout_Digiesignal;
    @BindView(R.id.linear_layout_clock)
    LinearLayout hLayout_Clock;
    /**
     * Labels of the profit type spinner, read from the same string array resource that fills it. A
     * spinner position therefore indexes this array directly in onItemSelected.
     */
    String[] profitTypes;
    @BindView(R.id.linear_layoutsellprice)
    LinearLayout hLayout_SellPrice;
    @BindView(R.id.linear_layoutsellpercentage)
    LinearLayout hLayout_SellPercent;
    /**
     * Label of the chosen profit type. buildOrderParams reads its first character when auto sell
     * is on, so it must be non-empty by then; it is set when the profit spinner reports a
     * selection.
     */
    private String profitType = "";
    @BindView(R.id.checkbox_auto1)
    CheckBox hcheckBox_auto1;
    @BindView(R.id.layout_auto)
    LinearLayout hLayout_Auto;
    @BindView(R.id.layout_trailsell)
    LinearLayout hLayout_Trialsell;
    @BindView(R.id.checkbox_trialsell)
    CheckBox hcheckBox_trialsell;
    LoadingOverlay loadingDialog;
    @BindView(R.id.et_sellprice)
    EditText hEditText_SellPrice;
    @BindView(R.id.layout_minqty)
    LinearLayout layoutMinqty;
    @BindView(R.id.layout_viewmarket)
    LinearLayout layoutViewmarket;
    @BindView(R.id.tv_minqty)
    TextView hTextview_Minqty;
    @BindView(R.id.button_addmanualorder)
    AppCompatButton buttonAddmanualorder;
    @BindView(R.id.checkbox_currentvalue)
    CheckBox hcheckBox_currentvalue;
    @BindView(R.id.et_sellprofit)
    EditText hEditText_SellProfit;
    @BindView(R.id.layout_losspercentage)
    LinearLayout hLayout_Losspercentage;
    @BindView(R.id.checkbox_stoploss)
    CheckBox hcheckBox_stoploss;
    @BindView(R.id.et_trialinterval2)
    EditText hEditText_TrialInterval2;
    @BindView(R.id.sb_rangesellprofit)
    RangeSeekBar hRange_Seekbarsellprofit;
    @BindView(R.id.et_losspercentage)
    EditText hEditText_LossPercentage;
    @BindView(R.id.et_trialinterval)
    EditText hEditText_TrialInterval;
    @BindView(R.id.layout_trail_by)
    LinearLayout hLayout_Trialby;
    @BindView(R.id.sb_rangetrialinterval)
    RangeSeekBar hRange_Seekbarrangetrialinterval;
    @BindView(R.id.tv_price)
    TextView hTextview_Price;
    @BindView(R.id.textview_clock)
    TextView hTextview_Clock;
    @BindView(R.id.et_clockhours)
    EditText hEditText_Clock;
    @BindView(R.id.sb_rangeprice)
    RangeSeekBar hRange_Seekbarprice;
    @BindView(R.id.spinner_coinstype)
    Spinner hSpinner_CoinType;
    @BindView(R.id.checkbox_trialby)
    CheckBox hcheckBox_trialby;
    @BindView(R.id.et_pricepercent)
    EditText hEditText_Price_percent;
    @BindView(R.id.et_quantity)
    EditText hEditText_Quantity;
    @BindView(R.id.et_losspercentageprice)
    EditText hEditText_LostPercentagePrice;
    /**
     * Holds the very list kept in AppData's chart data. setupCoinSpinner sorts it in place, and
     * spinner positions are indices into it.
     */
    List<CoinsChartModel.Data> coins;
    @BindView(R.id.sb_rangesetrialinterval)
    RangeSeekBar hRange_Seekbartrialinterval;
    @BindView(R.id.tv_priceinusd)
    TextView hTextview_PriceinUsd;
    @BindView(R.id.et_lthprofit)
    EditText hEditText_Lthprofit;
    @BindView(R.id.checkbox_lth)
    CheckBox hcheckBox_lth;
    @BindView(R.id.et_price)
    EditText hEditText_Price;
    @BindView(R.id.et_dollarworth)
    AppCompatEditText hEditText_DollarWorth;
    @BindView(R.id.sb_rangelosspercent)
    RangeSeekBar hRange_Seekbarlosspercent;
    @BindView(R.id.checkbox_auto)
    CheckBox hcheckBox_auto;
    @BindView(R.id.text_clock)
    TextClock hText_Clock;
    @BindView(R.id.linear_layout_lthprofit)
    LinearLayout hLayout_LthProfit;
    @BindView(R.id.spinner_ordertype)
    Spinner hSpinner_OrderType;
    @BindView(R.id.spinner_ordertype2)
    Spinner hSpinner_OrderType2;
    @BindView(R.id.cancle_booking_radio_group)
    RadioGroup cancleBookingRadioGroup;
    ApiRequests orderService;
    /**
     * Order loaded for edit mode; null while a new order is being created, and the edit-only
     * branches test for that.
     */
    EditOrderDataModel editOrder;
    /**
     * Latest current market value reply. Until the first one arrives, applyPriceSlider falls back
     * to the price string.
     */
    CurrentRetrunModel currentMarket;
    /**
     * Exchange rules for the selected coin: minimum, step size, market value and usd amount
     * factor. It stays null until the get_notations reply, so conversions that run earlier end in
     * their catch blocks.
     */
    NotationsReturnModelDatum notation;
    private String coinSymbol;
    /**
     * Order id passed in the arguments; a non-empty value switches initViews to edit mode.
     */
    private String orderId;
    /**
     * Starting price from the arguments, later replaced by the stored price of an edited order.
     */
    private String price;
    private String coin;
    /**
     * Whether the selected coin's category list contains "auto". Unchecking the current value
     * checkbox shows the signal layout again only when this is true.
     */
    boolean isAutoCoin = false;
    /**
     * Null whenever no poll is running. stopMarketTimer resets it so that onResume can tell
     * whether to start a new one.
     */
    Timer marketTimer;
    private String lastComputedPrice = "";
    /**
     * Host context captured in onAttach and used by every resource lookup and toast.
     */
    private Context context;
    SettingsStore session;

    public FragmentManualOrder() {
        // Required empty public constructor
    }

    /**
     * Polls once at once and then every 5000 ms. The TimerTask runs on the Timer's own thread, so
     * the request is posted to the UI thread through the activity. onPause, onDestroy and
     * unchecking the current value checkbox all cancel it.
     */
    private void startMarketTimer() {
        marketTimer = new Timer();
        marketTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestMarketValue(coinSymbol);
                    }
                });
            }
        }, 0, 5 * 1000);
    }

    /**
     * Called from onCreateView after ButterKnife has bound the fields, so every view reference is
     * live here. session, orderService and loadingDialog are created first because the listeners,
     * the spinner setup and the edit-mode request further down all use them.
     */
    private void initViews() {

        session = new SettingsStore(context);
        orderService = new ApiRequests(context, this);
        loadingDialog = new LoadingOverlay(context);
        ((NavigationActivity) getActivity()).setToolbarTitle(context.getResources().getString(R.string.manual_order));
        ((NavigationActivity) getActivity()).updateFilterIndicators(0, 0, 0);
        ((NavigationActivity) getActivity()).setNotificationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the notification list zeroes the shared unread count before the badge is
                // redrawn, so the badge shows no unread items.
                replaceFragment(FragmentNotification.newInstance());
                AppData.getInstance().unreadNotificationCount = 0;
                ((NavigationActivity) getActivity()).updateNotificationBadge();
            }
        });

        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this::onRetry);


        // Reads the shared chart list; setupCoinSpinner sorts this same list object.
        coins = AppData.getInstance().chartData;

        profitTypes = getResources().getStringArray(R.array.pricetype_array);
        applyTypeface();
        // registerCheckBoxListeners also attaches the coin spinner listener, and only afterwards
        // does setupCoinSpinner set that spinner's adapter.
        registerCheckBoxListeners();
        setupCoinSpinner();
        // Shows a cancel time 24 hours ahead. This matches the value FieldTextWatcher uses when
        // the hours field is empty.
        setClockHours(24);
        // FieldTextWatcher pushes typed values into the matching sliders, and onRangeChanged
        // writes slider drags back into the fields, so each pair stays in step.
        hEditText_SellProfit.setOnEditorActionListener(this);
        hEditText_SellProfit.addTextChangedListener(new FieldTextWatcher(hEditText_SellProfit));
        hEditText_LossPercentage.addTextChangedListener(new FieldTextWatcher(hEditText_LossPercentage));
        hEditText_TrialInterval.addTextChangedListener(new FieldTextWatcher(hEditText_TrialInterval));
        hEditText_TrialInterval2.addTextChangedListener(new FieldTextWatcher(hEditText_TrialInterval2));
        hEditText_Lthprofit.addTextChangedListener(new FieldTextWatcher(hEditText_Lthprofit));
        hEditText_Clock.addTextChangedListener(new FieldTextWatcher(hEditText_Clock));
        hEditText_Price.setOnEditorActionListener(this);
        hEditText_Quantity.setOnEditorActionListener(this);
        hEditText_LossPercentage.setOnEditorActionListener(this);
        hEditText_LossPercentage.setOnEditorActionListener(this);
        hRange_Seekbarlosspercent.setOnRangeChangedListener(this);
        hRange_Seekbarrangetrialinterval.setOnRangeChangedListener(this);
        hRange_Seekbarsellprofit.setOnRangeChangedListener(this);
        hRange_Seekbartrialinterval.setOnRangeChangedListener(this);
        hRange_Seekbarlthprofit.setOnRangeChangedListener(this);
        hRange_Seekbarprice.setOnRangeChangedListener(this);
        // Each indicator shows two decimals followed by a percent sign, e.g. 12.5 is shown as
        // "12.50%".
        hRange_Seekbarlosspercent.setIndicatorTextDecimalFormat("0.00");
        hRange_Seekbarlosspercent.setIndicatorTextStringFormat("%s%%");
        hRange_Seekbarrangetrialinterval.setIndicatorTextDecimalFormat("0.00");
        hRange_Seekbarrangetrialinterval.setIndicatorTextStringFormat("%s%%");
        hRange_Seekbarsellprofit.setIndicatorTextDecimalFormat("0.00");
        hRange_Seekbarsellprofit.setIndicatorTextStringFormat("%s%%");
        hRange_Seekbartrialinterval.setIndicatorTextDecimalFormat("0.00");
        hRange_Seekbartrialinterval.setIndicatorTextStringFormat("%s%%");
        hRange_Seekbarlthprofit.setIndicatorTextDecimalFormat("0.00");
        hRange_Seekbarlthprofit.setIndicatorTextStringFormat("%s%%");

        hRange_Seekbarprice.setIndicatorTextDecimalFormat("0.00");
        hRange_Seekbarprice.setIndicatorTextStringFormat("%s%%");
        // The price slider runs from 0 to 10, which applyPriceSlider turns into a discount. The
        // percentage sliders run from 0 to 100, and both trail interval sliders from 0 to 2.
        hRange_Seekbarprice.setRange(0, 10f, 0.1f);
        hRange_Seekbarlosspercent.setRange(0, 100f, 0.1f);
        hRange_Seekbarrangetrialinterval.setRange(0, 2.0f, 0.1f);
        hRange_Seekbarsellprofit.setRange(0, 100f, 0.1f);
        hRange_Seekbartrialinterval.setRange(0, 2.0f, 0.1f);
        hRange_Seekbarlthprofit.setRange(0, 100f, 0.1f);
        hRange_Seekbarlthprofit.setStepsWidth(0.1f);
        hRange_Seekbarlosspercent.setStepsWidth(0.1f);
        hRange_Seekbarsellprofit.setStepsWidth(0.1f);
        hRange_Seekbartrialinterval.setStepsWidth(0.1f);
        hRange_Seekbarrangetrialinterval.setStepsWidth(0.1f);
        hEditText_Price.setFilters(new InputFilter[]{new DecimalDigitsFilter(2, 8)});
        // The last argument of each RangeInputFilter equals the top of the matching slider range
        // set above: 100.0 for the percentages and 2.0 for the trail intervals.
        hEditText_SellProfit.setFilters(new InputFilter[]{new RangeInputFilter(3, 1, 100.0)});
        hEditText_LossPercentage.setFilters(new InputFilter[]{new RangeInputFilter(3, 1, 100.0)});
        hEditText_TrialInterval.setFilters(new InputFilter[]{new RangeInputFilter(1, 1, 2.0)});
        hEditText_TrialInterval2.setFilters(new InputFilter[]{new RangeInputFilter(1, 1, 2.0)});
        hEditText_Lthprofit.setFilters(new InputFilter[]{new RangeInputFilter(3, 2, 100.0)});
        // The cancel hours field is bounded by the strings "1" and "24".
        hEditText_Clock.setFilters(new InputFilter[]{new RangeInputFilter2("1", "24")});


        // Price starts from the argument and cannot be edited. Unchecking the current value
        // checkbox enables it.
        hEditText_Price.setText(price);
        hEditText_Price.setEnabled(false);

        hEditText_DollarWorth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // The quantity watcher writes this field from code while the quantity field
                    // has focus. This guard makes only the user's own typing convert, so the two
                    // watchers never feed each other.
                    if (hEditText_DollarWorth.hasFocus()) {

                        // For an edited order whose status is not "new", the conversion runs here
                        // and then again in the branch below for a non-empty field.
                        if (editOrder != null && !editOrder.getData().getStatus().equalsIgnoreCase("new") && coinSymbol.contains("USDT")) {
                            updateQuantityFromDollar();
                        } else if (editOrder != null && !editOrder.getData().getStatus().equalsIgnoreCase("new") && !coinSymbol.contains("USDT")) {
                            updateQuantityFromDollarWithUsdAmount();
                        }

                        // Emptying the field clears the quantity and resets the USD label to the
                        // initial string.
                        if (s.length() == 0) {

                            // Clear the quantity field
                            hEditText_Quantity.getText().clear();
                            // Reset the USD price text to the initial value
                            hTextview_PriceinUsd.setText(context.getResources().getString(R.string.initial));

                        } else {

                            // If the coin symbol contains "USDT", update quantity using the USDT-specific method
                            if (coinSymbol.contains("USDT")) {

                                // USDT-quoted pairs convert with the market value alone; the other
                                // pairs also apply the notation's usd amount factor.
                                updateQuantityFromDollar();

                            } else if (coinSymbol.contains("USDT") == false) {

                                updateQuantityFromDollarWithUsdAmount();
                            }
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

        hEditText_Quantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // Same focus guard as the dollar watcher: the dollar conversion writes this
                    // field from code while the dollar field has focus, and those writes are
                    // skipped here.
                    if (hEditText_Quantity.hasFocus()) {

                        // An edited order past status "new" is locked on the first change.
                        // Quantity and dollar worth are disabled, submit is enabled, and the worth
                        // is filled from price × usd amount × quantity for non-USDT pairs.
                        if (editOrder != null && !editOrder.getData().getStatus().equalsIgnoreCase("new") && !coinSymbol.contains("USDT")) {

                            hEditText_Quantity.setEnabled(false);
                            buttonAddmanualorder.setEnabled(true);
                            buttonAddmanualorder.setAlpha(1.0f);
                            hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + " " + computeUsdWorth());
                            hEditText_DollarWorth.setText("" + computeUsdWorth());
                            hEditText_DollarWorth.setEnabled(false);

                        } else if (editOrder != null && !editOrder.getData().getStatus().equalsIgnoreCase("new") && coinSymbol.contains("USDT")) {

                            hEditText_Quantity.setEnabled(false);
                            buttonAddmanualorder.setEnabled(true);
                            buttonAddmanualorder.setAlpha(1.0f);
                            hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + " " + computeMarketUsdWorth());
                            hEditText_DollarWorth.setText("" + computeMarketUsdWorth());
                            hEditText_DollarWorth.setEnabled(false);
                        } else {

                            // After this reset, parsing the empty text throws, and the catch below
                            // hides the minimum warning. The submit button keeps whatever state it
                            // had.
                            if (s.length() == 0) {
                                // Reset the USD price text
                                hTextview_PriceinUsd.setText("USD: 0.0");
                                // Clear the dollar worth field
                                hEditText_DollarWorth.setText("");
                            }

                            // Get the minimum order notation required by the exchange
                            float minnotation = notation.getMinNotation();

                            // Parse the quantity entered by the user
                            double quantity = Double.parseDouble(hEditText_Quantity.getText().toString());

                            // If quantity is sufficient and coin is NOT USDT-based
                            if (quantity > minnotation && !coinSymbol.contains("USDT")) {

                                // Non-USDT pairs price the worth from the typed buy price; the
                                // USDT branch below uses the live market value instead.
                                hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + " " + computeUsdWorth());
                                hEditText_DollarWorth.setText("" + computeUsdWorth());
                                layoutMinqty.setVisibility(View.INVISIBLE);
                                hTextview_Minqty.setText("");
                                buttonAddmanualorder.setEnabled(true);
                                buttonAddmanualorder.setAlpha(1.0f);

                            } else if (quantity > minnotation && coinSymbol.contains("USDT")) {

                                // If quantity is sufficient and coin is USDT-based
                                // Compute value using market price
                                hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + " " + computeMarketUsdWorth());
                                hEditText_DollarWorth.setText("" + computeMarketUsdWorth());

                                layoutMinqty.setVisibility(View.INVISIBLE);
                                hTextview_Minqty.setText("");
                                buttonAddmanualorder.setEnabled(true);
                                buttonAddmanualorder.setAlpha(1.0f);

                            } else {
                                // If quantity is below the minimum order notation
                                // Show the minimum quantity and disable order button
                                layoutMinqty.setVisibility(View.VISIBLE);
                                // The comparison is strict, so a quantity equal to the minimum
                                // counts as too small. With a minimum of 0.001, "0.0015" enables
                                // submit, while "0.001" shows 0.001 and dims the button to alpha
                                // 0.5.
                                hTextview_Minqty.setText("" + minnotation);
                                buttonAddmanualorder.setEnabled(false);
                                buttonAddmanualorder.setAlpha(0.5f);
                                hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + " 0.0");
                            }
                        }
                    }
                } catch (Exception e) {

                    // Reached for unparseable text such as "." or an empty field, and while
                    // notation is still null.
                    e.printStackTrace();
                    // Hide minimum quantity warning
                    layoutMinqty.setVisibility(View.INVISIBLE);
                    hTextview_Minqty.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Edit mode asks for the stored order. The get_order_test branch of onValueChanged is what
        // stores an EditOrderDataModel and fills the form.
        if (!orderId.isEmpty()) {
            orderService.editOrder(buildTriggerParams());
        }
        if (!coin.isEmpty()) {
            // Preselects the coin passed in the arguments, matched by symbol ignoring case.
            hSpinner_CoinType.setSelection(coins.indexOf(findCoinBySymbol(coin)));
        }
    }


    /**
     * Cancelling stops further runs. Setting the field to null records that no poll is active,
     * which onResume checks.
     */
    private void stopMarketTimer() {

        if (marketTimer != null) {

            marketTimer.cancel();
            marketTimer = null;
        }
    }

    /**
     * Applies the same minimum-quantity rule as the quantity watcher but leaves the USD text
     * alone. It runs after the dollar conversion has written a quantity, a write the quantity
     * watcher skips because that field lacks focus. An empty quantity or null notation throws
     * here, and the calling dollar watcher's catch absorbs it.
     */
    private void updateQuantityHint() {
        float minnotation = notation.getMinNotation();
        double quantity = Double.parseDouble(hEditText_Quantity.getText().toString());
        if (quantity > minnotation) {
            layoutMinqty.setVisibility(View.INVISIBLE);
            hTextview_Minqty.setText("");
            buttonAddmanualorder.setEnabled(true);
            buttonAddmanualorder.setAlpha(1.0f);
        } else {
            layoutMinqty.setVisibility(View.VISIBLE);
            hTextview_Minqty.setText("" + minnotation);
            buttonAddmanualorder.setEnabled(false);
            buttonAddmanualorder.setAlpha(0.5f);
        }
    }

    /**
     * Picks the edit or add call from the button label. onValueChanged sets that label to
     * R.string.update_order for a loaded order, so the resource must read "Update Order" ignoring
     * case for edits to take the edit call. The overlay shown here is hidden in the reply
     * handlers.
     */
    private void submitOrder() {
        loadingDialog.show();
        if (buttonAddmanualorder.getText().toString().equalsIgnoreCase("Update Order")) {
            orderService.editDigieManualOrderTest(buildOrderParams());
        } else {
            orderService.addDigieManualOrderTest(buildOrderParams());
        }
    }

    /**
     * For 24 hours the offset is 24 × 3,600,000 = 86,400,000 ms, computed in int before widening;
     * 24 is the largest value the clock field allows. The time is formatted in the formatter's
     * fixed zone and parsed back in that same zone, which keeps the instant but drops
     * milliseconds. It is then shifted and reformatted as a 12-hour time with an AM/PM marker. The
     * live TextClock is hidden and the static text shown instead.
     */
    private void setClockHours(int hours) {
        long hrstoinc = hours * (3600000);
        Date d = Calendar.getInstance().getTime();
        SimpleDateFormat formmater = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
        formmater.setTimeZone(TimeZone.getTimeZone("America/Toronto"));
        String date = formmater.format(d);
        Date newdate = null;
        try {
            newdate = formmater.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        newdate.setTime(newdate.getTime() + hrstoinc);
        String finanl = formmater.format(newdate);
        hText_Clock.setVisibility(View.GONE);
        hTextview_Clock.setVisibility(View.VISIBLE);
        hTextview_Clock.setText(finanl);
    }

    private void requestMarketValue(String coin) {
        // The exchange name is lowercased, as in every other request here. The reply fills the
        // price in the get_coin_current_market_value branch.
        orderService.getCoinCurrentMarketValue(coin, session.getExchange().toLowerCase());
    }

    /**
     * Price 100 and loss 5 give 100 − 5 = 95, formatted as "95". Either field empty returns "0.0",
     * and a parse failure returns "". US symbols keep "." as the decimal separator whatever the
     * device locale, so the text parses back with Float.parseFloat.
     */
    private String computeLossPrice() {
        try {
            DecimalFormat df = new DecimalFormat("#.########", DecimalFormatSymbols.getInstance(Locale.US));
            if (!TextUtils.isEmpty(hEditText_Price.getText().toString()) && !TextUtils.isEmpty(hEditText_LossPercentage.getText().toString())) {
                float price = Float.parseFloat(hEditText_Price.getText().toString());
                float per = Float.parseFloat(hEditText_LossPercentage.getText().toString());
                per = (price * per) / 100;
                return df.format(price - per);
            } else
                return "0.0";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Mirror of computeLossPrice that adds instead of subtracting. Price 100 with profit 12.5
     * gives 112.5, formatted as "112.5".
     */
    private String computeSellPrice() {
        try {
            DecimalFormat df = new DecimalFormat("#.########", DecimalFormatSymbols.getInstance(Locale.US));
            if (!TextUtils.isEmpty(hEditText_Price.getText().toString()) && !TextUtils.isEmpty(hEditText_SellProfit.getText().toString())) {
                float price = Float.parseFloat(hEditText_Price.getText().toString());
                float per = Float.parseFloat(hEditText_SellProfit.getText().toString());
                per = (price * per) / 100;
                return df.format(price + per);
            } else
                return "0.0";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Turns the 0–10 price slider into a discount below the market value. For a slider at 3.0 with
     * market 100: percent rounds to 3; since 3 ≥ 2 it becomes 3 × (3/50 + 3) = 9.18. The price is
     * then 100 − 9.18 = 90.82 and the label reads "-9.2%". Below 2 the slider value is the percent
     * unchanged, e.g. 1.5 gives 98.5.
     */
    private void applyPriceSlider(float sliderValue) {
        try {
            DecimalFormat df1 = new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.US));
            DecimalFormat df2 = new DecimalFormat("#.##########", DecimalFormatSymbols.getInstance(Locale.US));
            // The slider value is first rounded to one decimal through the "##.#" pattern, so 2.96
            // becomes 3.
            float percent = Float.parseFloat(df1.format(sliderValue));
            if (percent >= 2) {
                percent *= (percent / 50) + percent;
            }
            // At the top of the range the discount is pinned to 99%, leaving 1% of the market
            // value.
            if (sliderValue >= 10)
                percent = 99;
            // Uses the latest polled market value, or the price argument before any reply. A null
            // or non-numeric argument ends in the catch and leaves the fields unchanged.
            float perValue = currentMarket == null ? Float.parseFloat(price) : currentMarket.getData().getMarketValue();
            perValue = (perValue / 100) * percent;
            float value = (currentMarket == null ? Float.parseFloat(price) : currentMarket.getData().getMarketValue()) - perValue;
            hEditText_Price.setText(df2.format(value));
            // Ten-decimal formatting keeps small coin prices readable without exponent notation.
            hEditText_Price_percent.setText("-" + df1.format(percent) + "%");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the coins by symbol ignoring case before building the adapter, so spinner positions
     * match list indices in alphabetical order. The profit type spinner is filled from the same
     * array that onItemSelected indexes.
     */
    private void setupCoinSpinner() {
        Collections.sort(coins, new Comparator<CoinsChartModel.Data>() {
            @Override
            public int compare(CoinsChartModel.Data o1, CoinsChartModel.Data o2) {
                return o1.getSymbol().compareToIgnoreCase(o2.getSymbol());
            }
        });
        hSpinner_CoinType.setAdapter(new CoinSpinnerAdapter(context, R.layout.simple_spinnerselected_item, coins));
        UiUtils.getInstance().populateSpinner(hSpinner_ProfitType, Arrays.asList(getResources().getStringArray(R.array.pricetype_array)), context);
        hSpinner_ProfitType.setOnItemSelectedListener(this);
    }

    /**
     * Scans the whole list, so the last case-insensitive match wins; returns null when no symbol
     * matches.
     */
    private CoinsChartModel.Data findCoinBySymbol(String symbol) {
        CoinsChartModel.Data myCoin = null;
        for (CoinsChartModel.Data d : coins) {
            if (d.getSymbol().equalsIgnoreCase(symbol))
                myCoin = d;
        }
        return myCoin;
    }

    /**
     * Parameters for loading the stored order: exchange, order id, the user's time zone and a
     * trigger type fixed to "no".
     */
    private HashMap<String, Object> buildTriggerParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("exchange", session.getExchange().toLowerCase());
        params.put("id", orderId);
        params.put("trigger_type", "no");
        params.put("time_zone", session.getLoginData().getTimezone());
        return params;
    }

    /**
     * Packs the three values under the keys that onCreate reads back. An empty order id means a
     * new order.
     */
    public static FragmentManualOrder newInstance(String price, String orderId, String coin) {
        Bundle bundle = new Bundle();
        bundle.putString("coin", coin);
        bundle.putString("price", price);
        bundle.putString("order_id", orderId);
        FragmentManualOrder fragment = new FragmentManualOrder();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fills the form after the get_order_test reply. Statement order matters, because later blocks
     * re-enable controls that earlier blocks disabled. One catch covers the whole method, so the
     * first failing field stops filling at that point.
     */
    private void populateEditFields() {

        try {
            if (editOrder != null) {
                hEditText_Quantity.setText(editOrder.getData().getQuantity());
                hEditText_Price.setText(editOrder.getData().getPrice());
                final Handler handler = new Handler();
                // In effect: a stored usd worth is shown as it is. Without one, non-USDT pairs
                // compute the worth from price × usd amount × quantity, and USDT pairs from market
                // value × quantity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Fill the dollar worth once the market data has had time to load
                        if (editOrder.getData().getUsdworth().isEmpty() && !coinSymbol.contains("USDT")) {
                            hEditText_DollarWorth.setText("" + computeUsdWorth());
                            hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + computeUsdWorth());
                        } else if (!editOrder.getData().getUsdworth().isEmpty() || coinSymbol.contains("USDT") != true) {

                            if (editOrder.getData().getUsdworth().isEmpty()) {
                                return;
                            } else {
                                hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + editOrder.getData().getUsdworth());
                                hEditText_DollarWorth.setText(editOrder.getData().getUsdworth());
                            }
                        } else {
                            hEditText_DollarWorth.setText("" + computeMarketUsdWorth());
                            hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + computeMarketUsdWorth());
                        }
                        buttonAddmanualorder.setEnabled(true);
                        buttonAddmanualorder.setAlpha(1.0f);
                    }
                }, 2000);

                // Past status "new", quantity and worth are fixed, so both fields are locked.
                if (!editOrder.getData().getStatus().equalsIgnoreCase("new")) {
                    hEditText_Quantity.setEnabled(false);
                    hEditText_DollarWorth.setEnabled(false);
                } else {

                    hEditText_Quantity.setEnabled(true);
                    hEditText_DollarWorth.setEnabled(true);
                }
                // Keeps applyPriceSlider's fallback on the stored buy price rather than the
                // argument.
                price = editOrder.getData().getPrice();
                if (editOrder.getData().getAuto_sell().equalsIgnoreCase("yes")) {
                    hcheckBox_auto.setChecked(true);
                    hcheckBox_auto.setEnabled(false);
                    hEditText_SellPrice.setText(editOrder.getData().getSell_price());
                    hEditText_SellProfit.setText(editOrder.getData().getSell_profit_percent());
                    // "percentage" maps to position 0, the position validateAndSubmit checks for a
                    // sell profit. Any other value maps to position 1.
                    if (editOrder.getData().getProfit_type() != null) {
                        if (editOrder.getData().getProfit_type().equalsIgnoreCase("percentage")) {
                            hSpinner_ProfitType.setSelection(0);
                        } else {
                            hSpinner_ProfitType.setSelection(1);
                        }
                    }
                    hRange_Seekbarsellprofit.setProgress(Float.parseFloat(editOrder.getData().getSell_profit_percent()));
                }
                // Selecting the stored coin and disabling the spinner stops the pair from changing
                // during an edit; the selection also triggers a notations request in
                // onItemSelected.
                if (coins.contains(findCoinBySymbol(editOrder.getData().getSymbol()))) {
                    hSpinner_CoinType.setSelection(coins.indexOf(findCoinBySymbol(editOrder.getData().getSymbol())));
                    hSpinner_CoinType.setEnabled(false);
                }

                // A buy-right-away order hides the current value box and blocks trailing, as
                // checking that box would in onCheckedChanged.
                if (editOrder.getData().getBuyRightAway().equalsIgnoreCase("yes")) {
                    hcheckBox_currentvalue.setChecked(true);
                    hcheckBox_currentvalue.setVisibility(View.GONE);
                    hcheckBox_trialby.setEnabled(false);
                }
                if (editOrder.getData().getBuy_trail().equalsIgnoreCase("yes")) {
                    hcheckBox_trialby.setChecked(true);
                    hEditText_TrialInterval.setText(editOrder.getData().getBuy_trail_interval());
                    hRange_Seekbarrangetrialinterval.setProgress(Float.parseFloat(editOrder.getData().getBuy_trail_interval()));
                }
                if (editOrder.getData().getStop_loss().equalsIgnoreCase("yes")) {
                    hcheckBox_stoploss.setChecked(true);
                    hcheckBox_stoploss.setEnabled(false);
                    hEditText_LossPercentage.setText(editOrder.getData().getLoss_percentage());
                    hEditText_LostPercentagePrice.setText(computeLossPrice());
                    hRange_Seekbarlosspercent.setProgress(Float.parseFloat(editOrder.getData().getLoss_percentage()));
                }
                if (editOrder.getData().getLth_functionality().equalsIgnoreCase("yes")) {
                    hcheckBox_lth.setChecked(true);
                    hcheckBox_lth.setEnabled(false);
                    hEditText_Lthprofit.setText(editOrder.getData().getLth_profit());
                    hRange_Seekbarlthprofit.setProgress(Float.parseFloat(editOrder.getData().getLth_profit()));
                }

                // Once the deep price has been processed for a limit-style buy, its trail settings
                // are frozen.
                if (!editOrder.getData().getBuyRightAway().equalsIgnoreCase("yes") && editOrder.getData().getDeeppriceprocessed().equalsIgnoreCase("yes")) {
                    hcheckBox_trialby.setEnabled(false);
                    hEditText_TrialInterval.setEnabled(false);
                    hRange_Seekbarrangetrialinterval.setEnabled(false);
                }
                if (editOrder.getData().getBuyonbuyhit().equalsIgnoreCase("yes")) {
                    hcheckBox_digiesignal.setChecked(true);
                }
                if (editOrder.getData().getSellonsellhit().equalsIgnoreCase("yes")) {
                    hcheckBox_digiesellsignal.setChecked(true);
                    hcheckBox_digiesellsignal.setEnabled(false);
                }

                // && binds before ||, so this reads: status "new", or status "Filled" and not yet
                // sent for sell.
                if (editOrder.getData().getStatus().equalsIgnoreCase("new") || editOrder.getData().getStatus().equalsIgnoreCase("Filled") && !editOrder.getData().getSentforsell().equalsIgnoreCase("yes")) {
                    hcheckBox_digiesellsignal.setEnabled(true);
                }

                // Beyond "new", the buy-side options can no longer change, including the cancel
                // hours.
                if (!editOrder.getData().getStatus().equalsIgnoreCase("new")) {
                    hcheckBox_currentvalue.setEnabled(false);
                    hcheckBox_trialby.setEnabled(false);
                    hcheckBox_digiesignal.setEnabled(false);
                    hEditText_Clock.setEnabled(false);
                }

                // A sell signal excludes the long-term hold profit inputs.
                if (hcheckBox_digiesellsignal.isChecked() == true) {

                    hcheckBox_lth.setEnabled(false);
                    hEditText_Lthprofit.setEnabled(false);
                    hRange_Seekbarlthprofit.setEnabled(false);
                }

                if (editOrder.getData().getSell_trail().equalsIgnoreCase("yes")) {
                    hcheckBox_trialsell.setEnabled(true);
                }

                // For Filled or new orders this re-enables the LTH and stop loss boxes that the
                // blocks above disabled; the LTH text field and slider stay as set earlier.
                if (editOrder.getData().getStatus().equalsIgnoreCase("Filled") || editOrder.getData().getStatus().equalsIgnoreCase("new")) {
                    hcheckBox_lth.setEnabled(true);
                    hcheckBox_stoploss.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void applyTypeface() {
        // One light typeface is loaded from assets and applied to every option checkbox.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "montserrat_light.otf");
        hcheckBox_auto.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.AppBlackish));
        hcheckBox_auto.setTypeface(tf);
        hcheckBox_auto1.setTypeface(tf);
        hcheckBox_stoploss.setTypeface(tf);
        hcheckBox_trialsell.setTypeface(tf);
        hcheckBox_lth.setTypeface(tf);
        hcheckBox_trialby.setTypeface(tf);
        hcheckBox_currentvalue.setTypeface(tf);
    }


    /**
     * Quantity = USD amount / market value. At a market value of 25000, 50 USD gives 0.002. With a
     * step size of 0.0001 this prints 4 decimals, "0.0020", with Formatter's half-up rounding. The
     * write does not reach the quantity watcher, which skips it because the dollar field has
     * focus.
     */
    private void updateQuantityFromDollar() {

        Float basevalue = 1 / notation.getMarketvalue();
        float usdAamount = Float.parseFloat(hEditText_DollarWorth.getText().toString());
        float valuequantity = basevalue * usdAamount;
        // Determine decimal places based on stepSize
        String stepSizeStr = new BigDecimal(Float.toString(Math.abs(notation.getStepsize()))).stripTrailingZeros().toPlainString();
        // The decimal count comes from the text of the step size. A step of 0.001 reads "0.001":
        // the point is at index 1 and the length is 5, giving 3 decimals. A step of 1 gives 1.
        int dotIndex = stepSizeStr.indexOf('.');
        // The step size 1 case gives 1 because indexOf returns −1 when there is no point: 1 − (−1)
        // − 1 = 1.
        int digitsAfterDecimal = stepSizeStr.length() - dotIndex - 1;
        // Format the quantity to the proper step size
        hEditText_Quantity.setText(String.format(Locale.US, "%." + digitsAfterDecimal + "f", valuequantity));
        // Update USD worth text
        hTextview_PriceinUsd.setText("USD: " + hEditText_DollarWorth.getText().toString());
        // Update hint based on minimum quantity
        updateQuantityHint();
    }


    /**
     * The unit price in USD is market value × usd amount. At 0.05 × 20000 = 1000 per unit, 50 USD
     * gives 0.05. The decimals then follow the step size, as in updateQuantityFromDollar.
     */
    private void updateQuantityFromDollarWithUsdAmount() {

        Float valueinusd = notation.getMarketvalue() * notation.getUsdAmount();
        float basevalue = 1 / valueinusd;
        float usdAamount = Float.parseFloat(hEditText_DollarWorth.getText().toString());
        float valuequantity = basevalue * usdAamount;
        // Determine decimal places based on stepSize
        String stepSizeStr = new BigDecimal(Float.toString(Math.abs(notation.getStepsize()))).stripTrailingZeros().toPlainString();
        int dotIndex = stepSizeStr.indexOf('.');
        int digitsAfterDecimal = stepSizeStr.length() - dotIndex - 1;
        // Format the quantity to the proper step size
        hEditText_Quantity.setText(String.format(Locale.US, "%." + digitsAfterDecimal + "f", valuequantity));
        // Update USD worth text
        hTextview_PriceinUsd.setText("USD: " + hEditText_DollarWorth.getText().toString());
        // Update hint based on minimum quantity
        updateQuantityHint();
    }

    /**
     * Accepts the typed price only if the market value lies strictly between half and double of
     * it. For a price of 100 the market must be inside (50, 200); a market of 40 shows a toast and
     * clears the price. Returns the market value when accepted and 0 when rejected or on error.
     */
    private float validatePriceRange() {
        float marketValue = 0;
        try {
            DecimalFormat df1 = new DecimalFormat("#.##########", DecimalFormatSymbols.getInstance(Locale.US));
            float userprice = Float.parseFloat(hEditText_Price.getText().toString());
            // Formatting to ten decimals and parsing back trims the market value before the
            // comparison.
            float marketprice = Float.parseFloat(df1.format(notation.getMarketvalue()));
            if (marketprice > userprice / 2 && marketprice < userprice * 2) {
                marketValue = notation.getMarketvalue();
            } else {
                UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.valid_pricernage));
                hEditText_Price.getText().clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return marketValue;
    }

    /**
     * Worth = market value × quantity, rounded to two decimals with DecimalFormat's half-even
     * rounding. 25000 × 0.002 gives 50.0. Any failure, such as an empty quantity or a null
     * notation, returns 0.
     */
    private float computeMarketUsdWorth() {
        float usdworth = 0;
        try {
            DecimalFormat df1 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            usdworth = (Float.parseFloat(df1.format(notation.getMarketvalue() * Float.parseFloat(hEditText_Quantity.getText().toString()))));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return usdworth;
    }

    /**
     * Worth = typed price × usd amount × quantity, rounded to two decimals. A price of 0.05, usd
     * amount 20000 and quantity 2 give 2000.0. Any failure returns 0.
     */
    private float computeUsdWorth() {
        float usdworth = 0;
        try {
            DecimalFormat df1 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            usdworth = (Float.parseFloat(df1.format(Float.parseFloat(hEditText_Price.getText().toString()) * notation.getUsdAmount() * Float.parseFloat(hEditText_Quantity.getText().toString()))));

        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        return usdworth;
    }

    /**
     * Every checkbox shares onCheckedChanged. The coin spinner listener is attached here, the
     * profit spinner's in setupCoinSpinner.
     */
    private void registerCheckBoxListeners() {
        hcheckBox_auto.setOnCheckedChangeListener(this);
        hcheckBox_auto1.setOnCheckedChangeListener(this);
        hcheckBox_trialby.setOnCheckedChangeListener(this);
        hcheckBox_trialsell.setOnCheckedChangeListener(this);
        hcheckBox_currentvalue.setOnCheckedChangeListener(this);
        hcheckBox_stoploss.setOnCheckedChangeListener(this);
        hcheckBox_digiesignal.setOnCheckedChangeListener(this);
        hcheckBox_digiesellsignal.setOnCheckedChangeListener(this);
        hcheckBox_lth.setOnCheckedChangeListener(this);
        hSpinner_CoinType.setOnItemSelectedListener(this);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. matches("0") is
     * true only for the exact text "0", so "0.0" passes. Without auto sell, only the buy trail
     * interval is checked before submitting.
     */
    private void validateAndSubmit() {
        if (hcheckBox_trialby.isChecked() && (hEditText_TrialInterval.getText().toString().matches("0")
                || TextUtils.isEmpty(hEditText_TrialInterval.getText()))) {
            UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.trail_interval_limit));
        } else {
            if (!hcheckBox_auto.isChecked()) {
                submitOrder();
            } else {
                // A sell profit is required only when the profit type at position 0 is chosen.
                if (hSpinner_ProfitType.getSelectedItemPosition() == 0 && (hEditText_SellProfit.getText().toString().matches("0")
                        || TextUtils.isEmpty(hEditText_SellProfit.getText()))) {
                    UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.sell_profit_limit));
                } else if (hcheckBox_trialsell.isChecked() && (hEditText_TrialInterval2.getText().toString().matches("0")
                        || TextUtils.isEmpty(hEditText_TrialInterval2.getText()))) {
                    UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.trail_interval_limit));
                } else {
                    // The LTH profit is checked only inside the stop loss branch, so with stop
                    // loss off an empty LTH profit goes through.
                    if (hcheckBox_stoploss.isChecked()) {
                        if (hEditText_LossPercentage.getText().toString().matches("0")
                                || TextUtils.isEmpty(hEditText_LossPercentage.getText())) {
                            UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.profit_percentage_limit));
                            return;
                        } else if (hcheckBox_lth.isChecked() && (hEditText_Lthprofit.getText().toString().matches("0")
                                || TextUtils.isEmpty(hEditText_Lthprofit.getText()))) {
                            UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.lth_profit_limit));
                            return;
                        }

                    }
                    submitOrder();
                }
            }
        }
    }


    /**
     * The current screen is replaced in the activity's frame layout and placed on the back stack,
     * so back returns here.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }



    /**
     * Parameters for both the add and the edit call. Options that are off send an empty string for
     * trail_check, auto_sell, sell_trail_check and stop_loss, "no" for buy_on_buy_hit, and nothing
     * at all for sell_on_sell_hit.
     */
    private HashMap<String, Object> buildOrderParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("price", hEditText_Price.getText().toString());
        params.put("quantity", hEditText_Quantity.getText().toString());
        params.put("symbol", coinSymbol);
        params.put("application_mode", session.getAppMode());
        params.put("admin_id", session.getLoginData().getAdminId());
        params.put("exchange", session.getExchange().toLowerCase());
        params.put("usd_worth", hEditText_DollarWorth.getText().toString());
        params.put("expecteddeepPrice",  hEditText_Price.getText().toString());
        // Without current value the order waits for the deep price, so the cancel hours and the
        // buy signal choice go along with it.
        if (!hcheckBox_currentvalue.isChecked()) {
            params.put("deep_price_on_off", "yes");
            params.put("cancel_hour", hEditText_Clock.getText().toString());
            if (hcheckBox_digiesignal.isChecked())
                params.put("buy_on_buy_hit", "yes");
            else
                params.put("buy_on_buy_hit", "no");
        } else {
            params.put("buyRightAway", "yes");
        }
        if (hcheckBox_digiesellsignal.isChecked()) {
            params.put("sell_on_sell_hit", "yes");
        }

        if (hcheckBox_trialby.isChecked()) {
            params.put("trail_check", "yes");
            params.put("trail_interval", hEditText_TrialInterval.getText().toString());
        } else
            params.put("trail_check", "");
        // Either auto checkbox turns on auto sell, and both buy and sell order types are fixed to
        // market orders.
        if (hcheckBox_auto.isChecked() || hcheckBox_auto1.isChecked()) {
            params.put("auto_sell", "yes");
            params.put("sell_profit_percent", hEditText_SellProfit.getText().toString());
            params.put("sell_profit_price", hEditText_SellPrice.getText().toString());
            // The label is lowercased and spaces become underscores, e.g. "Fixed price" becomes
            // "fixed_price".
            params.put("profit_type", (Character.toString(profitType.charAt(0)).toLowerCase() + profitType.substring(1).toLowerCase()).replace(" ", "_"));
            params.put("order_type", "market_order");
            params.put("sell_order_type", "market_order");
        } else
            params.put("auto_sell", "");

        if (hcheckBox_trialsell.isChecked()) {
            params.put("sell_trail_check", "yes");
            params.put("sell_trail_interval", hEditText_TrialInterval2.getText().toString());
        } else
            params.put("sell_trail_check", "");
        // lth_profit is sent whenever stop loss is on, whether or not the LTH box is checked.
        if (hcheckBox_stoploss.isChecked()) {
            params.put("stop_loss", "yes");
            params.put("loss_percentage", hEditText_LossPercentage.getText().toString());
            params.put("iniatial_trail_stop", hEditText_LostPercentagePrice.getText().toString());
            if (hcheckBox_lth.isChecked())
                params.put("lth_functionality", "yes");
            params.put("lth_profit", hEditText_Lthprofit.getText().toString());
        } else
            params.put("stop_loss", "");
        // Same label test as submitOrder, so the order id goes only with the edit call.
        if (buttonAddmanualorder.getText().toString().equalsIgnoreCase("update order")) {
            params.put("order_id", orderId);
        }
        return params;
    }

    /**
     * Uses the fragment's own view token, so it needs the view to exist.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Submitting needs a quantity and loaded notations. Otherwise the toast shows either the
     * quantity message or the no-internet message, depending on network availability.
     */
    @OnClick(R.id.button_addmanualorder)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.button_addmanualorder:
                if (!TextUtils.isEmpty(hEditText_Quantity.getText()) && notation != null) {
                    validateAndSubmit();
                } else {
                    UiUtils.getInstance().showToast(context, UiUtils.getInstance().isNetworkAvailable(context) ? context.getResources().getString(R.string.quantity_check) : context.getResources().getString(R.string.no_internet));
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar slider, boolean isDragProgress) {

    }

    /**
     * Every successful reply lands here, keyed by its tag. Failures of add and edit come through
     * onToggleChanged instead. A single catch covers all branches, so a malformed reply is logged
     * and ignored.
     */
    @Override
    public void onValueChanged(String tag, boolean result, Object val) {
        try {
            DecimalFormat df1 = new DecimalFormat("#.########", DecimalFormatSymbols.getInstance(Locale.US));
            if (val != null && result && tag.matches("get_notations")) {
                // Once the rules arrive, an edited order's quantity is written again; the quantity
                // watcher reacts only if that field has focus.
                notation = ((NotationsReturnModel) val).getData();
                notation.getMarketvalue();
                if (editOrder != null) {
                    editOrder.getData().getStatus().equalsIgnoreCase("new");
                    hEditText_Quantity.setText(editOrder.getData().getQuantity());
                }
            } else if (val != null && result && tag.matches("get_coin_current_market_value")) {
                // Each poll overwrites the price with up to 8 decimals and refreshes the USD label
                // from the new price.
                loadingDialog.hide();
                currentMarket = (CurrentRetrunModel) val;
                hEditText_Price.setText(df1.format(currentMarket.getData().getMarketValue()));
                hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + computeUsdWorth());
            } else if (val != null && result && tag.matches("add_digie_manual_order_test")) {
                loadingDialog.hide();
                UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.order_submitted));
                // After a new order, the order list filters and the cached coin list are reset
                // before the list screen opens.
                AppSettings.filterApplied = false;
                session.setFilterData(null);
                AppData.coinList.clear();
                AppSettings.orderListShown = true;
                replaceFragment(FragmentAllOrders.newInstance());
            } else if (val != null && result && tag.matches("get_order_test")) {
                editOrder = (EditOrderDataModel) val;
                // The label is set before the form is filled, because submitOrder and
                // buildOrderParams later choose the edit path from this text.
                buttonAddmanualorder.setText(context.getResources().getString(R.string.update_order));
                populateEditFields();
            } else if (val != null && result && tag.matches("edit_digie_manual_order_test")) {
                loadingDialog.hide();
                UiUtils.getInstance().showToast(context, context.getResources().getString(R.string.order_edited));
                getActivity().onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the overlay for add or edit and shows the message sent with the reply.
     */
    @Override
    public void onToggleChanged(String tag, boolean result, String message) {
        if (tag.matches("add_digie_manual_order_test")) {
            loadingDialog.hide();
            UiUtils.getInstance().showToast(context, message);
        }
        if (tag.matches("edit_digie_manual_order_test")) {
            loadingDialog.hide();
            UiUtils.getInstance().showToast(context, message);
        }
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar slider, boolean isDragProgress) {

    }

    /**
     * Values are written to the fields with one decimal, so 12.34 becomes "12.3". The isFromUser
     * checks mean only user drags write the fields.
     */
    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        DecimalFormat df1 = new DecimalFormat("##.#", DecimalFormatSymbols.getInstance(Locale.US));
        switch (view.getId()) {
            case R.id.sb_rangelosspercent:
                if (isFromUser) {
                    hEditText_LossPercentage.setText("" + df1.format(leftValue));
                    if (leftValue == 0) {
                        hEditText_LostPercentagePrice.getText().clear();
                    } else {
                        // A zero loss clears the derived price; any other value recomputes it from
                        // the price field.
                        lastComputedPrice = computeLossPrice();
                        hEditText_LostPercentagePrice.setText(lastComputedPrice);
                    }
                }
                break;
            case R.id.sb_rangelthprofit:
                if (isFromUser) {
                    hEditText_Lthprofit.setText("" + df1.format(leftValue));
                }
                break;
            case R.id.sb_rangeprice:
                // applyPriceSlider runs for every change, but only a user drag turns off the
                // current value option so the slider price sticks.
                applyPriceSlider(leftValue);
                if (isFromUser) {
                    hcheckBox_currentvalue.setChecked(false);
                }
                break;
            case R.id.sb_rangesellprofit:
                if (isFromUser) {
                    hEditText_SellProfit.setText("" + df1.format(leftValue));
                }
                break;
            case R.id.sb_rangesetrialinterval:
                if (isFromUser) {
                    hEditText_TrialInterval2.setText("" + df1.format(leftValue));
                }
                break;
            case R.id.sb_rangetrialinterval:
                if (isFromUser) {
                    hEditText_TrialInterval.setText("" + df1.format(leftValue));
                }
                break;
        }
    }

    @Override
    public void onRetry() {
        // Retrying restarts the navigation activity.
        startActivity(new Intent(getActivity(), NavigationActivity.class));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for initViews and the helpers, all of which run after attach.
        this.context = context;
    }

    /**
     * Shows, hides and locks the option layouts so that conflicting options cannot be checked
     * together.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkbox_trialby:
                if (isChecked) {
                    // Trailing the buy hides the auto sell box.
                    hcheckBox_auto.setVisibility(View.GONE);
                    hLayout_Trialby.setVisibility(View.VISIBLE);
                } else {
                    hcheckBox_auto.setVisibility(View.VISIBLE);
                    hLayout_Trialby.setVisibility(View.GONE);
                }
                break;
            case R.id.checkbox_currentvalue:
                if (isChecked) {
                    // Current value means buying at the polled market price. The cancel clock and
                    // buy signal go away, the price field locks, and polling starts.
                    hLayout_Clock.setVisibility(View.GONE);
                    hcheckBox_digiesignal.setChecked(false);
                    hLayout_Digiesignal.setVisibility(View.GONE);
                    hEditText_Price.setEnabled(false);
                    startMarketTimer();

                    // The price slider is reset only when it is above zero, and the discount label
                    // is cleared.
                    if (hRange_Seekbarprice.getRangeSeekBarState()[0].value > 0)
                        hRange_Seekbarprice.setProgress(0);
                    hEditText_Price_percent.setText("");
                    hcheckBox_trialby.setChecked(false);
                    hcheckBox_trialby.setEnabled(false);
                } else {
                    hcheckBox_trialby.setEnabled(true);
                    hEditText_Price.setEnabled(true);
                    stopMarketTimer();
                    hLayout_Clock.setVisibility(View.VISIBLE);
                    // Leaving current value restores the clock, and restores the signal layout
                    // only for auto coins.
                    if (isAutoCoin)
                        hLayout_Digiesignal.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.checkbox_digiesignalvalue:

                // The buy signal excludes both buy trailing and sell trailing.
                if (isChecked) {
                    hcheckBox_trialby.setChecked(false);
                    hcheckBox_trialby.setEnabled(false);
                } else {
                    hcheckBox_trialby.setEnabled(true);
                }

                // The buy signal also toggles the sell trail checkbox
                if (isChecked) {
                    hcheckBox_trialsell.setChecked(false);
                    hcheckBox_trialsell.setEnabled(false);
                } else {
                    hcheckBox_trialsell.setEnabled(true);
                }
                break;
            case R.id.checkbox_auto:
                if (isChecked) {
                    hLayout_Auto.setVisibility(View.VISIBLE);
                } else {
                    hLayout_Auto.setVisibility(View.GONE);
                }
                break;
            case R.id.checkbox_auto1:
                if (isChecked) {
                    hLayout_Auto.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking the second auto box also clears stop loss and sell trailing; the
                    // first auto box only hides the layout.
                    hLayout_Auto.setVisibility(View.GONE);
                    hcheckBox_stoploss.setChecked(false);
                    hcheckBox_trialsell.setChecked(false);
                }
                break;
            case R.id.checkbox_trialsell:
                if (isChecked) {
                    hLayout_Trialsell.setVisibility(View.VISIBLE);
                } else {
                    hLayout_Trialsell.setVisibility(View.GONE);
                }
                break;
            case R.id.checkbox_stoploss:
                if (isChecked) {
                    hLayout_Losspercentage.setVisibility(View.VISIBLE);
                } else {
                    hLayout_Losspercentage.setVisibility(View.GONE);
                }
                break;
            case R.id.checkbox_lth:
                if (isChecked) {
                    hLayout_LthProfit.setVisibility(View.VISIBLE);
                } else {
                    hLayout_LthProfit.setVisibility(View.GONE);
                }
                break;
            case R.id.checkbox_digiesignalsellvalue:
                // The sell signal excludes sell trailing.
                if (isChecked) {
                    hcheckBox_trialsell.setChecked(false);
                    hcheckBox_trialsell.setEnabled(false);
                } else {
                    hcheckBox_trialsell.setEnabled(true);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument keys match those written by newInstance.
        if (getArguments() != null) {
            orderId = getArguments().getString("order_id");
            price = getArguments().getString("price");
            coin = getArguments().getString("coin");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields must be bound before initViews runs, since it dereferences every bound view.
        View root = inflater.inflate(R.layout.fragment_fragment_manual_order, container, false);
        ButterKnife.bind(this, root);
        initViews();
        return root;
    }

    @Override
    public void onDestroy() {
        // Stops polling for the case where the fragment is destroyed without a pause.
        stopMarketTimer();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action recomputes. Returning false leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            switch (v.getId()) {
                case R.id.et_losspercentage:
                    lastComputedPrice = computeLossPrice();
                    hEditText_LostPercentagePrice.setText(lastComputedPrice);
                    break;
                case R.id.et_sellprofit:
                    lastComputedPrice = computeSellPrice();
                    hEditText_SellPrice.setText(lastComputedPrice);
                    break;
                case R.id.et_price:
                    // The price is checked against the market only when both are present; the USD
                    // label is refreshed either way.
                    if (!TextUtils.isEmpty(hEditText_Price.getText()) && notation != null) {
                        validatePriceRange();
                    }
                    hTextview_PriceinUsd.setText(context.getResources().getString(R.string.priceinusd) + computeUsdWorth());

            }
        }
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Coin selection loads its rules and resets the worth. The quantity is cleared only for
        // new orders, and the market price is requested only when neither a price nor an order id
        // was passed.
        switch (parent.getId()) {
            case R.id.spinner_coinstype:
                coinSymbol = coins.get(position).getSymbol();
                orderService.getNotations(coinSymbol, session.getExchange().toLowerCase());
                if (orderId.isEmpty())
                    hEditText_Quantity.getText().clear();
                hEditText_DollarWorth.getText().clear();
                if (TextUtils.isEmpty(price) && TextUtils.isEmpty(orderId))
                    requestMarketValue(coinSymbol);
                // Coins whose category list contains "auto" show the buy and sell signal options,
                // and isAutoCoin records this for onCheckedChanged.
                if (coins.get(position).getCategorieslist().contains("auto")) {
                    isAutoCoin = true;
                    hLayout_Digiesignal.setVisibility(View.VISIBLE);
                    hcheckBox_digiesellsignal.setVisibility(View.VISIBLE);
                } else {
                    isAutoCoin = false;
                    hLayout_Digiesignal.setVisibility(View.GONE);
                    hcheckBox_digiesellsignal.setVisibility(View.GONE);
                }
                break;
            case R.id.spinner_profittype:
                profitType = profitTypes[position];
                // Only the exact label "Fixed price" swaps the percentage input for a price input.
                if (profitTypes[position].matches("Fixed price")) {
                    hLayout_SellPercent.setVisibility(View.GONE);
                    hLayout_SellPrice.setVisibility(View.VISIBLE);
                } else {
                    hLayout_SellPercent.setVisibility(View.VISIBLE);
                    hLayout_SellPrice.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onPause() {
        // Polling stops while the screen is in the background; onResume restarts it if current
        // value is still checked.
        stopMarketTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The market poll that onPause stopped starts again while the current value is chosen.
        if (hcheckBox_currentvalue.isChecked() && marketTimer == null) startMarketTimer();
    }

    @OnClick(R.id.tv_price)
    public void onViewClicked() {
    }

    /**
     * Shows each coin symbol with a category tag. "auto" is checked first and gives "A",
     * "partial_auto" gives "PA", and anything else gives "M".
     */
    public class CoinSpinnerAdapter extends ArrayAdapter<CoinsChartModel.Data> {
        private List<CoinsChartModel.Data> coins;

        public CoinSpinnerAdapter(Context context, int textViewResourceId, List<CoinsChartModel.Data> coinValues) {
            super(context, textViewResourceId, coinValues);
            coins = coinValues;
        }


        /**
         * Rows of the open drop-down list, inflated fresh for each position instead of reusing
         * convertView.
         */
        private View getCustomView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflter = LayoutInflater.from(parent.getContext());
            convertView = inflter.inflate(R.layout.custom_spinner, parent, false);

            TextView indicatorView = (TextView) convertView.findViewById(R.id.tv_coinindicator);
            TextView textview = (TextView) convertView.findViewById(R.id.tv_spinneritem);
            textview.setText(coins.get(position).getSymbol());
            indicatorView.setText(coins.get(position).getCategorieslist().contains("auto") ? "A" : coins.get(position).getCategorieslist().contains("partial_auto") ? "PA" : "M");
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * The closed spinner uses a separate layout from the drop-down rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomSpinnerItem(position, convertView, parent);
        }

        private View getCustomSpinnerItem(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflter = LayoutInflater.from(parent.getContext());
            convertView = inflter.inflate(R.layout.custom_selectedspinner, parent, false);

            TextView indicatorView = (TextView) convertView.findViewById(R.id.tv_coinindicator);
            TextView textview = (TextView) convertView.findViewById(R.id.tv_itemselected);
            textview.setText(coins.get(position).getSymbol());
            indicatorView.setText(coins.get(position).getCategorieslist().contains("auto") ? "A" : coins.get(position).getCategorieslist().contains("partial_auto") ? "PA" : "M");
            return convertView;
        }
    }

    /**
     * One instance per text field; onTextChanged picks the behavior from the view id given at
     * construction. Any parse failure is logged and ignored.
     */
    private class FieldTextWatcher implements TextWatcher {
        private View view;

        private FieldTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                switch (view.getId()) {
                    case R.id.et_clockhours:
                        // An empty hours field falls back to 24 hours.
                        int hours = hEditText_Clock.getText().toString().isEmpty() ? 24 : Integer.parseInt(hEditText_Clock.getText().toString());
                        setClockHours(hours);
                        break;
                    case R.id.et_sellprofit:
                        if (s.length() == 0) {
                            hRange_Seekbarsellprofit.setProgress(0);
                        } else {
                            float f = Float.parseFloat(s.toString());
                            hRange_Seekbarsellprofit.setProgress(f);
                        }
                        break;
                    case R.id.et_losspercentage:
                        if (s.length() == 0) {
                            hRange_Seekbarlosspercent.setProgress(0);
                            hEditText_LostPercentagePrice.getText().clear();
                        } else {
                            float f = Float.parseFloat(s.toString());
                            hRange_Seekbarlosspercent.setProgress(f);
                            // The derived loss price is recomputed on every keystroke, not only on
                            // Done.
                            lastComputedPrice = computeLossPrice();
                            hEditText_LostPercentagePrice.setText(lastComputedPrice);
                        }
                        break;
                    case R.id.et_lthprofit:
                        if (s.length() == 0) {
                            hRange_Seekbarlthprofit.setProgress(0);
                        } else {
                            float f = Float.parseFloat(s.toString());
                            hRange_Seekbarlthprofit.setProgress(f);
                        }
                        break;
                    case R.id.et_trialinterval:
                        if (s.length() == 0) {
                            hRange_Seekbarrangetrialinterval.setProgress(0);
                        } else if (Float.parseFloat(s.toString()) > 2) {
                            hideKeyboard();
                            UiUtils.getInstance().showSnackbar(getActivity(), getActivity().findViewById(android.R.id.content), context.getResources().getString(R.string.traik_interval_limit));
                            hEditText_TrialInterval.getText().clear();

                        } else if (s.toString().matches("2"))
                            hRange_Seekbarrangetrialinterval.setProgress(100);
                        else {
                            float f = Float.parseFloat(s.toString());
                            hRange_Seekbarrangetrialinterval.setProgress(f);
                        }
                        break;

                    case R.id.et_trialinterval2:
                        if (s.length() == 0) {
                            hRange_Seekbartrialinterval.setProgress(0);
                        } else if (Float.parseFloat(s.toString()) > 2) {
                            hideKeyboard();
                            // Same rule as the first trail interval, except that the snackbar is
                            // anchored to the fragment's view.
                            UiUtils.getInstance().showSnackbar(getActivity(), getView(), context.getResources().getString(R.string.traik_interval_limit));
                            hEditText_TrialInterval2.getText().clear();
                        } else if (s.toString().matches("2"))
                            hRange_Seekbartrialinterval.setProgress(100);
                        else {
                            float f = Float.parseFloat(s.toString());
                            hRange_Seekbartrialinterval.setProgress(f);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
