/*
 * Posts a user's session key as a JSON body, with a URL-encoded where clause naming the same user
 * in the address.
 */
package com.ib.qezyplay.AsyncTask;

import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskToPostLoginSession extends android.os.AsyncTask<String, Void, String> implements Constants {

	@Override
	protected String doInBackground(String... params) {
		String where = "{\"user_id\":\"" + params[0] + "\",\"meta_key\":\"sessionkey\"}";
		// JSONObject.quote escapes params[1] and adds its quotes, so any key text stays valid
		// JSON.
		String body = "{\"" + USER_ID_SESSION + "\":\"" + params[0] + "\",\"" + META_KEY_SESSION + "\":\"sessionkey\",\""
				+ META_VALUE + "\":" + org.json.JSONObject.quote(params[1]) + "}";
		return Http.postJson(LOGIN_SESSION_UPDATING + Http.enc(where), body);
	}
}
