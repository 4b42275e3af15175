/*
 * GETs the list at SERVER_URL_TO_GET_PROFILE_IMAGES; yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskToGetProfileImages extends android.os.AsyncTask<String, Void, String> implements Constants {

	@Override
	protected String doInBackground(String... params) {
		return Http.get(SERVER_URL_TO_GET_PROFILE_IMAGES);
	}
}
