/*
 * Builds a SettingsStore with the application context when the process starts, before any activity
 * is created.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.app.Application;

import app.storage.SettingsStore;

public class DigieApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new SettingsStore(getApplicationContext());
    }
}
