package com.ib.qezyplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.sql.Timestamp;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private static final long HOUR = 3600000L;

    @Before
    public void setUp() throws Exception {
        Screens.freshInstall();
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void firstLaunchCopiesTheImagesFillsTheDatabaseAndOffersSignInOrSignUp() {
        Screens.launch(SplashScreen.class);
        Screens.settle(800);
        Intent choice = next();
        assertEquals("SignInSignUpAfterInstallation", name(choice));
        File folder = new File(prefs("ExternalFolder").getString("path", ""));
        assertTrue(new File(folder, "no_image.png").length() > 0);
        assertTrue(new File(folder, "deccan.png").length() > 0);
        assertTrue(new File(folder, "profile_women2.png").length() > 0);
        assertTrue(prefs("ActivityPREF").getBoolean("activity_executed", false));
        assertEquals("39", query("select count(*) from channels"));
        assertEquals("3", query("select count(*) from bouquets"));

        Activity screen = Screens.start(choice);
        screen.findViewById(R.id.button_signup_first).performClick();
        assertEquals("SignUp", name(next()));
        screen.findViewById(R.id.button_signin_first).performClick();
        assertEquals("Login", name(next()));
        assertTrue(screen.isFinishing());
        assertEquals("yes", prefs("SignInSignUpAfterInstallation").getString("SignInSignUp", ""));
    }

    @Test
    public void laterLaunchesFollowTheChoiceTheLoginAndTheSyncAge() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashScreen offline = Screens.launch(SplashScreen.class);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Network Alert!", shadowOf(alert).getTitle().toString());
        assertEquals("Please check your internet and try again", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(800);
        assertTrue(offline.isFinishing());
        assertNull(next());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        route(); // the first launch
        prefs("SignInSignUpAfterInstallation").edit().putString("SignInSignUp", "yes").commit();
        assertEquals("Login", route());

        prefs("SignInSignUpAfterInstallation").edit().putString("SignInSignUp", "no").commit();
        prefs("com.ib.qezyplay").edit().putString("logging", "yes").commit();
        prefs("SignInSignUpAfter").edit().putBoolean("SignIn", true).commit();
        assertEquals("SelectProfile", route());

        prefs("com.ib.qezyplay").edit().putString("logging", "no").commit();
        assertEquals("Login", route());

        // 23 h 30 min since the last sync: not due
        String notDue = ago(23 * HOUR + 30 * 60000);
        prefs("syncCall").edit().putString("Time", notDue).commit();
        assertEquals("Login", route());
        assertEquals(notDue, prefs("syncCall").getString("Time", ""));
        assertEquals("39", query("select count(*) from channels"));

        // 24 h 10 min: DailySync brings the server's catalogue and the time is renewed
        String due = ago(24 * HOUR + 10 * 60000);
        prefs("syncCall").edit().putString("Time", due).commit();
        assertEquals("Login", route());
        assertTrue(Timestamp.valueOf(prefs("syncCall").getString("Time", "")).getTime() > Calendar.getInstance().getTimeInMillis() - 60000);
        assertEquals("40", query("select count(*) from channels"));
        assertEquals("Harbor TV", query("select name from channels where id = 960"));
        assertEquals("2017-01-10 08:00:00", query("select version from versionings where tablename = 'channels'"));
    }

    /** Launches SplashScreen and returns the simple name of the screen it opens, or null. */
    private static String route() {
        Screens.launch(SplashScreen.class);
        Screens.settle(800);
        return name(next());
    }

    private static String name(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String ago(long millis) {
        return String.valueOf(new Timestamp(Calendar.getInstance().getTimeInMillis() - millis));
    }

    private static String query(String sql) {
        Cursor c = DataBaseHelper.getDbInstance(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null);
        c.moveToFirst();
        String value = c.getString(0);
        c.close();
        return value;
    }
}
