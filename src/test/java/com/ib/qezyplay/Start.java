package com.ib.qezyplay;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
            Activity screen = Screens.follow(Screens.launch(SplashScreen.class));
            System.out.println("\n=== Screen reached ===\n" + Screens.describe(screen) + "\n");
        } finally {
            Backend.stop();
        }
    }
}
