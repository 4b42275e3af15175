/*
 * Downloads the profile list and hands it to InsertInfo for local storage. SyncProfile runs
 * AsyncTaskToGetProfiles and waits for its response, then walks the "data" array. For each entry
 * it files name, image and downloadurl under that entry's id in three ordered maps, and writes the
 * download URL to shared preferences. The maps and the raw array then go to InsertInfo.restore.
 * remove separately extracts the text after the last dot of a string.
 */
package com.ib.qezyplay.Profile;

import android.content.Context;
import android.content.SharedPreferences;

import com.ib.qezyplay.AsyncTask.AsyncTaskToGetProfiles;
import com.ib.qezyplay.DataBaseConnection.InsertInfo;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfilesSync
{
    private InsertInfo insertInfo;
    private String response;
    private LinkedHashMap<String, String> pNames = new LinkedHashMap<>();
    private LinkedHashMap<String, String> pImages = new LinkedHashMap<>();
    private LinkedHashMap<String, String> pDownloadUrls = new LinkedHashMap<>();
    private SharedPreferences sharedPreferences;


    public void SyncProfile(Context context)
    {
        insertInfo = new InsertInfo(context);
        sharedPreferences = context.getSharedPreferences("com.ib.qezyplay_download_url", Context.MODE_PRIVATE);



        try
        {
            AsyncTaskToGetProfiles asyncTaskToGetProfiles = new AsyncTaskToGetProfiles(context);
            // get() blocks the calling thread until the task finishes and returns its string
            // result.
            response = asyncTaskToGetProfiles.execute().get();

            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("data");

            for(int i = 0 ; i < jsonArray.length() ; i++)
            {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                // LinkedHashMap keeps server order. A repeated id replaces the earlier value but
                // keeps its first position. The maps are instance fields, so a second call on the
                // same object adds to the first call's entries.
                pNames.put(jsonObject1.getString("id").toString(), jsonObject1.getString("name").toString());
                pImages.put(jsonObject1.getString("id").toString(), jsonObject1.getString("image").toString());
                pDownloadUrls.put(jsonObject1.getString("id").toString(), jsonObject1.getString("downloadurl").toString());

                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Every iteration writes the same key, so after the loop only the last entry's
                // download URL remains stored.
                editor.putString("Download_url", jsonObject1.getString("downloadurl").toString());
                editor.commit();
                editor.apply();
            }

           // Reached only if every entry parsed; any exception, such as a missing key, skips
           // restore and is only printed.
           insertInfo.restore(pNames, pImages, pDownloadUrls, jsonArray);

        }
        catch(Exception e)
        {
                e.printStackTrace();
        }
    }

    /**
     * Returns the text after the last dot, e.g. "clip.mp4" gives "mp4" and "a.b.png" gives "png".
     * It returns null for an empty string or one with no dot, "" for a trailing dot, and throws on
     * null.
     */
    public String remove(String str)
    {
        String sub = null;
        int l = str.length();

        if(l > 0)
        {
            int lastIndex = 0;
            lastIndex = str.lastIndexOf(".");
            if(lastIndex != -1)
            {
                sub = str.substring(lastIndex +1, l);
            }
        }

        return sub;
    }
}
