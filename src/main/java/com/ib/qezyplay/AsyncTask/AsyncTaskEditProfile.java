/*
 * Sends a profile update as a form PUT and yields the response body, or null on failure.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskEditProfile extends android.os.AsyncTask<String, Void, String> implements Constants {

	public AsyncTaskEditProfile(Context context) {
	}

	@Override
	protected String doInBackground(String... params) {
		// The user id and access token go in the address; params[2] to params[8] fill firstname,
		// lastname, displayname, dob, contact, COUNTRY_CODE and url in that order, so all nine are
		// required.
		return Http.put(SERVER_URL_TO_EditProfile + "/" + params[0] + "?access_token=" + params[1],
				"firstname", params[2], "lastname", params[3], "displayname", params[4], "dob", params[5],
				"contact", params[6], COUNTRY_CODE, params[7], "url", params[8]);
	}
}
