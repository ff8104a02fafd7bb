/*
 * Exercises the navigation shell's session-wide jobs after a login: the idle-logout job, exchange
 * and mode switching, push notifications, voice commands, the update prompt, the add-deal sheet
 * and the More menu. Most tests start through dashboard(), which logs in and waits until tabs and
 * exchange names exist and the first chart page has run. Fragment checks go through screen(),
 * which idles 100 ms first so pending transactions and tap debounces have run. Robolectric's
 * looper clock only moves when a test idles it, so each delayed step is reached by an explicit
 * idle call. Static app state such as AppSettings and AppData persists across tests and is set
 * where a test depends on it.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidapp.digiebot.vizzweb.android.digiebot.FirebaseMessaging.MyFirebaseMessagingService;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.AtgFragment;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.ChatGroupFragment;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentApiKeys;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentAutoOrder;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentHome;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentManualOrder;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentNotification;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentOptions;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentProfile;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentSettings;
import androidapp.digiebot.vizzweb.android.digiebot.Fragments.FragmentWallet;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppSettings;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.Services.JobSchedulerService;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.storage.SettingsStore;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/** The shell's session jobs, tried after login as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * Shared application context used for system services, stored settings and activities started
     * outside an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Lets a tapped button's debounce lapse, as it would before the next test's first tap. */
    @After
    public void settle() {
        // Runs after every test so the last tap's 100 ms debounce has passed before the next test
        // taps.
        idle(100);
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * The 100 ms idle lets fragment transactions posted by a tap run before the fragment in
     * frame_layout is read.
     */
    private static Fragment screen(NavigationActivity activity) {
        idle(100);
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** Logs in and waits until the dashboard's first chart page has set up the toolbar. */
    private static NavigationActivity dashboard(String user, String password) {
        // A true flag makes the first chart page set up the toolbar, as in a fresh process;
        // without it a flag left false by an earlier test would skip that setup.
        AppSettings.navigationSetupPending = true; // as in a new process: the first chart page then sets up the toolbar
        NavigationActivity activity = TestBackend.login(user, password);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        TestBackend.waitFor(() -> tabs.getTabCount() > 0 && !activity.exchangeNames.isEmpty());
        // The extra second gives the first chart page's delayed work time to finish.
        idle(1000);
        return activity;
    }

    /**
     * Returns -1 while the chart has no data yet, otherwise the number of points in the first
     * scatter dataset, which holds the trades.
     */
    private static int trades(CombinedChart chart) {
        return chart.getCombinedData() == null ? -1 : chart.getCombinedData().getScatterData().getDataSets().get(0).getValues().size();
    }

    @Test
    public void logoutFromMoreMenuReturnsToLoginAndCancelsIdleJob() {
        NavigationActivity activity = TestBackend.login("alice", "alice123");
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Logging in schedules exactly one job, the idle-logout job.
        assertEquals(1, jobs.getAllPendingJobs().size());

        activity.findViewById(R.id.nav_settings).performClick();
        assertTrue(screen(activity) instanceof FragmentOptions);
        activity.findViewById(R.id.rl_logout).performClick();

        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Logging out must also cancel that job, leaving nothing pending.
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }

    @Test
    public void idleJobOpensLoginAfterThreeDaysAndEachTouchReschedulesIt() {
        NavigationActivity activity = TestBackend.login("alice", "alice123");
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(JobSchedulerService.class.getName(), job.getService().getClassName());
        // The job fires no sooner than 3 days, 259,200,000 ms, after it was scheduled.
        assertEquals(Duration.ofDays(3).toMillis(), job.getMinLatencyMillis());
        // Clearing the job first shows that the user interaction, not the login, schedules the new
        // one.
        jobs.cancelAll();
        activity.onUserInteraction();
        assertEquals(1, jobs.getAllPendingJobs().size());

        // Running the job directly stands in for the scheduler firing it after the delay.
        Robolectric.setupService(JobSchedulerService.class).onStartJob(null);

        // The service starts the login screen from the application context, so the intent is read
        // from the application, not the activity.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(jobs.getAllPendingJobs().isEmpty());
    }

    @Test
    public void choosingAnExchangeStoresShowsItAndReloadsTheScreenForIt() {
        NavigationActivity activity = dashboard("alice", "alice123");

        activity.findViewById(R.id.linear_layout_exchange).performClick();
        assertEquals(Arrays.asList("Binance", "Bam", "Kraken"), activity.exchangeNames);
        // Position 2 in the list above is "Kraken"; the click is sent straight to the menu's list
        // view.
        activity.powerMenu.getMenuListView().performItemClick(null, 2, 2);

        assertEquals("Kraken", new SettingsStore(app).getExchange());
        assertEquals("Kraken", activity.<TextView>findViewById(R.id.tv_exchange).getText().toString());
        // Choosing an exchange restarts the navigation screen, and the restarted instance loads
        // Kraken's two coins.
        Intent reload = shadowOf(activity).getNextStartedActivity();
        NavigationActivity reloaded = TestBackend.open(reload);
        TabLayout tabs = reloaded.findViewById(R.id.tab_layout);
        TestBackend.waitFor(() -> tabs.getTabCount() > 0);
        assertEquals(2, tabs.getTabCount());
    }

    @Test
    public void modeLabelSwitchesModeAndTheScreenReloadsWithIt() {
        NavigationActivity activity = dashboard("alice", "alice123");
        TextView mode = activity.findViewById(R.id.tv_appmode);
        CombinedChart chart = activity.findViewById(R.id.combine_chart); // the first coin's, ETHBTC
        // Waits until the chart shows alice's three live ETHBTC trades before switching.
        TestBackend.waitFor(() -> trades(chart) == 3); // alice's live ETHBTC orders on the chart
        assertEquals("Live", mode.getText().toString());

        mode.performClick();

        // The stored mode is the lower-case "test", while the label shows "Test".
        assertEquals("test", new SettingsStore(app).getAppMode());
        assertEquals("Test", mode.getText().toString());
        // The same chart object updates in place to the single test-mode trade, so no restart is
        // needed.
        TestBackend.waitFor(() -> trades(chart) == 1); // her one test-mode ETHBTC order
    }

    @Test
    public void startRegistersTheTokenTheServiceStored() {
        // The messaging service only stores the new token locally; the login afterwards sends it
        // to the server.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-7");
        assertEquals("token-7", new SettingsStore(app).getDeviceToken());

        TestBackend.login("alice", "alice123");

        // Polls until the server lists the stored token among u1's registered devices.
        TestBackend.waitFor(() -> TestBackend.start().devices("u1").containsKey("token-7"));
    }

    @Test
    public void pushShowsNotificationWhoseTapOpensItsScreenWithTheBellBadge() throws Exception {
        // The unread count is a static, so it is reset to keep an earlier test's count from
        // showing the badge.
        AppData.unreadNotificationCount = 0; // nothing unread yet
        NavigationActivity activity = TestBackend.login("alice", "alice123");
        assertFalse(activity.findViewById(R.id.img_notification).isShown());
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("server@fcm")
                .addData("title", "Order <b>filled</b>").addData("body", "ETHBTC bought")
                .addData("click_action", "androidapp.digiebot.vizzweb.android.digiebot.OPEN_HOME").build());

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The title markup is rendered, so the notification title is the plain text "Order
        // filled".
        assertEquals("Order filled", shadowOf(notification).getContentTitle().toString());
        assertEquals("ETHBTC bought", shadowOf(notification).getContentText().toString());
        // Firing the pending intent stands in for tapping the notification; the started intent is
        // read from the application.
        notification.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        // The click_action intent is resolved through the package manager, which must map it to
        // NavigationActivity.
        assertEquals(NavigationActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        NavigationActivity opened = TestBackend.open(tap);
        assertTrue(opened.findViewById(R.id.img_notification).isShown());
    }

    @Test
    public void voiceCommandOpensItsScreenAndUnknownPhraseShowsMessage() {
        NavigationActivity activity = dashboard("alice", "alice123");
        // Registering a resolver for the speech action makes the package manager report an
        // installed recognizer.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "speech";
        recognizer.activityInfo.name = "speech.Recognizer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);

        activity.findViewById(R.id.fab_voicerecg).performClick();
        // The voice button starts recognition for a result, and the test replies with a chosen
        // phrase as a recognizer would.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
        shadowOf(activity).receiveResult(asked, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("open my wallet"))));
        assertTrue(screen(activity) instanceof FragmentWallet);

        // Waits out the button's debounce so the second tap is accepted.
        idle(100);
        activity.findViewById(R.id.fab_voicerecg).performClick();
        asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(asked, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("sing a song"))));
        assertEquals("Command doesn't recognize", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void differentStoreVersionPromptsUpdateWhichOpensTheStore() {
        // Sets the installed version name to "0.9" before login; the prompt depends on it
        // differing from the backend's version.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        NavigationActivity activity = TestBackend.login("alice", "alice123");

        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling without advancing the clock runs work the button posted, such as starting the
        // store intent.
        idle(0);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.app", store.getDataString());
    }

    @Test
    public void addDealSheetOpensManualAndAutoOrderForms() {
        NavigationActivity activity = dashboard("alice", "alice123");

        activity.findViewById(R.id.fab_adddeal).performClick();
        // The add-deal button opens a dialog whose two rows open the manual and auto order forms.
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_layout_manualorder).performClick();
        assertTrue(screen(activity) instanceof FragmentManualOrder);

        activity.findViewById(R.id.fab_adddeal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_layout_autoorder).performClick();
        assertTrue(screen(activity) instanceof FragmentAutoOrder);
    }

    @Test
    public void moreMenuOpensEachScreenAndBellOpensNotifications() {
        NavigationActivity activity = dashboard("alice", "alice123");
        // The toolbar bell opens notifications directly, without the More menu.
        activity.findViewById(R.id.toolbar_notification).performClick();
        assertTrue(screen(activity) instanceof FragmentNotification);

        activity.findViewById(R.id.nav_settings).performClick();
        assertTrue(screen(activity) instanceof FragmentOptions);
        // The rows and opens arrays are parallel: row i must open class i, so they must keep the
        // same length and order.
        int[] rows = {R.id.rl_profile, R.id.rl_settings, R.id.rl_coinlisting, R.id.rl_apikeys, R.id.rl_atg, R.id.rl_chat, R.id.rl_notifcation};
        Class<?>[] opens = {FragmentProfile.class, FragmentSettings.class, FragmentHome.class, FragmentApiKeys.class, AtgFragment.class,
                ChatGroupFragment.class, FragmentNotification.class};
        for (int i = 0; i < rows.length; i++) {
            View row = activity.findViewById(rows[i]);
            // A row is either a TextView itself or a group whose last child is its label, which
            // must not be empty.
            TextView label = row instanceof TextView ? (TextView) row : (TextView) ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1);
            assertFalse(label.getText().toString().isEmpty());
            row.performClick();
            assertEquals(opens[i], screen(activity).getClass());
            // At least one back press always runs; more follow until the options screen is back,
            // since the ATG screen adds a page of its own.
            do {
                activity.onBackPressed(); // the ATG screen's step is a page of its own
            } while (!(screen(activity) instanceof FragmentOptions));
        }
    }

    @Test
    public void speechDemoToastsFirstResultAndDummyScreenOpens() {
        // With the microphone already granted, tapping listen starts the recogniser straight away.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        TesterttActivity demo = Robolectric.buildActivity(TesterttActivity.class).setup().get();
        demo.findViewById(R.id.listen).performClick();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("buy bitcoin", "by bitcoin")));
        // Given two candidates, the demo toasts only the first.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        assertEquals("buy bitcoin", ShadowToast.getTextOfLatestToast());

        // The dummy screen must stay open after creation.
        assertFalse(Robolectric.buildActivity(DumyActivity.class).setup().get().isFinishing());
    }

    @Test
    public void speechDemoAsksForTheMicrophoneAgainAfterItWasDeclined() {
        TesterttActivity demo = Robolectric.buildActivity(TesterttActivity.class).setup().get();
        // With no grant and the rationale flag set, the demo shows its rationale toast and asks
        // for the permission again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO, true); // declined once

        demo.findViewById(R.id.listen).performClick();

        assertEquals("Requires RECORD_AUDIO permission", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(android.Manifest.permission.RECORD_AUDIO), Arrays.asList(shadowOf(demo).getLastRequestedPermission().requestedPermissions));
    }
}
