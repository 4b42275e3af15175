/*
 * Issues a GET for one user-metadata record that belongs to the user id stored under "oldid", and
 * returns the raw response body. onPreExecute must run first so that userId is set before
 * doInBackground builds the query. The execute arguments are not read. Any exception is printed
 * and gives a null result.
 */
package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.ib.qezyplay.Constants.Constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncTaskToGetImage extends AsyncTask<String,Void,String> implements Constants{

	public String LOGTAG="AsyncTaskToGetImage";
	public String error;
	private String token_ = null;
	/**
	 * Filled in by onPreExecute. It is an empty string when "oldid" has no stored value.
	 */
	private String userId = null;
	private Context context;

	public AsyncTaskToGetImage(Context context){
		this.context=context;
	}

	@Override
	protected String doInBackground(String... arg) {
		String find_image=null;
		try {

			// userId is inserted unescaped into an already percent-encoded filter, so it must
			// contain only URL-safe characters or the request will be malformed.
			String full_url = "http://api.tvportal.example/api/wp_usermeta/findOne?filter={%22fields%22%3A{%22meta_value%22%3A%22true%22}%2C%22where%22%3A{%22" + 
					"user_id%22%3A%22" + userId + "%22%2C%22meta_key%22%3A%22user_pic%22}}";

			System.err.println(full_url);
			URL url = new URL(full_url);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.connect();
			// A non-success status makes getInputStream throw, and the result then stays null.
			BufferedReader br = new BufferedReader(new    InputStreamReader(connection.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
			find_image = sb.toString();


		} catch (Exception e) {

			e.printStackTrace();
		}
		// Logs the result even on failure, so the log line can show null.
		System.err.println(LOGTAG+" "+find_image);

		return find_image;

	}

	protected void onPreExecute(){

		SharedPreferences prefs=context.getSharedPreferences("com.ib.qezyplay",Context.MODE_PRIVATE);

		userId=prefs.getString("oldid","");	
	}
}
