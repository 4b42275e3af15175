/*
 * Shows the main_view layout with a Subscription1 fragment placed in its frame_main_view
 * container, and overrides back presses to do nothing.
 */
package com.ib.qezyplay.Subscription;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.ib.qezyplay.R;

public class Favourites extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_view);
        FragmentManager fragManager = getFragmentManager();
        FragmentTransaction transaction = fragManager.beginTransaction();
        Subscription1 favouritesFragObj = new Subscription1();
        // Runs after setContentView because frame_main_view must already be in the view tree;
        // commit schedules the add rather than running it at once.
        transaction.add(R.id.frame_main_view, favouritesFragObj);
        transaction.commit();
    }

    @Override
    public void onBackPressed()
    {
        // Back presses are ignored on this screen.
    }
}
