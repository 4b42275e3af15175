/*
 * Shows the channels linked to the profile whose ids are kept in the "profilenmae" preferences,
 * using the local SQLite tables profiles, profile_vs_channels and channels, and lets the user
 * rename that profile, play a channel or remove it from the profile. onResume rebuilds the shared
 * arrayListChannel from the database each time the fragment comes back, and the nested adapter
 * binds it to the ListView. addingchannels takes channel names queued in
 * MyAppData.channels_profile_add, skips those already linked, registers the rest with the server
 * and inserts the local link rows. remove_channel and deleteChannel undo a link on the server and
 * locally. Most user actions first run login.sessionCheck and call LogOut when it fails.
 * addingchannels and streamCheck wait on their server tasks and treat a JSON "status" of "1" as
 * success.
 */
package com.ib.qezyplay.Profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ib.qezyplay.AsyncTask.AsyncTaskStreamCheck;
import com.ib.qezyplay.AsyncTask.AsyncTaskToAddProfileChannels;
import com.ib.qezyplay.AsyncTask.AsyncTaskToProfiledeleteChannel;
import com.ib.qezyplay.AsyncTask.AsyncTaskToRenameProfile;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.MiniAndroidPlayer;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.AlertDialog_message;
import com.ib.qezyplay.Utils.GetChannelURL;
import com.ib.qezyplay.Utils.MyAppData;
import com.ib.qezyplay.Utils.ServiceManager;
import com.ib.qezyplay.vod.SubscriptionCheck;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Profile edit page: lists the channels of the selected profile and allows renaming it.
 */
