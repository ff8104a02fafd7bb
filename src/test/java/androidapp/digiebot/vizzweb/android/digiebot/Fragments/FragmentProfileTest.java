/*
 * Robolectric tests of the profile screen opened from the More menu after a login. The first test
 * checks that, with no stored profile, the fields show the login data kept by SettingsStore, with
 * the phone field reading nil. The second test drives the picture picker. It captures the chooser
 * intent, serves a small PNG under a content URI and returns that URI as the result, then expects
 * a success toast. Reopening the screen must then load the picture under a new name in
 * profile_images.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import app.storage.SettingsStore;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentProfileTest {

    /**
     * Every test gets a freshly logged-in activity, since JUnit builds a new instance of the class
     * for each test method.
     */
    private final NavigationActivity activity = TestBackend.login("alice", "alice123");

    private static String text(View screen, int id) {
        return screen.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void withoutAStoredProfileTheLoginDataShows() {
        View screen = TestBackend.openMore(activity, R.id.rl_profile);

        LoginReturnModelDatum login = new SettingsStore(activity).getLoginData();
        assertEquals("Alice Archer", text(screen, R.id.tv_username));
        assertEquals("alice@example.com", text(screen, R.id.tv_email));
        assertEquals("nil", text(screen, R.id.tv_call));
        // The timezone is compared with the stored login record instead of a fixed string, so the
        // check holds whatever value that record carries.
        assertEquals(login.getTimezone(), text(screen, R.id.tv_timezone));
        TestBackend.waitForPicture(screen.findViewById(R.id.img_user)); // the seeded picture
    }

    @Test
    public void pickedPictureIsUploadedAndShownUnderItsNewName() {
        TestBackend.openMore(activity, R.id.rl_profile).findViewById(R.id.layout_image).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());

        Uri picked = Uri.parse("content://images.test/picked/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 ARGB bitmap compressed to PNG gives real image bytes for the shadow content
        // resolver to return when the picked URI is opened.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The result intent carries the picked URI as its data, the shape a gallery picker
        // returns.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Image Uploaded Successfully", ShadowToast.getTextOfLatestToast());

        // Going back and reopening builds the screen again, so the picture must come from what was
        // saved, not from the picked URI kept in memory.
        activity.onBackPressed();
        View reopened = TestBackend.openMore(activity, R.id.rl_profile);
        DrawableImageViewTarget shown = new DrawableImageViewTarget(reopened.findViewById(R.id.img_user));
        // The image request must name a file of the form u1_ followed by digits with a jpg
        // extension. The request text is also the assert message, so a mismatch prints the actual
        // path.
        assertTrue(shown.getRequest().toString(), shown.getRequest().toString().matches(".*/assets/profile_images/u1_\\d+\\.jpg.*"));
        TestBackend.waitForPicture(reopened.findViewById(R.id.img_user));
    }
}
