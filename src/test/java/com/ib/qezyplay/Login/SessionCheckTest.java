/*
 * Checks the device-limit check that runs when My Account's My Subscription row is tapped. The
 * server holds a session limit and a list of session keys. If the app's token is in that list, the
 * subscription screen opens. If it is not and the list is full, an alert appears, the local login
 * is cleared and Login starts. tapMySubscription arranges the server values, walks the two lists
 * and reports whether MySubscription ended up in the main frame. A run without network shows a
 * failure alert and leaves the token alone.
 */
package com.ib.qezyplay.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Screens;
import com.ib.qezyplay.Settings.MySubscription;
import com.ib.qezyplay.Settings.Settings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The device-limit check behind My Account's rows (Settings → My Account → My Subscription). */
public class SessionCheckTest extends WithBackend {
    private String oldId, token;
    private Settings screen;

    @Before
    public void setUp() throws Exception {
        JSONObject login = Screens.loggedInCustomer(server, "viewer@example.com", "secret12");
        oldId = login.getJSONObject("customer").getString("oldId");
        // The login reply's id is the access token the app stores and sends to the check.
        token = login.getString("id");
        screen = Screens.launch(Settings.class);
    }

    /** Arranges the server's limit and key list, then taps My Account and its "My Subscription" row. */
    private boolean tapMySubscription(String limit, String keys, boolean network) {
        server.setMeta(oldId, "session_restrict", limit);
        // Every T in the key string becomes the access token, so "[\"T\"]" means a list holding
        // only this device; keys like a1 contain no T.
        server.setMeta(oldId, "sessionkey", keys.replace("T", token));
        Screens.tapItem(screen.findViewById(R.id.list_settings), 1);
        // The network is cut only after My Account opens, so only the subscription check sees no
        // connection.
        if (!network) shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.tapItem(screen.findViewById(R.id.list_my_account), 1);
        return screen.getFragmentManager().findFragmentById(R.id.frame_main_view) instanceof MySubscription;
    }

    @Test
    public void tokenInListBelowLimitPasses() {
        assertTrue(tapMySubscription("2", "[\"T\"]", true));
        // A passing check leaves the server list as it was, apart from spacing.
        assertEquals("[\"" + token + "\"]", server.meta(oldId, "sessionkey").replace(" ", ""));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tokenInFullListPasses() {
        // The list is full at two keys, but since it holds this token the check still passes.
        assertTrue(tapMySubscription("2", "[\"a1\", \"T\"]", true));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tokenPushedOutOfFullListIsLoggedOut() {
        // The token is missing and the list is full: the alert title shows the limit of 2.
        assertFalse(tapMySubscription("2", "[\"a1\",\"a2\"]", true));
        Screens.assertAlert("Max Devices(2) Limit Reached", "Please subscribe to other plan to allow more devices");
        // The settle lets the logout that follows the alert run before prefs are read.
        Screens.settle(500);
        SharedPreferences prefs = Screens.prefs("com.ib.qezyplay");
        assertEquals("", prefs.getString("AccessToken", null));
        assertEquals("", prefs.getString("userId", null));
        assertEquals("no", prefs.getString("logging", null));
        assertEquals("no", prefs.getString("Selectedprofile", null));
        // The server list is left untouched; only the local login is cleared.
        assertEquals("[\"a1\", \"a2\"]", server.meta(oldId, "sessionkey"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noNetworkSaysSo() {
        // With no network the subscription screen is not shown and the stored token is kept.
        assertFalse(tapMySubscription("2", "[\"T\"]", false));
        Screens.assertAlert("Network failure!", "Please check your internet and try again");
        assertEquals(token, Screens.prefs("com.ib.qezyplay").getString("AccessToken", ""));
    }
}
