package com.ib.qezyplay.Profile;

import android.app.Activity;
import android.os.Bundle;

import com.ib.qezyplay.R;

/**
 * The Profile tab: hosts ProfileFragment in frame_main_view; Back pops the profile pages opened
 * from it.
 */
public class Profile extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_view);
        // Adds the fragment to frame_main_view of main_view, so that layout must contain the id.
        getFragmentManager().beginTransaction().add(R.id.frame_main_view, new ProfileFragment()).commit();
    }
}
