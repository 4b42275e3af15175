/*
 * Wraps AlertDialog.Builder for the given activity. Each public method only sets the title,
 * whether Back can dismiss the dialog and what OK does, then hands off to show, which builds and
 * shows a new dialog on each call.
 */
package com.ib.qezyplay.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ib.qezyplay.Constants.Constants;

/**
 * Message dialogs with a single OK button. The OK button always closes the dialog; the channel
 * dialog then opens the subscription tab and the forced update closes the screen.
 */
public class AlertDialog_message implements Constants {

    private Activity activity;

    public AlertDialog_message(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(String message, String title) {
        show(title, message, true, null);
    }

    public void showDialogChannel(String message, String title) {
        show(title, message, true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK selects tab index 2 only if a TabBarActivity instance is available; with
                // null, nothing more happens.
                TabBarActivity tabBarActivity = TabBarActivity.getInstance();
                if (tabBarActivity != null) {
                    tabBarActivity.setSelectedTab(2);
                }
            }
        });
    }

    public void showAlert(String message) {
        // ALERT_MESSAGE supplies the title, so callers pass only the text.
        show(ALERT_MESSAGE, message, true, null);
    }

    public void showAlert_UpdateProfile(String message) {
        show("Update Profile Failed!", message, true, null);
    }

    public void showAlert_Feedback(String title, String message) {
        show(title, message, true, null);
    }

    public void showAlertForceUpdate(String message, String title) {
        // Not cancelable, so Back or a touch outside cannot close it; only OK can.
        show(title, message, false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
    }

    public void showAlertUpdate(String message, String title) {
        show(title, message, true, null);
    }

    private void show(String title, String message, boolean cancelable, DialogInterface.OnClickListener onOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        // A null listener still gives an OK button that just closes the dialog.
        builder.setPositiveButton(DIALOG_BUTTON, onOk);
        builder.create().show();
    }
}
