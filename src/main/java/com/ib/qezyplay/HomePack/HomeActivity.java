/*
 * Hosts the home screen by adding a HomeFragment into the frame_main_view container of main_view
 * when the activity is created.
 */
package com.ib.qezyplay.HomePack;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;

import com.ib.qezyplay.R;
import com.ib.qezyplay.SyncCall.DailySync;

public class HomeActivity extends Activity
{
    private DailySync dailySync;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_view);

        FragmentManager fm=getFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();


        HomeFragment homeFragment = new HomeFragment();



        // HomeFragment later replaces itself in this same container with BanglaList, so the
        // container id used here and there must match.
        ft.add(R.id.frame_main_view, homeFragment);

        ft.commit();

    }
}
