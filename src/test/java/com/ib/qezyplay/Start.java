package com.ib.qezyplay;

import android.app.Activity;
import android.provider.Settings;

import com.ib.qezyplay.FCM.MyFirebaseInstanceIDService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: runs the app from its launcher activity against the backend stand-in, follows
 * each screen it opens and prints the one it reaches. Not a test: run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Backend.start();
        try {
            // What a device has: its id, and the push token that the push SDK hands to the app's service.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "start-device");
            // Calls the token refresh directly, so the token exists before the splash screen
            // starts.
            Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
            Activity screen = Screens.follow(Screens.launch(SplashScreen.class));
            System.out.println("\n=== Screen reached ===\n" + Screens.describe(screen) + "\n");
        } finally {
            // Stops the backend even when the flow throws.
            Backend.stop();
        }
    }
}
