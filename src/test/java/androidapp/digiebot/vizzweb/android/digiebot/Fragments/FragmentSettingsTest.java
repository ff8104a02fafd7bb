/*
 * Robolectric test that the settings screen loads the account's alert switches and app mode, that
 * saving changed switches shows a toast and relabels the activity's mode text, and that reopening
 * the screen shows the saved values rather than the seeded ones.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentSettingsTest {

    @Test
    public void savedAlertsAndModeShowWhenSettingsReopen() {
        NavigationActivity activity = TestBackend.login("alice", "alice123");
        View screen = TestBackend.openMore(activity, R.id.rl_settings);
        SwitchCompat buy = screen.findViewById(R.id.switch_buyorder);
        // The buy switch is seeded on, so its becoming checked shows that the stored settings have
        // been applied. The other switches are only read after that point.
        TestBackend.waitFor(buy::isChecked);
        SwitchCompat sold = screen.findViewById(R.id.switch_soldorder), news = screen.findViewById(R.id.switch_newsalerts),
                mode = screen.findViewById(R.id.switch_appmode);
        assertFalse(sold.isChecked());
        assertTrue(news.isChecked());
        assertTrue(mode.isChecked());

        sold.setChecked(true);
        news.setChecked(false);
        mode.setChecked(false);
        // Three switches are flipped before a single save, so the reopened screen must show all
        // three changes together.
        screen.findViewById(R.id.btn_save).performClick();
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
        // With the app mode switch turned off, the activity's mode label must read Test.
        assertEquals("Test", activity.<TextView>findViewById(R.id.tv_appmode).getText().toString());

        activity.onBackPressed();
        View reopened = TestBackend.openMore(activity, R.id.rl_settings);
        // The reopened screen starts with unchecked switches until its settings load, so the same
        // wait on the buy switch guards the checks below.
        TestBackend.waitFor(reopened.<SwitchCompat>findViewById(R.id.switch_buyorder)::isChecked);
        assertTrue(reopened.<SwitchCompat>findViewById(R.id.switch_soldorder).isChecked());
        assertFalse(reopened.<SwitchCompat>findViewById(R.id.switch_newsalerts).isChecked());
        assertFalse(reopened.<SwitchCompat>findViewById(R.id.switch_appmode).isChecked());
    }
}
