/*
 * Shows one coin's price chart and a three-tab stats panel beneath it; the chart is either a line
 * of dashboard prices overlaid with trade dots, or candles. The mode lives in the static
 * AppSettings.chartType, and loadChart dispatches on it. The line path zips two RxJava requests
 * into a LineCandleCombineModel, which updateChart draws. The candle path sends a request through
 * ApiRequests; the reply comes back in onValueChanged and drawCandleChart draws it. A Timer
 * repeats loadChart every minute while the page is resumed and visible, and pause, hide or destroy
 * stops it. A tap on a value records selectedPrice, shows a marker and a side price label, and
 * lets the add-trade button open a manual order with that price; fields such as dashdata,
 * combineModel, candleData and selectedTab carry state between these callbacks.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CandelsDataModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.DashBoardModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.FragmentData;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LineCandleCombineModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.TradesModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppSettings;
import androidapp.digiebot.vizzweb.android.digiebot.Others.ChartMarkerView;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.api.AmountListener;
import app.api.RefreshListener;
import app.api.RetryListener;
import app.api.SettingChangeListener;
import app.storage.SettingsStore;
import app.api2.ApiRequests;
import app.ui.util.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is its own listener for API results, chart taps, the duration field and spinner,
 * and the navigation refresh and retry callbacks, so each of those paths lands in a method of this
 * class.
 */
