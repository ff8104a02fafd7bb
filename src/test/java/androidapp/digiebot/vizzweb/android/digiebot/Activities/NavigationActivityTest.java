/*
 * Checks the dashboard and the order-list filter after a real login through TestBackend. The first
 * test expects one tab per followed coin. The second switches the bottom navigation to the order
 * list, waits for its pager to reach page 3, stores a two-coin filter, then reopens the dialog and
 * removes a coin. Removing it must shrink both the dialog's coin list and the shared
 * AppData.coinList. Dialogs are always fetched as the latest one Robolectric has shown, so each
 * open must be followed by idling the main looper.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Spinner;

import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Test
    public void afterLoginDashboardShowsOneTabPerFollowedCoin() {
        NavigationActivity activity = TestBackend.login("alice", "alice123");

        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        assertTrue(activity.findViewById(R.id.bottom_navigation).isShown());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TestBackend.waitFor(() -> tabs.getTabCount() > 0);
        // alice follows four coins in the seeded data, and ETHBTC comes first.
        assertEquals(4, tabs.getTabCount());
        assertEquals("ETHBTC", tabs.getTabAt(0).getText().toString());
    }

    @Test
    public void aCoinRemovedFromTheReopenedStoredFilterLeavesTheGridAndTheFilter() {
        NavigationActivity activity = TestBackend.login("alice", "alice123");
        // The filter lists the dashboard's coins, so the tabs must be filled before the filter is
        // opened.
        TestBackend.waitFor(() -> activity.findViewById(R.id.tab_layout) != null
                && activity.<TabLayout>findViewById(R.id.tab_layout).getTabCount() > 0); // the dashboard's coins, which the filter lists
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.nav_orderlist);
        // Each poll advances the clock 50 ms, so the 100 ms delayed page move is reached after
        // about two polls; pager index 3 is the page the lists move to.
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the lists move to Open 100 ms after they show
            ViewPager pager = activity.findViewById(R.id.viewpager);
            return pager != null && pager.getCurrentItem() == 3;
        });
        Dialog dialog = filterDialog(activity);
        choose(dialog, "ETHBTC");
        choose(dialog, "ETHUSDT");
        // Applying stores ETHBTC and ETHUSDT as the filter before the dialog is dismissed.
        dialog.findViewById(R.id.btn_filter).performClick();
        filterDialog(activity).findViewById(R.id.img_close).performClick(); // closed unchanged: the stored filter stays

        Dialog reopened = filterDialog(activity);
        RecyclerView coins = reopened.findViewById(R.id.recycler_viewselectedcoins);
        // The stored filter is loaded asynchronously, so the test waits until both chosen coins
        // have rows.
        TestBackend.waitFor(() -> coins.getChildCount() == 2);
        coins.getChildAt(0).findViewById(R.id.linear_layout_selectedcoins).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping the first row, ETHBTC, removes it: one row is left, and the shared list now
        // holds only ETHUSDT.
        assertEquals(1, coins.getAdapter().getItemCount());
        assertEquals(List.of("ETHUSDT"), AppData.coinList);
        reopened.findViewById(R.id.img_close).performClick(); // the chosen coins go, as in a new process
    }

    /**
     * The click only posts the dialog's display, so the looper is idled before the latest dialog
     * is read.
     */
    private static Dialog filterDialog(NavigationActivity activity) {
        activity.findViewById(R.id.img_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the coin in the filter's coin spinner. */
    private static void choose(Dialog dialog, String coin) {
        // Position 0 is never compared; matching starts at 1 and casts each item to
        // CoinsChartModel.Data to read its symbol. A missing coin fails the test with an
        // AssertionError instead of selecting nothing.
        Spinner spinner = dialog.findViewById(R.id.spinner_coins);
        for (int i = 1; i < spinner.getCount(); i++)
            if (coin.equals(((CoinsChartModel.Data) spinner.getItemAtPosition(i)).getSymbol())) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        throw new AssertionError("no " + coin);
    }
}
