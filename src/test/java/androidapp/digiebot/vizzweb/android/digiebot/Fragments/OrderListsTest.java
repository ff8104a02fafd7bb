/*
 * Robolectric tests of the order lists, a ViewPager of eight tabs at the positions given by the
 * constants below. Each tab's fragment keeps its orders in a field named orders. A test logs in,
 * selects the order list in the bottom navigation, switches tabs through the pager, and acts on
 * rows as a user would. Requests sent straight to the backend play the part of changes made on
 * another device. Checks compare the ids held by a tab with order fields read from the backend,
 * and every wait goes through until, which advances the main looper's clock. The After method
 * destroys the activity so the lists' timers stop.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Activities.OrderDetailActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Activities.SupportActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    /**
     * Pager positions of the tabs. The tab helper and the seeded-id table are both indexed by
     * these values.
     */
    static final int PARENT = 0, NEW = 1, FILLED = 2, OPEN = 3, SOLD = 4, OTHER = 5, LTH = 6, CA = 7;

    /**
     * Assigned by open. The helpers use it, and close tears it down after each test.
     */
    private NavigationActivity activity;
    /**
     * Assigned inside landOnOpen's wait once the pager exists. tab relies on it being set.
     */
    private ViewPager pager;

    @Test
    public void eachTabListsItsOwnOrdersPagesOnScrollAndShowsNoDataWhenEmpty() throws IOException {
        open("alice", "alice123");
        // Expected seeded ids for each tab, in the order of the constants. Some orders, such as
        // o11 and o5, appear under more than one tab.
        String[][] seeded = {{"o1", "o2"}, {"o3", "o4"}, {"o11", "o5", "o6"}, {"o11", "o5"}, {"o13", "o7"}, {"o12", "o8", "o9"}, {"o10"}, {"o11"}};
        Set<String> alice = new TreeSet<>();
        for (String[] ids : seeded) alice.addAll(List.of(ids));
        for (int t = 0; t < 8; t++) {
            Fragment f = tab(t);
            until(() -> adapter(f) != null);
            // Ids outside the union of all seeded ids are dropped before comparing, so each tab
            // must show exactly its own seeded ids among the known ones.
            Set<String> shown = ids(f).stream().filter(alice::contains).collect(Collectors.toCollection(TreeSet::new));
            assertEquals("tab " + t, new TreeSet<>(List.of(seeded[t])), shown);
            assertEquals(View.GONE, f.getView().findViewById(R.id.include_nodatafound).getVisibility());
        }
        Fragment fresh = tab(NEW); // 43 new orders: the first page shows 20, scrolling to its end the first 40
        for (int i = 0; i < 41; i++) // as another of alice's devices would
            assertTrue(TestBackend.post("/admin/api_services/add_digie_manual_order_test", "{\"admin_id\":\"u1\",\"symbol\":\"ETHBTC\",\"quantity\":\"1\"}").get("status").getAsBoolean());
        // Every one of the 41 added orders must have been accepted. The pull to refresh then lists
        // from page 1, 20 orders at a time.
        swipe(fresh);
        until(() -> ids(fresh).size() == 20);
        List<String> firstPage = ids(fresh);
        // Scrolling far past the end loads the next page. The first 20 ids must stay unchanged at
        // the front of the list.
        list(fresh).scrollBy(0, 10_000);
        until(() -> ids(fresh).size() == 40);
        assertEquals(firstPage, ids(fresh).subList(0, 20));
        activity.findViewById(R.id.img_filter).performClick(); // a filter lists its first page
        Dialog dialog = ShadowDialog.getLatestDialog();
        choose(dialog, R.id.spinner_coins, "ETHBTC");
        dialog.findViewById(R.id.btn_filter).performClick();
        // A filter lists from page 1 again, so the count drops back to 20, and the list must have
        // laid out rows.
        until(() -> ids(fresh).size() == 20 && list(fresh).getChildCount() > 0);

        Fragment parent = tab(PARENT);
        activity.findViewById(R.id.tv_appmode).performClick(); // alice has no parent orders in test mode
        // Switching the app mode reloads the list. The parent tab must then be empty and show the
        // no-data view.
        until(() -> ids(parent).isEmpty() && parent.getView().findViewById(R.id.include_nodatafound).getVisibility() == View.VISIBLE);
    }

    @Test
    public void filterNarrowsResetRestoresAndTheDialogReopensWithTheStoredFilter() {
        open("carol", "carol789");
        Fragment filled = tab(FILLED);
        // All three seeded filled orders must be listed before any filter is applied.
        until(() -> ids(filled).containsAll(List.of("o24", "o25", "o29")));
        activity.findViewById(R.id.img_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_filter).performClick();
        // Filtering with no coin chosen is refused with a toast, and the dialog stays open for the
        // choices below.
        assertEquals("Please select coin", ShadowToast.getTextOfLatestToast());
        choose(dialog, R.id.spinner_coins, "ETHBTC");
        // Two coins are chosen, so the filter holds both. With Level 2 added, only o29 matches.
        choose(dialog, R.id.spinner_coins, "ETHUSDT");
        choose(dialog, R.id.spinner_levels, "Level 2");
        dialog.findViewById(R.id.btn_filter).performClick();
        until(() -> !dialog.isShowing() && ids(filled).equals(List.of("o29")) && list(filled).getChildCount() == 1); // o24 has no level

        activity.findViewById(R.id.img_filter).performClick();
        Dialog reopened = ShadowDialog.getLatestDialog();
        // Idling lets the reopened dialog fill its spinners and coin list from the stored filter
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Level 2", this.<Spinner>view(reopened, R.id.spinner_levels).getSelectedItem());
        // The selected-coins list must still hold the two coins chosen earlier.
        assertEquals(2, this.<RecyclerView>view(reopened, R.id.recycler_viewselectedcoins).getAdapter().getItemCount());
        // Reset drops the filter, so the full filled list, with more than one laid-out row, comes
        // back.
        reopened.findViewById(R.id.btn_reset).performClick();
        until(() -> ids(filled).containsAll(List.of("o24", "o25", "o29")) && list(filled).getChildCount() > 1);
    }

    @Test
    public void longPressOnRowShowsOrderDetailOneRowPerField() {
        open("alice", "alice123");
        Fragment open = tab(OPEN);
        until(() -> ids(open).contains("o5"));
        TestBackend.waitForPicture(row(open, "o5").findViewById(R.id.img_coins));
        row(open, "o5").findViewById(R.id.layout_orderlist).performLongClick();
        // Robolectric records the started intent without launching anything, so the detail
        // activity is built by hand from the captured intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_orderdetails);
        until(() -> rows.getAdapter() != null);
        TestBackend.waitForPicture(detail.findViewById(R.id.img_coins)); // the header's logo
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each detail row is bound into its own holder, so rows off screen are read as well.
            View row = bound(rows, i);
            fields.put(this.<TextView>view(row, R.id.tv_key).getText().toString(), this.<TextView>view(row, R.id.tv_value).getText().toString());
        }
        // Equal counts mean no two rows share a key, so each field shows exactly once.
        assertEquals(rows.getAdapter().getItemCount(), fields.size());
        assertEquals("ETHBTC", fields.get("Symbol"));
        assertEquals("2", fields.get("Quantity"));
        assertEquals("FILLED", fields.get("Status"));
    }

    @Test
    public void editFromRowOpensTheManualOrAutoFormForThatOrder() {
        open("carol", "carol789");
        Fragment fresh = tab(NEW);
        until(() -> ids(fresh).contains("o21"));
        row(fresh, "o21").findViewById(R.id.img_edit).performClick(); // trigger type "no"
        shadowOf(Looper.getMainLooper()).idle();
        Fragment manual = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(manual instanceof FragmentManualOrder);
        // coinSymbol is a field of the form read by reflection. Both it and the quantity must come
        // from the chosen order.
        until(() -> "0.4".equals(this.<EditText>view(manual.getView(), R.id.et_quantity).getText().toString())
                && "ETHBTC".equals(ReflectionHelpers.getField(manual, "coinSymbol")));

        // Going back returns to the order lists, which open on the Open tab again. landOnOpen
        // waits for that before the next tab switch.
        activity.onBackPressed();
        landOnOpen();
        Fragment parent = tab(PARENT);
        until(() -> ids(parent).contains("o20"));
        row(parent, "o20").findViewById(R.id.img_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment auto = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertTrue(auto instanceof FragmentAutoOrder);
        // A parent order opens the automatic form with its quantity, coin and level loaded.
        until(() -> "0.5".equals(this.<EditText>view(auto.getView(), R.id.et_quantity).getText().toString())
                && "ETHUSDT".equals(ReflectionHelpers.getField(auto, "coinSymbol"))
                && "Level 2".equals(this.<Spinner>view(auto.getView(), R.id.spinner_orderlevel).getSelectedItem()));
    }

    @Test
    public void supportButtonSendsATicketForTheOrder() {
        open("alice", "alice123");
        Fragment open = tab(OPEN);
        until(() -> ids(open).contains("o5"));
        row(open, "o5").findViewById(R.id.btn_support).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The support intent must carry the order's id and the order type auto.
        assertEquals("o5", intent.getStringExtra("order_id"));
        assertEquals("auto", intent.getStringExtra("order_type"));
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, intent).setup().get();
        support.<EditText>findViewById(R.id.et_subject).setText("Stuck order");
        support.findViewById(R.id.btnsend).performClick();
        // A subject alone is refused with the support-required toast, and the screen stays open.
        assertEquals(support.getString(R.string.support_required), ShadowToast.getTextOfLatestToast());
        assertFalse(support.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // the send button takes clicks again once the looper has run

        support.<EditText>findViewById(R.id.editor).setText("It never sells");
        support.findViewById(R.id.btnsend).performClick();
        until(support::isFinishing);
        // The ticket id must be t followed by digits, as assigned by the backend.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Support ticket t\\d+ created"));
    }

    @Test
    public void parentRowPausesPlaysStopsAndDeletes() throws IOException {
        open("carol", "carol789");
        Fragment parent = tab(PARENT);
        until(() -> ids(parent).containsAll(List.of("o19", "o20")));
        row(parent, "o19").findViewById(R.id.img_pauseorder).performClick();
        until(() -> "pause".equals(stored("o19", "pause_status")));
        // swipe returns once the new adapter shows, and by then the refresh spinner must have
        // stopped.
        assertFalse(swipe(parent).isRefreshing());
        // The reloaded paused row is drawn at alpha 0.4.
        until(() -> row(parent, "o19").findViewById(R.id.layout_orderlist).getAlpha() == 0.4f); // shown paused
        row(parent, "o19").findViewById(R.id.img_pauseorder).performClick();
        // A second tap on the same button plays the order again.
        until(() -> "play".equals(stored("o19", "pause_status")));

        row(parent, "o19").findViewById(R.id.img_stoporder).performClick();
        // Stopping and cancelling both ask for confirmation through a dialog with an OK button.
        confirm();
        until(() -> "inactive".equals(stored("o19", "inactive_status")));
        row(parent, "o20").findViewById(R.id.img_cancel).performClick();
        confirm();
        // A cancelled order is removed from the backend, so stored returns null for it.
        until(() -> stored("o20", "_id") == null);
        SwipeRefreshLayout spinner = swipe(parent);
        // After the refresh only o19 remains, and the model behind its row must report it
        // inactive.
        until(() -> ids(parent).equals(List.of("o19")) && "inactive".equals(order(parent, "o19").getInActive_Status()));
        TestBackend.post("/admin/api_services/cancel_order_test", "{\"id\":\"o19\"}"); // cancelled on another device
        row(parent, "o19").findViewById(R.id.img_pauseorder).performClick();
        // Pausing an order that no longer exists makes the request fail. The spinner that swipe
        // turned on must still stop.
        until(() -> !spinner.isRefreshing()); // the failed request's spinner stops
    }

    @Test
    public void newRowBuysNowRemovesItsErrorAndCancels() {
        open("carol", "carol789");
        Fragment fresh = tab(NEW);
        until(() -> ids(fresh).containsAll(List.of("o21", "o22", "o23")));
        OrdersModelDatum shown = order(fresh, "o21");
        // Leaving the tab and coming back lists it anew, and a different model object for o21
        // shows that the rows were rebuilt before they are tapped.
        tab(FILLED);
        tab(NEW); // shown again, the tab lists its orders anew
        until(() -> order(fresh, "o21") != shown);
        row(fresh, "o21").findViewById(R.id.tv_buyorder).performClick();
        confirm();
        // Buying now stores o21 as FILLED and drops it from the New tab, leaving two laid-out
        // rows.
        until(() -> "FILLED".equals(stored("o21", "status")) && !ids(fresh).contains("o21") && list(fresh).getChildCount() == 2);
        TextView removeError = row(fresh, "o22").findViewById(R.id.tv_buyorder);
        // An order in error shows Remove Error on its buy button instead of a buy action.
        assertEquals("Remove Error", removeError.getText().toString());
        removeError.performClick();
        // Removing the error stores status fixed and drops the order from the New tab.
        until(() -> "fixed".equals(stored("o22", "status")) && !ids(fresh).contains("o22"));
        row(fresh, "o23").findViewById(R.id.img_cancel).performClick();
        confirm();
        until(() -> stored("o23", "_id") == null && !ids(fresh).contains("o23"));
        swipe(fresh);
        // With all three orders gone, a reload must show the no-data view.
        until(() -> ids(fresh).isEmpty() && fresh.getView().findViewById(R.id.include_nodatafound).getVisibility() == View.VISIBLE);

        Fragment open = tab(OPEN);
        // The bought order now lists under Open, and the fixed one lists under Other with status
        // fixed.
        until(() -> ids(open).contains("o21"));
        Fragment other = tab(OTHER);
        until(() -> order(other, "o22") != null && "fixed".equals(order(other, "o22").getStatus()));
    }

    @Test
    public void openRowSellsNowAndFilledRowMovesToLongTermHold() {
        open("carol", "carol789");
        // o24 is sold from the Open tab through that tab's sell button.
        sellNow(OPEN, "o24", R.id.tv_sellorder);

        Fragment filled = tab(FILLED);
        until(() -> ids(filled).contains("o25"));
        row(filled, "o25").findViewById(R.id.tv_lth).performClick();
        Dialog lth = ShadowDialog.getLatestDialog();
        lth.findViewById(R.id.btn_ok).performClick();
        // OK with an empty profit is refused with a toast, and the dialog stays open for input.
        assertEquals("Please enter Lth Profit", ShadowToast.getTextOfLatestToast());
        this.<EditText>view(lth, R.id.et_lthprofit).setText("12");
        lth.findViewById(R.id.btn_ok).performClick();
        // The profit entered in the dialog is stored on the order as lth_profit.
        until(() -> "12".equals(stored("o25", "lth_profit")));

        Fragment sold = tab(SOLD);
        until(() -> ids(sold).contains("o24"));
        Fragment longTerm = tab(LTH);
        // The sold order and the moved order must now appear under their new tabs.
        until(() -> ids(longTerm).contains("o25"));
    }

    @Test
    public void lthAndCostAverageRowsSellNow() {
        open("carol", "carol789");
        // LTH rows sell through btn_sellnow, and cost-average rows sell through tv_sellorder.
        sellNow(LTH, "o28", R.id.btn_sellnow);
        sellNow(CA, "o29", R.id.tv_sellorder);

        Fragment sold = tab(SOLD);
        until(() -> ids(sold).containsAll(List.of("o28", "o29")));
    }

    @Test
    public void soldRowPausesAndOtherRowClearsItsError() {
        open("carol", "carol789");
        Fragment sold = tab(SOLD);
        until(() -> ids(sold).contains("o26"));
        row(sold, "o26").findViewById(R.id.btn_pause).performClick(); // shown for a sale at a loss
        // The row's status text must change to Pause, and a toast confirms the pause.
        until(() -> this.<TextView>view(row(sold, "o26"), R.id.tv_orderstatus).getText().toString().equals("Pause"));
        assertEquals("Order paused", ShadowToast.getTextOfLatestToast());

        Fragment other = tab(OTHER);
        until(() -> ids(other).contains("o27"));
        OrdersModelDatum shown = order(other, "o27");
        tab(SOLD);
        tab(OTHER); // shown again, the tab lists its orders anew
        // A new model object for o27 shows that the tab has been listed anew before its row is
        // tapped.
        until(() -> order(other, "o27") != shown);
        row(other, "o27").findViewById(R.id.btn_removerror).performClick();
        // The status text must read Fixed on the same row without waiting for a reload.
        until(() -> "fixed".equals(stored("o27", "status")) && "Fixed".equals(this.<TextView>view(row(other, "o27"), R.id.tv_orderstatus).getText().toString()));
        swipe(other); // the reloaded row has no error left to remove
        // Once reloaded, the row's remove-error button must be gone.
        until(() -> row(other, "o27").findViewById(R.id.btn_removerror).getVisibility() == View.GONE);
    }

    @Test
    public void rowDialogActsOnTheChosenOrderWhenAReloadChangesTheListUnderIt() throws IOException {
        open("carol", "carol789");
        Fragment open = tab(OPEN);
        until(() -> ids(open).containsAll(List.of("o24", "o25", "o29")));
        List<String> shown = ids(open);
        // The sell dialog is opened for the second row. The first row's order is then sold
        // elsewhere and the list reloads, so every row shifts up by one position.
        row(open, shown.get(1)).findViewById(R.id.tv_sellorder).performClick();
        TestBackend.post("/admin/api_services/sell_now_test", "{\"id\":\"" + shown.get(0) + "\"}"); // sold on another device
        swipe(open);
        until(() -> ids(open).equals(shown.subList(1, 3)));
        // Confirming must sell the order the dialog was opened for, not the one now at its old
        // position, and the third order must stay FILLED.
        confirm();
        until(() -> "sold".equals(stored(shown.get(1), "status")) && ids(open).equals(shown.subList(2, 3)));
        assertEquals("FILLED", stored(shown.get(2), "status"));

        Fragment parent = tab(PARENT);
        until(() -> ids(parent).containsAll(List.of("o19", "o20")));
        List<String> parents = ids(parent);
        row(parent, parents.get(1)).findViewById(R.id.img_cancel).performClick();
        // The new parent order lists first, so the rows shift while the cancel dialog is open.
        addParentOrder(); // on another device: the newest order lists first
        swipe(parent);
        until(() -> ids(parent).size() == 3);
        confirm();
        // The chosen parent order must be deleted while the other parent order remains listed.
        until(() -> stored(parents.get(1), "_id") == null && !ids(parent).contains(parents.get(1)));
        assertTrue(ids(parent).contains(parents.get(0)));

        Fragment fresh = tab(NEW);
        until(() -> ids(fresh).contains("o21"));
        row(fresh, "o21").findViewById(R.id.img_cancel).performClick();
        // The same check in the New tab: the added order lists first and shifts o21's row.
        String added = TestBackend.post("/admin/api_services/add_digie_manual_order_test", "{\"admin_id\":\"u3\",\"symbol\":\"ETHBTC\",\"quantity\":\"1\"}").get("order_id").getAsString(); // lists first
        swipe(fresh);
        until(() -> ids(fresh).size() == 4);
        confirm();
        until(() -> stored("o21", "_id") == null && !ids(fresh).contains("o21"));
        assertTrue(ids(fresh).contains(added));

        Fragment ca = tab(CA);
        until(() -> ids(ca).equals(List.of("o29")));
        row(ca, "o29").findViewById(R.id.tv_sellorder).performClick();
        // A cost-average parent bought right away joins the CA tab and shifts o29's row.
        String averaged = TestBackend.post("/admin/api_services/add_digie_manual_order_test", "{\"admin_id\":\"u3\",\"symbol\":\"ETHBTC\",\"quantity\":\"0.01\",\"buyRightAway\":\"yes\",\"cavg_parent\":\"yes\"}").get("order_id").getAsString();
        swipe(ca);
        until(() -> ids(ca).size() == 2);
        confirm();
        // Once o29 is sold, only the added order remains in the CA tab.
        until(() -> "sold".equals(stored("o29", "status")) && ids(ca).equals(List.of(averaged)));
    }

    @Test
    public void openListStopsItsTimerWhileAnotherTabShowsAndStartsItAgainOnReturn() throws IOException {
        open("carol", "carol789");
        Fragment open = tab(OPEN);
        until(() -> ids(open).contains("o24"));
        tab(SOLD);
        // The Open tab's timer field must be null while another tab is showing.
        assertNull(ReflectionHelpers.getField(open, "refreshTimer")); // no reloads every 20 s while hidden
        TestBackend.post("/admin/api_services/sell_now_test", "{\"id\":\"o24\"}"); // sold on another device
        // Coming back lists the tab again, so the order sold in the meantime disappears.
        tab(OPEN);
        until(() -> !ids(open).contains("o24"));

        Fragment ca = tab(CA);
        until(() -> ids(ca).contains("o29"));
        tab(LTH); // the CA page stays, paused
        assertNull(ReflectionHelpers.getField(ca, "refreshTimer"));
        TestBackend.post("/admin/api_services/sell_now_test", "{\"id\":\"o29\"}");
        tab(CA);
        until(() -> !ids(ca).contains("o29"));

        Fragment other = tab(OTHER);
        tab(LTH); // the Other page stays, paused
        // The Other tab keeps its polling as a Disposable, which must be disposed while its page
        // is paused.
        assertTrue(ReflectionHelpers.<Disposable>getField(other, "polling").isDisposed());
    }

    @Test
    public void parentFilterAfterPagingShowsTheFirstPageOfItsOrders() throws IOException {
        open("carol", "carol789");
        Fragment parent = tab(PARENT);
        until(() -> ids(parent).containsAll(List.of("o19", "o20")));
        // Twenty more ETHBTC parent orders plus the two seeded ones make 22, which is two pages.
        for (int i = 0; i < 20; i++) addParentOrder();
        swipe(parent);
        until(() -> ids(parent).size() == 20);
        list(parent).scrollBy(0, 10_000);
        until(() -> ids(parent).size() == 22);
        activity.findViewById(R.id.img_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        choose(dialog, R.id.spinner_coins, "ETHBTC"); // o19 and the 20 new ones
        dialog.findViewById(R.id.btn_filter).performClick();
        // The filter keeps o19 and the 20 new orders, 21 in all, and lists only the first page of
        // 20.
        until(() -> !ids(parent).contains("o20") && adapter(parent) != null && list(parent).getChildCount() > 0);
        assertEquals(20, ids(parent).size());
    }

    @Test
    public void aReloadWhileTheSellOrLthDialogIsOpenKeepsTheChosenOrder() throws IOException {
        open("carol", "carol789");
        Fragment filled = tab(FILLED);
        until(() -> ids(filled).equals(List.of("o24", "o25", "o29")));
        row(filled, "o25").findViewById(R.id.tv_lth).performClick();
        Dialog lth = ShadowDialog.getLatestDialog();
        String bought = buyElsewhere(); // it lists first, so the rows shift while the dialog is open
        swipe(filled);
        until(() -> ids(filled).size() == 4);
        this.<EditText>view(lth, R.id.et_lthprofit).setText("12");
        lth.findViewById(R.id.btn_ok).performClick();
        // The move to LTH must apply to o25 even though the rows shifted while its dialog was
        // open.
        until(() -> "LTH".equals(stored("o25", "status")) && !ids(filled).contains("o25"));
        row(filled, "o29").findViewById(R.id.tv_sellorder).performClick();
        buyElsewhere();
        swipe(filled);
        until(() -> ids(filled).size() == 4);
        confirm();
        until(() -> "sold".equals(stored("o29", "status")) && !ids(filled).contains("o29"));
        // Neither o24 nor the order bought first may have been sold by the shifted confirmation.
        assertEquals(List.of("FILLED", "FILLED"), List.of(stored("o24", "status"), stored(bought, "status")));
        assertEquals(3, ids(filled).size());

        Fragment longTerm = tab(LTH);
        until(() -> ids(longTerm).equals(List.of("o25", "o28")));
        row(longTerm, "o28").findViewById(R.id.btn_sellnow).performClick();
        // The order bought first is moved to LTH elsewhere. It lists first and shifts o28's row.
        TestBackend.post("/admin/api_services/lth_status_change_test", "{\"id\":\"" + bought + "\",\"lth_profit\":\"5\"}");
        swipe(longTerm);
        until(() -> ids(longTerm).size() == 3);
        confirm();
        // o28 is sold, and the LTH tab keeps the newly moved order ahead of o25.
        until(() -> "sold".equals(stored("o28", "status")) && ids(longTerm).equals(List.of(bought, "o25")));
        assertEquals("LTH", stored(bought, "status"));
    }

    @Test
    public void aFilterAppliedAfterScrollingListsTheFirstPage() throws IOException {
        open("carol", "carol789");
        for (int i = 0; i < 21; i++) buyElsewhere(); // with o24, 22 filled ETHBTC orders
        Fragment filled = tab(FILLED);
        until(() -> ids(filled).size() == 20);
        list(filled).scrollBy(0, 10_000);
        // The 22 ETHBTC orders plus o25 and o29 make 24 once the second page has loaded.
        until(() -> ids(filled).size() == 24);
        activity.findViewById(R.id.img_filter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        choose(dialog, R.id.spinner_coins, "ETHBTC");
        dialog.findViewById(R.id.btn_filter).performClick();
        // The filter lists the first page of 20, and every one of those orders must be ETHBTC.
        until(() -> ids(filled).size() == 20 && ids(filled).stream().allMatch(id -> "ETHBTC".equals(order(filled, id).getSymbol())));

        // Moving the 20 listed orders, plus o24 below, to LTH gives 21 ETHBTC LTH orders.
        for (String id : ids(filled))
            TestBackend.post("/admin/api_services/lth_status_change_test", "{\"id\":\"" + id + "\",\"lth_profit\":\"5\"}");
        TestBackend.post("/admin/api_services/lth_status_change_test", "{\"id\":\"o24\",\"lth_profit\":\"5\"}"); // 21 ETHBTC LTH orders
        Fragment longTerm = tab(LTH); // the filter holds
        until(() -> ids(longTerm).size() == 20);
        list(longTerm).scrollBy(0, 10_000);
        // Scrolling loads the second page, which holds the 21st order.
        until(() -> ids(longTerm).size() == 21);
        activity.findViewById(R.id.img_filter).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_filter).performClick(); // the stored filter again
        // Applying the stored filter again lists the first page of 20 once more.
        until(() -> ids(longTerm).size() == 20);
    }

    /** Closes the screen, which stops the lists' timers: they would tick on into later tests. */
    @After
    public void close() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and destroy are called in lifecycle order. The looper then runs whatever
        // work they queued.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers

    private void open(String user, String password) {
        activity = TestBackend.login(user, password);
        // Selecting the order list item in the bottom navigation brings up the pager.
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.nav_orderlist);
        landOnOpen();
    }

    /** Waits for the order lists to show, which open on the Open tab. */
    private void landOnOpen() {
        // The assignment inside the condition keeps pager pointing at the latest pager found. The
        // wait also requires the pager to be on the Open tab.
        until(() -> (pager = activity.findViewById(R.id.viewpager)) != null && pager.getCurrentItem() == OPEN);
    }

    /** Shows tab t and returns its fragment. */
    private Fragment tab(int t) {
        // No smooth scroll, so the page changes at once. Idling then runs the resulting fragment
        // transactions.
        pager.setCurrentItem(t, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is taken from the pager's adapter at position t, so the test acts on the
        // page the pager holds.
        return (Fragment) pager.getAdapter().instantiateItem(pager, t);
    }

    private static RecyclerView list(Fragment f) {
        // Returns the first RecyclerView found depth first in the fragment's view tree.
        return find(f.getView(), RecyclerView.class);
    }

    private static RecyclerView.Adapter<?> adapter(Fragment f) {
        return list(f).getAdapter();
    }

    /** The orders the tab's list shows. */
    private static List<OrdersModelDatum> orders(Fragment f) {
        // The orders field is read by reflection. Every helper built on it depends on that field's
        // name.
        return ReflectionHelpers.getField(f, "orders");
    }

    private static List<String> ids(Fragment f) {
        return orders(f).stream().map(OrdersModelDatum::getId).collect(Collectors.toList());
    }

    /** A field of the order as the stand-in stores it; null once the order is gone. */
    private static String stored(String id, String field) {
        // Returns an empty string when the order lacks the field, and null when no order has the
        // id.
        return TestBackend.start().orders().stream().filter(o -> o.get("_id").getAsString().equals(id))
                .map(o -> o.has(field) ? o.get(field).getAsString() : "").findFirst().orElse(null);
    }

    private static OrdersModelDatum order(Fragment f, String id) {
        return orders(f).stream().filter(o -> o.getId().equals(id)).findFirst().orElse(null);
    }

    /** The row of the order, scrolled into view once the list has laid it out. */
    private static View row(Fragment f, String id) {
        RecyclerView list = list(f);
        // A one-element array lets the lambda hand the found holder back out.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        until(() -> {
            list.scrollToPosition(ids(f).indexOf(id));
            shadowOf(Looper.getMainLooper()).idle();
            // The index is looked up again after idling, because a reload during the idle may have
            // moved the order. An unlisted order gives -1, which finds no holder, so the wait
            // repeats.
            return (holder[0] = list.findViewHolderForAdapterPosition(ids(f).indexOf(id))) != null;
        });
        return holder[0].itemView;
    }

    /** Item i of a list, bound in a holder of its own. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bound(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Object in, int id) {
        // Takes either a dialog or a view as the container, so one lookup serves both.
        return in instanceof Dialog ? (T) ((Dialog) in).findViewById(id) : (T) ((View) in).findViewById(id);
    }

    /** Picks the spinner item whose text is the given one. */
    private void choose(Dialog dialog, int spinnerId, String text) {
        Spinner spinner = view(dialog, spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            // Coin spinners hold CoinsChartModel.Data items, compared by symbol. Other spinners,
            // such as the level one, hold items compared directly with the text.
            if (text.equals(item instanceof CoinsChartModel.Data ? ((CoinsChartModel.Data) item).getSymbol() : item)) {
                spinner.setSelection(i);
                // Idling lets the selection listener run before the caller goes on.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing item fails the test with its text, instead of silently leaving the selection
        // unchanged.
        throw new AssertionError("no " + text);
    }

    /** Taps the sell button of the order's row on the tab, confirms, and waits until the stand-in has sold it. */
    private void sellNow(int t, String id, int button) {
        Fragment f = tab(t);
        until(() -> ids(f).contains(id));
        row(f, id).findViewById(button).performClick();
        confirm();
        until(() -> "sold".equals(stored(id, "status")));
    }

    /** Adds a parent order of carol's on ETHBTC, as her other device would. */
    private static void addParentOrder() throws IOException {
        assertTrue(TestBackend.post("/admin/api_services/add_digie_trigger_order_test", "{\"admin_id\":\"u3\",\"symbol\":\"ETHBTC\",\"quantity\":\"1\",\"trigger_type\":\"barrier_trigger\",\"order_level\":\"level_1\"}").get("status").getAsBoolean());
    }

    /** Buys an ETHBTC order from another of carol's devices; it is newer than her seeded ones, so it lists first. */
    private static String buyElsewhere() throws IOException {
        return TestBackend.post("/admin/api_services/add_digie_manual_order_test",
                "{\"admin_id\":\"u3\",\"symbol\":\"ETHBTC\",\"quantity\":\"0.01\",\"buyRightAway\":\"yes\"}").get("order_id").getAsString();
    }

    /** Confirms the open dialog. */
    private static void confirm() {
        // The latest dialog must be the confirmation dialog, and its OK button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the list down (the spinner shows, the refresh listener reloads) until the reloaded list shows; returns the layout. */
    private static SwipeRefreshLayout swipe(Fragment f) {
        SwipeRefreshLayout layout = find(f.getView(), SwipeRefreshLayout.class);
        RecyclerView.Adapter<?> shown = adapter(f);
        // setRefreshing only shows the spinner and does not notify the listener, so the listener
        // is read from the layout's mListener field and called by hand.
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        until(() -> adapter(f) != null && adapter(f) != shown); // a reload from page 1 shows in a new adapter
        return layout;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // A depth-first search that tests the view itself, then each child in order, and returns
        // null when nothing matches.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper with its clock moving, as on a device, until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // The wait is bounded by ten seconds of wall time, after which the test fails with timed
        // out.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each turn moves the looper clock forward 50 ms and runs whatever falls due, so
            // delayed posts and timers fire. The short sleep gives background threads time to
            // deliver replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void aFilterAppliedAfterTheFirstListingShowsItsRows() {
        open("alice", "alice123");
        // Each tab is listed unfiltered first and then filtered. Only the first tab's dialog
        // chooses coins.
        int[] tabs = {SOLD, OTHER, CA};
        String[] filtered = {"o7", "o9", "o11"};
        for (int i = 0; i < tabs.length; i++) {
            Fragment f = tab(tabs[i]);
            until(() -> adapter(f) != null);
            activity.findViewById(R.id.img_filter).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (i == 0) { // the later tabs' dialogs open with the stored filter
                choose(dialog, R.id.spinner_coins, "ETHBTC");
                choose(dialog, R.id.spinner_coins, "ETHUSDT");
            }
            dialog.findViewById(R.id.btn_filter).performClick();
            List<String> rows = List.of(filtered[i]);
            // Once the dialog closes, each tab must show just its one matching order in a single
            // laid-out row.
            until(() -> !dialog.isShowing() && ids(f).equals(rows) && list(f).getChildCount() == 1);
        }
    }

    @Test
    public void otherTabStopsPollingOnceItsPageIsGone() throws IOException {
        TestScheduler clock = new TestScheduler(); // drives the Other tab's 20 s interval
        // The RxJava computation scheduler is replaced by the test clock and reset in the finally
        // block, so later tests get the real scheduler back.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            open("alice", "alice123");
            Fragment other = tab(OTHER);
            tab(SOLD);
            tab(OTHER); // resumed twice
            // triggerActions runs whatever is due at the current virtual time without moving the
            // clock.
            clock.triggerActions();
            until(() -> ids(other).contains("o12"));
            tab(PARENT); // the pager destroys the Other page
            // Removing o4's error on the backend means any later poll would list o4 under Other.
            assertTrue(TestBackend.post("/admin/api_services/remove_error", "{\"id\":\"o4\"}").get("status").getAsBoolean());
            // Moving the clock 20 s fires every interval that is still subscribed.
            clock.advanceTimeBy(20, TimeUnit.SECONDS);
            Fragment again = tab(OTHER);
            clock.triggerActions();
            // The newly created page must list o4.
            until(() -> ids(again).contains("o4"));
            long settled = System.currentTimeMillis() + 1000; // a stray poll's reply would have landed by then
            until(() -> System.currentTimeMillis() > settled);
            // The destroyed fragment's list must never gain o4, which shows its poll stopped when
            // the page was destroyed.
            assertFalse(ids(other).contains("o4"));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void rowsMissingAFieldStillBindAndAct() {
        open("alice", "alice123");
        Fragment longTerm = tab(LTH);
        until(() -> ids(longTerm).contains("o32")); // no trigger type
        row(longTerm, "o32").findViewById(R.id.btn_support).performClick();
        // An order with no trigger type must open support as an automatic order.
        assertEquals("auto", shadowOf(activity).getNextStartedActivity().getStringExtra("order_type"));

        Fragment ca = tab(CA); // o30: no price (so no profit), no sell flag, a score of 51.5 and average orders
        until(() -> ids(ca).contains("o30"));
        View row = row(ca, "o30");
        // The score of 51.5 must show as 51 on the bar.
        assertEquals(51, this.<ProgressBar>view(row, R.id.progressbar_orders).getProgress());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_sellorder).getVisibility()); // no sell while it has average orders

        Fragment parent = tab(PARENT);
        until(() -> ids(parent).contains("o31")); // a manual parent order has no level
        // An order with no level must show Manual order on its level line.
        assertEquals("Level: Manual order", this.<TextView>view(row(parent, "o31"), R.id.tv_coinprice).getText().toString());

        Fragment lth = tab(LTH);
        until(() -> ids(lth).contains("o32"));
        row(lth, "o32").findViewById(R.id.img_edit).performClick(); // no trigger type: the auto form
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FragmentAutoOrder);
    }
}
