/*
 * Opens the private "com.ib.qezyplay" preferences file, the same one the profile tasks read
 * userId, AccessToken and oldid from.
 */
package com.ib.qezyplay.Login;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the app's login preferences.
 */
public class SessionManager {

    private SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
    }
}
