// Stand-in for the social sign-in SDK's entry point: keeps the application context, no login.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static volatile Context applicationContext;

    public interface InitializeCallback {
        void onInitialized();
    }

    public static void sdkInitialize(Context context, InitializeCallback callback) {
        applicationContext = context.getApplicationContext();
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
