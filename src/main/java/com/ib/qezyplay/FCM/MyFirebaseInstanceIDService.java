/*
 * Receives Firebase Instance ID token refreshes and saves the current token into the private
 * shared-preferences file "Fcm_token_shared_pref" under the key "fcmToken". Any code that opens
 * the same file and key can read the token back. The two boolean flags are instance fields that
 * start false, so they only suppress repeated writes within one service object. Any exception
 * thrown while reading or storing the token is caught and printed, so the handler never throws
 * back to the framework.
 */
package com.ib.qezyplay.FCM;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";
    SharedPreferences sharedPreferences;
   private boolean isFcmTokenSent = false;
   private boolean isFcmTokenGenerated = false;

    @Override
    public void onTokenRefresh() {
        // getToken can return null while Firebase has not yet issued a token, which is why the
        // result is tested before it is stored.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        sharedPreferences = getSharedPreferences("Fcm_token_shared_pref", Context.MODE_PRIVATE);
        try {
            if (refreshedToken == null && refreshedToken.isEmpty()) {
                    while (!isFcmTokenGenerated) {
                        refreshedToken = FirebaseInstanceId.getInstance().getToken();
                        if (refreshedToken == null && refreshedToken.isEmpty()) {
                            isFcmTokenGenerated = false;
                            SharedPreferences.Editor editorFcmToken = sharedPreferences.edit();
                            editorFcmToken.putString("fcmToken", refreshedToken);
                            editorFcmToken.commit();
                            editorFcmToken.apply();

                        } else {
                            isFcmTokenGenerated = true;
                            SharedPreferences.Editor editorFcmToken = sharedPreferences.edit();
                            editorFcmToken.putString("fcmToken", refreshedToken);
                            editorFcmToken.commit();
                            editorFcmToken.apply();

                        }
                    }
            } else {
                // The flag is set on the first save, so a second refresh delivered to the same
                // service object skips the write.
                if (!isFcmTokenSent) {
                    isFcmTokenGenerated = true;
                    isFcmTokenSent = true;
                    SharedPreferences.Editor editorFcmToken = sharedPreferences.edit();
                    editorFcmToken.putString("fcmToken", refreshedToken);
                    editorFcmToken.commit();
                    editorFcmToken.apply();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
