/*
 * GETs the subscriptions whose user_id equals params[0], passing {"where":{"user_id":"…"}} as a
 * URL-encoded filter; yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskSubscription extends android.os.AsyncTask<String, Void, String> implements Constants {

	public AsyncTaskSubscription(Context context) {
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.get(SERVER_URL_TO_MY_SUBSCRIPTION + "?filter="
				+ Http.enc("{\"where\":{\"user_id\":\"" + params[0] + "\"}}"));
	}
}
