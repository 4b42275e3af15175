package com.ib.qezyplay.Utils;

import android.os.Build;

/**
 * Stores the system name and version in MyAppData for the analytics posts.
 */
public class toGetOsVersion {

    /**
     * MyAppData must have been created first; otherwise getInstance() returns null here.
     */
    public void osVersion() {
        MyAppData.getInstance().setOs_name("Android");
        MyAppData.getInstance().setOs_version(Build.VERSION.RELEASE);
    }
}
