/*
 * Checks the first dashboard page's chart, which comes from MPAndroidChart's CombinedChart. It
 * draws prices as a line, or as candles after a switch, with trades as scatter points, and a
 * tapped point fills the manual order form. Each test logs in, and an instance initializer waits
 * until the chart view exists and holds line data. touch() turns an entry's values into pixels
 * through the left axis transformer, so taps land exactly on a point. The last test pauses and
 * resumes the activity's Robolectric controller, which it reads from TestBackend's static list.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The dashboard's first page: alice's ETHBTC chart. */
@RunWith(RobolectricTestRunner.class)
public class FragmentChartsTest {

    private final NavigationActivity activity = TestBackend.login("alice", "alice123");
    private CombinedChart chart;

    {
        // The chart view and its line data arrive after login; the assignment inside the condition
        // keeps the field pointing at the found chart.
        TestBackend.waitFor(() -> (chart = activity.findViewById(R.id.combine_chart)) != null && chart.getLineData() != null);
    }

    private String text(int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Entry> prices() {
        // The first line data set holds the prices, so the other data sets are not part of this
        // list.
        return chart.getLineData().getDataSets().get(0).getValues();
    }

    /** A finger's touch moving from the point's pixel by dx (0: a tap). */
    private void touch(Entry point, float dx) {
        float x = chart.getTransformer(YAxis.AxisDependency.LEFT).pixelX(point.getX());
        float y = chart.getTransformer(YAxis.AxisDependency.LEFT).pixelY(point.getY());
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down, move and up within 60 ms, at the same height and moved only horizontally; with dx
        // 0 the chart sees a tap on the point.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void chartShowsPricesTradesAndFiguresOfTheShownCoin() {
        // Sixty price points, with the newest, index 59, at 0.0512.
        assertEquals(60, prices().size());
        assertEquals(0.0512f, prices().get(59).getY(), 0f);
        // The scatter set holds the three trades; the reload test adds one more to make four.
        assertEquals(List.of(0.05f, 0.049f, 0.051f),
                chart.getData().getScatterData().getDataSets().get(0).getValues().stream().map(Entry::getY).toList());
        // ETHBTC's parent order runs; the hidden pages (XRPBTC paused, USDT pairs without one) must not overwrite it
        assertEquals("Trading On", text(R.id.tv_trading));
        assertEquals("0.0512", text(R.id.tv_averageprice));
        assertEquals("1", text(R.id.tv_trade));
        assertEquals("55", text(R.id.tv_coinscore));

        // The account tab shows the balance in the average-profit field.
        click(R.id.tv_inttrade);
        assertEquals("3.3", text(R.id.tv_avgprofit));
        click(R.id.tv_progress);
        assertEquals("BUY SIDE", text(R.id.tv_soldorder));
    }

    @Test
    public void switchShowsCandlesAndSwitchingBackTheLine() {
        click(R.id.linear_layout_switchgraph);
        TestBackend.waitFor(() -> chart.getData() != null && chart.getData().getCandleData() != null);
        List<CandleEntry> candles = chart.getData().getCandleData().getDataSets().get(0).getValues();
        // The candle series ends at the same close as the line's last price.
        assertEquals(48, candles.size());
        assertEquals(0.0512f, candles.get(47).getClose(), 0f);
        assertEquals("Show Line Chart", text(R.id.tv_charttype));

        click(R.id.linear_layout_switchgraph);
        TestBackend.waitFor(() -> chart.getData() != null && chart.getLineData() != null);
        assertEquals(60, prices().size());
        // Switching back must drop the candle data, not draw both at once.
        assertNull(chart.getData().getCandleData());
        assertEquals("Show Candle Chart", text(R.id.tv_charttype));
    }

    @Test
    public void tappedPriceFillsTheManualOrderForm() {
        click(R.id.linear_layout_addtrade);
        // With no point selected, the order form does not open and a toast asks for one.
        assertEquals("Select trade price first", ShadowToast.getTextOfLatestToast());

        touch(prices().get(50), 0);
        click(R.id.linear_layout_addtrade);

        // Point 50 of the line supplies this price, and the coin spinner is preset to the page's
        // coin.
        assertEquals("0.05144878", text(R.id.et_price));
        assertEquals("ETHBTC", activity.<Spinner>findViewById(R.id.spinner_coinstype).getSelectedItem().toString());
    }

    @Test
    public void tradeTappedAfterAPricePointSelectsTheTradesPrice() {
        touch(prices().get(50), 0);
        touch(prices().get(50), 1000); // drag to the start of the line, where the trades are
        // Index 2 is the trade at 0.051; a trade tapped after a price point replaces that point's
        // price.
        touch(chart.getData().getScatterData().getDataSets().get(0).getValues().get(2), 0);
        click(R.id.linear_layout_addtrade);

        assertEquals("0.051", text(R.id.et_price));
    }

    @Test
    public void accountTabStaysShownWhenTheChartIsDrawnAgain() {
        click(R.id.tv_inttrade);
        click(R.id.linear_layout_switchgraph);
        TestBackend.waitFor(() -> chart.getData() != null && chart.getData().getCandleData() != null);
        click(R.id.linear_layout_switchgraph);
        TestBackend.waitFor(() -> chart.getData() != null && chart.getLineData() != null);

        // After two redraws the account tab's label and balance must still show, not revert to the
        // first tab.
        assertEquals(activity.getString(R.string.rate), text(R.id.tv_placeholdercoins));
        assertEquals("3.3", text(R.id.tv_avgprofit)); // the balance
    }

    @Test
    public void candleTappedOnAPageFirstShownAsCandlesFillsTheManualOrderForm() {
        click(R.id.linear_layout_switchgraph);
        TestBackend.waitFor(() -> chart.getData() != null && chart.getData().getCandleData() != null);
        activity.<TabLayout>findViewById(R.id.tab_layout).getTabAt(1).select();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // instantiateItem returns the page the adapter already holds at position 1, which first
        // loads as candles because the switch was made beforehand.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).requireView(); // XRPBTC, not loaded as a line
        chart = page.findViewById(R.id.combine_chart);
        TestBackend.waitFor(() -> {
            // Each poll moves the clock 50 ms, so the page's delayed load eventually runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a shown page loads 500 ms later
            return chart.getData() != null && chart.getData().getCandleData() != null;
        });

        CandleEntry candle = chart.getData().getCandleData().getDataSets().get(0).getValues().get(40);
        touch(candle, 0);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.linear_layout_addtrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The form shows the tapped candle's close exactly as String.valueOf renders it.
        assertEquals(String.valueOf(candle.getClose()), text(R.id.et_price));
    }

    @Test
    public void theChartReloadsWhenTheAppComesBack() throws IOException {
        // The last controller in the list belongs to the activity this test logged in with.
        List<ActivityController<?>> screens = ReflectionHelpers.getStaticField(TestBackend.class, "opened");
        ActivityController<?> screen = screens.get(screens.size() - 1);
        // The order is added while the activity is stopped, so only a reload on resume can show
        // it.
        screen.pause().stop();
        assertTrue(TestBackend.post("/admin/api_services/add_digie_manual_order_test", // as another of alice's devices would
                "{\"admin_id\":\"u1\",\"symbol\":\"ETHBTC\",\"quantity\":\"1\",\"price\":\"0.0505\",\"exchange\":\"binance\",\"application_mode\":\"live\"}")
                .get("status").getAsBoolean());

        screen.start().resume();
        // Three trades before plus the new one make four scatter points.
        TestBackend.waitFor(() -> chart.getData().getScatterData().getDataSets().get(0).getValues().size() == 4);
    }
}
