package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    static final int PARENT = 0, NEW = 1, FILLED = 2, OPEN = 3, SOLD = 4, OTHER = 5, LTH = 6, CA = 7;

    private NavigationActivity activity;
    private ViewPager pager;

    @Test
    public void eachTabListsItsOwnOrdersAndEmptyShowsNoData() {
        open("alice", "alice123");
        String[][] seeded = {{"o1", "o2"}, {"o3", "o4"}, {"o11", "o5", "o6"}, {"o11", "o5"}, {"o13", "o7"}, {"o12", "o8", "o9"}, {"o10"}, {"o11"}};
        Set<String> alice = new TreeSet<>();
        for (String[] ids : seeded) alice.addAll(List.of(ids));
        for (int t = 0; t < 8; t++) {
            Fragment f = tab(t);
            until(() -> adapter(f) != null);
            Set<String> shown = ids(f).stream().filter(alice::contains).collect(Collectors.toCollection(TreeSet::new));
            assertEquals("tab " + t, new TreeSet<>(List.of(seeded[t])), shown);
            assertEquals(View.GONE, f.getView().findViewById(R.id.include_nodatafound).getVisibility());
        }
        Fragment parent = tab(PARENT);
        activity.findViewById(R.id.tv_appmode).performClick(); // alice has no parent orders in test mode
        until(() -> ids(parent).isEmpty() && parent.getView().findViewById(R.id.include_nodatafound).getVisibility() == View.VISIBLE);
    }

    // ---- helpers

    private void open(String user, String password) {
        activity = TestBackend.login(user, password);
        activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.nav_orderlist);
        shadowOf(Looper.getMainLooper()).idle();
        pager = activity.findViewById(R.id.viewpager);
    }

    /** Shows tab t and returns its fragment. */
    private Fragment tab(int t) {
        pager.setCurrentItem(t, false);
        shadowOf(Looper.getMainLooper()).idle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, t);
    }

    private static RecyclerView list(Fragment f) {
        return find(f.getView(), RecyclerView.class);
    }

    private static RecyclerView.Adapter<?> adapter(Fragment f) {
        return list(f).getAdapter();
    }

    /** Ids of the orders the tab's list holds. */
    @SuppressWarnings("unchecked")
    private static List<String> ids(Fragment f) {
        try {
            java.lang.reflect.Field field = f.getClass().getDeclaredField("orders");
            field.setAccessible(true);
            return ((List<OrdersModelDatum>) field.get(f)).stream().map(OrdersModelDatum::getId).collect(Collectors.toList());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends View> T find(View v, Class<T> type) {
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
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
