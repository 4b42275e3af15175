/*
 * Builds a four-tab screen in the TabActivity style, with each tab hosting its own activity:
 * HomeActivity, Profile, Favourites under the label and tag "Subscription1", and Settings. Every
 * tab indicator is a view_item layout whose text view carries the label, and only the Home label
 * is bold. The options menu comes from menu_main. Its settings item is consumed without any
 * action, and other items go to the superclass.
 */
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

public class Home extends TabActivity {
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // ADJUST_PAN shifts the window to keep the focused field visible when the soft keyboard
        // opens, instead of resizing the tab content.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_main);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        TabHost tabHost = getTabHost();
        // Tab for home
        Intent intent_home = new Intent().setClass(this,HomeActivity.class);
        View v_home = layoutInflater.inflate(R.layout.view_item, null);
        TextView home = (TextView) v_home.findViewById(R.id.text_view_item);
        home.setText("Home");
        home.setTypeface(Typeface.DEFAULT_BOLD);
        // The tag passed to newTabSpec identifies the tab in TabHost callbacks and
        // setCurrentTabByTag, while the indicator view is what the user sees.
        TabSpec tabSpecHome = tabHost.newTabSpec("Home").setContent(intent_home).setIndicator(v_home);
        // Tab for profile
        Intent intent_profile = new Intent().setClass(this, Profile.class);
        View v_profile = layoutInflater.inflate(R.layout.view_item, null);
        TextView profile = (TextView) v_profile.findViewById(R.id.text_view_item);
        profile.setText("Profile");

        TabSpec tabSpecProfile = tabHost.newTabSpec("Profile").setContent(intent_profile).setIndicator(v_profile);
        // Tab for favourites
        Intent intent_favourites = new Intent().setClass(this, Favourites.class);
        View v_favourites = layoutInflater.inflate(R.layout.view_item, null);
        TextView favourites = (TextView) v_favourites.findViewById(R.id.text_view_item);
        favourites.setText("Subscription1");

        TabSpec tabSpecFavourites = tabHost.newTabSpec("Subscription1").setContent(intent_favourites).setIndicator(v_favourites);

        // Tab for Settings
        Intent intent_settings = new Intent().setClass(this, Settings.class);
        View v_settings = layoutInflater.inflate(R.layout.view_item, null);
        TextView settings = (TextView) v_settings.findViewById(R.id.text_view_item);
        settings.setText("Settings");

        TabSpec tabSpecSettings = tabHost.newTabSpec("Settings").setContent(intent_settings).setIndicator(v_settings);

        // Tabs get indexes in the order they are added, so index 0 below is the Home tab, and
        // reordering these calls changes which tab opens first.
        tabHost.addTab(tabSpecHome);
        tabHost.addTab(tabSpecProfile);
        tabHost.addTab(tabSpecFavourites);
        tabHost.addTab(tabSpecSettings);
        tabHost.setCurrentTab(0);
        // The listener body is empty, so a tab switch does nothing beyond TabHost showing that
        // tab's activity.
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
        if (id == R.id.action_settings)
        {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
