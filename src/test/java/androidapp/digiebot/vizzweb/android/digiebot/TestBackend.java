/*
 * Runs one local BackendServer on a free port for all tests in the sandbox, publishes its address
 * in the "digiebot.backend" system property, and drives the app's screens under Robolectric. Every
 * public helper calls start first, which launches the server on first use and, when a new test's
 * application appears, resets the server and closes the screens the previous test opened through
 * open. Helpers that wait for replies pump the main looper through waitFor, while openMore idles
 * the looper directly.
 */
package androidapp.digiebot.vizzweb.android.digiebot;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.MainActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentOptions;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Starts the backend stand-in once per sandbox, points the app's base URLs at it and gives each test the seeded state. */
public final class TestBackend {

    /**
     * Created on the first start call and kept for every later test, so the port never changes
     * within a run.
     */
    private static BackendServer server;
    /**
     * The application seen by the last start call; a different instance means a new test has
     * begun.
     */
    private static Object application;
    /**
     * Every controller built by open, kept so the next test can close it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            // Port 0 lets the system choose a free port, which port() then reports for the
            // property that post and waitForPicture read.
            server = BackendServer.start(0);
            System.setProperty("digiebot.backend", "http://127.0.0.1:" + server.port());
        } else if (application != RuntimeEnvironment.getApplication()) {
            server.reset();
            // the last test's screens close, so their late replies and timers build nothing in this one
            for (ActivityController<?> screen : opened) {
                try {
                    // Runs the lifecycle in its normal order; a screen already destroyed makes
                    // this throw, which the catch below ignores.
                    screen.pause().stop().destroy();
                } catch (RuntimeException alreadyClosed) {
                    // a screen the test itself finished
                }
            }
            opened.clear();
            // a tapped button's debounce lapses between tests, as it does on a device
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        }
        // Recorded on every call, so repeated start calls within one test skip the reset branch.
        application = RuntimeEnvironment.getApplication();
        return server;
    }

    /** Posts to the stand-in, as another device of the user would, and returns its reply. */
    public static JsonObject post(String path, String json) throws IOException {
        start();
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("digiebot.backend") + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(UTF_8));
        // A status below 400 reads the normal body and anything else reads the error stream, so
        // error replies are parsed as JSON too; a body that is not a JSON object throws.
        return JsonParser.parseString(new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), UTF_8)).getAsJsonObject();
    }

    /** Logs in on the login screen as a user would and opens the screen it goes on to, once its first screen shows. */
    public static NavigationActivity login(String username, String password) {
        start();
        nameNetworks(RuntimeEnvironment.getApplication());
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        login.<EditText>findViewById(R.id.et_username).setText(username);
        login.<EditText>findViewById(R.id.et_password).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // A one-element array, because the lambda below cannot assign a local variable directly.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the loop stops at the first
        // intent the login screen starts.
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        NavigationActivity activity = open(next[0]);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) != null); // the first screen follows the update check
        return activity;
    }

    /** Opens the app's main screen for an intent, as Android would start it, and closes it when the next test begins. */
    public static NavigationActivity open(Intent intent) {
        ActivityController<NavigationActivity> screen = Robolectric.buildActivity(NavigationActivity.class, intent);
        opened.add(screen);
        return screen.setup().get();
    }

    /** Robolectric's networks have no type names; a device's read "WIFI" or "MOBILE", which the app's network check asks for. */
    private static void nameNetworks(Context context) {
        // Every network is renamed: TYPE_WIFI gets "WIFI" and every other type gets "MOBILE".
        for (NetworkInfo info : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo())
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
    }

    /** Opens a row of the More menu (the bottom bar's last item) and returns the view of the screen it opens. */
    public static View openMore(NavigationActivity activity, int row) {
        // When the options screen already fills the frame, the row is clicked without touching the
        // bottom bar.
        if (!(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FragmentOptions)) {
            activity.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.nav_settings);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws if the fragment now in the frame has no view.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout).requireView();
    }

    /** Waits until the view shows the picture that Glide fetched for it from the stand-in. */
    public static void waitForPicture(View view) {
        Request request = new DrawableImageViewTarget((ImageView) view).getRequest();
        // Comparing the request's text with the server address fails at once for a picture from
        // any other source, rather than waiting for it.
        if (!String.valueOf(request).contains(System.getProperty("digiebot.backend") + "/assets/")) throw new AssertionError(request);
        waitFor(() -> request.isComplete() && ((ImageView) view).getDrawable() != null);
    }

    /** Runs the main looper until the condition holds, as the device would while replies arrive. */
    public static void waitFor(BooleanSupplier condition) {
        // A 10-second wall-clock deadline; a condition that already holds returns without idling
        // the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause lets background threads, such as HTTP replies, make progress before
                // the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
