/*
 * Drives ApiRequests.login against the local test backend under Robolectric and checks what the
 * SettingChangeListener callback receives, once for a right password and once for a wrong one.
 */
package app.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.TestBackend;

import app.api.SettingChangeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

    /**
     * One-element arrays let the anonymous listener store values the test method reads afterwards;
     * success stays null until a callback fires, which is the condition the waits poll for.
     */
    private final String[] key = new String[1];
    private final Object[] result = new Object[1];
    private final Boolean[] success = new Boolean[1];

    private ApiRequests requests() {
        TestBackend.start();
        // Both callbacks fill the same three slots, so a test sees whichever callback fired last.
        return new ApiRequests(RuntimeEnvironment.getApplication(), new SettingChangeListener() {
            @Override
            public void onValueChanged(String k, boolean show, Object checked) {
                key[0] = k;
                result[0] = checked;
                success[0] = show;
            }

            @Override
            public void onToggleChanged(String k, boolean show, String dataModel) {
                key[0] = k;
                result[0] = dataModel;
                success[0] = show;
            }
        });
    }

    @Test
    public void loginReportsUserDataForRightPassword() {
        // The username carries a trailing space, yet the reply is expected to name "alice".
        requests().login("alice ", "alice123");
        // The reply may come later, so assertions wait until a callback has set success.
        TestBackend.waitFor(() -> success[0] != null);

        assertEquals("login_process", key[0]);
        assertTrue(success[0]);
        LoginReturnModel reply = (LoginReturnModel) result[0];
        assertEquals("u1", reply.getData().getAdminId());
        assertEquals("alice", reply.getData().getUsername());
    }

    @Test
    public void loginReportsServerMessageForWrongPassword() {
        requests().login("alice", "wrong");
        TestBackend.waitFor(() -> success[0] != null);

        // A failed login is expected with an empty key, success false and the server's message as
        // the result.
        assertEquals("", key[0]);
        assertFalse(success[0]);
        assertEquals("Invalid username or password", result[0]);
    }
}
