/*
 * POSTs a device token record from four values, USERID_FCM, FCMTOKEN_FCM, UNIQUEID_FCM and
 * APPSTATUS_FCM in that order; yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskToSendFcmToken extends android.os.AsyncTask<String, Void, String> implements Constants {

	public AsyncTaskToSendFcmToken(Context context) {
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.post(SERVER_URL_TO_SEND_FCM_TOKEN, USERID_FCM, params[0], FCMTOKEN_FCM, params[1],
				UNIQUEID_FCM, params[2], APPSTATUS_FCM, params[3]);
	}
}
