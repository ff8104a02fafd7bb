/*
 * Robolectric tests of the notifications screen opened from the More menu after a login. Each
 * check reads the rows of the screen's RecyclerView as strings, whether they are section titles or
 * messages, and compares them with the seeded notifications. Tapping the priority radio button
 * installs a new adapter, so every read first waits until the list's adapter differs from the one
 * it had before. A second account with no notifications is used to check that the list is empty
 * and the no-data view shows.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentNotificationTest {

    /** The texts of the list's rows as they show when scrolled to: section titles and messages. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list, RecyclerView.Adapter<?> previous) {
        // Passing null waits for the first adapter, and passing the current adapter waits for a
        // replacement. This is how a reload is told apart from the list that was already shown.
        TestBackend.waitFor(() -> list.getAdapter() != previous);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Holders are created and bound straight from the adapter instead of read from
            // laid-out children, so rows that are off screen are read as well.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // Title rows are themselves a TextView, while message rows hold their text in a child
            // view. Either way each position yields exactly one string.
            View text = row.itemView instanceof TextView ? row.itemView : row.itemView.findViewById(R.id.tv_coindetail);
            rows.add(((TextView) text).getText().toString());
        }
        return rows;
    }

    @Test
    public void notificationsShowByDayAndNarrowByPriority() {
        View screen = TestBackend.openMore(TestBackend.login("alice", "alice123"), R.id.rl_notifcation);
        RecyclerView list = screen.findViewById(R.id.rv_notifications);

        List<String> all = rows(list, null);
        assertEquals("Today", all.get(0));
        assertTrue(all.contains("Buy order ETHBTC filled at 0.049"));
        // The last four rows must be the last two sections in order, each title directly followed
        // by its one message.
        assertEquals(List.of("Yesterday", "Sell order ETHUSDT sold at 3040", "This Week", "Order XRPBTC cancelled"),
                all.subList(all.size() - 4, all.size()));

        screen.findViewById(R.id.radio_imp).performClick();
        // The filtered list must keep the failure message and drop both the ordinary buy message
        // and the Yesterday section title.
        List<String> important = rows(list, list.getAdapter());
        assertTrue(important.contains("Order ETHBTC failed: Invalid API key"));
        assertFalse(important.contains("Buy order ETHBTC filled at 0.049"));
        assertFalse(important.contains("Yesterday"));
    }

    @Test
    public void noNotificationsShowTheNoDataView() {
        View screen = TestBackend.openMore(TestBackend.login("carol", "carol789"), R.id.rl_notifcation);
        RecyclerView list = screen.findViewById(R.id.rv_notifications);

        TestBackend.waitFor(() -> list.getAdapter() != null);
        // Even with no notifications an adapter is set, so waiting for a non-null adapter marks
        // the end of loading before the count of zero is checked.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.include_nodatafound).getVisibility());
    }
}
