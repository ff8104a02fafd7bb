/*
 * Tests the coin listing under the settings menu, and its add screen where the followed coins are
 * picked. Each test logs in and opens the listing from an instance initializer. rows() turns the
 * visible rows into "coin value" strings for comparison. The @After method puts the seeded
 * followed coins back, since tests change them on the backend. The tall screen qualifier matters
 * because rows() reads only attached children.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** More → Coin listing, and the followed coins chosen from its add button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FragmentHomeTest {

    /**
     * Created fresh for every test, so each one starts logged in with the listing open.
     */
    private final NavigationActivity activity = TestBackend.login("alice", "alice123");

    {
        // The settings item in the bottom bar leads to the menu that holds the coin listing entry.
        click(R.id.nav_settings);
        click(R.id.rl_coinlisting);
    }

    private void click(int id) {
        // Idling after each tap commits the screen it opens before the next view lookup.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each row's coin and what the given view of the row shows. */
    private static List<String> rows(RecyclerView list, int id) {
        // getChildCount counts only attached rows; the 2000dp screen height lets all of them
        // attach, so no row is missed.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            rows.add(list.getChildAt(i).<TextView>findViewById(R.id.tv_coinname).getText() + " "
                    + (view instanceof CheckBox ? ((CheckBox) view).isChecked() : ((TextView) view).getText()));
        }
        return rows;
    }

    /** The backend outlives a test: alice follows her seeded coins again. */
    @After
    public void restoreFollowedCoins() throws IOException {
        // Restores the four seeded symbols and fails the teardown if the backend reports no
        // success.
        assertTrue(TestBackend.post("/admin/api_services/add_user_coins",
                "{\"user_id\":\"u1\",\"exchange\":\"binance\",\"symbols\":[\"ETHBTC\",\"XRPBTC\",\"BTCUSDT\",\"ETHUSDT\"]}").get("status").getAsBoolean());
    }

    @Test
    public void coinListingShowsFollowedCoinsByPriceChange() {
        RecyclerView list = activity.findViewById(R.id.recycler_viewcoins);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        // Rows sort by price change, highest first: 1067.87534125, then 0.00058223, then
        // -0.00000019, then -60.28778859.
        assertEquals(List.of("BTCUSDT 1067.87534125", "ETHBTC 0.00058223", "XRPBTC -0.00000019", "ETHUSDT -60.28778859"),
                rows(list, R.id.tv_coinupprice));
    }

    @Test
    public void savedSelectionOfCoinsBecomesTheDashboardTabs() {
        click(R.id.fab_addcoin);
        RecyclerView list = activity.findViewById(R.id.recyclerView_Coin);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        // The four followed coins start checked, and the two unfollowed ones do not.
        assertEquals(List.of("ETHBTC true", "XRPBTC true", "LTCBTC false", "BTCUSDT true", "ETHUSDT true", "XRPUSDT false"), rows(list, R.id.checkbox_coin));

        // Select-all checks all six rows, and the tap that follows unchecks only XRPBTC.
        click(R.id.checkbox_selectall);
        CheckBox xrp = list.getChildAt(1).findViewById(R.id.checkbox_coin);
        xrp.setPressed(true); // a finger's tap: the rows report only pressed changes
        xrp.performClick();
        assertEquals(List.of("ETHBTC true", "XRPBTC false", "LTCBTC true", "BTCUSDT true", "ETHUSDT true", "XRPUSDT true"), rows(list, R.id.checkbox_coin));
        click(R.id.fab_savecoins);
        // The snackbar appearing marks the save as answered.
        TestBackend.waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        click(R.id.nav_home);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TestBackend.waitFor(() -> tabs.getTabCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // The dashboard tabs are the checked coins in list order, without XRPBTC.
        assertEquals(List.of("ETHBTC", "LTCBTC", "BTCUSDT", "ETHUSDT", "XRPUSDT"), titles);
    }

    @Test
    public void selectAllTappedBeforeTheCoinsLoadThenTheListShows() {
        activity.findViewById(R.id.fab_addcoin).performClick();
        // Committing the fragment without idling taps select-all before the coin list has
        // answered.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.checkbox_selectall).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView_Coin);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        // Select-all tapped early must still leave all six coins listed once they load.
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void coinsUnfollowedElsewhereLeaveTheListAtItsNextRefreshAndNoDataShows() throws IOException {
        RecyclerView list = activity.findViewById(R.id.recycler_viewcoins);
        TestBackend.waitFor(() -> list.getChildCount() > 0);
        assertTrue(TestBackend.post("/admin/api_services/add_user_coins", // as another of alice's devices would
                "{\"user_id\":\"u1\",\"exchange\":\"binance\",\"symbols\":[]}").get("status").getAsBoolean());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // the list reloads every 20 s
        // After the timed reload the list has no rows left, and the no-data view must become
        // visible.
        TestBackend.waitFor(() -> list.getChildCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.include_nodatafound).getVisibility());
    }
}
