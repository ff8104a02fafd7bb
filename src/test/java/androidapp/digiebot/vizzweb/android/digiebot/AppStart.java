/*
 * Launches the app as the platform would and follows the chain of screens it opens, printing each
 * screen's visible text. start() resolves the package's launch intent and builds that activity
 * under Robolectric with setup(). It prints the activity's view tree, lets the main looper run
 * five seconds of posted and delayed work, and then takes the next intent that activity started.
 * The loop ends when a screen starts nothing. show() writes a header line with the activity's
 * class name, and print() walks the decor view.
 */
package androidapp.digiebot.vizzweb.android.digiebot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start as Android does it: the manifest's launcher activity, run by Robolectric (the
 * host) against the backend stand-in; prints what each screen shows. Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Each pass consumes one started intent, so a screen that starts no other activity ends
        // the run.
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            show(activity);
            // Advancing the clock lets delayed posts on the main looper run, including any that
            // start the next screen; without it getNextStartedActivity could still be empty.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is invisible or gone hides its whole subtree, so nothing under it prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty EditText prints its hint in brackets, so an empty field hinted Email prints
        // [Email]. A filled EditText, or any TextView such as a Button, prints its text. A
        // TextView with empty text prints nothing, and only ViewGroups are descended into.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            System.out.println("  [" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
