package com.ib.qezyplay.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.ib.qezyplay.Backend;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Screens.freshInstall();
        server = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void logoutAsksThenClearsTheLoginAndFreesThisDevice() throws Exception {
        String oldId = server.register("viewer@example.com", "secret12");
        JSONObject login = server.login("viewer@example.com", "secret12");
        String token = login.getString("id");
        server.setMeta(oldId, "session_restrict", "2");
        server.setMeta(oldId, "sessionkey", "[\"other\", \"" + token + "\"]");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
        prefs.edit().putString("AccessToken", token).putString("userId", login.getString("userId")).putString("oldid", oldId)
                .putString("logging", "yes").putString("Selectedprofile", "Kids").putBoolean("LoggedIn", true).commit();
        Settings screen = Screens.launch(Settings.class);
        ListView list = (ListView) screen.findViewById(R.id.list_settings);

        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no_logout).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(token, prefs.getString("AccessToken", ""));

        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_logout).performClick();
        Screens.settle(1000);
        assertEquals("", prefs.getString("AccessToken", null));
        assertEquals("", prefs.getString("userId", null));
        assertEquals("no", prefs.getString("logging", null));
        assertEquals("no", prefs.getString("Selectedprofile", null));
        assertEquals("[\"other\"]", server.meta(oldId, "sessionkey"));
        assertEquals(Login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
