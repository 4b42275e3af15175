package com.ib.qezyplay.HomePack;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.ib.qezyplay.Profile.Profile;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Settings.Settings;
import com.ib.qezyplay.Subscription.Favourites;

/**
 * Hosts four tabs, each running its own activity. The tag strings passed to newTabSpec identify
 * the tabs.
 */
public class Home extends TabActivity {
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Pan instead of resize, so the tab layout is not squeezed when the keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        TabHost tabHost = getTabHost();
        // Tab for home
        Intent intent_machines = new Intent().setClass(this,HomeActivity.class);
        // Every tab inflates the same indicator layout and sets only its label, so the tabs look
        // the same apart from the bold Home label.
        View v_machines = layoutInflater.inflate(R.layout.view_item, null);
        TextView machine = (TextView) v_machines.findViewById(R.id.text_view_item);
        machine.setText("Home");
        machine.setTypeface(Typeface.DEFAULT_BOLD);
        TabSpec tabSpecMachines = tabHost.newTabSpec("Home").setContent(intent_machines).setIndicator(v_machines);
        // Tab for profile
        Intent intent_tasks = new Intent().setClass(this, Profile.class);
        View v_reports = layoutInflater.inflate(R.layout.view_item, null);
        TextView task = (TextView) v_reports.findViewById(R.id.text_view_item);
        task.setText("Profile");

        TabSpec tabSpecReports = tabHost.newTabSpec("Profile").setContent(intent_tasks).setIndicator(v_reports);
        // Tab for favourites
        Intent intent_attendance = new Intent().setClass(this, Favourites.class);
        View v_attendance = layoutInflater.inflate(R.layout.view_item, null);
        TextView attendance = (TextView) v_attendance.findViewById(R.id.text_view_item);
        attendance.setText("Subscription1");

        TabSpec tabSpecAttendance = tabHost.newTabSpec("Subscription1").setContent(intent_attendance).setIndicator(v_attendance);

        // Tab for Settings
        Intent intent_settings = new Intent().setClass(this, Settings.class);
        View v_settings = layoutInflater.inflate(R.layout.view_item, null);
        TextView settings = (TextView) v_settings.findViewById(R.id.text_view_item);
        settings.setText("Settings");

        TabSpec tabSpecSettings = tabHost.newTabSpec("Settings").setContent(intent_settings).setIndicator(v_settings);

        // The order of these addTab calls sets tab indices 0 to 3, so index 0 passed to
        // setCurrentTab is Home.
        tabHost.addTab(tabSpecMachines);
        tabHost.addTab(tabSpecReports);
        tabHost.addTab(tabSpecAttendance);
        tabHost.addTab(tabSpecSettings);
        tabHost.setCurrentTab(0);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
        {
            @Override
            public void onTabChanged(String arg0)
            {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // The settings menu item is consumed here with no action.
        if (id == R.id.action_settings)
        {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
