/*
 * POSTs six values as the form fields USER_ID_VOD, CHANNEL_ID_vod, CHANNEL_META_vod,
 * SESSION_ID_vod, PLAY_vod and DEVICE_vod, in that order; yields the body or null.
 */
package com.ib.qezyplay.AsyncTask;

import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskPostVodParameters extends android.os.AsyncTask<String, Void, String> implements Constants {

	@Override
	protected String doInBackground(String... params) {
		return Http.post(SERVER_URL_TO_POST_ANALYTICS, USER_ID_VOD, params[0], CHANNEL_ID_vod, params[1],
				CHANNEL_META_vod, params[2], SESSION_ID_vod, params[3], PLAY_vod, params[4], DEVICE_vod, params[5]);
	}
}
