/*
 * GETs the session_restrict meta value for the user id in params[0]; yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskToGetLoginSession extends android.os.AsyncTask<String, Void, String> implements Constants {

	@Override
	protected String doInBackground(String... params) {
		return Http.get(LOGIN_SESSION_GETTING + "?user_id=" + params[0] + "&meta_key=session_restrict");
	}
}
