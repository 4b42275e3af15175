/*
 * GETs SERVER_URL_TO_GET_PRIVACY_POLICY in the background; the result is the response body, or
 * null on failure.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskPrivacyPolicy extends android.os.AsyncTask<String, Void, String> implements Constants {

	public AsyncTaskPrivacyPolicy(Context context) {
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.get(SERVER_URL_TO_GET_PRIVACY_POLICY);
	}
}