public class ProfileImageInsidePage extends Fragment implements DBConstants, Constants {
    /**
     * Shared handle reassigned from DataBaseHelper before each query; deleteChannel relies on it
     * having been set by the caller.
     */
    private SQLiteDatabase db;
    private Context mcontext;
    private Dialog dialog;
    private ListView listView_to_add_channels;
    private ExpandableListView expandableListViewForBouquets;
    private Button button_add_bouq_channel, button_rename_profile;
    /**
     * map1 to map5 are all keyed by channel name and filled together in addingchannels, holding
     * meta_description, imageldpiUrl, Url, id and downloadUrl respectively.
     */
    private LinkedHashMap<String, String> map1 = new LinkedHashMap<String, String>();
    private LinkedHashMap<String, String> map2 = new LinkedHashMap<String, String>();
    private LinkedHashMap<String, String> map3 = new LinkedHashMap<String, String>();
    private LinkedHashMap<String, String> map4 = new LinkedHashMap<String, String>();
    private LinkedHashMap<String, String> map5 = new LinkedHashMap<String, String>();
    /**
     * Names of channels already linked to the profile, gathered in addingchannels so queued names
     * that match them are dropped.
     */
    private ArrayList<String> duplicate = new ArrayList<String>();
    /**
     * Channel ids read from profile_vs_channels in onResume; emptied once the adapter has been
     * set.
     */
    private ArrayList<String> pCID = new ArrayList<String>();
    /**
     * Every name in the profiles table, loaded by the rename handler for the case-insensitive
     * duplicate check.
     */
    private ArrayList<String> profileNames = new ArrayList<String>();
    /**
     * Profile id read from the "pSID" preference; sent to the server tasks and parsed as an
     * integer in the onResume queries.
     */
    private String pCId;
    /**
     * Backing list shared by onResume, addingchannels and the adapter's delete handler, so a
     * removal here is what the ListView shows after notifyDataSetChanged.
     */
    private ArrayList<ItemsChannels> arrayListChannel = new ArrayList<>();
    private Cursor cursor_to_add = null;
    private ListviewChannelsAdapter listviewChannelsAdapter;
    /**
     * final_url is the link chosen for playback, path is the external image folder from
     * preferences, and combination_id is the server id of the last link added in addingchannels.
     */
    private String final_url, path, combination_id;
    /**
     * Result of the most recent session check, overwritten by each click handler before it acts.
     */
    private Boolean sessionValid;
    private Cursor cur;
    private Cursor cur1;
    private Login login;
    private String channel_link;
    private SubscriptionCheck subscriptionCheck;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.edit_layout_profile, container, false);
        login = new Login();                                        // used to check the session

        button_add_bouq_channel = (Button) v.findViewById(R.id.add_profile_inside);
        button_rename_profile = (Button) v.findViewById(R.id.rename_profile);
        listView_to_add_channels = (ListView) v.findViewById(R.id.listview_for_channels_profiles);
        TextView textView1 = (TextView) v.findViewById(R.id.textView_profile_name);

        // The application context is used for preferences here; the dialogs below are built on the
        // activity.
        mcontext = getActivity().getApplicationContext();
        subscriptionCheck = new SubscriptionCheck();
        textView1.setText(getActivity().getSharedPreferences("profilenmae", mcontext.MODE_PRIVATE)
                .getString("prname", ""));                              // setting the profile name in title
        // pSID is the id passed to the server tasks, while the rename handler updates the local
        // row using the separate "pid" preference.
        pCId = getActivity().getSharedPreferences("profilenmae", mcontext.MODE_PRIVATE)
                .getString("pSID", "");
        // Base folder for locally stored channel images; onResume joins it with a file name taken
        // from the image URL.
        path = getActivity().getSharedPreferences("ExternalFolder", Context.MODE_PRIVATE).getString("path", "");  //  getting path for custom Folder

        // Opens the bouquet screen to add channels to this profile, if the session is still valid
        button_add_bouq_channel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                if (sessionValid) {
                    // The bouquet screen is a separate activity; when the user returns, this
                    // fragment's onResume reloads the channel list from the database.
                    Intent i = new Intent(getActivity().getApplicationContext(), AdapterForBouquets.class);
                    getActivity().startActivity(i);
                } else {
                    login.LogOut(getActivity().getApplicationContext(), getActivity());
                }
            }
        });

        /**
         * Renaming Profile Name
         *
         *<p>Shows a dialog to enter the new profile name.
         *The name should be between 3-10 characters and must not start with a digit.
         *Duplicates are not allowed.
         *</p>
         **/
        button_rename_profile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                if (sessionValid) {
                    // The Material alert theme exists only from API 21 on, so older devices get
                    // the default dialog theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
                    } else {
                        dialog = new Dialog(getActivity());
                    }
                    // Not cancelable, so back or outside taps don't close it; only the Done and
                    // Cancel buttons dismiss it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.profilerename);
                    dialog.setTitle("Rename Your Profile ");
                    final Button button_rename = (Button) dialog.findViewById(R.id.rename_done_profile);
                    final Button button_rename_cancel = (Button) dialog.findViewById(R.id.rename_cancel_profile);
                    final EditText editText = (EditText) dialog.findViewById(R.id.edit_text_rename_profile);

                    // Validates the entered name, then updates the local database and the rename task
                    button_rename.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                            if (sessionValid) {
                                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("profilenmae",
                                        mcontext.MODE_PRIVATE);
                                sharedPreferences.getString("prname", "");
                                // "pid" identifies the row in the local profiles table, used in
                                // the update's where clause below.
                                String id = sharedPreferences.getString("pid", "");
                                // Every profile name is loaded into profileNames for the duplicate check.
                                // The list is cleared only after a successful rename.
                                String get_profile_names = " select name from profiles";
                                db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                                Cursor cursor = db.rawQuery(get_profile_names, null);
                                // profileNames is filled before validation, so the duplicate check
                                // sees every stored name, including this profile's current one.
                                if (cursor.getCount() > 0) {
                                    while (cursor.moveToNext()) {
                                        profileNames.add(cursor.getString(cursor.getColumnIndex("name")));
                                    }
                                }
                                // The stored and compared value is trimmed, while the empty,
                                // length and first-character checks below read the raw field text.
                                final String rename_Str = editText.getText().toString().trim();
                                if (editText.getText().toString().isEmpty()) {
                                    showDialog("Please enter Profile name", "Rename Profile Failed !");                                                                                 // Text can't be empty
                                } else if (editText.getText().toString().length() > 10 | editText.getText().toString().length() < 3) {
                                    showDialog("Profile name should be 3 to 10 alpha numeric characters", " Add New Profile Failed ! ");                                                               // profile name should be 3-10 characters
                                } else if (editText.getText().toString().substring(0, 1).matches("[0-9]")) {
                                    showDialog("Profile name cannot start with number and cannot contain special character", "Rename Profile Failed !");                                                                       // profile name must not start with a digit
                                } else if (containsCaseInsensitive(rename_Str, profileNames)) {                                                                                        // Check for the names
                                    showDialog("Profile Name already exists.", "Rename Profile Failed !");                                                                   // Profile name already exists
                                } else {
                                    db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getWritableDatabase();     // accessing writable database
                                    ContentValues values = new ContentValues();
                                    values.put("name", rename_Str);
                                    // The local row is changed before the server call, so the
                                    // title and database show the new name whatever the server
                                    // answers.
                                    db.update("profiles", values, "id = ? ", new String[]{String.valueOf(id)});         // updating in the profile table
                                    AsyncTaskToRenameProfile asyncTaskToRenameProfile = new AsyncTaskToRenameProfile(getActivity().getApplicationContext());
                                    // Runs in the background and is not awaited; its response
                                    // isn't checked here.
                                    asyncTaskToRenameProfile.execute(pCId, rename_Str);
                                    textView1.setText(rename_Str);
                                    profileNames.clear();
                                    dialog.dismiss();
                                }
                            } else {
                                login.LogOut(getActivity().getApplicationContext(), getActivity());
                            }
                        }
                    });

                    // Closes the rename dialog
                    button_rename_cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                            if (sessionValid) {
                                dialog.dismiss();
                            } else {
                                login.LogOut(getActivity().getApplicationContext(), getActivity());
                            }
                        }
                    });
                    dialog.show();
                } else {
                    login.LogOut(getActivity().getApplicationContext(), getActivity());
                }
            }
        });

        listView_to_add_channels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a network connection no session check or lookup happens, only the
                // network failure dialog.
                Boolean network = new ServiceManager(getActivity().getApplicationContext()).checkNetworkOn();
                if (network) {
                    // Set by whichever subscription branch below matches and read to decide
                    // whether to start the player.
                    Boolean playChannel = null;
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        // These hidden row views were filled by the adapter's getView: the stream
                        // Url, the local image path and the channel id.
                        TextView textView1 = (TextView) view.findViewById(R.id.txtItem_p_channel_name);
                        TextView textView2 = (TextView) view.findViewById(R.id.txtView_p_channel_path);
                        TextView textView3 = (TextView) view.findViewById(R.id.txtView_p_channel_image_path);
                        TextView textView4 = (TextView) view.findViewById(R.id.txtView_p_channel_image_id);
                        // Looked up by the displayed channel name; if several rows match, the last
                        // one's meta_data is what MyAppData keeps.
                        String meta = " select meta_data from channels where name = ?";
                        db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                        Cursor cursor = db.rawQuery(meta, new String[]{textView1.getText().toString()});
                        while (cursor.moveToNext()) {
                            MyAppData.getInstance().setCHANNEL_META_DATA(cursor.getString(cursor.getColumnIndex("meta_data")));
                        }
                        String c_name = textView1.getText().toString();
                        String c_path = textView3.getText().toString();
                        String channel_id = textView4.getText().toString();
                        SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
                        // The player's viewing record needs a session id, as BanglaList sets it.
                        MyAppData.getInstance().setSESSION_TIME(prefs.getString("AccessToken", "") + "-" + System.currentTimeMillis() / 1000L);
                        int subscribed = prefs.getInt("subscribed", 0);                      // 0 - for not subscribed
                        subscriptionCheck.freeBouqCheck(channel_id);
                        // A result of "1" marks the channel as part of a VOD bouquet, which picks
                        // the branch below.
                        String isVod = subscriptionCheck.isVodBouquet(channel_id);
                        // Subscribed and not VOD: streamCheck asks the server whether the stream
                        // is live and may swap in a VOD link.
                        if (subscribed == 1 && !isVod.equalsIgnoreCase("1")) {
                            playChannel = true;
                            channel_link = textView2.getText().toString();
                            final_url = streamCheck(channel_id, channel_link);
                        } else if (subscribed == 0 && (isVod.equalsIgnoreCase("1") || !isVod.equalsIgnoreCase("1"))) {
                            playChannel = false;
                            try {
                                AlertDialog_message alertDialog_message = new AlertDialog_message(getActivity());
                                alertDialog_message.showDialogChannel("Please Subscribe To View A Channel", "Please Subscribe");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (isVod.equals("1") && subscribed == 1) {
                            playChannel = true;
                            MyAppData.getInstance().setVod(true);
                            channel_link = textView2.getText().toString();
                            final_url = channel_link;
                        }
                        if (playChannel) {
                            // The player receives the name, the link chosen above, the local image
                            // path and the channel id under these extra keys.
                            Intent intent = new Intent(getActivity().getApplicationContext(), MiniAndroidPlayer.class);
                            intent.putExtra("channel name", c_name);
                            intent.putExtra("channel link", final_url);
                            intent.putExtra("channelimage", c_path);
                            intent.putExtra("channel id", channel_id);
                            getActivity().startActivity(intent);
                        }
                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }
                } else {
                    AlertDialog_message alertDialog_message = new AlertDialog_message(getActivity());
                    alertDialog_message.showDialog("Please check your internet and try again", "Network Failure ! ");
                }
            }
        });
        // On a new instance the field is still null here unless addingchannels already ran;
        // onResume builds the real adapter once the view exists.
        listView_to_add_channels.setAdapter(listviewChannelsAdapter);
        return v;
    }

    /**
     * Links every queued channel name in MyAppData.channels_profile_add to the stored profile. It
     * first collects the names of channels already linked, removes one matching queue entry for
     * each, looks up the active channel row for each remaining name, asks the server to add the
     * link, and on status "1" inserts a profile_vs_channels row and appends an item to
     * arrayListChannel. It builds a new adapter over that list without attaching it to the
     * ListView, then empties the queue and four of the maps.
     */
    public void addingchannels(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ExternalFolder", Context.MODE_PRIVATE);
        String _path = prefs.getString("path", "");
        SharedPreferences sharedPreferences = context.getSharedPreferences("profilenmae",
                context.MODE_PRIVATE);
        String pcid = sharedPreferences.getString("pSID", "");
        // The profile id is joined into the SQL as text, so it must be a plain numeric value.
        String get_c = " select channel_id from profile_vs_channels where profile_id = " + pcid;
        db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
        cur = db.rawQuery(get_c, null);
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                // One extra query per linked channel to turn its id into the name used for
                // matching.
                String get_channel = " select name from channels" + " where id = " + cur.getString(cur.getColumnIndex("channel_id"));
                db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
                cur1 = db.rawQuery(get_channel, null);
                if (cur1.getCount() > 0) {
                    while (cur1.moveToNext()) {
                        duplicate.add(cur1.getString(cur1.getColumnIndex("name")));
                    }
                }
            }
        }
        // contains removes only the first case-insensitive match, so a queue of ["A","A"] with "A"
        // already linked leaves one "A" to add.
        for (int j = 0; j < duplicate.size(); j++) {
            contains(duplicate.get(j), MyAppData.channels_profile_add);
        }
        // Names without an active (status = 1) channel produce no map entries and are silently
        // skipped; if a name matches several rows, the last row's values win.
        for (int i = 0; i < MyAppData.channels_profile_add.size(); i++) {
            String get_channel_id = " select id , meta_description , imageldpiUrl , Url , downloadUrl"
                    + " from channels"
                    + " where name = ? and status = 1 ";
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
            cursor_to_add = db.rawQuery(get_channel_id, new String[]{MyAppData.channels_profile_add.get(i)});
            if (cursor_to_add.getCount() > 0) {
                while (cursor_to_add.moveToNext()) {
                    map1.put(MyAppData.channels_profile_add.get(i), cursor_to_add.getString(cursor_to_add.getColumnIndex("meta_description")).toString());
                    map2.put(MyAppData.channels_profile_add.get(i), cursor_to_add.getString(cursor_to_add.getColumnIndex("imageldpiUrl")).toString());
                    map3.put(MyAppData.channels_profile_add.get(i), cursor_to_add.getString(cursor_to_add.getColumnIndex("Url")).toString());
                    map4.put(MyAppData.channels_profile_add.get(i), cursor_to_add.getString(cursor_to_add.getColumnIndex("id")).toString());
                    map5.put(MyAppData.channels_profile_add.get(i), cursor_to_add.getString(cursor_to_add.getColumnIndex("downloadUrl")).toString());
                }
            }
        }
        // map1 is a LinkedHashMap, so channels are sent and listed in queue order.
        Iterator<String> myVeryOwnIterator = map1.keySet().iterator();
        while (myVeryOwnIterator.hasNext()) {
            String key = myVeryOwnIterator.next();
            String value = map1.get(key);
            String value2 = map2.get(key);
            // An empty image URL or the literal text "null" takes the default image branch
            // instead.
            if (value2.length() != 0 && !value2.equals("null")) {
                // For example ".../img/news_ldpi.png" becomes "news.png", joined to the folder as
                // "<path>/news.png".
                String result = localFileName(value2);                                            // filename from url
                String path1 = _path.concat("/");
                String total_path = path1.concat(result);                                //  Total_Path for Storage to UI
                String chanel_url = map3.get(key);
                String c_id = map4.get(key);
                AsyncTaskToAddProfileChannels asyncTaskToAddProfileChannels = new AsyncTaskToAddProfileChannels(context);
                try {
                    // get() blocks the calling thread until the add request finishes, so the local
                    // insert only happens after the server has answered.
                    String response = asyncTaskToAddProfileChannels.execute(pcid, c_id).get();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Any other status skips this channel without a local row or list item; parse
                    // and network errors are printed and the loop moves on.
                    if (status.equals("1")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        combination_id = jsonObject1.getString("id");
                        db = DataBaseHelper.getDbInstance(context).getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("channel_id", c_id);
                        contentValues.put("profile_id", pcid);
                        contentValues.put("pcCreatedId", combination_id);
                        // pcCreatedId stores the server's id for this link; remove_channel and the
                        // delete button later find the row by it.
                        db.insert("profile_vs_channels", null, contentValues);    //  inserting in the DB
                        arrayListChannel.add(new ItemsChannels(key, value, chanel_url, total_path, c_id, combination_id));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                String path1 = _path.concat("/");
                // The default image name is used exactly as spelled, so the file in the folder
                // must carry that name.
                String total_path = path1.concat("deafult.png");  //  Total_Path for Storage to UI
                String chanel_url = map3.get(key);
                String c_id = map4.get(key);
                File f = new File(_path, "deafult.png");
                try {
                    BitmapFactory.decodeStream(new FileInputStream(f));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                AsyncTaskToAddProfileChannels asyncTaskToAddProfileChannels = new AsyncTaskToAddProfileChannels(context);
                try {
                    String response = asyncTaskToAddProfileChannels.execute(pcid, c_id).get();
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    if (status.equals("1")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // This branch keeps the server id in a local variable, so the
                        // combination_id field stays unchanged.
                        String combination_id = jsonObject1.getString("id");
                        db = DataBaseHelper.getDbInstance(context).getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("channel_id", c_id);
                        contentValues.put("profile_id", pcid);
                        contentValues.put("pcCreatedId", combination_id);
                        db.insert("profile_vs_channels", null, contentValues);    //  inserting in the DB
                        arrayListChannel.add(new ItemsChannels(key, value, chanel_url, total_path, c_id, combination_id));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Built on the passed context over the shared list; onResume attaches its own adapter to
        // the ListView.
        listviewChannelsAdapter = new ListviewChannelsAdapter(context, R.layout.profilechannelchild, arrayListChannel);       // creating the adapter
        // Emptying the queue stops a later call from sending the same channels again.
        MyAppData.channels_profile_add.clear();
        map1.clear();
        map2.clear();
        map3.clear();
        map4.clear();
    }

    // reloads the profile's channel list whenever the fragment resumes
    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt from scratch on each resume; without clearing, every return to the
        // screen would repeat the rows.
        if (arrayListChannel.size() > 0) {
            arrayListChannel.clear();
        }
        try {

            // parseInt throws for an empty or non-numeric pSID; the catch below then leaves the
            // list empty and the adapter unchanged.
            String get_p_c_id = " select channel_id , pcCreatedId"
                    + " from profile_vs_channels"
                    + " where profile_id = " + Integer.parseInt(pCId);
            Log.v("for on resume", get_p_c_id);
            db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
            Cursor cursor1 = db.rawQuery(get_p_c_id, null);
            if (cursor1.getCount() > 0) {
                while (cursor1.moveToNext()) {
                    // Only the channel ids are kept here; pcCreatedId is fetched again per channel
                    // further down.
                    pCID.add(cursor1.getString(cursor1.getColumnIndex("channel_id")));
                }
            }
            for (int j = 0; j < pCID.size(); j++) {
                String get_p_c_info = " select name , Url , imageldpiUrl , meta_description"
                        + " from channels"
                        + " where id = " + pCID.get(j) + " and status = 1";
                db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                Cursor cursor2 = db.rawQuery(get_p_c_info, null);
                if (cursor2.getCount() > 0) {
                    while (cursor2.moveToNext()) {
                        // The same file-name rule as in addingchannels, so both build identical
                        // image paths for a channel.
                        String result = localFileName(cursor2.getString(cursor2.getColumnIndex("imageldpiUrl")));   // filename from whole url
                        String _path = path.concat("/");
                        String total_path = _path.concat(result);                                               // Total_Path for Storage to UI
                        new File(path, result);
                        GetChannelURL getChannelURL = new GetChannelURL();
                        String bou_value = getChannelURL.channelStatus(getActivity(), "" + Integer.parseInt(pCID.get(j)));
                        // A channelStatus value of "0" keeps the channel out of the list.
                        if (!bou_value.equals("0")) {
                            String get_p_com_id = " select pcCreatedId from profile_vs_channels where " +
                                    "channel_id = " + Integer.parseInt(pCID.get(j)) + " and profile_id = " + Integer.parseInt(pCId);
                            db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                            Cursor cursor = db.rawQuery(get_p_com_id, null);
                            // Each link row for this profile and channel adds one item, so two
                            // rows for the same pair show the channel twice.
                            if (cursor.getCount() > 0) {
                                while (cursor.moveToNext()) {
                                    arrayListChannel.add(new ItemsChannels(cursor2.getString(cursor2.getColumnIndex("name")),
                                            cursor2.getString(cursor2.getColumnIndex("meta_description")),
                                            cursor2.getString(cursor2.getColumnIndex("Url")), total_path,
                                            pCID.get(j), cursor.getString(cursor.getColumnIndex("pcCreatedId"))));
                                }
                            }
                        }
                    }
                }
            }
            // A new adapter over the rebuilt list is attached on every resume.
            listviewChannelsAdapter = new ListviewChannelsAdapter(getActivity().getApplicationContext(), R.layout.profilechannelchild,
                    arrayListChannel);
            listView_to_add_channels.setAdapter(listviewChannelsAdapter);
            // Emptied only after the adapter is set; an exception earlier leaves the ids in place
            // for the next resume to add to.
            pCID.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // To remove channel
    public void remove_channel(String combId, Context context) {
        // The server delete runs in the background and is not awaited; the local rows go right
        // away whatever it returns.
        AsyncTaskToProfiledeleteChannel asyncTaskToProfiledeleteChannel = new AsyncTaskToProfiledeleteChannel(context);
        asyncTaskToProfiledeleteChannel.execute(combId);
        // combId is the server's pcCreatedId and is joined into the SQL, so it must be numeric.
        String get_channel_info = " select id , channel_id from profile_vs_channels where " +
                "pcCreatedId = " + combId;
        db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
        Cursor curs_del = db.rawQuery(get_channel_info, null);
        if (curs_del.getCount() > 0) {
            while (curs_del.moveToNext()) {

                // deleteChannel uses the db field set just above, which matters because the caller
                // passes a fresh fragment instance whose field would otherwise be unset.
                deleteChannel(Integer.parseInt(curs_del.getString(curs_del.getColumnIndex("id"))));
            }
        }
    }

    // to check for duplicates in a List and String
    public boolean containsCaseInsensitive(String text, List<String> names) {
        // Stops at the first match; an empty list returns false, and "news" matches a stored
        // "NEWS".
        boolean found = false;
        for (String item : names) {
            if (item.equalsIgnoreCase(text)) {
                found = true;
                break;
            }
        }
        return found;
    }

    // removes the first case-insensitive match from the list
    public boolean contains(String text, List<String> names) {
        // The loop breaks right after remove, so the index shift after removal never skips an
        // element; for ["A","B","a"] and text "a" only the first "A" goes.
        boolean found = false;
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equalsIgnoreCase(text)) {
                names.remove(i);
                found = true;
                break;
            }
        }
        return found;
    }


    /**
     * Asks the server through AsyncTaskStreamCheck, waiting on the result, whether the channel is
     * live. A data status of "0" sets MyAppData to VOD mode and returns the channel's vodUrl from
     * the database, or a fixed fallback link; any other status sets live mode and returns the
     * given link. If the outer status isn't "1", status stays null, the exception is caught and
     * the method returns null.
     */
    private String streamCheck(String channel_id, String channel_link) {
        String status = null;
        String final_url = null;
        try {
            AsyncTaskStreamCheck asyncTaskStreamCheck = new AsyncTaskStreamCheck(getActivity().getApplicationContext());
            String response = asyncTaskStreamCheck.execute(channel_id).get();
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equals("1")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                status = jsonObject1.getString("status");
            }

            if (status.equals("0")) {
                // Toasts must be shown on the UI thread, so it is posted through the activity.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(getActivity().getApplicationContext(), "Channel will be LIVE shortly. Till then Enjoy this VOD", Toast.LENGTH_SHORT).show();
                    }
                });

                MyAppData.getInstance().setCheck_streamLive(false);
                MyAppData.getInstance().setCheck_streamVod(true);
                MyAppData.getInstance().setSystem_status(0);
                String GET_VOD_URL = "select vodUrl from channels where id = " + channel_id;
                db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                Cursor cursor = db.rawQuery(GET_VOD_URL, null);
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String vodUrl = cursor.getString(cursor.getColumnIndex("vodUrl"));

                        // A null or literal "null" vodUrl falls back to the fixed link; with
                        // several rows the last one decides.
                        if (vodUrl != null && !vodUrl.equals("null")) {
                            final_url = vodUrl;
                        } else {
                            final_url = "prirono://streams.prirono.net/examplevendor/vod/QP/ib-ch0.mp4";
                        }
                    }
                }
            } else {
                // Any data status other than "0" counts as live.
                MyAppData.getInstance().setCheck_streamLive(true);
                MyAppData.getInstance().setSystem_status(1);            // 1 for live stream
                final_url = channel_link;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return final_url;
    }

    // delete the channels
    public boolean deleteChannel(int id) {
        // Deletes by the local row id using the db field, which the caller must have set; true
        // when at least one row was removed.
        return db.delete("profile_vs_channels", "id=" + id, null) > 0;
    }

    // file name from the string url
    public String localFileName(String url) {
        // Keeps the part before the last "_" plus the extension: "a/b/news_ldpi.png" gives
        // "news.png" and "a/sports_hd_ldpi.png" gives "sports_hd.png".
        int len = url.length();
        int endIndex;
        int end, end1 = 0;
        String newstr = null;
        String fstStr = "";
        String secStr = "";
        String total_str = "";
        // An empty URL, or one with no "/", returns "". With no "_", only the extension is kept;
        // with no ".", only the stem is kept.
        if (len > 0) {
            endIndex = url.lastIndexOf("/");
            if (endIndex != -1) {
                newstr = url.substring(endIndex + 1, len);
                int len1 = newstr.length();
                end = newstr.lastIndexOf("_");
                if (end != -1) {
                    fstStr = newstr.substring(0, end);
                }
                end1 = newstr.lastIndexOf(".");
                if (end1 != -1) {
                    secStr = newstr.substring(end1, len1);
                }
                total_str = fstStr.concat(secStr);
            }
        }
        return total_str;
    }

    /**
     * Builds AlertDialog_message on the current activity; failures while showing are printed
     * instead of thrown.
     */
    private void showDialog(String message, String tittle) {
        try {
            com.ib.qezyplay.Utils.AlertDialog_message alertDialog_message = new com.ib.qezyplay.Utils.AlertDialog_message(getActivity());
            alertDialog_message.showDialog(message, tittle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as showDialog but uses showDialogChannel, the variant used for the subscribe prompt.
     */
    private void showDialog2(String message, String tittle) {
        try {
            AlertDialog_message alertDialog_message = new AlertDialog_message(getActivity());
            alertDialog_message.showDialogChannel(message, tittle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ListView adapter using a view holder
    public class ListviewChannelsAdapter extends ArrayAdapter<ItemsChannels> {
        /**
         * Index of the item the delete handler removes, found by matching the row's combination
         * id.
         */
        int value = 0;
        Context context;
        int resourceId;
        /**
         * One holder field shared by every row; it always points to the row bound most recently.
         */
        Holder holder = null;
        private Activity activity;
        /**
         * Replaced by the constructor argument, which is the fragment's arrayListChannel, so the
         * fragment and adapter see one list.
         */
        ArrayList<ItemsChannels> arrayList = new ArrayList<ItemsChannels>();
        /**
         * A detached fragment instance used only to reach remove_channel, which works from the
         * passed context.
         */
        ProfileImageInsidePage profileImageInsidePage;

        public ListviewChannelsAdapter(Context context, int resource, ArrayList<ItemsChannels> arrayList) {
            super(context, resource, arrayList);
            this.context = context;
            this.resourceId = resource;
            this.arrayList = arrayList;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View itemView = convertView;

            if (itemView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                itemView = layoutInflater.inflate(resourceId, parent, false);
                holder = new Holder();
                holder.txtView1 = (TextView) itemView.findViewById(R.id.txtItem_p_channel_name);
                holder.txtView2 = (TextView) itemView.findViewById(R.id.txtItem_p_channel_description);
                holder.imgView = (ImageView) itemView.findViewById(R.id.imageItem_p_channel);
                holder.txtView3 = (TextView) itemView.findViewById(R.id.txtView_p_channel_path);
                holder.txtView4 = (TextView) itemView.findViewById(R.id.txtView_p_channel_image_path);
                holder.txtView5 = (TextView) itemView.findViewById(R.id.txtView_p_channel_image_id);
                holder.txtView6 = (TextView) itemView.findViewById(R.id.txtView_p_channel_comb_id);
                holder.btn = (TextView) itemView.findViewById(R.id.del_channel);
                itemView.setTag(holder);
            } else {
                holder = (Holder) itemView.getTag();
            }

            ItemsChannels itemsChannels = this.getItem(position);
            GetChannelURL getChannelURL = new GetChannelURL();
            // The image URL is then looked up by file name in the static GetChannelURL.channelURL2
            // map.
            getChannelURL.getchannelurl(this.getContext(), itemsChannels.getpChannelId());
            // Takes the text after the last "/"; "dir/news.png" gives "news.png", and a path with
            // no "/" is used whole because -1 + 1 is 0.
            String imageName = itemsChannels.getpChannelImagePath().substring(itemsChannels.getpChannelImagePath().lastIndexOf("/") + 1);
            String imageURL = GetChannelURL.channelURL2.get(imageName);
            holder.txtView1.setText(itemsChannels.getpChannelName());                      // channel name
            holder.txtView2.setText(itemsChannels.getpChannelDescription());               // channel description
            // Picasso loads the image asynchronously into the ImageView, including recycled ones.
            Picasso.with(this.getContext()).load(imageURL).into(holder.imgView);                 // channel Image
            holder.txtView3.setText(itemsChannels.getpChannelPath());                      // channel stream link
            holder.txtView4.setText(itemsChannels.getpChannelImagePath());                 // Channel Image path
            holder.txtView5.setText(itemsChannels.getpChannelId());                        // channel id
            holder.txtView6.setText(itemsChannels.getpChannelCombId());                    // combination id
            // The position tag is refreshed on each bind, since a recycled button may have carried
            // another row's position.
            holder.btn.setTag(position);
            holder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        profileImageInsidePage = new ProfileImageInsidePage();
                        // The combination id is read from the clicked row's hidden view; this
                        // assumes the delete button sits directly in a RelativeLayout.
                        RelativeLayout rl = (RelativeLayout) v.getParent();
                        TextView tv1 = (TextView) rl.findViewById(R.id.txtView_p_channel_comb_id);
                        TextView tv = (TextView) rl.findViewById(R.id.txtView_p_channel_image_id);
                        tv.getText().toString();
                        final String combId = tv1.getText().toString();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Delete Channel !");
                        builder.setMessage("Do you want to delete this Channel?").setCancelable(
                                false).setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // Scans the whole list, so value ends on the last item
                                        // whose combination id matches.
                                        for (int i = 0; i < arrayListChannel.size(); i++) {
                                            if (arrayListChannel.get(i).pChannelCombId.equalsIgnoreCase(combId)) {
                                                value = i;
                                            }
                                        }
                                        ((Integer) holder.btn.getTag()).intValue();
                                        // The list is shared with this adapter, so removing from
                                        // it and notifying redraws the ListView without the row.
                                        arrayListChannel.remove(value);
                                        listviewChannelsAdapter.notifyDataSetChanged();
                                        listviewChannelsAdapter.notifyDataSetInvalidated();
                                        // The list is updated before the server and database
                                        // delete, so the row disappears even if those later fail.
                                        profileImageInsidePage.remove_channel(combId, context);                                    // To remove channel
                                    }
                                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }

                }
            });
            return itemView;
        }

        /**
         * Caches each inflated row's child views so findViewById runs once per row.
         */
        class Holder {
            TextView txtView1;
            TextView txtView2;
            ImageView imgView;
            TextView txtView3;
            TextView txtView4;
            TextView txtView5;
            TextView txtView6;
            TextView btn;
        }
    }

    /**
     * Detaches the view only when it currently has a parent.
     */
    public static void removeView(View view) {
        ViewGroup parent = getParent(view);
        if (parent != null) {
            parent.removeView(view);
        }
    }
    /**
     * The cast assumes the parent, when present, is a ViewGroup; a view with no parent gives null.
     */
    public static ViewGroup getParent(View view) {
        return (ViewGroup) view.getParent();
    }

    /**
     * Puts newView in currentView's place: the index is read before removal so the new view takes
     * the same slot, and newView is first detached from any parent because addView refuses a child
     * that already has one.
     */
    public static void replaceView(View currentView, View newView) {
        ViewGroup parent = getParent(currentView);
        if (parent == null) {
            return;
        }
        final int index = parent.indexOfChild(currentView);
        removeView(currentView);
        removeView(newView);
        parent.addView(newView, index);
    }

}
