/*
 * Drives the login screen and splash screen through Robolectric against a test backend, checking
 * the next activity, toast text and stored login data that come out of each path. JUnit builds a
 * new instance per test, so every test gets its own server handle and a freshly created, resumed
 * MainActivity from the field initialisers. The helpers fill fields and tap buttons, then poll
 * through TestBackend.waitFor until the asynchronous response has shown up, because the backend
 * answers off the main thread.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import app.storage.SettingsStore;

import backend.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Field initialisers run before each test method, so the backend is started before the
     * activity is built.
     */
    private final BackendServer server = TestBackend.start();
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void type(int id, String text) {
        activity.<android.widget.EditText>findViewById(id).setText(text);
    }

    /**
     * A lambda cannot assign a local variable, so the one-element array carries the polled intent
     * out of the condition; polling stops at the first non-null result.
     */
    private Intent awaitNextActivity() {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Waits for any toast at all, so callers must check its text afterwards.
     */
    private void awaitToast() {
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void splashOpensLoginScreenAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper's clock by 4 seconds runs every post delayed up to that point,
        // including the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void seededUserLogsInAndLaterRequestsCarryTheToken() {
        type(R.id.et_username, "alice");
        type(R.id.et_password, "alice123");
        activity.findViewById(R.id.btn_login).performClick();

        assertEquals(NavigationActivity.class.getName(), awaitNextActivity().getComponent().getClassName());
        SettingsStore store = new SettingsStore(activity);
        assertEquals("u1", store.getLoginData().getAdminId());
        assertEquals("alice123", store.getLoginData().getPassword());
        // The stored token and the in-memory AppData token must match, since later requests read
        // the latter.
        assertEquals(store.getLoginData().getToken(), AppData.authToken);

        activity.presenter.getExchanges();
        // Polls until the server has seen a request whose Authorization value is exactly the
        // stored token.
        TestBackend.waitFor(() -> AppData.authToken.equals(server.lastAuthorization));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        type(R.id.et_username, "alice");
        type(R.id.et_password, "nope");
        activity.findViewById(R.id.btn_login).performClick();
        awaitToast();

        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        // A rejected login must leave the user on this screen, so no activity may have been
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldShowsMessageWithoutRequest() {
        type(R.id.et_username, "alice");
        activity.findViewById(R.id.btn_login).performClick();
        // Only the username is filled; idling 1 second gives any late response time to add a
        // second toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(activity.getString(R.string.enter_username_password), ShadowToast.getTextOfLatestToast());
        // Exactly one toast proves no further server message followed the local validation
        // message.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void twoFactorUserIsAskedForCodeAndRightCodePasses() {
        type(R.id.et_username, "bob");
        type(R.id.et_password, "bob456");
        activity.findViewById(R.id.btn_login).performClick();
        TestBackend.waitFor(() -> activity.findViewById(R.id.layout_code).getVisibility() == View.VISIBLE);
        // Until the code is verified, no screen change may have happened.
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(R.id.et_code, "246810");
        activity.findViewById(R.id.btn_verify).performClick();

        assertEquals(NavigationActivity.class.getName(), awaitNextActivity().getComponent().getClassName());
        assertEquals("u2", new SettingsStore(activity).getLoginData().getAdminId());
        activity.presenter.getExchanges();
        TestBackend.waitFor(() -> AppData.authToken.equals(server.lastAuthorization));
        // The token issued after verification must map to bob's id on the server, not alice's.
        assertEquals("u2", server.sessionOf(AppData.authToken));
    }

    @Test
    public void forgotPasswordShowsTheServerMessage() {
        // The username field carries an email address here, and the server echoes it back in its
        // message.
        type(R.id.et_username, "alice@example.com");
        activity.findViewById(R.id.tv_forgot).performClick();
        awaitToast();

        assertEquals("Password reset instructions sent to alice@example.com", ShadowToast.getTextOfLatestToast());
    }
}