@SuppressLint("ValidFragment")
public class FragmentCharts extends Fragment implements AmountListener, OnChartValueSelectedListener, SettingChangeListener, TextWatcher,
        AdapterView.OnItemSelectedListener, RefreshListener, RetryListener {

    /**
     * Views injected by ButterKnife.bind in onCreateView; they are unset before that call, so no
     * code may touch them earlier.
     */
    @BindView(R.id.tv_charttype)
    TextView hTextviewChartType;
    @BindView(R.id.et_chartduration)
    EditText hEditTextDuration;
    @BindView(R.id.spinner_duration)
    Spinner hSpinnerDuration;
    @BindView(R.id.layout_charts)
    RelativeLayout hLayoutcharts;
    @BindView(R.id.relativeLayout)
    RelativeLayout hRelative;
    /**
     * One CombinedChart serves both modes; each line or candle load replaces its whole data
     * object, so the two modes never share a chart state.
     */
    @BindView(R.id.combine_chart)
    CombinedChart hCombineChart;
    @BindView(R.id.tv_averageprice)
    TextView hTextviewAverageprice;
    @BindView(R.id.tv_progress)
    TextView hTextviewProgress;
    @BindView(R.id.img_priceindicator)
    ImageView hImageview_indicator;
    @BindView(R.id.tv_placeholdercoins)
    TextView hTextviewPlaceholdercoins;
    @BindView(R.id.tv_coinscore)
    TextView hTextviewCoinscore;
    @BindView(R.id.pg_coins)
    ProgressBar hProgressviewCoins;
    /**
     * Row holding the sold-order figure; the account tab hides it because showAccountInfo fills no
     * text there.
     */
    @BindView(R.id.linear_layoutsoldorders)
    LinearLayout hLinearSoldOrders;
    @BindView(R.id.tv_inttrade)
    TextView hTextviewintTrade;
    @BindView(R.id.view_intltrade)
    View hviewIntltrade;
    @BindView(R.id.tv_digietrade)
    TextView hTextviewDigietrade;
    @BindView(R.id.view_digie)
    View hviewDigie;
    @BindView(R.id.view_progress)
    View hviewProgress;
    @BindView(R.id.tv_placeholdersoldorder)
    TextView hTextviewPlaceholdersoldorder;
    @BindView(R.id.tv_soldorder)
    TextView hTextviewSoldorder;
    @BindView(R.id.pg_soldorders)
    ProgressBar hProgressviewSoldorders;
    @BindView(R.id.tv_placeholderavgprofit)
    TextView hTextviewPlaceholderavgprofit;
    @BindView(R.id.tv_avgprofit)
    TextView hTextviewAvgprofit;
    @BindView(R.id.tv_quantity)
    TextView hTextviewQuantity;
    @BindView(R.id.tv_placeholderopentrade)
    TextView hTextviewPlaceholderopentrade;
    @BindView(R.id.tv_trade)
    TextView hTextviewTrade;
    @BindView(R.id.linear_layout_switchgraph)
    LinearLayout hLinearlayout_switchgraph;
    @BindView(R.id.linear_layout_addtrade)
    LinearLayout hLinearlayout_addtrade;

    /**
     * API client, settings store and loading overlay are all created in onCreateView from the
     * context stored in onAttach.
     */
    ApiRequests chartApi;
    SettingsStore settings;
    LoadingOverlay loader;
    /**
     * Latest result of a line load; stays null until the first line load completes, and
     * showValueLabel, showMarker and isDashboardEntry read it.
     */
    private LineCandleCombineModel combineModel;
    /**
     * Latest candle list after the in-place reverse in onValueChanged; a candle entry's X value is
     * an index into this list.
     */
    private List<CandelsDataModel.Data> candleData;
    /**
     * Scratch result written by isDashboardEntry on each call.
     */
    private boolean hasMatch = false;
    /**
     * Tab currently shown: 0 summary, 1 account, 2 stats, -1 when none has been chosen since the
     * last visibility change; updateChart uses it to decide which panel text to rewrite.
     */
    private int selectedTab = -1;
    private boolean resumed = false;
    /**
     * When true, the next line load shows the loader and clears the chart first; onCreateView, the
     * chart switch and onRefresh set it, and only a successful line load clears it, so
     * timer-driven reloads after that update without the overlay.
     */
    private boolean needsRefresh;
    ArrayList<Entry> entries;
    /**
     * Price of the last tapped chart value, or empty when none; the add-trade button refuses to
     * act while it is empty.
     */
    String selectedPrice = "";
    String coin;
    FragmentData tradedata;
    Context context;
    /**
     * Last dashboard data passed to updateChart; tab clicks read it, and it stays null before the
     * first line load.
     */
    DashBoardModel.Data dashdata;
    List<DashBoardModel.Chart_data> chartData;

    Timer timer;
    /**
     * Subscription of the line load currently in flight, replaced by each new load.
     */
    io.reactivex.disposables.Disposable chartLoad;
    /**
     * Set only by the spinner callback, so it stays null until the spinner reports a selection.
     */
    String durationUnit;
    /**
     * Order matches the spinner items, because the spinner is populated from this same array.
     */
    String[] durationUnits = {"Mins", "Days", "Months"};

    /**
     * Packs the coin name and chart type into a serializable FragmentData under "Chart_Data", so
     * both values survive when the framework recreates the fragment; the mode actually drawn is
     * read from AppSettings.chartType in loadChart.
     */
    public static FragmentCharts newInstance(String coinName, String chartType) {

        FragmentCharts fragment = new FragmentCharts();
        FragmentData tradedata = new FragmentData();
        tradedata.setCoinName(coinName);
        tradedata.setWhattolaod(chartType);
        Bundle args = new Bundle();
        args.putSerializable("Chart_Data", tradedata);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The context kept here is used for resources, colors, the overlay, settings and API setup.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tradedata = (FragmentData) getArguments().getSerializable("Chart_Data");
        }
        // Reads the coin unconditionally, so the fragment must be built through newInstance;
        // without arguments tradedata is null and this line throws.
        coin = tradedata.getCoinName();
    }

    /**
     * For the three tabs, each case shows or hides the sold-orders row, restyles the headers,
     * fills the panel from dashdata and records selectedTab, so the next timer refresh in
     * updateChart keeps the same tab.
     */
    @OnClick({R.id.tv_inttrade, R.id.tv_progress, R.id.tv_digietrade, R.id.linear_layout_addtrade, R.id.linear_layout_switchgraph})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_inttrade:
                // The account panel writes no sold-order text, so the row is hidden instead of
                // showing stale figures.
                hLinearSoldOrders.setVisibility(View.INVISIBLE);
                selectTab(view.getId());
                showAccountInfo(dashdata);
                selectedTab = 1;
                break;
            case R.id.tv_progress:
                hLinearSoldOrders.setVisibility(View.VISIBLE);
                selectTab(view.getId());
                showDashboardStats();
                selectedTab = 2;
                break;
            case R.id.tv_digietrade:
                hLinearSoldOrders.setVisibility(View.VISIBLE);
                selectTab(view.getId());
                showSummary(dashdata);
                selectedTab = 0;
                break;
            case R.id.linear_layout_addtrade:
                // Opening a manual order needs a tapped price, and showMarker clears that price
                // ten seconds after the tap.
                if (!TextUtils.isEmpty(selectedPrice)) {
                    replaceFragment(FragmentManualOrder.newInstance(selectedPrice, "",coin));
                } else {
                    UiUtils.getInstance().showToast(context, "Select trade price first");
                }
                break;
            case R.id.linear_layout_switchgraph:
                // Resets zoom and pan, so the other mode starts at full view.
                hCombineChart.fitScreen();
                // matches is a whole-string regex test, so only the exact text "line" switches to
                // candle; any other value switches to line. The field is static, so every reader
                // of AppSettings.chartType follows the change.
                if (AppSettings.chartType.matches("line"))
                    AppSettings.chartType = "candle";
                else AppSettings.chartType = "line";

                // Any selected price refers to the old chart's indices, so it is dropped.
                selectedPrice = "";

                // Clears values only when data exists, so the old series does not stay on screen
                // until the new reply arrives.
                if (hCombineChart.getData() != null) {
                    hCombineChart.clearValues();
                    hCombineChart.invalidate();
                }
                // Forces the loader and a chart clear when the new mode is the line chart.
                needsRefresh = true;

                loadChart();
                break;
        }
    }

    @Override
    public void onAmountChanged(final Double amount) {

        // Passes the amount through the same label path as a tap, as text that showValueLabel
        // parses back into a double.
        showValueLabel(String.valueOf(amount));
    }

    /**
     * Binds views first, because every later setup step here uses the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_fragment_charts, container, false);
        ButterKnife.bind(this, view);
        loader = new LoadingOverlay(context);
        needsRefresh = true;

        settings = new SettingsStore(context);
        chartApi = new ApiRequests(context, this);

        // The static flag lets only the first view created while it is set run navigation setup
        // here; it is cleared below, and later pages set up navigation from setUserVisibleHint.
        if (AppSettings.navigationSetupPending) {
            setupNavigation();
        }

        UiUtils.getInstance().populateSpinner(hSpinnerDuration, Arrays.asList(durationUnits), context);

        hEditTextDuration.addTextChangedListener(this);
        hSpinnerDuration.setOnItemSelectedListener(this);
        // The gesture listener gets this fragment as a listener as well as the chart.
        hCombineChart.setOnChartGestureListener(new ChartTapListener(hCombineChart, this));
        AppSettings.navigationSetupPending = false;

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the overlay so it does not outlive the view it belongs to.
        if (loader != null)
            loader.hide();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes durationUnits directly, because the spinner items came from that
        // array.
        durationUnit = durationUnits[i];
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops whenever the fragment is paused; onResume or setUserVisibleHint starts it
        // again.
        stopRefreshTimer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the page on show polls; a page shown later starts from setUserVisibleHint.
        if (getUserVisibleHint())
            startRefreshTimer();
        // Records that onResume has run at least once.
        resumed = true;

    }

    // Places a price label beside the chart at the height of the given value
    private void showValueLabel(String amount) {

        // Returns when the chart view is unbound.
        if (hCombineChart == null)
            return;

        // Posting defers the work until the chart is laid out, so widths, heights and viewport
        // offsets are measured values rather than zero.
        hCombineChart.post(new Runnable() {
            @Override
            public void run() {

                // Screen position of the chart; startY cancels out in the top margin below.
                final int[] viewlocation = new int[2];
                hCombineChart.getLocationOnScreen(viewlocation);
                int startX = viewlocation[0];
                int startY = viewlocation[1];

                int chartWidth = hCombineChart.getWidth();
                // Content height is the plotting area only, without the viewport offsets, which is
                // the span the y-range maps onto.
                float chartContentHeitht = hCombineChart.getViewPortHandler().contentHeight();
                int viewWidth = hLayoutcharts.getWidth();
                int viewHeight = hLayoutcharts.getHeight();

                // A candle page may have no line data loaded.
                double dataPoints = combineModel == null ? 0 : combineModel.getDashBoardModel().getData().getChartData().size();
                double currentVal = Double.parseDouble(amount);
                double maxVal = hCombineChart.getYMax();
                double minVal = hCombineChart.getYMin();

                // Right edge of the chart in the layout's coordinates, taking the chart as
                // horizontally centred; for a 1080 px layout and a 1000 px chart this gives 40 +
                // 1000 = 1040.
                int total = (viewWidth - chartWidth) / 2 + chartWidth;
                float top = hCombineChart.getViewPortHandler().offsetTop();
                float left = hCombineChart.getViewPortHandler().offsetLeft();
                float right = hCombineChart.getViewPortHandler().offsetRight();

                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                RelativeLayout valueView = (RelativeLayout) inflater.inflate(R.layout.item_chart_value, null);
                TextView hTextview_value = valueView.findViewById(R.id.tv_value);
                hTextview_value.setText("");
                hTextview_value.setText(currentVal + "");

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Puts the label near the right edge; with total 1040, startX 0 and left offset
                // 20, the margin is 1040 - 0 - 20 - 15 = 1005.
                params.leftMargin = (int) (total - startX - left - 15);
                // Maps the value linearly onto the content height from the top; with max 110, min
                // 100, current 105, height 400 and top offset 20, the margin is 200 - 20 = 180.
                params.topMargin = (int) ((int) ((maxVal - currentVal) * chartContentHeitht / (maxVal - minVal)) + startY - startY - top);
                valueView.setLayoutParams(params);
                valueView.bringToFront();
                valueView.invalidate();

                // Removes the child at index 1 before appending the new label, so the layout's
                // child count stays the same on every call; the layout must already hold at least
                // two children, or this throws.
                hLayoutcharts.removeViewAt(1);

                hLayoutcharts.addView(valueView);
                // Raises the layout so the label draws above neighbouring views.
                hLayoutcharts.bringToFront();
                hLayoutcharts.invalidate();

            }
        });

    }

    /**
     * Reads the tapped price from the source that matches the marker type, using the entry's X as
     * an index: 9002 reads the dashboard line, 9001 the trade list and any other value the candle
     * list (onValueSelected passes 9003). It then installs a ChartMarkerView and schedules the
     * clear.
     */
    private void showMarker(Entry e, LineCandleCombineModel combineModel, List<CandelsDataModel.Data> candleData, int markerType) {
        try {
            Chart chart;
            ChartMarkerView mv;
            if (markerType == 9002) {
                // Line entries use their list index as X, so the cast gives the index back.
                selectedPrice = combineModel.getDashBoardModel().getData().getChartData().get((int) e.getX()).getMarket_value();
                mv = new ChartMarkerView(getActivity(), combineModel, null, markerType);
                chart = hCombineChart;
            } else if (markerType == 9001) {
                // Trade dots sit at i + 0.8, and the int cast truncates back to i; for example X
                // 3.8 gives trade 3.
                selectedPrice = combineModel.getTradesDataModel().getData().get((int) e.getX()).getPrice();
                mv = new ChartMarkerView(getActivity(), combineModel, null, markerType);
                chart = hCombineChart;
            } else {
                // Candle entries use their index in candleData as X; the close price becomes the
                // selected price.
                selectedPrice = String.valueOf(candleData.get((int) e.getX()).getClose());
                mv = new ChartMarkerView(getActivity(), null, candleData, markerType);
                chart = hCombineChart;
            }

            // Every branch targets hCombineChart, so the marker always goes onto the combined
            // chart.
            chart.setMarker(mv);

            // Clear the highlight and the selected price after 10 seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checks for null because the view may have been torn down during the
                    // ten-second delay.
                    if (hCombineChart != null)
                        hCombineChart.highlightValue(null);
                    selectedPrice = "";
                }
            }, 10000);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the summary panel: market price, coin score, open and sold trade counts, and average
     * profit. Null data throws into the catch, and the text is left unchanged.
     */
    private void showSummary(DashBoardModel.Data data) {
        try {
            hTextviewAverageprice.setText("" + (data.getCurrentMarketPrice()));
            hTextviewCoinscore.setText("" + data.getScore());
            hTextviewTrade.setText("" + data.getTotalOpenTrades());
            hTextviewSoldorder.setText("" + data.getTotalSoldTrades());
            String avgProfit = "";
            if (data.getAvgProfit() != null) {
                // Formats to at most three decimals with trailing zeros dropped; 1.23456 gives
                // "1.235" and 2.5 gives "2.5". A null average leaves the field empty.
                avgProfit = new DecimalFormat("#.###").format(data.getAvgProfit());
            }

            hTextviewAvgprofit.setText("" + avgProfit);

            // Restyles the headers for the summary even when called from a timer refresh, so
            // labels and values always match.
            selectTab(R.id.tv_digietrade);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the dashdata field rather than a parameter, so before the first line load nothing is
     * written.
     */
    private void showDashboardStats() {
        try {
            if (dashdata != null) {
                hTextviewCoinscore.setText(dashdata.getT4Cot());
                // Underscores become spaces and the text is upper-cased; for example "a_b" shows
                // as "A B". A null value becomes an empty string.
                hTextviewAvgprofit.setText(dashdata.getLastCandleRejection() == null ? "" : dashdata.getLastCandleRejection().replace("_", " ").toUpperCase());
                hTextviewTrade.setText(dashdata.getLastCandle() == null ? "" : dashdata.getLastCandle().toUpperCase());
                // Appends " SIDE" to the upper-cased wall value.
                hTextviewSoldorder.setText(dashdata.getBigWall() == null ? "" : dashdata.getBigWall().toUpperCase() + " SIDE");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the four header labels, the tab text colors and the underline views for the chosen tab;
     * any id other than the two checked ones gets the stats layout, which is what tv_progress
     * uses.
     */
    private void selectTab(int id) {
        try {
            if (id == R.id.tv_inttrade) {

                hTextviewPlaceholdercoins.setText(context.getResources().getString(R.string.rate));
                hTextviewPlaceholdersoldorder.setText(context.getResources().getString(R.string.sold_orders));
                hTextviewPlaceholderavgprofit.setText(context.getResources().getString(R.string.balance));
                hTextviewPlaceholderopentrade.setText(context.getResources().getString(R.string.current_market));

                hTextviewintTrade.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
                hTextviewDigietrade.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_alpha_100));
                hTextviewProgress.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_alpha_100));
                setTabIndicator(1, hviewIntltrade);
                setTabIndicator(0, hviewDigie);
                setTabIndicator(0, hviewProgress);

            } else if (id == R.id.tv_digietrade) {

                hTextviewPlaceholdercoins.setText(context.getResources().getString(R.string.coin_score));
                hTextviewPlaceholdersoldorder.setText(context.getResources().getString(R.string.sold_orders));
                hTextviewPlaceholderavgprofit.setText(context.getResources().getString(R.string.avg));
                hTextviewPlaceholderopentrade.setText(context.getResources().getString(R.string.opentrades));
                hTextviewintTrade.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_alpha_100));
                hTextviewDigietrade.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
                hTextviewProgress.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_alpha_100));
                setTabIndicator(0, hviewIntltrade);
                setTabIndicator(1, hviewDigie);
                setTabIndicator(0, hviewProgress);

            } else {

                hTextviewPlaceholdercoins.setText(context.getResources().getString(R.string.tfourcot));
                hTextviewPlaceholdersoldorder.setText(context.getResources().getString(R.string.big_wall));
                hTextviewPlaceholderavgprofit.setText(context.getResources().getString(R.string.candle_rejection));
                hTextviewPlaceholderopentrade.setText(context.getResources().getString(R.string.last_candle));
                hTextviewintTrade.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_alpha_100));
                hTextviewDigietrade.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_alpha_100));
                hTextviewProgress.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
                setTabIndicator(0, hviewIntltrade);
                setTabIndicator(0, hviewDigie);
                setTabIndicator(1, hviewProgress);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Null data writes nothing; otherwise shows last price with the rate in parentheses, e.g.
     * "0.5(2.1)", plus balance and market price.
     */
    private void showAccountInfo(DashBoardModel.Data data) {
        if (data != null)
            try {
                hTextviewCoinscore.setText(data.getLastPrice() + "(" + data.getRate() + ")");
                hTextviewAvgprofit.setText(data.getBalance());
                hTextviewTrade.setText(data.getCurrentMarketPrice());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }

    /**
     * A value of 1 draws the underline black; any other value draws it white.
     */
    private void setTabIndicator(int selected, View view) {
        if (selected == 1) {
            view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.black));
        } else {
            view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
        }
    }

    /**
     * Builds one entry per chart point, with X equal to the list index and Y the parsed
     * market_value, so showMarker and isDashboardEntry can map taps back to the list. The drawable
     * id goes in as the entry's data object, an Integer, not as an icon.
     */
    private LineData buildLineData(List<DashBoardModel.Chart_data> list) {

        LineData lineData = new LineData();
        entries = new ArrayList<>();
        entries.clear();

        for (int index = 0; index < list.size(); index++) {
            // A market value that does not parse as a float throws into updateChart's catch, and
            // the chart keeps its previous data.
            Entry entry = new Entry(index, Float.parseFloat(list.get(index).getMarket_value()), R.drawable.pin);
            entries.add(entry);
        }

        // Some setters are called twice; the last call wins, so the fill ends up rgb(162, 254,
        // 226).
        LineDataSet set = new LineDataSet(entries, "Prices");
        set.setColor(Color.rgb(255, 255, 255));
        set.setLineWidth(1.5f);
        set.setCircleColor(Color.rgb(30, 105, 223));
        set.setDrawCircleHole(false);
        set.setDrawCircles(false);
        set.setHighlightEnabled(true);
        set.setDrawValues(true);
        set.setHighlightEnabled(true);
        set.setFillColor(androidx.core.content.ContextCompat.getColor(context, R.color.LightGrey));
        set.setDrawFilled(true);
        set.setDrawHighlightIndicators(true);
        // A transparent highlight color means a tap shows the marker and label without visible
        // crosshair lines.
        set.setHighLightColor(Color.TRANSPARENT);
        set.setFillColor(Color.rgb(162, 254, 226));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.White));
        lineData.addDataSet(set);

        return lineData;
    }

    /**
     * Stores the dashboard data, draws the line and trade data, updates the activity's trading
     * status, the price and the up/down icon, then refreshes the panel for selectedTab. Any
     * exception stops the steps that follow.
     */
    private void updateChart(DashBoardModel.Data data, List<TradesModel.Charts_Data> tradeData) {

        try {

            // Stored first, so tab clicks use the newest data even when drawing later fails.
            dashdata = data;

            chartData = data.getChartData();

            if (chartData.contains("Nan") || chartData.contains("NaN") || chartData.contains("NAN"))
                return;

            CombinedData combinedData = new CombinedData();
            combinedData.setData(buildLineData(chartData));
            // Adds the trade dots beside the price line in the same CombinedData, so both share
            // the x-axis of list indices.
            combinedData.setData(buildTradeScatter(tradeData));

            hCombineChart.setExtraOffsets(20f, 0f, 0f, 0f);
            hCombineChart.setDragEnabled(true);
            hCombineChart.setData(combinedData);
            // Equal minimum and maximum fix the visible window to 20 x-units; moveViewToX then
            // scrolls toward x = 100, the later part of the series.
            hCombineChart.setVisibleXRangeMinimum(20);
            hCombineChart.setVisibleXRangeMaximum(20);
            hCombineChart.moveViewToX(100);
            hCombineChart.getLegend().setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.White));
            hCombineChart.setDrawGridBackground(false);

            hCombineChart.getXAxis().setDrawGridLines(false);
            hCombineChart.getAxisRight().setDrawGridLines(false);
            hCombineChart.getDescription().setEnabled(false);
            hCombineChart.setOnChartValueSelectedListener(this);
            // Makes the per-point value text transparent, which hides the labels enabled by
            // setDrawValues(true) in buildLineData.
            hCombineChart.getCombinedData().setValueTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.Transparent));

            ComponentBase rightAxis = hCombineChart.getAxisRight();
            rightAxis.setEnabled(true);
            rightAxis.setTextSize(0);

            // With the left axis off, the right axis is the only visible y-scale.
            hCombineChart.getAxisLeft().setEnabled(false);

            hCombineChart.getXAxis().setSpaceMax(1f);
            hCombineChart.getXAxis().setSpaceMin(1f);

            hCombineChart.getAxisRight().setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.White));
            hCombineChart.getAxisLeft().setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.White));
            hCombineChart.getXAxis().setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.White));

            // Installs the time labels after the data is set, so the formatter covers the current
            // list.
            setupLineXAxis(chartData);
            hCombineChart.setOnChartValueSelectedListener(this);

            hCombineChart.setExtraBottomOffset(10f);

            hCombineChart.getLineData().setHighlightEnabled(true);
            hCombineChart.setPinchZoom(true);

            hCombineChart.invalidate();

            // "true" shows On and any other value Off; the value is read from combineModel, which
            // onComplete has just set before calling here.
            String tradestatus = combineModel.getDashBoardModel().getTrading().matches("true") ? "On" : "Off";
            ((NavigationActivity) getActivity()).updateTradingView(tradestatus);
            hTextviewAverageprice.setText(data.getCurrentMarketPrice());

            // A positive rate shows the up icon, and zero or negative shows the down icon. A rate
            // that cannot be parsed throws into the catch, so the panel text below is not
            // refreshed.
            if (Float.parseFloat(data.getRate()) > 0) {
                hImageview_indicator.setImageResource(R.drawable.icon_upprice);
            } else {
                hImageview_indicator.setImageResource(R.drawable.icon_downprice);
            }

            // With -1, stats and account info are written and then the summary on top of them.
            // With tab 0 the summary is refreshed, with tab 1 the account info. With tab 2 the
            // method returns here and leaves the stats text untouched.
            if (selectedTab == -1) {
                showDashboardStats();
                showAccountInfo(data);
            } else if (selectedTab == 1) {
                showAccountInfo(data);
                return;
            } else if (selectedTab != 0) {
                return;
            }
            showSummary(data);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Creates one red circle per trade that has a price, at X = i + 0.8, so trade 2 is drawn at
     * 2.8, just before line point 3. BarEntry is used only as an Entry subclass. Returns null if
     * any price fails to parse.
     */
    private ScatterData buildTradeScatter(List<TradesModel.Charts_Data> list) {
        try {
            ArrayList<Entry> values = new ArrayList<>();

            for (int i = 0; i < list.size(); i++) {
                // Skipping a null price still keeps the original index i for later trades, so
                // showMarker's index lookup stays aligned.
                if (list.get(i).getPrice() != null)
                    values.add(new BarEntry(i + 0.8f, Float.parseFloat(list.get(i).getPrice())));
            }
            ScatterDataSet set1 = new ScatterDataSet(values, "Trades");
            set1.setLabel("Trades");

            set1.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.Red));
            set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            set1.setScatterShapeSize(20f);

            ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            return new ScatterData(dataSets);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds an "hh:mm" label per candle from its time string, then installs a formatter that maps
     * an axis value to a label by index. An empty list returns early and leaves the previous
     * formatter in place.
     */
    private void setupCandleXAxis(List<CandelsDataModel.Data> chartData) {
        if (chartData.size() == 0) return;

        final ArrayList<String> xValues = new ArrayList<>();
        xValues.clear();

        for (int i = 0; i < chartData.size(); i++) {
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date dateObj = null;
            try {
                dateObj = curFormater.parse(chartData.get(i).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat postFormater = new SimpleDateFormat("hh:mm");

            String newDateStr = postFormater.format(dateObj);

            xValues.add("" + newDateStr);
        }

        XAxis xAxis = hCombineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The axis starts at 0, which is the first candle's index.
        xAxis.setAxisMinimum(0f);
        xAxis.setTextSize(0f);

        xAxis.setGranularity(1f);
        xAxis.setLabelCount(4);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The index wraps modulo the label count; with 5 labels, a value of 7 shows label
                // 2.
                return xValues.get((int) value % xValues.size());
            }
        });
    }

    /**
     * Same as the candle version but with "hh:mm:ss" labels, an axis minimum of 2 and ten labels;
     * points at X 0 and 1 fall left of the axis start.
     */
    private void setupLineXAxis(List<DashBoardModel.Chart_data> chartData) {
        if (chartData.size() == 0) return;

        final ArrayList<String> xValues = new ArrayList<>();
        xValues.clear();

        for (int i = 0; i < chartData.size(); i++) {
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date dateObj = null;
            try {
                dateObj = curFormater.parse(chartData.get(i).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat postFormater = new SimpleDateFormat("hh:mm:ss");

            String newDateStr = postFormater.format(dateObj);
            System.out.println(newDateStr);

            xValues.add("" + newDateStr);
        }

        XAxis xAxis = hCombineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(2f);
        xAxis.setTextSize(0f);

        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The index wraps modulo the label count, so values past the end reuse earlier
                // times.
                return xValues.get((int) value % xValues.size());
            }
        });
    }

    /**
     * Configures borders, axes and legend, then builds one CandleEntry per candle and replaces the
     * chart data with a candle-only CombinedData, so line and trade data from the other mode
     * disappear.
     */
    private void drawCandleChart(List<CandelsDataModel.Data> chartData) {

        hCombineChart.setDrawBorders(false);
        hCombineChart.setBorderWidth(1);
        hCombineChart.setBorderColor(androidx.core.content.ContextCompat.getColor(context, R.color.Orange));
        hCombineChart.setOnChartValueSelectedListener(this);

        hCombineChart.getXAxis().setSpaceMax(1f);
        hCombineChart.getXAxis().setSpaceMin(1f);

        YAxis yAxisLeft = hCombineChart.getAxisLeft();
        YAxis yAxisRight = hCombineChart.getAxisRight();

        yAxisLeft.setDrawGridLines(false);
        yAxisRight.setDrawGridLines(false);

        // The left axis is off, so only the right axis shows prices.
        yAxisLeft.setEnabled(false);

        AxisBase xAxis = hCombineChart.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        yAxisRight.setTextColor(Color.WHITE);
        yAxisLeft.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        hCombineChart.getLegend().setEnabled(false);

        if (chartData.contains("Nan") || chartData.contains("NaN") || chartData.contains("NAN"))
            return;
        ArrayList<CandleEntry> values = new ArrayList<>();
        for (int x = 0; x < chartData.size(); x++) {
            // Arguments go in the order x, high, low, open, close, which is the order of
            // CandleEntry's shadow-high, shadow-low, open and close parameters.
            values.add(new CandleEntry(x, chartData.get(x).getHigh(), chartData.get(x).getLow(), chartData.get(x).getOpen(), chartData.get(x).getClose()));
        }

        CandleDataSet candleDataSet = new CandleDataSet(values, "DataSet 1");
        candleDataSet.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.White));
        candleDataSet.setShadowColor(androidx.core.content.ContextCompat.getColor(context, R.color.White));
        candleDataSet.setShadowWidth(0.5f);
        candleDataSet.setHighlightLineWidth(1f);
        candleDataSet.setShowCandleBar(true);
        candleDataSet.setBarSpace(0.1f);
        candleDataSet.setShowCandleBar(true);
        candleDataSet.setShadowColorSameAsCandle(false);
        candleDataSet.setFormLineWidth(10f);
        // Candles with close below open fill pink, close above open fill green, and equal open and
        // close use light gray.
        candleDataSet.setDecreasingColor(androidx.core.content.ContextCompat.getColor(context, R.color.Pink));
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);

        candleDataSet.setIncreasingColor(androidx.core.content.ContextCompat.getColor(context, R.color.Green));

        candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);

        candleDataSet.setShowCandleBar(true);

        candleDataSet.setNeutralColor(Color.LTGRAY);

        candleDataSet.setDrawValues(false);

        CombinedData data = new CombinedData();
        data.setData(new CandleData(candleDataSet));

        hCombineChart.setData(data);

        // Allows 30 to 50 candles on screen at once, then scrolls toward x = 100.
        hCombineChart.setVisibleXRangeMinimum(30);
        hCombineChart.setVisibleXRangeMaximum(50);
        hCombineChart.moveViewToX(100);

        hCombineChart.getAxisRight().setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.White));
        hCombineChart.getAxisLeft().setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.White));
        hCombineChart.getXAxis().setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.White));

        // Labels are installed after setData, so they index the list just drawn.
        setupCandleXAxis(chartData);
        hCombineChart.invalidate();

    }


    // True when the selected value is one of the dashboard chart prices
    private boolean isDashboardEntry(Entry entry) {
        // Resets before the scan, so a previous call's result never leaks into this one.
        hasMatch = false;
        for (int i = 0; i < combineModel.getDashBoardModel().getData().getChartData().size(); i++) {
            // Line entries were parsed from market_value, so parsing it again gives the same float.
            if (Float.parseFloat(combineModel.getDashBoardModel().getData().getChartData().get(i).getMarket_value()) == entry.getY()) {
                hasMatch = true;
            }
        }
        return hasMatch;
    }

    /**
     * Swaps the frame_layout content with slide animations and adds it to the back stack, so Back
     * returns here; this fragment's onPause then stops its polling.
     */
    private void replaceFragment(Fragment f) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        int animID = R.animator.slide_down;
        int exitID = R.animator.right_out;
        int popEnter = R.animator.left_in;
        int popExit = R.animator.left_out;
        transaction.setCustomAnimations(animID, exitID, popEnter, popExit);
        transaction.replace(R.id.frame_layout, f);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Query for the candle request: coin, lower-cased exchange and app mode, with no admin id,
     * unlike the line request.
     */
    private HashMap<String, Object> buildCandleParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("coin", coin);
        params.put("exchange", settings.getExchange().toLowerCase());
        params.put("application_mode", settings.getAppMode());
        return params;
    }

    /**
     * Query for the dashboard price request; the same fields as the candle query plus the
     * logged-in admin id.
     */
    private HashMap<String, Object> buildLineParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("coin", coin);
        params.put("admin_id", settings.getLoginData().getAdminId());
        params.put("exchange", settings.getExchange().toLowerCase());
        params.put("application_mode", settings.getAppMode());
        return params;
    }

    /**
     * JSON body for the order listing that supplies the trade dots; it carries the same four
     * fields as the line query.
     */
    private JsonObject buildTradesJson() {
        JsonObject params = new JsonObject();
        params.addProperty("admin_id", settings.getLoginData().getAdminId());
        params.addProperty("exchange", settings.getExchange().toLowerCase());
        params.addProperty("coin", coin);
        params.addProperty("application_mode", settings.getAppMode());
        return params;
    }

    @Override
    public void onValueChanged(String eventName, boolean isSuccess, Object object) {

        try {
            if (eventName.matches("get_candles_chart")) {
                candleData = ((CandelsDataModel) object).getData();
                // Reverses the list in place before drawing, so candle X indexes and showMarker
                // lookups refer to the reversed order.
                Collections.reverse(candleData);
                if (object != null)
                    drawCandleChart(candleData);
            }
            loader.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Compares the typed number with the selected unit's limit: under 60 for minutes, at most 12
     * for months, at most 31 for days. A toast appears when the number is within the limit. Empty
     * or non-numeric text, or a unit not yet chosen, throws into the catch.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            if (durationUnit.equalsIgnoreCase("mins") && Integer.parseInt(hEditTextDuration.getText().toString()) < 60) {
                UiUtils.getInstance().showToast(context, "mins are valid");
            }
            if (durationUnit.equalsIgnoreCase("months") && Integer.parseInt(hEditTextDuration.getText().toString()) <= 12) {
                UiUtils.getInstance().showToast(context, "months  are valid");
            }
            if (durationUnit.equalsIgnoreCase("days") && Integer.parseInt(hEditTextDuration.getText().toString()) <= 31) {
                UiUtils.getInstance().showToast(context, "days are valid");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Positions the price label first, then picks the marker kind: a CandleEntry gets the candle
     * marker, a Y equal to some dashboard price gets the line marker, and anything else the trade
     * marker.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // Formats Y with the left axis formatter before the label code parses it back as a double.
        showValueLabel(hCombineChart.getAxisLeft().getValueFormatter().getFormattedValue(e.getY(), hCombineChart.getAxisLeft()));

        if (e instanceof CandleEntry) {
            showMarker(e, null, candleData, 9003);
        } else if (isDashboardEntry(e)) {
            showMarker(e, combineModel, null, 9002);
        } else {
            showMarker(e, combineModel, null, 9001);
        }
    }

    @Override
    public void onToggleChanged(String eventName, boolean success, String message) {
        // Hides the loader and shows the returned message.
        loader.hide();
        UiUtils.getInstance().showToast(getActivity(), message);
    }

    /**
     * Cancels any running timer first, so at most one Timer polls per fragment. The first run
     * starts at once (delay 0), then every 60 s at fixed rate. Each tick hops to the UI thread
     * because loadChart touches views.
     */
    private void startRefreshTimer() {
        stopRefreshTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        loadChart();
                    }
                });
            }
        }, 0, 60 * 1000);
    }

    /**
     * Safe to call repeatedly: the reference is nulled, so a second call does nothing.
     */
    private void stopRefreshTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Points the activity's toolbar at this fragment: filter indicators reset to zero, app mode
     * shown, the exchange menu with onRetry as its callback, the app-mode toggle with onRefresh,
     * and the notification button opening the notification list.
     */
    private void setupNavigation() {
        ((NavigationActivity) getActivity()).updateFilterIndicators(0, 0, 0);
        ((NavigationActivity) getActivity()).updateAppModeView(settings.getAppMode());

        ((NavigationActivity) getActivity()).setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationActivity) getActivity()).showExchangeMenu();
            }
        }, this::onRetry);

        ((NavigationActivity) getActivity()).setAppModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NavigationActivity) getActivity()).toggleAppMode(FragmentCharts.this::onRefresh);
            }
        });

        ((NavigationActivity) getActivity()).setNotificationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(FragmentNotification.newInstance());
                // The unread count is reset before the badge update, so the badge shows zero.
                AppData.getInstance().unreadNotificationCount = 0;
                ((NavigationActivity) getActivity()).updateNotificationBadge();
            }
        });

        ((NavigationActivity) getActivity()).updateNotificationBadge();
    }

    /**
     * The button text names the other mode, the one a tap would switch to. The candle branch
     * returns at once; its result arrives later through onValueChanged.
     */
    private void loadChart() {
        try {
            if (AppSettings.chartType.matches("line")) {
                hTextviewChartType.setText("Show Candle Chart");
                loadLineChart();
            } else {
                hTextviewChartType.setText("Show Line Chart");
                chartApi.getCandlesChart(buildCandleParams());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Loads dashboard and trades together and draws them once both have arrived
    void loadLineChart() {
        // Only forced loads show the overlay and clear the chart; timer refreshes keep the old
        // chart until new data replaces it.
        if (needsRefresh) {
            loader.show();
            hCombineChart.clear();
            hCombineChart.invalidate();
        }

        // zip emits only when both the price and order replies arrive. If either fails, onError
        // hides the loader and the chart keeps its previous data.
        io.reactivex.Observable.zip(chartApi.getPricesChart(buildLineParams()), chartApi.getOrderListing(buildTradesJson()),
                new io.reactivex.functions.BiFunction<DashBoardModel, TradesModel, LineCandleCombineModel>() {
                    @Override
                    public LineCandleCombineModel apply(DashBoardModel dashboardModel, TradesModel tradesDataModel) throws Exception {
                        LineCandleCombineModel lineCandleCombineModel = new LineCandleCombineModel(dashboardModel, tradesDataModel);
                        return lineCandleCombineModel;
                    }
                }).subscribe(new io.reactivex.Observer<LineCandleCombineModel>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // A newer load replaces one still in flight, so an older reply (e.g. the other mode's) cannot land last.
                if (chartLoad != null) chartLoad.dispose();
                // Keeping the handle lets the next load cancel this one.
                chartLoad = d;
            }

            @Override
            public void onNext(LineCandleCombineModel lineCandleCombineModel) {
                // Only stores the pair; drawing waits for onComplete.
                combineModel = lineCandleCombineModel;
            }

            @Override
            public void onError(Throwable e) {
                loader.hide();
            }

            @Override
            public void onComplete() {
                // Draws from the stored pair after the stream completes.
                updateChart(combineModel.getDashBoardModel().getData(), combineModel.getTradesDataModel().getData());
                loader.hide();
                // Cleared only after success, so a forced load that fails still forces the overlay
                // and clear on the next try.
                needsRefresh = false;
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops polling here, in case the fragment is destroyed without passing through
        // onPause.
        stopRefreshTimer();
    }

    @Override
    public void onRefresh() {
        needsRefresh = true;
        loadChart();
    }

    @Override
    public void onRetry() {
        Intent intent = new Intent(getActivity(), NavigationActivity.class);
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change resets the tab, so the next updateChart writes the stats and
        // account info and then the summary.
        selectedTab = -1;

        // Only a page that is visible and resumed starts polling, after a 500 ms delay; any other
        // change stops the timer at once.
        if (isVisibleToUser && isResumed()) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A page hidden or paused within the delay stays without polling.
                    if (!getUserVisibleHint() || !isResumed())
                        return;
                    // Navigation is set up before polling starts, so the toolbar callbacks point
                    // at this page when its first load runs.
                    setupNavigation();
                    startRefreshTimer();
                }
            }, 500);
        } else {
            stopRefreshTimer();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
