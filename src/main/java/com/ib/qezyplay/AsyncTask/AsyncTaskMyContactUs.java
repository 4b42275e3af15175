/*
 * POSTs four values as the form fields name, email, phone and message, in that order, to
 * SERVER_URL_TO_CONTACT_US; yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskMyContactUs extends android.os.AsyncTask<String, Void, String> implements Constants {

	public AsyncTaskMyContactUs(Context context) {
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.post(SERVER_URL_TO_CONTACT_US, "name", params[0], "email", params[1], "phone", params[2],
				"message", params[3]);
	}
}
