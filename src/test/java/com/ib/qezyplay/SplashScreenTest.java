/*
 * Launches SplashScreen under Robolectric and checks which activity it starts next, by the simple
 * class name of the next started intent. The first test covers a fresh install: the images are
 * copied into the folder named in the ExternalFolder preferences, the database is filled with 39
 * channels and 3 bouquets, and the choice screen's buttons start SignUp and Login. The second
 * walks later launches: no network, the stored sign-in choice, the login flag, and the syncCall
 * time that decides whether a daily sync replaces the catalogue with the server's.
 */
package com.ib.qezyplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.sql.Timestamp;
import java.util.Calendar;

public class SplashScreenTest extends WithBackend {
    /**
     * One hour in milliseconds, 3,600,000.
     */
    private static final long HOUR = 3600000L;

    @Test
    public void firstLaunchCopiesTheImagesFillsTheDatabaseAndOffersSignInOrSignUp() {
        Screens.launch(SplashScreen.class);
        Screens.settle(800);
        Intent choice = Screens.nextStartedActivity();
        assertEquals("SignInSignUpAfterInstallation", name(choice));
        File folder = new File(Screens.prefs("ExternalFolder").getString("path", ""));
        // File.length gives 0 for a missing file, so a positive length means each image exists and
        // is not empty.
        assertTrue(new File(folder, "no_image.png").length() > 0);
        assertTrue(new File(folder, "deccan.png").length() > 0);
        assertTrue(new File(folder, "profile_women2.png").length() > 0);
        assertTrue(Screens.prefs("ActivityPREF").getBoolean("activity_executed", false));
        assertEquals("39", Screens.query("select count(*) from channels"));
        assertEquals("3", Screens.query("select count(*) from bouquets"));

        Activity screen = Screens.start(choice);
        screen.findViewById(R.id.button_signup_first).performClick();
        assertEquals("SignUp", name(Screens.nextStartedActivity()));
        screen.findViewById(R.id.button_signin_first).performClick();
        assertEquals("Login", name(Screens.nextStartedActivity()));
        // After Sign In the choice screen finishes and records "yes", which later launches read to
        // go straight to Login.
        assertTrue(screen.isFinishing());
        assertEquals("yes", Screens.prefs("SignInSignUpAfterInstallation").getString("SignInSignUp", ""));
    }

    @Test
    public void laterLaunchesFollowTheChoiceTheLoginAndTheSyncAge() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Robolectric shadow makes the app see a disconnected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashScreen offline = Screens.launch(SplashScreen.class);
        Screens.assertAlert("Network Alert!", "Please check your internet and try again");
        Screens.settle(800);
        assertTrue(offline.isFinishing());
        // Offline, the launch shows the alert and finishes without starting any activity.
        assertNull(Screens.nextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // Runs the first-run work; its result is not checked here.
        route(); // the first launch
        Screens.prefs("SignInSignUpAfterInstallation").edit().putString("SignInSignUp", "yes").commit();
        assertEquals("Login", route());

        Screens.prefs("SignInSignUpAfterInstallation").edit().putString("SignInSignUp", "no").commit();
        Screens.prefs("com.ib.qezyplay").edit().putString("logging", "yes").commit();
        Screens.prefs("SignInSignUpAfter").edit().putBoolean("SignIn", true).commit();
        // Choice "no" plus logging "yes" plus SignIn true leads to SelectProfile; line up with the
        // next case, where logging "no" leads to Login.
        assertEquals("SelectProfile", route());

        Screens.prefs("com.ib.qezyplay").edit().putString("logging", "no").commit();
        assertEquals("Login", route());

        // 23 h 30 min since the last sync: not due
        String notDue = ago(23 * HOUR + 30 * 60000);
        // The time is stored in Timestamp.toString form, which Timestamp.valueOf parses back
        // below.
        Screens.prefs("syncCall").edit().putString("Time", notDue).commit();
        assertEquals("Login", route());
        // 23 h 30 min is under a day, so the stored time and the 39 seeded channels are left
        // alone.
        assertEquals(notDue, Screens.prefs("syncCall").getString("Time", ""));
        assertEquals("39", Screens.query("select count(*) from channels"));

        // 24 h 10 min: DailySync brings the server's catalogue and the time is renewed
        String due = ago(24 * HOUR + 10 * 60000);
        Screens.prefs("syncCall").edit().putString("Time", due).commit();
        assertEquals("Login", route());
        // The renewed time must fall within the last minute.
        assertTrue(Timestamp.valueOf(Screens.prefs("syncCall").getString("Time", "")).getTime()
                > Calendar.getInstance().getTimeInMillis() - 60000);
        // After the sync the server's catalogue holds 40 channels, including id 960, and the
        // channels version is the server's.
        assertEquals("40", Screens.query("select count(*) from channels"));
        assertEquals("Harbor TV", Screens.query("select name from channels where id = 960"));
        assertEquals("2017-01-10 08:00:00", Screens.query("select version from versionings where tablename = 'channels'"));
    }

    /** Launches SplashScreen and returns the simple name of the screen it opens, or null. */
    private static String route() {
        Screens.launch(SplashScreen.class);
        Screens.settle(800);
        return name(Screens.nextStartedActivity());
    }

    private static String name(Intent intent) {
        // The greedy ".*\." strips everything up to the last dot, so "com.ib.qezyplay.Login"
        // becomes "Login"; a null intent gives null.
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    private static String ago(long millis) {
        // The time the given number of milliseconds ago, as Timestamp text such as "yyyy-mm-dd
        // hh:mm:ss.f".
        return String.valueOf(new Timestamp(Calendar.getInstance().getTimeInMillis() - millis));
    }
}
