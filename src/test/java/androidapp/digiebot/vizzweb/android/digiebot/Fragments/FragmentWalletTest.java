/*
 * Robolectric test of the wallet grid opened from the bottom navigation. Each card is read as a
 * coin name followed by an amount, in child order. Tapping the app mode label replaces the six
 * balances with the three of the other mode.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentWalletTest {

    /**
     * Only laid-out children are read, so the expected list assumes the grid shows every card on
     * screen at once.
     */
    private static List<String> cards(RecyclerView grid) {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            cards.add(grid.getChildAt(i).<TextView>findViewById(R.id.tv_coinname).getText() + " "
                    + grid.getChildAt(i).<TextView>findViewById(R.id.tv_amount).getText());
        }
        return cards;
    }

    @Test
    public void walletShowsACardPerBalanceOfTheChosenMode() {
        NavigationActivity activity = TestBackend.login("alice", "alice123");
        activity.findViewById(R.id.nav_coins).performClick();
        // Running the pending main looper work commits the tapped tab's fragment, so the grid can
        // be found in the next step.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        TestBackend.waitFor(() -> grid.getChildCount() > 0);
        assertEquals(List.of("BNB 1.2", "BTC 0.52", "ETH 3.3", "LTC 10", "USDT 1500", "XRP 100"), cards(grid));
        TestBackend.waitForPicture(grid.getChildAt(0).findViewById(R.id.img_coin));
        assertEquals("", activity.<TextView>findViewById(R.id.tv_balance).getText().toString()); // no reply carries a total

        activity.findViewById(R.id.tv_appmode).performClick();
        // The card count falling from six to three marks that the other mode's balances have
        // replaced the first set.
        TestBackend.waitFor(() -> grid.getChildCount() == 3);
        assertEquals(List.of("BTC 1", "ETH 1", "USDT 10000"), cards(grid));
    }
}
