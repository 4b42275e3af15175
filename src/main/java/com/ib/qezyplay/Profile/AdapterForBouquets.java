/*
 * Runs a screen where the user ticks channels inside bouquets and adds them all at once. onCreate
 * empties the shared selection MyAppData.channels_profile_add and loads ProfileBouquetFragment
 * into R.id.b_main_view. The child fragments fill that selection as boxes are ticked. The
 * add_channel button reads it and, with a valid session, either reports an empty selection or
 * hands off to ProfileImageInsidePage and closes.
 */
package com.ib.qezyplay.Profile;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.AlertDialog_message;
import com.ib.qezyplay.Utils.MyAppData;

public class AdapterForBouquets extends Activity {

    private Button button;
    private ProfileImageInsidePage profileImageInsidePage;
    private Activity activity;
    private Boolean sessionValid = false;
    private Login login;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Emptied first so that ticks left from an earlier visit do not count toward this add.
        MyAppData.channels_profile_add.clear();

        super.onCreate(savedInstanceState);
        //To Disable Close the activity when touch outside of It
        setFinishOnTouchOutside(false);
        setContentView(R.layout.bouquet_main_view);
        login = new Login();
        activity = this;
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ProfileBouquetFragment bouquetFragment = new ProfileBouquetFragment();
        // Added without a back stack entry, so the bouquet list is the base that
        // AdapterForChannels returns to when it pops.
        fragmentTransaction.add(R.id.b_main_view, bouquetFragment);
        fragmentTransaction.commit();


        button = (Button)findViewById(R.id.add_channel);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked on each click, so a session that ended while the screen was open leads
                // to logout instead of an add.
                sessionValid = login.sessionCheck(getApplicationContext(),activity);
                if (sessionValid) {
                    if (MyAppData.channels_profile_add.size() == 0) {
                        showDialog("Please select channels to add", "Add Channel(s) Failed !");
                    } else {

                        // The selection is not passed as an argument; it stays in
                        // MyAppData.channels_profile_add, and finish() closes the screen right
                        // after.
                        profileImageInsidePage = new ProfileImageInsidePage();
                        profileImageInsidePage.addingchannels(getApplicationContext());
                        finish();
                    }
                } else {
                    login.LogOut(getApplicationContext(),activity);
                }
            }
        });


    }

        /*
        To show Error Message Dialog
    */
    private void showDialog(String bodyMessage, String headerMessage) {
        // A failure to build or show the dialog is printed and swallowed, so the click cannot
        // crash the activity.
        try {
            //Prepare Error Message Pop UP
            AlertDialog_message builder = new AlertDialog_message(this);
            builder.showDialog(bodyMessage, headerMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An outside touch closes the screen and consumes the event; every other event goes to the
        // default handling.
        if(MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
