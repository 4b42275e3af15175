/*
 * Fetches the user record whose id and access token are stored in the app's private preferences.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import android.content.SharedPreferences;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskMyProfile extends android.os.AsyncTask<String, Void, String> implements Constants {

	private Context context;
	private String userId, token;

	public AsyncTaskMyProfile(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		// Runs before doInBackground on the thread that calls execute, so both fields are ready
		// for the request; a missing key gives "".
		SharedPreferences prefs = context.getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
		userId = prefs.getString("userId", "");
		token = prefs.getString("AccessToken", "");
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.get(SERVER_URL_TO_GET_USER_ID + "/" + userId + "?access_token=" + token);
	}
}
