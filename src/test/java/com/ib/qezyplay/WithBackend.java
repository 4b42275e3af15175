package com.ib.qezyplay;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The app on a fresh install, against a backend stand-in started for each test and stopped after it. */
@RunWith(RobolectricTestRunner.class)
public abstract class WithBackend {
    protected ApiServer server;

    @Before
    public final void startBackend() throws Exception {
        // Wiped before the server starts, so every test begins as a new install.
        Screens.freshInstall();
        server = Backend.start();
    }

    @After
    public final void stopBackend() throws Exception {
        Backend.stop();
    }
}
