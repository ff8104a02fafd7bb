/*
 * Shows a price chart for one coin. When the view is created it fills a coin list, picks the first
 * coin, and requests price history and the trade listing together. It then draws prices as a
 * filled line and trades as red dots on one CombinedChart. The two requests are zipped, so drawing
 * waits for both; the pair is stored in combinedModel and drawn in onComplete. As the listener for
 * ApiRequests it also receives candle responses, which replace the chart content with candlesticks
 * and hour labels. A loading overlay covers each load and is hidden on completion, on error or in
 * the listener callback.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Adapters.NewChartsCoinsAdapter;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CandelsDataModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.DashBoardModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LineCandleCombineModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.TradesModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.LoadingOverlay;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.SettingChangeListener;
import app.storage.SettingsStore;
import app.api2.ApiRequests;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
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
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewChartsFragment extends Fragment implements SettingChangeListener {
    @BindView(R.id.combine_chart)
    CombinedChart hCombineChart;
    @BindView(R.id.recyclerView_Coin)
    RecyclerView recyclerViewCoin;

    /**
     * Holds the pair from the latest zipped load. onComplete draws from it, and showChartData
     * reads it again for the trading flag.
     */
    private LineCandleCombineModel combinedModel;
    private String coinSymbol;
    /**
     * Rebuilt on every buildLineData call, with one point per price sample.
     */
    ArrayList<Entry> entries;
    Context context;
    List<DashBoardModel.Chart_data> chartData;
    SettingsStore session;
    ApiRequests api;
    LoadingOverlay loader;
    /**
     * The candles from the last get_candles_chart response, kept in their reversed order.
     */
    private List<CandelsDataModel.Data> candles;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because buildLineData and buildTradesScatter resolve colors through this context
        // rather than through getContext().
        this.context = context;
    }

    public NewChartsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_charts, container, false);
        ButterKnife.bind(this, v);

        recyclerViewCoin.setLayoutManager(new LinearLayoutManager(getContext()));
        NewChartsCoinsAdapter newAdapter = new NewChartsCoinsAdapter(getContext(), AppData.chartData, null);
        recyclerViewCoin.setAdapter(newAdapter);

        // session and api must exist before loadCharts runs, because both request builders read
        // session.
        session = new SettingsStore(getContext());
        loader = new LoadingOverlay(getContext());
        api = new ApiRequests(getContext(), this);

        // The first entry of AppData.chartData chooses the coin. That list must not be empty here,
        // since get(0) on an empty list throws IndexOutOfBoundsException.
        coinSymbol = AppData.chartData.get(0).getSymbol();
        loadCharts();

        return v;
    }

    /**
     * Fires the price-chart and order-listing requests at once. zip pairs the first item of each
     * source into one LineCandleCombineModel, so nothing is emitted until both have answered.
     * onNext keeps the pair, and onComplete draws it and hides the overlay. On error only the
     * overlay is hidden, so the chart stays empty.
     */
    void loadCharts() {
        loader.show();
        // Clearing first removes the previous coin's data from the screen while the new requests
        // are running.
        hCombineChart.clear();
        hCombineChart.invalidate();
        Observable.zip(api.getPricesChart(buildChartParams()),
                api.getOrderListing(buildChartJson()),
                new BiFunction<DashBoardModel, TradesModel, LineCandleCombineModel>() {
                    @Override
                    public LineCandleCombineModel apply(DashBoardModel dashBoardModel, TradesModel tradesDataModel) {
                        return new LineCandleCombineModel(dashBoardModel,
                                tradesDataModel);
                    }
                })
                .subscribe(new Observer<LineCandleCombineModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LineCandleCombineModel lineCandleCombineModel) {
                        combinedModel = lineCandleCombineModel;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loader.hide();
                    }

                    @Override
                    public void onComplete() {
                        showChartData(combinedModel.getDashBoardModel().getData(),
                                combinedModel.getTradesDataModel().getData());
                        loader.hide();
                    }
                });
    }

    /**
     * Carries the same four fields as buildChartJson, but as a map for getPricesChart. The
     * exchange name is lowercased in both builders.
     */
    private HashMap<String, Object> buildChartParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("coin", coinSymbol);
        params.put("admin_id", session.getLoginData().getAdminId());
        params.put("exchange", session.getExchange().toLowerCase());
        params.put("application_mode", session.getAppMode());
        return params;
    }

    private JsonObject buildChartJson() {
        JsonObject params = new JsonObject();
        params.addProperty("admin_id", session.getLoginData().getAdminId());
        params.addProperty("exchange", session.getExchange().toLowerCase());
        params.addProperty("coin", coinSymbol);
        params.addProperty("application_mode", session.getAppMode());
        return params;
    }

    /**
     * Builds the combined line and scatter data, styles the axes and the viewport, and reports the
     * trading state to the host activity. Every step sits inside one try block. Any exception,
     * such as an unparsable price, prints its trace and skips all the steps after it.
     */
    private void showChartData(DashBoardModel.Data data, List<TradesModel.Charts_Data> tradesModels) {
        try {

            chartData = data.getChartData();
            if (chartData.contains("Nan") || chartData.contains("NaN") || chartData.contains("NAN")) {
                return;
            }

            CombinedData combinedData = new CombinedData();

            // Each setData call fills its own slot in the CombinedData, so the line and the
            // scatter are drawn together over the same x axis.
            combinedData.setData(buildLineData(chartData));
            combinedData.setData(buildTradesScatter(tradesModels));
            hCombineChart.setExtraOffsets(20, 0, 0, 0);

            hCombineChart.setDragEnabled(true);
            hCombineChart.setData(combinedData);
            // Equal minimum and maximum fix the window at 20 x units, and dragging scrolls through
            // the rest. These calls come after setData because the library measures the range from
            // the loaded data. moveViewToX(100) then puts the window's left edge at x = 100.
            hCombineChart.setVisibleXRangeMinimum(20);
            hCombineChart.setVisibleXRangeMaximum(20);
            hCombineChart.moveViewToX(100);
            hCombineChart.getLegend().setTextColor(ContextCompat.getColor(getContext(), R.color.White));
            hCombineChart.setDrawGridBackground(false);
            hCombineChart.getXAxis().setDrawGridLines(false);
            hCombineChart.getAxisRight().setDrawGridLines(false);
            hCombineChart.getDescription().setEnabled(false);
            // Value labels get a transparent color, so the numbers the data sets draw stay
            // invisible even though setDrawValues is on.
            hCombineChart.getCombinedData().setValueTextColor(ContextCompat.getColor(getContext(), R.color.Transparent));

            ComponentBase rightAxis = hCombineChart.getAxisRight();
            rightAxis.setEnabled(true);
            rightAxis.setTextSize(0);

            // Only the right axis shows the price scale.
            hCombineChart.getAxisLeft().setEnabled(false);
            // Adds one x unit of padding at each end, so the first and last points are not drawn
            // on the chart's edges.
            hCombineChart.getXAxis().setSpaceMax(1);
            hCombineChart.getXAxis().setSpaceMin(1);

            hCombineChart.getAxisRight().setTextColor(ContextCompat.getColor(getContext(), R.color.White));
            hCombineChart.getAxisLeft().setTextColor(ContextCompat.getColor(getContext(), R.color.White));
            hCombineChart.getXAxis().setTextColor(ContextCompat.getColor(getContext(), R.color.White));
            // The labels are built from the same chartData list as the line, so label index i
            // matches line point i.
            setXAxisTimeLabels(chartData);
            hCombineChart.setExtraBottomOffset(10);
            hCombineChart.getLineData().setHighlightEnabled(true);
// enable touch gestures
            hCombineChart.setPinchZoom(true);
            hCombineChart.invalidate();
            // Trading counts as on only when the whole string is exactly true; any other value,
            // including True, gives Off. The cast requires the host activity to be a
            // NavigationActivity.
            String tradingStatus = combinedModel.getDashBoardModel().getTrading().matches("true") ? "On" : "Off";
            ((NavigationActivity) getActivity()).updateTradingView(tradingStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps sample i to the point (i, market value); for example, values 1.5 and 2.0 become (0,
     * 1.5) and (1, 2.0). The x value is the sample index, not a time, so the axis formatter turns
     * indexes back into times. Float.parseFloat throws on a null or non-numeric value, which
     * aborts showChartData through its try block.
     */
    private LineData buildLineData(List<DashBoardModel.Chart_data> chartData) {
        LineData lineData = new LineData();

        entries = new ArrayList<Entry>();
        entries.clear();
        for (int i = 0; i < chartData.size(); i++) {
            entries.add(new Entry(i, Float.parseFloat(chartData.get(i).getMarket_value()), R.drawable.pin));
        }
        LineDataSet set = new LineDataSet(entries, "Prices");
        set.setColor(Color.rgb(255, 255, 255));
        set.setLineWidth(1.5f);
        set.setCircleColor(Color.rgb(30, 105, 223));
        set.setDrawCircleHole(false);
        set.setDrawCircles(false);
        set.setHighlightEnabled(true);
        set.setDrawValues(true);
        set.setHighlightEnabled(true);
        set.setFillColor(ContextCompat.getColor(context, R.color.LightGrey));
        set.setDrawFilled(true);
        set.setDrawHighlightIndicators(true);
        // Highlighting stays enabled, but the highlight line is transparent, so a selected point
        // shows no visible marker.
        set.setHighLightColor(Color.TRANSPARENT);
        // This second setFillColor call overrides the earlier one, so the area under the line is
        // filled with rgb(162, 254, 226).
        set.setFillColor(Color.rgb(162, 254, 226));

        // Cubic Bezier mode smooths the line between samples instead of joining them with straight
        // segments.
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(ContextCompat.getColor(context, R.color.White));
        lineData.addDataSet(set);
        return lineData;
    }

    /**
     * Builds one label per sample by parsing its time string and keeping only the time of day. It
     * then installs a formatter that maps an x value to the label at that index. The early return
     * on an empty list matters because the formatter's modulo by xVals.size() would divide by
     * zero.
     */
    private void setXAxisTimeLabels(List<DashBoardModel.Chart_data> chartData) {
        if (chartData.size() == 0) {
            return;
        }
        final ArrayList<String> xVals = new ArrayList<String>();
        xVals.clear();
        for (int i = 0; i < chartData.size(); i++) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date datetime = null;
            try {
                datetime = inputFormat.parse(chartData.get(i).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm:ss");
            String newDateStr = outputFormat.format(datetime);
            System.out.println(newDateStr);
            xVals.add(newDateStr + "");
        }

        XAxis xAxis = hCombineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // An axis minimum of 2 starts the visible axis after positions 0 and 1. The first two line
        // points and the first two trade dots (at 0.8 and 1.8) lie left of it.
        xAxis.setAxisMinimum(2f);
        xAxis.setTextSize(0f);
        // Granularity 1 keeps labels on whole x values, so the index lookup below lands on real
        // samples.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // The cast drops the fraction and the modulo wraps the index. With 20 labels, x =
                // 25.0 shows label 5, so positions past the data reuse earlier labels instead of
                // failing.
                return xVals.get((int) value % xVals.size());
            }
        });
    }

    /**
     * Adds one red circle per trade that has a non-null price, placed at x = index + 0.8. For
     * example, trade 3 sits at 3.8, just left of line point 4. The x value is the trade's position
     * in the list, not its time, and a skipped null price leaves a gap in the indexes. On any
     * exception it prints the trace and returns null.
     */
    private ScatterData buildTradesScatter(List<TradesModel.Charts_Data> tradesModels) {
        try {
            ArrayList<Entry> dataList = new ArrayList<Entry>();
            for (int i = 0; i < tradesModels.size(); i++) {
                if (tradesModels.get(i).getPrice() != null)
                    dataList.add(new BarEntry(i + 0.8f, Float.parseFloat(tradesModels.get(i).getPrice())));
            }

            final ScatterDataSet set = new ScatterDataSet(dataList, "Trades");
            set.setLabel("Trades");
            set.setColor(ContextCompat.getColor(context, R.color.Red));
            set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
            set.setScatterShapeSize(20f);
            ArrayList<IScatterDataSet> dataSets = new ArrayList<IScatterDataSet>();
            dataSets.add(set);

            return new ScatterData(dataSets);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like setXAxisTimeLabels but for candles. Labels keep only hours and minutes, the axis
     * starts at 0 so the first candle is visible, and four labels are requested.
     */
    private void setXAxisHourLabels(List<CandelsDataModel.Data> candleData) {
        if (candleData.size() == 0) {
            return;
        }
        final ArrayList<String> xVals = new ArrayList<String>();
        xVals.clear();
        for (int i = 0; i < candleData.size(); i++) {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date datetime = null;
            try {
                datetime = inputFormat.parse(candleData.get(i).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm");
            String newDateStr = outputFormat.format(datetime);

            xVals.add(newDateStr + "");
        }

        XAxis xAxis = hCombineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setTextSize(0f);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(4);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                return xVals.get((int) value % xVals.size());
            }
        });
    }

    /**
     * Replaces the chart's content with candlesticks only. The new CombinedData holds candle data
     * alone, so the price line and trade dots from showChartData disappear. As in showChartData,
     * the window is then fixed at 20 x units with its left edge at x = 100.
     */
    private void drawCandleChart(List<CandelsDataModel.Data> candleData) {
        hCombineChart.setDrawBorders(false);

        hCombineChart.setBorderWidth(1);      // set the borderwidth
        hCombineChart.setBorderColor(ContextCompat.getColor(getContext(), R.color.Orange));
        hCombineChart.getXAxis().setSpaceMax(1f);
        hCombineChart.getXAxis().setSpaceMin(1f);

        YAxis leftAxis = hCombineChart.getAxisLeft();
        YAxis rightAxis = hCombineChart.getAxisRight();
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);

        XAxis xAxis = hCombineChart.getXAxis();

        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);

        rightAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawLabels(true);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        hCombineChart.getLegend().setEnabled(false);
        // The contains checks compare list elements with strings before any entries are built.
        if (candleData.contains("Nan") || candleData.contains("NaN") || candleData.contains("NAN")) {
            return;
        }


        ArrayList<CandleEntry> candlesData = new ArrayList<CandleEntry>();
        for (int i = 0; i < candleData.size(); i++) {
            // CandleEntry takes x, high, low, open and close in that order. x is the candle's
            // index in the reversed list.
            candlesData.add(new CandleEntry(i, candleData.get(i).getHigh(), candleData.get(i).getLow(), candleData.get(i).getOpen(), candleData.get(i).getClose()));
        }
        CandleDataSet set1 = new CandleDataSet(candlesData, "DataSet 1");
        set1.setColor(ContextCompat.getColor(getContext(), R.color.White));
        set1.setShadowColor(ContextCompat.getColor(getContext(), R.color.White));
        set1.setShadowWidth(0.5f);
        set1.setHighlightLineWidth(1f);
        set1.setShowCandleBar(true);
        set1.setBarSpace(0.1f);
        set1.setShowCandleBar(true);

        set1.setShadowColorSameAsCandle(false);
        set1.setFormLineWidth(20f);
        // A candle closing below its open is filled red, one closing above its open is filled
        // green, and one closing level with its open uses the neutral gray.
        set1.setDecreasingColor(ContextCompat.getColor(getContext(), R.color.Red));
        set1.setDecreasingPaintStyle(Paint.Style.FILL);
        set1.setIncreasingColor(ContextCompat.getColor(getContext(), R.color.Green));
        set1.setIncreasingPaintStyle(Paint.Style.FILL);

        set1.setNeutralColor(Color.LTGRAY);
        set1.setDrawValues(false);
        CombinedData combinedData = new CombinedData();

        combinedData.setData(new CandleData(set1));
        hCombineChart.setData(combinedData);

        hCombineChart.setVisibleXRangeMinimum(20);
        hCombineChart.setVisibleXRangeMaximum(20);
        hCombineChart.moveViewToX(100);

        hCombineChart.getAxisRight().setTextColor(ContextCompat.getColor(getContext(), R.color.White));
        hCombineChart.getAxisLeft().setTextColor(ContextCompat.getColor(getContext(), R.color.White));
        hCombineChart.getXAxis().setTextColor(ContextCompat.getColor(getContext(), R.color.White));
        setXAxisHourLabels(candleData);
        hCombineChart.invalidate();
    }

    /**
     * Callback from ApiRequests, which was given this fragment as its listener. Only
     * get_candles_chart responses are handled: their list is reversed and drawn as candles.
     * matches treats the name as a regular expression that must cover the whole string. The
     * overlay is hidden for every function name, unless an exception is thrown first, in which
     * case it stays shown.
     */
    @Override
    public void onValueChanged(String function, boolean is_success, Object response) {

        try {
            if (function.matches("get_candles_chart")) {
                CandelsDataModel model = (CandelsDataModel) response;
                candles = model.getData();
                // The reverse happens in place, so the model's list and the candles field hold the
                // same reversed list.
                Collections.reverse(candles);

                if (response != null) {
                    drawCandleChart(candles);
                }
            }
            loader.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onToggleChanged(String function, boolean is_success, String message) {
    }
}
