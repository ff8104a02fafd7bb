/*
 * Edits the profile through the settings menu and checks the saved values on the profile page and
 * then on the settings menu. After login, openMore opens the profile page and its edit button
 * opens the form. The test fills the name and number, picks a timezone and an exchange, saves, and
 * then goes back two screens, reading the shown text at each step.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentEditProfileTest {

    private static String text(NavigationActivity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void editedProfileShowsOnProfileAndMoreMenu() {
        NavigationActivity activity = TestBackend.login("alice", "alice123");
        TestBackend.openMore(activity, R.id.rl_profile).findViewById(R.id.fab_edit).performClick();
        // Idling commits the edit form so its fields exist before they are typed into.
        shadowOf(Looper.getMainLooper()).idle();
        activity.<EditText>findViewById(R.id.et_fname).setText("Alicia");
        activity.<EditText>findViewById(R.id.et_number).setText("+15550001");
        activity.<Spinner>findViewById(R.id.spinner_timezones).setSelection(2);
        activity.<Spinner>findViewById(R.id.spinner_exchanges).setSelection(2);
        // Spinner selections report through posted callbacks; idling runs them before save, so the
        // chosen timezone and exchange are part of the save.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_save).performClick();
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());

        // The first back returns to the profile page, which must show the saved values.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first name was edited, so the shown full name keeps the seeded last name.
        assertEquals("Alicia Archer", text(activity, R.id.tv_username));
        assertEquals("+15550001", text(activity, R.id.tv_call));
        assertEquals("Asia/Karachi", text(activity, R.id.tv_timezone));
        // The second back returns to the settings menu, whose header must also show the new name.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alicia Archer", text(activity, R.id.tv_username));
    }
}
