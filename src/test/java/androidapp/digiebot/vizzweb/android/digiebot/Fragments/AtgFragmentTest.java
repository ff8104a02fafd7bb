/*
 * Drives the auto-trade wizard end to end, with each test starting from a logged-in navigation
 * screen. openAtg() sets the chosen exchange in SettingsStore, switches the bottom bar to the
 * settings item and opens the wizard. The helpers then either tap through its steps or jump
 * between them with the step buttons. step() reads the fragment inside the wizard's own container,
 * while shown() reads the outer container that the wizard leaves when it saves or resets. Backend
 * state is set before a test by posting SAVED or a reset, and read back afterwards through
 * savedOnBinance().
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.SettingsStore;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AtgFragmentTest {

    /**
     * Settings saved at step_5 with two coins (ETHBTC, BTCUSDT), two bot levels and one worth per
     * coin, so the wizard opens on its last step.
     */
    private static final String SAVED = "{\"application_mode\":\"live\",\"exchange\":\"binance\",\"user_id\":\"u1\",\"data\":{"
            + "\"curr_step\":\"step_5\",\"step_1\":{\"exchange\":\"Binance\"},\"step_2\":{\"coins\":[\"ETHBTC\",\"BTCUSDT\"]},"
            + "\"step_3\":{\"bots\":[\"level_1\",\"level_2\"]},\"step_4\":{\"baseCurrencyArr\":[\"BTC\",\"USDT\"],"
            + "\"coinsCategoryWorth\":[{\"coin\":\"ETHBTC\",\"worth\":50.0},{\"coin\":\"BTCUSDT\",\"worth\":15.0}],\"stop_loss\":\"no\","
            + "\"lth_functionality\":\"no\",\"cancel_previous_parents\":\"no\",\"enable_money_managment\":\"no\",\"remove_duplicates\":\"no\",\"update_trade_worth\":\"no\"}}}";

    private NavigationActivity activity;

    private static JsonObject savedOnBinance() throws IOException {
        // The reply's data holds one array per exchange; only the binance array is read here.
        JsonObject data = TestBackend.post("/apiEndPoint/getAutoTradeSettings", "{\"application_mode\":\"live\",\"user_id\":\"u1\"}").getAsJsonObject("data");
        // Returns null when nothing is saved for that exchange, which the reset test asserts.
        return data.getAsJsonArray("binance").isEmpty() ? null : data.getAsJsonArray("binance").get(0).getAsJsonObject();
    }

    private Fragment step() {
        // Idling first lets pending fragment transactions commit, so the lookup sees the step just
        // switched to rather than the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_atg);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after the tap runs the click's posted work and fragment commits before the next
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs alice in, picks the exchange and opens More → auto trade. */
    private void openAtg(String exchange) {
        activity = TestBackend.login("alice", "alice123");
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The dashboard tabs appearing marks the post-login load as done before navigation starts.
        TestBackend.waitFor(() -> tabs.getTabCount() > 0);
        // The exchange must be stored before the wizard opens, because that is when the wizard
        // reads it.
        new SettingsStore(activity).setExchange(exchange); // what the toolbar's exchange menu stores
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.nav_settings);
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.rl_atg);
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void wizardSavesTheChosenCoinsBotsAndLimits() throws IOException {
        // Clearing saved settings first makes the wizard start at step 1, whatever earlier tests
        // saved.
        TestBackend.post("/apiEndPoint/resetAutoTradeGenerator", "{\"user_id\":\"u1\",\"exchange\":\"binance\",\"application_mode\":\"live\"}");
        openAtg("Binance");
        TestBackend.waitFor(() -> step() instanceof AtgStep1);
        click(R.id.btn_next);
        // Select-all on step 2 picks every listed coin, which is where the four coins asserted
        // below come from.
        click(R.id.checkbox_selectall);
        click(R.id.btn_next);
        AtgStep3 s3 = (AtgStep3) step();
        // The bot list arrives after the step opens, so select-all must wait until all three bots
        // are in; otherwise it would select fewer.
        TestBackend.waitFor(() -> s3.bots.size() == 3);
        click(R.id.checkbox_selectall);
        click(R.id.btn_next);
        AtgStep4 s4 = (AtgStep4) step();
        // Prices must be loaded before the limit text can be computed.
        TestBackend.waitFor(() -> s4.prices != null);
        click(R.id.checkBoxbtc);
        s4.spinnerTradelimit.setSelection(5);
        s4.spinnerDailyhTradebalancepercentage.setSelection(3);
        // 10% of min(0.52 BTC in the wallet, the 0.05 BTC package) at 60000 USDT
        TestBackend.waitFor(() -> s4.tvBtctradelimit.getText().toString().equals("BTC daily USD limit $300.0"));
        s4.etProfitpercentage.setText("5");
        s4.etLthprofit.setText("10");
        s4.etStoplossspercentage.setText("3");
        click(R.id.checkbox_autobnb);
        click(R.id.checkbox_keeponlyparent);
        // Next on the last form step opens a dialog, and the save button lives in that dialog
        // rather than on the step.
        click(R.id.btn_next);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_saveatg).performClick();
        TestBackend.waitFor(() -> shown() instanceof FragmentOptions);
        click(R.id.rl_atg);
        // Once settings are saved, reopening the wizard goes straight to step 5.
        TestBackend.waitFor(() -> step() instanceof AtgStep5);
        click(R.id.tv_step4);
        // Jumping back to step 4 must restore the saved checkbox and profit value, not blank
        // fields.
        assertTrue(((AtgStep4) step()).checkboxKeeponlyparent.isChecked());
        assertEquals("5", ((AtgStep4) step()).etProfitpercentage.getText().toString());

        JsonObject saved = savedOnBinance();
        // The order follows the coin list as the backend serves it, with all four coins selected.
        assertEquals("[\"ETHBTC\",\"XRPBTC\",\"BTCUSDT\",\"ETHUSDT\"]", saved.getAsJsonObject("step_2").get("coins").toString());
        assertEquals("[\"level_1\",\"level_2\",\"level_3\"]", saved.getAsJsonObject("step_3").get("bots").toString());
        assertEquals(10, saved.getAsJsonObject("step_4").get("dailTradeAbleBalancePercentage").getAsInt());
        // One worth entry is saved per chosen coin, so four coins give four entries.
        assertEquals(4, saved.getAsJsonObject("step_4").getAsJsonArray("coinsCategoryWorth").size());
    }

    @Test
    public void savedTradesShowAndTheStepButtonsMoveBetweenSteps() throws IOException {
        TestBackend.post("/apiEndPoint/saveAutoTradeSettings", SAVED);
        openAtg("Binance");
        TestBackend.waitFor(() -> step() instanceof AtgStep5);
        RecyclerView rows = activity.findViewById(R.id.rv_viewtrades);
        // SAVED holds two coins and two bots and gives four rows here; the one-bot variant in the
        // last test gives two.
        assertEquals(4, rows.getAdapter().getItemCount());

        click(R.id.tv_step2);
        FragmentAddCoin s2 = (FragmentAddCoin) step();
        // The coin list begins ETHBTC, XRPBTC, so only the first is selected from SAVED's ETHBTC
        // and BTCUSDT.
        assertTrue(s2.coins.get(0).getSelected() && !s2.coins.get(1).getSelected());
        click(R.id.tv_step3);
        AtgStep3 s3 = (AtgStep3) step();
        TestBackend.waitFor(() -> s3.bots.size() == 3);
        // Index 1 is level_2, which is saved, and index 2 is level_3, which is not.
        assertTrue(s3.bots.get(1).getSelected() && !s3.bots.get(2).getSelected());
        click(R.id.tv_step5);
        assertTrue(step() instanceof AtgStep5);
    }

    /** Saves settings on Kraken (ETHUSDT, level 3) and opens the wizard, which shows them on step 5. */
    private void openSavedOnKraken() throws IOException {
        // Each replace rewrites every occurrence, so the exchange field and step_1 both move to
        // the other exchange, its coins become ETHUSDT and BTCUSDT, and its bots become level_3
        // alone.
        TestBackend.post("/apiEndPoint/saveAutoTradeSettings", SAVED.replace("binance", "kraken").replace("Binance", "Kraken")
                .replace("ETHBTC", "ETHUSDT").replace("\"level_1\",\"level_2\"", "\"level_3\""));
        openAtg("Kraken");
        TestBackend.waitFor(() -> step() instanceof AtgStep5);
    }

    @Test
    public void stepFourTakesTheSavedBotsOfTheCurrentExchange() throws IOException {
        openSavedOnKraken();
        click(R.id.tv_step4);
        // Only level_3 proves the bots come from the current exchange's saved settings, not from
        // any other exchange saved by earlier tests.
        assertEquals(List.of("level_3"), ((AtgStep4) step()).atgData.getSelectedBotsLevel());
    }

    @Test
    public void resetDropsTheSettingsAndTheWizardStartsAgain() throws IOException {
        TestBackend.post("/apiEndPoint/saveAutoTradeSettings", SAVED);
        openAtg("Binance");
        TestBackend.waitFor(() -> step() instanceof AtgStep5);
        click(R.id.btn_resettrade);
        // The reset only happens after the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestBackend.waitFor(() -> shown() instanceof FragmentOptions);
        assertNull(savedOnBinance());

        click(R.id.rl_atg);
        // The app's cached settings must drop the deleted entry before the wizard can fall back to
        // step 1.
        TestBackend.waitFor(() -> AppData.settingsData.getData().getBinance().isEmpty());
        assertTrue(step() instanceof AtgStep1);
    }

    /** Taps made at once on a step's opening, before its lists or limits have answered. */
    @Test
    public void stepsTakeTapsBeforeTheirRepliesAndPreviewOnceLimitsAndPricesAreIn() throws IOException {
        openSavedOnKraken();
        // executePendingTransactions commits the step without idling the looper, so its bot
        // request has not yet answered when select-all is tapped.
        activity.findViewById(R.id.tv_step3).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.checkbox_selectall).performClick();
        AtgStep3 s3 = (AtgStep3) step();
        TestBackend.waitFor(() -> s3.bots.size() == 3);

        activity.findViewById(R.id.tv_step4).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        AtgStep4 s4 = (AtgStep4) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_atg);
        s4.etProfitpercentage.setText("5");
        Dialog before = ShadowDialog.getLatestDialog();
        // The debounce flag is cleared on a tap and restored by a post on the main looper, which
        // is never idled here; without this line the button would ignore the tap.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true); // the step button's debounce lapses
        s4.btnNext.performClick();
        // With prices not yet in, Next must not open the preview dialog, so the latest dialog
        // stays the same one.
        assertSame(before, ShadowDialog.getLatestDialog());
        TestBackend.waitFor(() -> s4.prices != null && s4.btcUsdAvailability != null);
        s4.btnNext.performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_viewtrades);
        // Two coins by one bot give two preview rows.
        assertEquals(2, rows.getAdapter().getItemCount());
    }
}
