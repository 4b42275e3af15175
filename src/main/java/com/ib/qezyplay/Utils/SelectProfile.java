/*
 * Shows the signed-in user's profiles in a grid, reloaded each time the screen resumes. Profiles
 * come first from the local profiles table for the user id saved at login; if there are none, they
 * come from the server through a background task whose result is awaited. Picking a profile saves
 * its local id, server id and name to shared preferences and then opens the tab screen; the
 * continue button opens the tabs without saving a choice. If both sources give nothing, the screen
 * moves on at once and finishes itself.
 */
package com.ib.qezyplay.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ib.qezyplay.AsyncTask.AsyncTaskToGetProfiles;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.Profile.FirstProfile;
import com.ib.qezyplay.Profile.ProfileFirstImageAdapter;
import com.ib.qezyplay.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lets the user choose one of their profiles after login; with no profiles it goes straight on to
 * the tabs.
 */
public class SelectProfile extends Activity {
    /**
     * profiles and profileIds are filled together by add, so the same position in each list refers
     * to the same profile, and the click handler depends on this.
     */
    private final ArrayList<FirstProfile> profiles = new ArrayList<>();
    // Local id (empty when the profile is only on the server yet) and server id of each profile.
    private final ArrayList<String[]> profileIds = new ArrayList<>();
    private ProfileFirstImageAdapter adapter;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_profile);
        GridView grid = (GridView) findViewById(R.id.gridView_select_profile);
        adapter = new ProfileFirstImageAdapter(this, R.layout.profile_first_item, profiles);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = profiles.get(position).getText();
                getSharedPreferences("profilenmae", Context.MODE_PRIVATE).edit()
                        .putString("pid", profileIds.get(position)[0])
                        .putString("pSID", profileIds.get(position)[1])
                        .putString("prname", name).commit();
                // The name is also written to a second preference file, so readers of either file
                // find it.
                getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE).edit().putString("Selectedprofile", name).commit();
                openTabs();
            }
        });
        findViewById(R.id.button_select_profile_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTabs();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are emptied first so that returning to this screen does not show each profile
        // twice.
        profiles.clear();
        profileIds.clear();
        path = getSharedPreferences("ExternalFolder", Context.MODE_PRIVATE).getString("path", "");
        String userId = getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE).getString("oldid", "");
        // The column order differs from add's parameters: index 0 is the id, 2 the server id, 1
        // the name and 3 the image.
        Cursor cursor = DataBaseHelper.getDbInstance(getApplicationContext()).getReadableDatabase()
                .rawQuery("select id, name, pServerId, profileImage from profiles where pUserId = ?", new String[]{userId});
        while (cursor.moveToNext()) {
            add(cursor.getString(0), cursor.getString(2), cursor.getString(1), cursor.getString(3));
        }
        cursor.close();
        // Login refills the table on a thread just before this screen opens, so ask the server
        // when it is still empty.
        if (profiles.isEmpty()) {
            try {
                // get() blocks the main thread until the task ends. Any failure, including a reply
                // without a data array, is caught and leaves the list empty.
                JSONArray data = new JSONObject(new AsyncTaskToGetProfiles(this).execute(userId).get()).getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject profile = data.getJSONObject(i);
                    // A profile that exists only on the server has no local id, so an empty string
                    // takes its place.
                    add("", profile.getString("id"), profile.getString("name"), profile.getString("image"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (profiles.isEmpty()) {
            openTabs();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void add(String id, String serverId, String name, String image) {
        profileIds.add(new String[]{id, serverId});
        // The image is read from the folder saved under ExternalFolder. decodeFile returns null
        // for a missing or unreadable file, so the adapter can receive a profile with no picture.
        profiles.add(new FirstProfile(BitmapFactory.decodeFile(path + "/" + image), name));
    }

    private void openTabs() {
        startActivity(new Intent(this, TabBarActivity.class));
        // finish removes this screen, so pressing back from the tabs does not return here.
        finish();
    }
}
