package androidapp.digiebot.vizzweb.android.digiebot;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.MainActivity;
import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Starts the backend stand-in once per sandbox and points the app's base URLs at it. */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("digiebot.backend", "http://127.0.0.1:" + server.port());
        }
        return server;
    }

    /** Logs in on the login screen as a user would and opens the screen it goes on to. */
    public static NavigationActivity login(String username, String password) {
        start();
        // Robolectric's networks have no type name, which the app's network check reads
        for (NetworkInfo n : RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            ReflectionHelpers.setField(n, "mTypeName", n.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        login.<EditText>findViewById(R.id.et_username).setText(username);
        login.<EditText>findViewById(R.id.et_password).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(NavigationActivity.class, next[0]).setup().get();
    }

    /** Runs the main looper until the condition holds, as the device would while replies arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
