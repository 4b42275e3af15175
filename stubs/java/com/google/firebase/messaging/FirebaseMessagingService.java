// Stand-in for the push-messaging SDK's message service: a plain Service; a run or test hands a
// RemoteMessage to onMessageReceived of the instance Robolectric created.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
