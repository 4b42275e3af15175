/*
 * POSTs one form field, EMAIL_FORGOT_PASS set to params[0], to SERVER_URL_TO_POST_FORGOT_DATA;
 * yields the response body or null.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskForgotPass extends android.os.AsyncTask<String, Void, String> implements Constants {

	public AsyncTaskForgotPass(Context context) {
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.post(SERVER_URL_TO_POST_FORGOT_DATA, EMAIL_FORGOT_PASS, params[0]);
	}
}
