/*
 * POSTs a JSON object to SERVRE_URL_TO_GET_DAILY_SYNC and yields the response body, or null on
 * failure.
 */
package com.ib.qezyplay.AsyncTask;

import org.json.JSONObject;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskDailySync extends android.os.AsyncTask<JSONObject, Void, String> implements Constants {

	@Override
	protected String doInBackground(JSONObject... params) {
		// Only the first argument is sent; execute needs at least one, or params[0] throws on the
		// worker thread.
		return Http.postJson(SERVRE_URL_TO_GET_DAILY_SYNC, params[0].toString());
	}
}
