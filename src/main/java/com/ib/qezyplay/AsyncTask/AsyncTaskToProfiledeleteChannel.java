/*
 * Deletes one profile-to-channel link with an HTTP DELETE and returns the response body, or null
 * on any failure. The id of the link is the first argument passed to execute(). No preferences are
 * read.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import android.os.AsyncTask;

import com.ib.qezyplay.Constants.Constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncTaskToProfiledeleteChannel extends AsyncTask<String,Void,String> implements Constants {
	
	private String LOGTAG = "AsyncTaskToProfiledeleteChannel";
	private Context context;
	
	public AsyncTaskToProfiledeleteChannel(Context context) {
		this.context = context;
	}

	@Override
	protected String doInBackground(String... arg0) {
		
		String response = null;
		try {
			
			// If execute() is called with no arguments, arg0[0] throws inside the try block, and
			// the task returns null instead of crashing.
			String full_url =  "http://api.tvportal.example/api/profile_vs_channels/" + arg0[0];
			URL url = new URL(full_url);
			System.err.println("full_url"+full_url);

			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("DELETE");
			connection.connect();

			// An error status makes getInputStream throw, which also produces a null result.
			BufferedReader br = new BufferedReader(new    InputStreamReader(connection.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = br.readLine()) != null) {
				// Appended lines lose their line breaks.
				sb.append(line);
			}
			br.close();

			response = sb.toString();


		} catch (Exception e) {

			e.printStackTrace();
		}

		return response;

	}
}
