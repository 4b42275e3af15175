/*
 * POSTs a form to SERVER_URL_TO_FEEDBACK from six values, in the order name, country, email,
 * phone, platform and message; yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskFeedBack extends android.os.AsyncTask<String, Void, String> implements Constants {

	public AsyncTaskFeedBack(Context context) {
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.post(SERVER_URL_TO_FEEDBACK, "name", params[0], "country", params[1], "email", params[2],
				"phone", params[3], "platform", params[4], "message", params[5]);
	}
}
