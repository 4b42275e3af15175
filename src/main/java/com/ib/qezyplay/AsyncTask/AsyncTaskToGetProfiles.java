/*
 * Fetches a user's profiles with their profileVsChannels included, for an id passed to execute or,
 * if none is passed, the stored "oldid".
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import com.ib.qezyplay.Constants.Constants;

public class AsyncTaskToGetProfiles extends android.os.AsyncTask<String, Void, String> implements Constants {

	private Context context;
	private String oldid;

	public AsyncTaskToGetProfiles(Context context) {
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		// Read on the calling thread before doInBackground; gives "" when the key was never
		// stored.
		oldid = context.getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE).getString("oldid", "");
	}

	@Override
	protected String doInBackground(String... params) {
		// execute() with no arguments falls back to oldid; a passed id always wins.
		String id = params.length > 0 ? params[0] : oldid;
		return Http.get(SERVER_URL_TO_ADD_PROFILES + "?filter="
				+ Http.enc("{\"where\":{\"user_id\":\"" + id + "\"},\"include\":\"profileVsChannels\"}"));
	}
}
