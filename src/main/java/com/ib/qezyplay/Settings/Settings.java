package com.ib.qezyplay.Settings;

import android.app.Activity;
import android.os.Bundle;

import com.ib.qezyplay.R;

/**
 * The Settings tab: hosts SettingsFragment in frame_main_view; Back pops the settings pages opened
 * from it.
 */
public class Settings extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_view);
        // Adds the fragment to frame_main_view of main_view, so that layout must contain the id.
        getFragmentManager().beginTransaction().add(R.id.frame_main_view, new SettingsFragment()).commit();
    }
}
