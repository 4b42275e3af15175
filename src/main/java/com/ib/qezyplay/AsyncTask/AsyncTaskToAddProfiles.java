/*
 * POSTs a new profile from three values, PROFILE_USER_ID, PROFILE_NAME and PROFILE_IMAGE_SOURCE in
 * that order; yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskToAddProfiles extends android.os.AsyncTask<String, Void, String> implements Constants {

	@Override
	protected String doInBackground(String... params) {
		return Http.post(SERVER_URL_TO_ADD_PROFILES, PROFILE_USER_ID, params[0], PROFILE_NAME, params[1],
				PROFILE_IMAGE_SOURCE, params[2]);
	}
}
