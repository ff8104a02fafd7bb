/*
 * Robolectric tests of the manual and automatic order forms, run against the backend server that
 * the app talks to. The open helper logs in, waits for the tab layout to fill, and then shows a
 * form in one of two ways: through the add button's bottom sheet, or by placing a given fragment
 * in the frame the way a list row's edit icon does. The current helper reads whatever fragment
 * fills that frame. After a submit, the stored helper reads the order back from the server, either
 * the newest one or the one with a given id. Each form's notation field becoming non-null marks
 * that market data for the chosen coin has arrived.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppSettings;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import backend.BackendServer;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderFormsTest {

    /**
     * The server is kept so that stored can read back the orders it holds after a form submits.
     */
    private final BackendServer server = TestBackend.start();
    /**
     * Assigned by open and read by current, so every test must call open before anything else.
     */
    private NavigationActivity nav;

    /** Logs in, waits for the followed coins the forms offer, then opens a form. */
    private Fragment open(Fragment fromRow, int sheetItem) {
        nav = TestBackend.login("alice", "alice123");
        TabLayout tabs = nav.findViewById(R.id.tab_layout);
        // Tabs appear only once the followed coins have loaded, and the forms offer those coins,
        // so opening any earlier would find no coins.
        TestBackend.waitFor(() -> tabs.getTabCount() > 0);
        if (fromRow == null) {
            nav.findViewById(R.id.fab_adddeal).performClick();
            // sheetItem picks the manual or the automatic entry in the bottom sheet. It is unused
            // when a fragment is passed, which is why the edit tests pass 0.
            ShadowDialog.getLatestDialog().findViewById(sheetItem).performClick();
        } else { // as an order list row's edit icon does
            nav.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fromRow).addToBackStack(null).commit();
            // The flag is set after the commit is queued but before the looper runs it, so it
            // already holds when the form is created during the idle below.
            AppSettings.openedFromOrderList = true;
        }
        // Running the looper executes the queued transaction, so the returned fragment already has
        // its view.
        shadowOf(Looper.getMainLooper()).idle();
        return current();
    }

    private Fragment current() {
        return nav.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static void type(View form, int id, String text) {
        EditText field = form.findViewById(id);
        // The field gets focus before its text changes, as it would while a user types into it.
        field.requestFocus();
        field.setText(text);
    }

    private JsonObject stored(String id) {
        List<JsonObject> all = server.orders();
        // With a null id, the last order in the server's list is taken as the one just submitted.
        // With an id, the matching order is returned, or null once it is gone.
        return id == null ? all.get(all.size() - 1) : all.stream().filter(o -> o.get("_id").getAsString().equals(id)).findFirst().orElse(null);
    }

    private static String str(JsonObject o, String key) {
        // A missing key gives null, so an assertion on an absent field fails with a clear mismatch
        // instead of throwing.
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    @Test
    public void manualOrderBelowMinimumIsHeldThenStoredAsNewAndListsOpen() {
        FragmentManualOrder form = (FragmentManualOrder) open(null, R.id.linear_layout_manualorder);
        View v = form.getView();
        EditText price = v.findViewById(R.id.et_price);
        // A set notation and a filled price mark the first coin's market data as loaded.
        TestBackend.waitFor(() -> form.notation != null && price.getText().length() > 0);
        // The first coin's notation object is kept, so the next wait can tell when data for the
        // newly selected coin has replaced it.
        Object first = form.notation;
        ((Spinner) v.findViewById(R.id.spinner_coinstype)).setSelection(1); // ETHBTC, minimum 0.001
        // Both a new notation object and a price other than the first coin's 60000 are required,
        // so the checks below run on ETHBTC data.
        TestBackend.waitFor(() -> form.notation != first && !price.getText().toString().equals("60000"));
        View add = v.findViewById(R.id.button_addmanualorder);
        type(v, R.id.et_quantity, "0.0005");
        // A quantity of 0.0005 is below the shown minimum of 0.001, so the add button must stay
        // disabled.
        assertEquals("0.001", ((TextView) v.findViewById(R.id.tv_minqty)).getText().toString());
        assertFalse(add.isEnabled());

        type(v, R.id.et_quantity, "0.5");
        // The auto checkbox is ticked before the sell profit is typed. With a quantity of 0.5,
        // above the minimum, and a profit of 4, the button must then be enabled.
        v.findViewById(R.id.checkbox_auto).performClick();
        type(v, R.id.et_sellprofit, "4");
        assertTrue(add.isEnabled());
        add.performClick();
        // A successful submit replaces the form with the order lists fragment.
        TestBackend.waitFor(() -> current() instanceof FragmentAllOrders);

        assertEquals(nav.getString(R.string.order_submitted), ShadowToast.getTextOfLatestToast());
        JsonObject o = stored(null);
        assertEquals("ETHBTC", str(o, "symbol"));
        assertEquals("0.5", str(o, "quantity"));
        // The stored price must match whatever the form showed at submit time, because it comes
        // from live market data and not from a fixed value.
        assertEquals(price.getText().toString(), str(o, "price"));
        assertEquals("4", str(o, "sell_profit_percent"));
        assertEquals("new", str(o, "status"));
        // A manual order is stored with status new and trigger type no.
        assertEquals("no", str(o, "trigger_type"));
    }

    @Test
    public void currentValueKeepsPollingTheMarketWhenTheAppComesBack() {
        FragmentManualOrder form = (FragmentManualOrder) open(null, R.id.linear_layout_manualorder);
        TestBackend.waitFor(() -> form.notation != null);
        // Ticking current value turns market polling on. The next transaction caps the lifecycle
        // at STARTED, which pauses the fragment, and the one after restores RESUMED.
        form.getView().findViewById(R.id.checkbox_currentvalue).performClick();
        nav.getSupportFragmentManager().beginTransaction().setMaxLifecycle(form, Lifecycle.State.STARTED).commitNow(); // paused
        // Pausing must clear the timer, and resuming must create a new one, so polling continues
        // after the app returns to the foreground.
        assertNull(form.marketTimer);
        nav.getSupportFragmentManager().beginTransaction().setMaxLifecycle(form, Lifecycle.State.RESUMED).commitNow();
        assertNotNull(form.marketTimer);
    }

    @Test
    public void editManualOrderChangesStoredOrder() throws Exception {
        // The order is first given sell_on_sell_hit yes directly on the server, so the edit form
        // must load with that box ticked.
        TestBackend.post("/admin/api_services/edit_digie_manual_order_test", "{\"admin_id\":\"u1\",\"order_id\":\"o3\",\"sell_on_sell_hit\":\"yes\"}");
        // An empty first and third argument with the order id as the second argument opens the
        // form in edit mode for that order.
        FragmentManualOrder form = (FragmentManualOrder) open(FragmentManualOrder.newInstance("", "o3", ""), 0);
        View v = form.getView();
        TextView button = v.findViewById(R.id.button_addmanualorder);
        EditText qty = v.findViewById(R.id.et_quantity);
        // The button label changing to Update Order marks that the stored order has been loaded
        // into the form.
        TestBackend.waitFor(() -> form.notation != null && button.getText().toString().equals("Update Order"));
        assertEquals("0.5", qty.getText().toString());
        CheckBox sellOnSignal = v.findViewById(R.id.checkbox_digiesignalsellvalue);
        // For an order whose status is still new, the sell-on-signal box must be both ticked and
        // enabled.
        assertTrue(sellOnSignal.isChecked() && sellOnSignal.isEnabled()); // a new order may still change it
        type(v, R.id.et_quantity, "0.8");
        button.performClick();
        // The toast is compared inside the wait, because the reply to the update arrives only
        // after the click has returned.
        TestBackend.waitFor(() -> nav.getString(R.string.order_edited).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.8", str(stored("o3"), "quantity"));
    }

    @Test
    public void refusedManualUpdateClosesOverlayAndShowsMessage() {
        FragmentManualOrder form = (FragmentManualOrder) open(FragmentManualOrder.newInstance("", "o10", ""), 0);
        View v = form.getView();
        TextView button = v.findViewById(R.id.button_addmanualorder);
        TestBackend.waitFor(() -> form.notation != null && button.getText().toString().equals("Update Order"));
        button.performClick();
        // Right after the click the window must refuse touches while the request is under way.
        assertTrue((nav.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        TestBackend.waitFor(() -> "Only new or filled orders can be edited".equals(ShadowToast.getTextOfLatestToast()));
        // Once the refusal toast shows, the flag must be cleared, so a refused update does not
        // leave the screen locked.
        assertEquals(0, nav.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void autoOrderIsStoredAsParentAndListsOpen() {
        FragmentAutoOrder form = (FragmentAutoOrder) open(null, R.id.linear_layout_autoorder);
        View v = form.getView();
        Spinner level = v.findViewById(R.id.spinner_orderlevel);
        // The level spinner fills from a request of its own, so the test waits for both it and
        // notation before typing.
        TestBackend.waitFor(() -> form.notation != null && level.getCount() > 0);
        type(v, R.id.et_quantity, "0.01");
        // Submitting without a target profit must be stopped with the toast asking for one.
        v.findViewById(R.id.btn_autoorder).performClick();
        assertEquals(nav.getString(R.string.target_profitreq), ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_targetprofit, "5");
        ((Spinner) v.findViewById(R.id.spinner_stoploss)).setSelection(1);
        // Idling lets the stop-loss selection's listener run before the loss percentage field is
        // typed into.
        shadowOf(Looper.getMainLooper()).idle();
        // A loss percentage of 0 must be refused with the limit toast.
        type(v, R.id.et_losspercentage, "0");
        v.findViewById(R.id.btn_autoorder).performClick();
        assertEquals(nav.getString(R.string.loss_percentage_limt), ShadowToast.getTextOfLatestToast());
        // The looper has to run between two clicks on the same button; otherwise the second click
        // is dropped.
        shadowOf(Looper.getMainLooper()).idle(); // the button's debounce lapses
        type(v, R.id.et_losspercentage, "3");
        v.findViewById(R.id.checkbox_profit).performClick();
        type(v, R.id.et_profitpercentage, "8");
        type(v, R.id.et_bigwallstoppercentage, "10");
        v.findViewById(R.id.checkbox_costavg).performClick();
        ((EditText) v.findViewById(R.id.et_inactivedate)).setText("2030-01-01 10:00");
        // The inactive date was filled with setText, as a date picker would leave it, so the final
        // submit carries a complete set of fields.
        v.findViewById(R.id.btn_autoorder).performClick();
        TestBackend.waitFor(() -> current() instanceof FragmentAllOrders);

        JsonObject o = stored(null);
        assertEquals("Order created", ShadowToast.getTextOfLatestToast());
        assertEquals("parent", str(o, "parent_status"));
        assertEquals("BTCUSDT", str(o, "symbol"));
        assertEquals("0.01", str(o, "quantity"));
        // The assertions below map form fields to stored keys: target profit to
        // defined_sell_percentage, the loss rule to custom_stop_loss, the profit field to
        // lth_profit, and the wall stop to big_wall_stop_percentage.
        assertEquals("barrier_percentile_trigger", str(o, "trigger_type"));
        assertEquals("level_1", str(o, "order_level"));
        assertEquals("5", str(o, "defined_sell_percentage"));
        assertEquals("custom_stop_loss", str(o, "stop_loss_rule"));
        assertEquals("3", str(o, "custom_stop_loss_percentage"));
        assertEquals("8", str(o, "lth_profit"));
        assertEquals("10", str(o, "big_wall_stop_percentage"));
        assertEquals("yes", str(o, "cost_avg"));
    }

    @Test
    public void editAutoOrderShowsStoredValuesAndSavesChange() {
        // An empty first argument with an order id opens the automatic form in edit mode for that
        // order.
        FragmentAutoOrder form = (FragmentAutoOrder) open(FragmentAutoOrder.newInstance("", "o1"), 0);
        View v = form.getView();
        TextView button = v.findViewById(R.id.btn_autoorder);
        EditText qty = v.findViewById(R.id.et_quantity);
        EditText target = v.findViewById(R.id.et_targetprofit);
        Spinner level = v.findViewById(R.id.spinner_orderlevel);
        TestBackend.waitFor(() -> button.getText().toString().equals("Update Order") && qty.getText().length() > 0 && form.notation != null
                && level.getCount() > 0); // the levels arrive by their own request
        // The values 1, 3 and Level 1 are the ones stored for this order, now loaded into the
        // form's fields.
        assertEquals("1", qty.getText().toString());
        assertEquals("3", target.getText().toString());
        assertEquals("Level 1", level.getSelectedItem());
        type(v, R.id.et_targetprofit, "6");
        button.performClick();
        TestBackend.waitFor(() -> "Order updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The new target profit must be saved under defined_sell_percentage on the same order.
        assertEquals("6", str(stored("o1"), "defined_sell_percentage"));
    }

    @Test
    public void percentAndHoursFieldsCheckTheTextAsItReadsAfterTheEdit() {
        FragmentManualOrder form = (FragmentManualOrder) open(null, R.id.linear_layout_manualorder);
        View v = form.getView();
        TestBackend.waitFor(() -> form.notation != null);
        EditText profit = v.findViewById(R.id.et_sellprofit);
        // A value of 500 typed into an empty field is over 100, so the whole edit is rejected and
        // the field stays empty.
        type(v, R.id.et_sellprofit, "500"); // above 100, into the empty field
        assertEquals("", profit.getText().toString());
        type(v, R.id.et_sellprofit, "45");
        // Replacing the first character turns 45 into 95. The edit is kept because the check reads
        // the text after the change, and 95 is not over 100.
        profit.getText().replace(0, 1, "9"); // the 4 selected and 9 typed over it
        assertEquals("95", profit.getText().toString());
        // A value of 100 is the upper bound and must be accepted.
        type(v, R.id.et_lthprofit, "100"); // the LTH slider's end, set as text
        assertEquals("100", ((EditText) v.findViewById(R.id.et_lthprofit)).getText().toString());

        EditText hours = v.findViewById(R.id.et_clockhours);
        hours.setText("5");
        // Inserting 1 before 5 gives 15, which must be kept, so the check reads the whole new text
        // and not just the inserted character.
        hours.getText().insert(0, "1"); // 1 typed before the 5
        assertEquals("15", hours.getText().toString());
    }

    @Test
    public void dollarWorthAndQuantityConvertInStepsWhateverTheLocale() {
        FragmentManualOrder manual = (FragmentManualOrder) open(null, R.id.linear_layout_manualorder);
        // The same conversion checks run on both forms, since each converts between dollar worth
        // and quantity.
        TestBackend.waitFor(() -> manual.notation != null); // BTCUSDT at 60000, step 0.0001
        checkConversions(manual.getView());
        // The automatic form replaces the manual one with empty arguments and no back stack entry,
        // so it opens for a new order.
        nav.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, FragmentAutoOrder.newInstance("", "")).commit();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentAutoOrder auto = (FragmentAutoOrder) current();
        TestBackend.waitFor(() -> auto.notation != null);
        checkConversions(auto.getView());
    }

    private static void checkConversions(View v) {
        EditText qty = v.findViewById(R.id.et_quantity);
        EditText worth = v.findViewById(R.id.et_dollarworth);
        // A lone decimal point is typed first and must not break the conversion of the value that
        // follows.
        type(v, R.id.et_dollarworth, ".");
        type(v, R.id.et_dollarworth, "120");
        // Worked example: 120 / 60000 = 0.002, written with the four decimals of the 0.0001 step,
        // gives 0.0020.
        assertEquals("0.0020", qty.getText().toString());
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma. It is restored in the finally block, so
        // later tests run under the original locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            type(v, R.id.et_dollarworth, "180");
            // Worked example: 180 / 60000 = 0.003, shown as 0.0030 with a point even under the
            // German locale.
            assertEquals("0.0030", qty.getText().toString());
            type(v, R.id.et_quantity, "0.00021");
            // The reverse conversion: 0.00021 × 60000 = 12.6, also written with a point.
            assertEquals("12.6", worth.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
