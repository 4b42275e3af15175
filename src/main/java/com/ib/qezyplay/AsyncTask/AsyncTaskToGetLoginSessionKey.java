/*
 * GETs the sessionkey meta entry of the user id in params[0], through a URL-encoded where filter
 * appended straight to SESSION_KEY_SERVICES.
 */
package com.ib.qezyplay.AsyncTask;

import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskToGetLoginSessionKey extends android.os.AsyncTask<String, Void, String> implements Constants {

	@Override
	protected String doInBackground(String... params) {
		return Http.get(SESSION_KEY_SERVICES + "filter="
				+ Http.enc("{\"where\":{\"user_id\":\"" + params[0] + "\",\"meta_key\":\"sessionkey\"}}"));
	}
}
