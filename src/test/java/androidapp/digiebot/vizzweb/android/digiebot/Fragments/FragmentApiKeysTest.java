/*
 * Exercises the API key screen reached through the settings menu, for a single-key exchange and
 * for one with two key rows. row() stores the exchange and reopens the screen each time, so rows
 * are always rebound from the backend's current data. Changes go through a password dialog:
 * passwordTyped() fills the latest dialog and returns its save button. toastAfterClick() then taps
 * a button and returns the toast it produced. editAndSave() chains these to unlock a row, type a
 * new key and secret, save, and leave the screen.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidapp.digiebot.vizzweb.android.digiebot.Activities.NavigationActivity;
import androidapp.digiebot.vizzweb.android.digiebot.R;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import androidx.recyclerview.widget.RecyclerView;

import app.storage.SettingsStore;

import com.google.gson.JsonObject;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FragmentApiKeysTest {

    /**
     * A new test instance is created for every test, so each one starts from a fresh login.
     */
    private final NavigationActivity activity = TestBackend.login("alice", "alice123");

    /** Opens More → API keys for the exchange picked in the toolbar's exchange menu. */
    private View row(String exchange, int position) {
        // The screen shows keys for the stored exchange, so this must be set before opening it.
        new SettingsStore(activity).setExchange(exchange);
        View screen = TestBackend.openMore(activity, R.id.rl_apikeys);
        RecyclerView rows = screen.findViewById(R.id.rv_apikeys);
        // The rows arrive after the screen opens; waiting on the child count for the wanted
        // position keeps getChildAt from returning null.
        TestBackend.waitFor(() -> rows.getChildCount() > position);
        return rows.getChildAt(position);
    }

    private static String key(View row) {
        return row.<EditText>findViewById(R.id.et_apikey).getText().toString();
    }

    private static String toastAfterClick(View button) {
        // Clearing earlier toasts stops a stale message from being returned before the new one
        // appears.
        ShadowToast.reset();
        button.performClick();
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static View passwordTyped(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.<EditText>findViewById(R.id.et_password).setText(password);
        // The save button is returned untapped, so the caller can wrap the tap in toastAfterClick.
        return dialog.findViewById(R.id.btn_save);
    }

    private void editAndSave(View row, int position, String key, String secret) {
        row.findViewById(R.id.btn_editapikey).performClick();
        passwordTyped("alice123").performClick();
        // The correct password turns the row into an editable form, and the list is re-read
        // because the row's view may have been rebound.
        shadowOf(Looper.getMainLooper()).idle();
        View form = ((RecyclerView) activity.findViewById(R.id.rv_apikeys)).getChildAt(position);
        form.<EditText>findViewById(R.id.et_apikey).setText(key);
        form.<EditText>findViewById(R.id.et_apisecret).setText(secret);
        // The save message names the exchange in lower case, so the stored exchange is lowercased
        // to match.
        assertEquals("API key saved for " + new SettingsStore(activity).getExchange().toLowerCase(),
                toastAfterClick(form.findViewById(R.id.btn_verifykey)));
        // Leaving the screen lets the next row() call reopen it and show the saved key as the
        // backend returns it.
        activity.onBackPressed();
    }

    @Test
    public void binanceKeyIsVerifiedReplacedEncryptedAndDisabledAfterThePassword() {
        View row = row("Binance", 0);
        // The seeded key shows its readable start followed by a masked tail.
        assertEquals("u1-binance-key******************", key(row));
        assertEquals("API key verified", toastAfterClick(row.findViewById(R.id.btn_verifykey)));

        editAndSave(row, 0, "new-key", "new-secret");
        row = row("Binance", 0);
        assertTrue(key(row).endsWith("******************"));
        // After saving, the key is still masked but starts with neither the typed key nor the
        // seeded one, so what comes back is not the plain new value.
        assertFalse(key(row).startsWith("new-key") || key(row).startsWith("u1-binance-key"));
        assertEquals("API key verified", toastAfterClick(row.findViewById(R.id.btn_verifykey)));

        row.findViewById(R.id.btn_disabletrading).performClick();
        // A wrong password gives an error toast, and the same dialog is typed into again with the
        // right password.
        assertEquals("Incorrect Password", toastAfterClick(passwordTyped("alice")));
        assertEquals("Trading disabled for binance", toastAfterClick(passwordTyped("alice123")));
    }

    @Test
    public void secondKrakenRowIsSavedAsTheSecondaryKey() {
        View row = row("Kraken", 1);
        // The second row starts empty because no secondary key is seeded.
        assertEquals("", key(row));

        editAndSave(row, 1, "balance-key", "balance-secret");
        View second = row("Kraken", 1);
        assertTrue(key(second).endsWith("******************"));
        assertEquals("API key verified", toastAfterClick(second.findViewById(R.id.btn_verifykey)));
        // Saving the second row must leave the first row's key untouched; getParent() of a row is
        // the RecyclerView.
        assertEquals("u1-kraken-trade******************", key(((ViewGroup) second.getParent()).getChildAt(0)));
    }

    @Test
    public void disablingTheSecondKrakenRowDisablesTheSecondaryKey() throws IOException {
        View row = row("Kraken", 1);
        row.findViewById(R.id.btn_disabletrading).performClick();
        assertEquals("Trading disabled for kraken", toastAfterClick(passwordTyped("alice123")));
        // The newest notification in today's list is the one the disable just produced.
        JsonObject newest = TestBackend.post("/admin/api_services/fetch_notifications", "{\"admin_id\":\"u1\",\"filter\":\"\"}")
                .getAsJsonObject("data").getAsJsonArray("today").get(0).getAsJsonObject();
        assertEquals("Trading disabled for kraken (secondary key)", newest.get("message").getAsString());
    }
}
