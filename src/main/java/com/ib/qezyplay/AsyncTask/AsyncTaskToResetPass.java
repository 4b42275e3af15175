/*
 * Sets a new password with a form PUT of RESET_PASS set to params[0], for the id and access token
 * saved in "resetPref".
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskToResetPass extends android.os.AsyncTask<String, Void, String> implements Constants {

	private Context context;
	private String id, atoken;

	public AsyncTaskToResetPass(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		// Read on the calling thread before doInBackground; a missing id or token puts "" in the
		// address.
		android.content.SharedPreferences resetPref = context.getSharedPreferences("resetPref", Context.MODE_PRIVATE);
		id = resetPref.getString("id", "");
		atoken = resetPref.getString("atoken", "");
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.put(SERVER_URL_TO_RESET_PASS + "/" + id + "?access_token=" + atoken, RESET_PASS, params[0]);
	}
}
