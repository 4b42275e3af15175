/*
 * Renames a profile by a form PUT of PROFILE_RENMAE set to params[1], addressed to the profile id
 * in params[0]; yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskToRenameProfile extends android.os.AsyncTask<String, Void, String> implements Constants {

	public AsyncTaskToRenameProfile(Context context) {
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.put(SERVER_URL_TO_ADD_PROFILES + "/" + params[0], PROFILE_RENMAE, params[1]);
	}
}
