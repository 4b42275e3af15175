/*
 * POSTs USER_NAME and PASSWORD from params[0] and params[1] to SERVER_URL_TO_POST_LOGIN_DATA;
 * yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskToLoginOne extends android.os.AsyncTask<String, Void, String> implements Constants {

	public AsyncTaskToLoginOne(Context context) {
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.post(SERVER_URL_TO_POST_LOGIN_DATA, USER_NAME, params[0], PASSWORD, params[1]);
	}
}
