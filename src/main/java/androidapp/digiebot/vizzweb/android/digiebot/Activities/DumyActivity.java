/*
 * Shows the activity_dumy layout, creates an ApiRequests for this activity with a null second
 * argument, and builds a JSON object holding LoginName and Passcode properties.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Activities;

import android.os.Bundle;

import androidapp.digiebot.vizzweb.android.digiebot.R;

import androidx.appcompat.app.AppCompatActivity;

import app.api2.ApiRequests;

import com.google.gson.JsonObject;

public class DumyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dumy);
        ApiRequests apiRequests=new ApiRequests( this,null);
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("LoginName", "demo_user");
        jsonObject.addProperty("Passcode", "PASSCODE_PLACEHOLDER");
    }
}
