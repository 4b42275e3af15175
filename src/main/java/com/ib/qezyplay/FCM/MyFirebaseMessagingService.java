/*
 * Handles incoming Firebase data messages using three payload keys: "notice" holds the text to
 * show, "sync" chooses whether to run a DailySync, and "alertButton" chooses between a toast and
 * an alert. A non-"datasync" notice with sync "0" posts a notification and a toast or alert.
 * Notice "datasync" with sync "1" only syncs, and any other notice with sync "1" does all three.
 * Other combinations do nothing, and a missing "notice" or "sync" key gives null, so the equals
 * calls throw.
 */
package com.ib.qezyplay.FCM;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ib.qezyplay.R;
import com.ib.qezyplay.SplashScreen;
import com.ib.qezyplay.SyncCall.DailySync;
import com.ib.qezyplay.Utils.TabBarActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private DailySync dailySync;

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, " Message type :" + remoteMessage.getData());
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification());
        final String show = remoteMessage.getData().get("notice");
        String sync = remoteMessage.getData().get("sync");
        final String alertOk = remoteMessage.getData().get("alertButton");

        // Example: {notice: "Match starts", sync: "1", alertButton: "1"} fails this test and the
        // next one and reaches the third branch. That branch posts the notification, runs the
        // sync, then shows an alert through pushAlert.
        if (!show.equals("datasync") && sync.equals("0")) {
            sendNotification(show);
            // The on-screen toast or alert is skipped when getInstance returns null. Otherwise it
            // is posted with runOnUiThread, because onMessageReceived runs off the main thread.
            TabBarActivity tabBarActivity = TabBarActivity.getInstance();
            if (tabBarActivity != null) {
                // alertButton "0" means a toast; any other non-null value means an alert dialog.
                if (alertOk.equals("0")) {
                    tabBarActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tabBarActivity.pushToast(show, MyFirebaseMessagingService.this.getApplicationContext());
                        }
                    });
                } else {
                    tabBarActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.v(TAG, "push alert****" + show);
                            tabBarActivity.pushAlert(tabBarActivity, show);
                        }
                    });
                }
            }

        } else if (show.equals("datasync") && sync.equals("1")) {
            runDailySync(sync);
        } else if (!show.equals("datasync") && sync.equals("1")) {
            sendNotification(show);
            runDailySync(sync);

            final TabBarActivity tabBarActivity = TabBarActivity.getInstance();
            if (tabBarActivity != null) {
                if (alertOk.equals("0")) {
                    tabBarActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tabBarActivity.pushToast(show, MyFirebaseMessagingService.this.getApplicationContext());
                        }
                    });
                } else {
                    tabBarActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tabBarActivity.pushAlert(tabBarActivity, show);
                        }
                    });
                }
            }

        }
    }

    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping the notification opens SplashScreen. CLEAR_TOP drops activities above an
        // existing SplashScreen, and FLAG_ONE_SHOT lets the pending intent be used only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)

                .setSmallIcon(R.drawable.qezynotification)
                .setContentTitle("QezyPlay")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The notification id is fixed at 0, so each new message replaces the previous
        // notification in the tray rather than adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

    }

    private void runDailySync(String messageSync) {

        System.err.println(" for sync hide notification : " + messageSync);
        try {
            // A fresh DailySync is built on each call. Any exception from the sync is printed and
            // swallowed, so a failed sync does not stop the notification path that called it.
            dailySync = new DailySync();
            dailySync.sync(getApplicationContext());
        }
        catch (Exception e)
        {
           e.printStackTrace();
        }
    }
}
