/*
 * Drives the push-message service with hand-built data messages and checks what the running app
 * does with them: a notification, a toast, an alert dialog, a catalogue sync, or several of these.
 * The first test signs a user in through the splash, choice and login screens so a tab screen is
 * open, and checks the device registration posted at login. The second changes the server
 * catalogue, then checks that a sync flag pulls it into the local tables. deliver builds the
 * notice, sync and alertButton map each time; notifications reads the shadowed system manager that
 * both tests assert on.
 */
package com.ib.qezyplay.FCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Screens;
import com.ib.qezyplay.SplashScreen;
import com.ib.qezyplay.Utils.TabBarActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseMessagingServiceTest extends WithBackend {
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aNoticeIsNotifiedAndToastedOnTheOpenTabScreen() throws Exception {
        // Given before sign-in so the registration posted at login carries this value as
        // unique_id.
        Screens.giveDeviceIds("9f8e7d6c5b4a3210");
        String token = FirebaseInstanceId.getInstance().getToken();
        // The push token the instance id hands out must already be stored under fcmToken.
        assertEquals(token, Screens.prefs("Fcm_token_shared_pref").getString("fcmToken", ""));
        String oldId = server.register("push.viewer@mail.example", "secret123");
        Activity choice = Screens.follow(Screens.launch(SplashScreen.class));
        choice.findViewById(R.id.button_signin_first).performClick();
        Activity login = Screens.follow(choice);
        Screens.signIn(login, "push.viewer@mail.example", "secret123");
        Activity tabs = Screens.follow(login);
        // The screen the login leads to must be the instance TabBarActivity reports, so messages
        // below arrive while the tab screen is open.
        assertEquals(TabBarActivity.getInstance(), tabs);
        JSONObject device = server.posts("registerdevices").get(0);
        // The three registration fields are joined into one string so a mismatch shows all of them
        // at once.
        assertEquals(oldId + " " + token + " 9f8e7d6c5b4a3210", device.getString("user_id") + " "
                + device.getString("device_id") + " " + device.getString("unique_id"));

        // sync "0" and alertButton "0": a notification whose content intent opens SplashScreen,
        // plus a toast with the same text.
        deliver("Two new channels tonight", "0", "0");
        Notification notice = notifications().getNotification(0);
        assertEquals("Two new channels tonight", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashScreen.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("Two new channels tonight", ShadowToast.getTextOfLatestToast());

        // alertButton "1" also shows the text in an alert dialog. getNotification takes a
        // notification id, so id 0 now carrying the new text means each notice is posted under id
        // 0 and replaces the last.
        deliver("Maintenance at midnight", "0", "1");
        assertEquals("Maintenance at midnight", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Maintenance at midnight", notifications().getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aDatasyncMessageBringsTheNewerCatalogueWithoutANotification() throws Exception {
        Screens.follow(Screens.launch(SplashScreen.class)); // the first launch fills the seed catalogue
        JSONObject versions = server.catalogue().getJSONObject("versions");
        // The server's channels version moves forward and its first channel is renamed, so a sync
        // has something newer to fetch.
        versions.put("channels", "2017-03-01 10:00:00");
        server.catalogue().getJSONArray("channels").getJSONObject(0).put("name", "CTVN PLUS HD");

        // The "datasync" notice with sync "1" fetches the catalogue and posts no notification at
        // all.
        deliver("datasync", "1", "0");
        assertEquals(0, notifications().size());
        assertEquals("CTVN PLUS HD", Screens.query("select name from channels where id = 82"));
        assertEquals("Harbor TV", Screens.query("select name from channels where id = 960"));
        // The local channels version now matches the one the server sent.
        assertEquals("2017-03-01 10:00:00", Screens.query("select version from versionings where tablename = 'channels'"));

        // a notice with sync "1" does both
        versions.put("channels", "2017-03-02 10:00:00");
        server.catalogue().getJSONArray("channels").getJSONObject(0).put("name", "CTVN");
        deliver("Channel names updated", "1", "0");
        assertEquals("Channel names updated", notifications().getNotification(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("CTVN", Screens.query("select name from channels where id = 82"));
    }

    /** Hands a data message to the service as the push SDK would, then lets the main thread run. */
    private void deliver(String notice, String sync, String alertButton) {
        Map<String, String> data = new HashMap<>();
        data.put("notice", notice);
        data.put("sync", sync);
        data.put("alertButton", alertButton);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("sender", data));
        Screens.settle(200);
    }

    private org.robolectric.shadows.ShadowNotificationManager notifications() {
        // Returns the shadow of the app's real notification manager, so assertions see every
        // notification the service posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
