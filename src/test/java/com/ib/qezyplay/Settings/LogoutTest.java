/*
 * Checks logout from Settings. The confirm dialog's no button changes nothing. Yes clears the
 * login prefs, removes only this device's token from the customer's session keys on the server,
 * starts Login and finishes Settings. The second test lists only another device's key and checks
 * that logout still clears the prefs and leaves that list unchanged.
 */
package com.ib.qezyplay.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LogoutTest extends WithBackend {
    @Test
    public void logoutAsksThenClearsTheLoginAndFreesThisDevice() throws Exception {
        JSONObject login = Screens.loggedInCustomer(server, "viewer@example.com", "secret12");
        String oldId = login.getJSONObject("customer").getString("oldId"), token = login.getString("id");
        // Two devices are allowed and two keys are stored, this device's second, so logout must
        // remove only its own.
        server.setMeta(oldId, "session_restrict", "2");
        server.setMeta(oldId, "sessionkey", "[\"other\", \"" + token + "\"]");
        SharedPreferences prefs = Screens.prefs("com.ib.qezyplay");
        // A selected profile is stored so that its reset to no can be checked.
        prefs.edit().putString("Selectedprofile", "Kids").commit();
        Settings screen = Screens.launch(Settings.class);
        // a visit to About and back makes the Settings list anew
        Screens.tapItem(screen.findViewById(R.id.list_settings), 0);
        Screens.popBackStack(screen);
        ListView list = (ListView) screen.findViewById(R.id.list_settings);

        // Position 2 of the Settings list is Logout, which opens a confirm dialog.
        Screens.tapItem(list, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no_logout).performClick();
        assertFalse(dialog.isShowing());
        // No leaves the stored token in place.
        assertEquals(token, prefs.getString("AccessToken", ""));

        Screens.tapItem(list, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_logout).performClick();
        Screens.settle(1000);
        // Cleared values are stored as empty strings or no; the null defaults would reveal a
        // removed key instead.
        assertEquals("", prefs.getString("AccessToken", null));
        assertEquals("", prefs.getString("userId", null));
        assertEquals("no", prefs.getString("logging", null));
        assertEquals("no", prefs.getString("Selectedprofile", null));
        assertEquals("[\"other\"]", server.meta(oldId, "sessionkey"));
        assertFalse("the keys go over TLS", server.plain().toString().contains("api.streaming.example"));
        assertEquals(Login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void logoutWorksWhenThisDevicesKeyIsNotListed() throws Exception {
        JSONObject login = Screens.loggedInCustomer(server, "viewer@example.com", "secret12");
        String oldId = login.getJSONObject("customer").getString("oldId");
        // Only another device's key is listed, and the list must come back unchanged.
        server.setMeta(oldId, "sessionkey", "[\"other\"]");
        Settings screen = Screens.launch(Settings.class);
        Screens.tapItem(screen.findViewById(R.id.list_settings), 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_logout).performClick();
        Screens.settle(1000);
        SharedPreferences prefs = Screens.prefs("com.ib.qezyplay");
        // The token and the logging flag are checked together: an empty token and no.
        assertEquals("|no", prefs.getString("AccessToken", null) + "|" + prefs.getString("logging", null));
        assertEquals("[\"other\"]", server.meta(oldId, "sessionkey"));
        assertTrue(screen.isFinishing());
    }
}
