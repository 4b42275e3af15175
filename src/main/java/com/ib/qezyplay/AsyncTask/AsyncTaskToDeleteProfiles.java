package com.ib.qezyplay.AsyncTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.ib.qezyplay.Constants.Constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncTaskToDeleteProfiles extends AsyncTask<String,Void,String> implements Constants{

	public String LOGTAG="AsyncTaskToDeleteProfiles";
	public String error;
	private String id_ = null;
	private Context context;
	public AsyncTaskToDeleteProfiles(Context context){
		this.context		= context;
	}
	@Override
	protected String doInBackground(String... arg) {
		String find_all_rechargers=null;
		try {
			String full_url =  "http://api.tvportal.example/api/profiles/" + id_;
			URL url2 = new URL(full_url);
			System.err.println("full_url"+full_url);
			HttpURLConnection connection1 = (HttpURLConnection) url2.openConnection();
			connection1.setRequestMethod("DELETE");
			connection1.connect();
			BufferedReader br = new BufferedReader(new    InputStreamReader(connection1.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			br.close();
			find_all_rechargers = sb.toString();


		} catch (Exception e) {

			e.printStackTrace();
		}

		return find_all_rechargers;

	}
	protected void onPreExecute(){
		SharedPreferences delteId =context.getSharedPreferences("profileDeleteId", Context.MODE_PRIVATE);
		id_=delteId.getString("ProfileDId","");
	}
}
