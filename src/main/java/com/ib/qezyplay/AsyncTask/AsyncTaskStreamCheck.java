/*
 * GETs SERVER_URL_TO_STREAM_CHECK with each copy of its placeholder text replaced by the channel
 * id in params[0]; yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskStreamCheck extends android.os.AsyncTask<String, Void, String> implements Constants {

	public AsyncTaskStreamCheck(Context context) {
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.get(SERVER_URL_TO_STREAM_CHECK.replace("\"+CHANNEL_ID+\"", params[0]));
	}
}
