/*
 * POSTs a profile–channel link, params[0] as PROFILE_S_ID and params[1] as PROFILES_CHANNEL_ID, to
 * SERVER_URL_TO_ADD_CHANNELS; yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskToAddProfileChannels extends android.os.AsyncTask<String, Void, String> implements Constants {

	public AsyncTaskToAddProfileChannels(Context context) {
	}

	@Override
	protected String doInBackground(String... params) {
		return Http.post(SERVER_URL_TO_ADD_CHANNELS, PROFILE_S_ID, params[0], PROFILES_CHANNEL_ID, params[1]);
	}
}
