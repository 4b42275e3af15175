package com.ib.qezyplay.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Remembers whether the screen is on, for the player's pause and resume.
 */
public class ScreenReceiver extends BroadcastReceiver {

    /**
     * Starts true, so the screen counts as on until a screen-off broadcast arrives. The field is
     * static and shared by the whole process.
     */
    public static boolean wasScreenOn = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action leaves the flag unchanged.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            wasScreenOn = false;
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            wasScreenOn = true;
        }
    }
}
