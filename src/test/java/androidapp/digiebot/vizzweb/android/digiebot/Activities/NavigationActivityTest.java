package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Test
    public void afterLoginDashboardShowsOneTabPerFollowedCoin() {
        NavigationActivity activity = TestBackend.login("alice", "alice123");

        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        assertTrue(activity.findViewById(R.id.bottom_navigation).isShown());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TestBackend.waitFor(() -> tabs.getTabCount() > 0);
        assertEquals(4, tabs.getTabCount());
        assertEquals("ETHBTC", tabs.getTabAt(0).getText().toString());
    }
}
