package com.ib.qezyplay.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.HomePack.Home;

/**
 * The tab screen that login and sign-up open: Home's tabs, with the calls the push service and the
 * player make on the instance that is showing.
 */
public class TabBarActivity extends Home {
    /**
     * Holds the most recently created instance. It is null once that instance is destroyed.
     */
    private static TabBarActivity instance;

    public static TabBarActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // When an older instance is destroyed after a newer one was created, this check keeps the
        // newer reference from being cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public void setSelectedTab(int index) {
        getTabHost().setCurrentTab(index);
    }

    /**
     * Uses the caller's context, not this activity, so the toast can belong to another screen.
     */
    public void pushToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void pushAlert(Activity activity, String message) {
        // With a null listener the button only dismisses the dialog.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(Constants.DIALOG_BUTTON, null).show();
    }
}
