/*
 * Shows an Android notification for each incoming push message and keeps the device's push token
 * in SettingsStore. onMessageReceived builds and posts the notification first, then raises the
 * launcher badge count and sets AppData's unread count. The tapped notification opens the activity
 * named by the message's click_action, inside this app only. onNewToken writes each new token to
 * local settings.
 */
package androidapp.digiebot.vizzweb.android.digiebot.FirebaseMessaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;

import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;
import androidapp.digiebot.vizzweb.android.digiebot.Others.AppSettings;
import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.core.app.NotificationCompat;

import app.ui.util.UiUtils;
import app.storage.SettingsStore;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private String notificationGroup = "Nova_Group";
    /**
     * Counts messages received by this service instance. It starts at 0 and is not saved, so it
     * restarts whenever the service object is created again.
     */
    int messageCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        showNotification(remoteMessage);
        // Pre-increment, so the first message sends a badge count of 1.
        UiUtils.updateBadgeCount(getApplicationContext(),++messageCount);
        // One more than the count just shown: after the first message the count is 1 and
        // unreadNotificationCount is 2.
        AppData.getInstance().unreadNotificationCount = messageCount + 1;
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        sendTokenToServer(token);
    }

    /**
     * Whatever was stored before, the new token ends up saved. A stored value other than the
     * literal "Robin" is cleared first.
     */
    private void sendTokenToServer(String token) {
        SettingsStore userSettings = new SettingsStore(getApplicationContext());
        if (!userSettings.getDeviceToken().equals("Robin")) {
            userSettings.clearDeviceToken();
        }
        userSettings.setDeviceToken(token);
    }

    private void showNotification(RemoteMessage remoteMessage) {
        String NOTIFICATION_CHANNEL_ID = getString(R.string.default_notification_channel_id);
        // Title, body and target action come from the data payload, not from a notification
        // payload.
        String clickAction = remoteMessage.getData().get("click_action");
        String messageTitle = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("body");
        Intent intent = new Intent(clickAction);
        // Limits intent resolution to activities in this package, so another app's activity cannot
        // handle the click_action.
        intent.setPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Current time in milliseconds, cut to its low 32 bits, gives each PendingIntent a
        // different request code. Without this, a new notification would reuse the older
        // PendingIntent and its intent.
        int uniqueNotificationID = (int) Calendar.getInstance().getTimeInMillis();
        // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags.
        int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,uniqueNotificationID, intent, pendingIntentFlags);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setContentTitle(Html.fromHtml(messageTitle));
        notificationBuilder.setGroup(notificationGroup);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setGroupSummary(true);
        notificationBuilder.setContentText(Html.fromHtml(message));
        // The badge number shown is the same truncated timestamp used as the request code, not a
        // message count.
        notificationBuilder.setNumber(uniqueNotificationID);
        notificationBuilder.setSmallIcon(R.drawable.icon_launcher);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. The channel is created on every message,
        // and creating one with an existing id leaves the user's channel settings as they are.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Nova_Channel", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        // Fixed id 0, so each new message replaces the notification already showing instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.build());
        // A static flag set once the notification is posted. Other code in the app reads it.
        AppSettings.navigationSetupPending = true;
    }
}
