/*
 * Shows the signed-in user's profiles in a grid and lets the user add, delete or open them. The
 * grid is built from rows of the local SQLite table "profiles" whose pUserId matches the "oldid"
 * preference. Adding a profile opens a dialog with a blocking image fetch from the server, checks
 * the name, sends a blocking add request, inserts a local row and appends a tile. Deleting a
 * profile matches the typed name without regard to case, removes the local rows, rebuilds the grid
 * and starts a server delete task. Each click handler first calls login.sessionCheck and calls
 * LogOut when it returns false.
 */
package com.ib.qezyplay.Profile;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ib.qezyplay.AsyncTask.AsyncTaskToAddProfiles;
import com.ib.qezyplay.AsyncTask.AsyncTaskToDeleteProfiles;
import com.ib.qezyplay.AsyncTask.AsyncTaskToGetProfileImages;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.AlertDialog_message;
import com.ib.qezyplay.Utils.ProfileRoundImageView;
import com.ib.qezyplay.Utils.ServiceManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementing DBConstants and Constants makes their constants, such as PROFILE_IMAGE_DOWNLOAD
 * used for DOWNLOAD_URL, usable here without a class prefix.
 */
public class ProfileFragment extends Fragment implements DBConstants, Constants {

    /**
     * dialog holds the add-profile dialog and the dialog1 field holds the delete dialog; the image
     * picker opened from the add dialog uses a separate local variable, also named dialog1, so it
     * never touches this field.
     */
    private Dialog dialog = null, dialog1 = null;
    private TextView button_add, button_delete;
    private Button button_done;
    private GridView gridViewMainProfile, gridViewProfileImages;
    private ProfileRoundImageView profileRoundImageView;
    private ProfileImageAdapter profileImageAdapter;
    private ProfileImageMainAdapter profileImageMainAdapter;
    private EditText editText, editText_delete;
    /**
     * Set by the picker's item listener to the grid position the user tapped.
     */
    private int position;
    /**
     * Reassigned to a readable or writable database before each query or insert; deleteTitle uses
     * whatever database was assigned here last, so a caller must set it first.
     */
    private SQLiteDatabase db;
    private Cursor cursor3, cursor_names, cursor_delete, cursor_n;
    private DataBaseHelper dataBaseHelper;
    private Login login;
    /**
     * Filled with eight drawable entries each time the picker opens and emptied after a profile
     * row is inserted.
     */
    private MyLinkedMap<String, Integer> pImagesHashmap = new MyLinkedMap<>();
    /**
     * Maps each server image name to its full URL; the picker reads it by index through getKey and
     * getValue, so grid position i refers to the i-th entry in insertion order.
     */
    private MyLinkedMap<String, String> pImagesHashmapNew = new MyLinkedMap<>();
    /**
     * namesArrayList holds the names read for the delete check and is cleared before each read;
     * nArrayList holds the names read for the duplicate check on add and is cleared only after an
     * insert.
     */
    private ArrayList<String> namesArrayList = new ArrayList<>(), nArrayList = new ArrayList<>();
    /**
     * Adapter data for the picker grid; it is filled only while empty, so once filled it keeps its
     * first contents for the rest of this fragment's life.
     */
    private ArrayList<ImageProfile> arrayListImages = new ArrayList<>();
    /**
     * Backs the main grid: onResume and a delete rebuild it from the table, and a successful add
     * appends one tile to it.
     */
    private ArrayList<ImageMainProfile> arrayListMainProfiles = new ArrayList<>();
    private ArrayList<String> imageUrls = new ArrayList<>(), imageNames = new ArrayList<>();
    /**
     * pIdDelete is the pServerId of the last row matched by a delete; pId is the server id from
     * the latest add, or null; DOWNLOAD_URL is the URL prefix stored with each new row.
     */
    private String pIdDelete, pId, DOWNLOAD_URL;

    /**
     * Builds the view and wires the add, open and delete handlers; it does not fill the grid,
     * which onResume loads from the table.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.profile, null);

        // An absent "oldid" gives an empty user id. The add handler captures this value, so rows
        // added from this view keep the id read here even if the preference changes later.
        SharedPreferences spref = getActivity().getSharedPreferences("com.ib.qezyplay", getActivity().MODE_PRIVATE);
        String userId = spref.getString("oldid", "");
        login = new Login();

        button_add = (TextView) v.findViewById(R.id.add_profile);
        button_delete = (TextView) v.findViewById(R.id.delete_profile);
        gridViewMainProfile = (GridView) v.findViewById(R.id.gridView_profile_main_images);

        SharedPreferences spref_download_url = getActivity().getSharedPreferences("com.ib.qezyplay_download_url", getActivity().MODE_PRIVATE);
        // Falls back to PROFILE_IMAGE_DOWNLOAD when no stored URL exists. The value is saved in
        // each new row's downloadurl column, so onResume later builds each tile URL from that
        // row's own prefix.
        DOWNLOAD_URL = spref_download_url.getString("Download_url", PROFILE_IMAGE_DOWNLOAD);


        button_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network is checked before the session; with no network only an alert is
                // shown and the session is not checked.
                if (new ServiceManager(getActivity().getApplicationContext()).checkNetworkOn()) {
                    Boolean sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());

                    if (sessionValid) {
                        // The count comes from the main grid's adapter. With four tiles, 4 < 4 is
                        // false and the limit message is shown instead of the dialog.
                        if (gridViewMainProfile.getCount() < 4) {
                            // The dialog created first is replaced at once: Lollipop and later get
                            // the material light alert theme, and older versions get a plain
                            // dialog.
                            dialog = new Dialog(getActivity());
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
                            } else {
                                dialog = new Dialog(getActivity());
                            }
                            // Not cancelable, so the dialog closes only through Cancel or a
                            // successful add; each failure message leaves it open.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.profileadd);
                            dialog.setTitle("Add New Profile ");

                            profileRoundImageView = (ProfileRoundImageView) dialog.findViewById(R.id.profile_add_images);
                            button_done = (Button) dialog.findViewById(R.id.add_button_profile);

                            editText = (EditText) dialog.findViewById(R.id.edit_test_add_profile);
                            // Tapping the round image opens the picker; the chosen image is later
                            // drawn into this same view as a preview.
                            profileRoundImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Boolean sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                                    if (sessionValid) {
                                        // This local shadows the dialog1 field, and the item
                                        // listener below dismisses this picker dialog, not the
                                        // delete dialog.
                                        final Dialog dialog1 = new Dialog(getActivity());
                                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog1.setContentView(R.layout.profileimagesadd);
                                        gridViewProfileImages = (GridView) dialog1.findViewById(R.id.gridView_profile_images);
                                        try {
                                            final AsyncTaskToGetProfileImages asyncTaskToGetProfileImages = new AsyncTaskToGetProfileImages();
                                            // execute().get() waits on the calling thread, here
                                            // the main thread, until the task returns its string.
                                            // Any failure, whether in the task or in JSON parsing,
                                            // is caught and printed, and the picker still opens
                                            // with whatever entries earlier fetches left.
                                            String result = asyncTaskToGetProfileImages.execute().get();
                                            JSONObject object = new JSONObject(result);
                                            // Entries are added only when status is "1". Each URL
                                            // joins two fields: a download_url of "a/" and an
                                            // imagexxhdpiurl of "b.png" give "a/b.png".
                                            if (object.getString("status").equals("1")) {
                                                JSONArray jsonArray = object.getJSONArray("data");
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    pImagesHashmapNew.put(jsonArray.getJSONObject(i).getString("name"), jsonArray.getJSONObject(i).getString("download_url") + jsonArray.getJSONObject(i).getString("imagexxhdpiurl"));
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // These fixed entries are put again on every picker open;
                                        // they are not shown in the picker grid, which uses only
                                        // server images.
                                        pImagesHashmap.put("R.drawable.profile1", R.drawable.profile1);
                                        pImagesHashmap.put("R.drawable.profile2", R.drawable.profile2);
                                        pImagesHashmap.put("R.drawable.profile3", R.drawable.profile3);
                                        pImagesHashmap.put("R.drawable.profile4", R.drawable.profile4);
                                        pImagesHashmap.put("R.drawable.profile5", R.drawable.profile5);
                                        pImagesHashmap.put("R.drawable.profile6", R.drawable.profile6);
                                        pImagesHashmap.put("R.drawable.profile7", R.drawable.profile7);
                                        pImagesHashmap.put("R.drawable.profile8", R.drawable.profile8);

                                        // The adapter list is built only on the first open that
                                        // finds it empty. Later opens reuse it while still reading
                                        // URLs and names from the map by position.
                                        if (arrayListImages.isEmpty()) {
                                            for (String key : pImagesHashmapNew.keySet()) {
                                                String value = pImagesHashmapNew.get(key);
                                                arrayListImages.add(new ImageProfile(value));
                                            }
                                        }

                                        // A new adapter is created on each open, over the same
                                        // list object.
                                        profileImageAdapter = new ProfileImageAdapter(getActivity().getApplicationContext(), R.layout.profilegridimagesitem, arrayListImages);
                                        gridViewProfileImages.setAdapter(profileImageAdapter);

                                        gridViewProfileImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                                                Boolean sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                                                if (sessionValid) {
                                                    // The loop stops at i == pos, which amounts to using
                                                    // pos directly when it lies within the map's size; a
                                                    // position beyond the map's size records nothing and
                                                    // leaves the picker open.
                                                    for (int i = 0; i < pImagesHashmapNew.size(); i++) {
                                                        if (i == pos) {
                                                            position = i;
                                                            // imageUrls and imageNames grow together on every pick;
                                                            // add uses their last entries, so only the most
                                                            // recent choice counts until both lists are cleared
                                                            // after a request that does not throw.
                                                            imageUrls.add(pImagesHashmapNew.getValue(i));
                                                            // The key at the same index is the image name the
                                                            // add request and the local row need; the URL at
                                                            // that index is used only for the preview and the
                                                            // new tile.
                                                            imageNames.add(pImagesHashmapNew.getKey(i));
                                                            // Picasso loads the chosen URL into the round image
                                                            // as a preview before the picker is dismissed.
                                                            Picasso.with(getActivity().getApplicationContext()).load(pImagesHashmapNew.getValue(i)).into(profileRoundImageView);
                                                            dialog1.dismiss();
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    login.LogOut(getActivity().getApplicationContext(), getActivity());
                                                }
                                            }
                                        });
                                        dialog1.show();
                                    } else {
                                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                                    }
                                }
                            });

                            Button btnCancel = (Button) dialog.findViewById(R.id.delete_button_profile);
                            // Cancel closes the add dialog after a session check; picks already
                            // stored in imageUrls and imageNames stay, so a later add dialog
                            // passes the "choose image" check.
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Boolean sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                                    System.err.println(" HomeFragment : " + sessionValid);
                                    if (sessionValid) {
                                        dialog.cancel();
                                    } else {
                                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                                    }
                                }
                            });


                            // The dialog is shown before button_done's listener is set; both
                            // happen in this same handler on the main thread, so the listener is
                            // in place before any tap can reach it.
                            dialog.show();

                            button_done.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                                    if (sessionValid) {
                                        // Checks run in this order and the first failure wins: an
                                        // image was picked, the name is not empty, its length is 3
                                        // to 10, it does not start with a digit, and no stored
                                        // name matches it without regard to case.
                                        if (imageUrls.isEmpty()) {
                                            showDialog("Please choose image", "Add New Profile Failed!");
                                        } else if (editText.getText().toString().isEmpty()) {
                                            showDialog("Please enter Profile name", "Add New Profile Failed!");
                                        } else {
                                            int length = editText.getText().toString().length();

                                            // Length counts every character as typed and is not
                                            // trimmed. For example "ab" (2) and "abcdefghijk" (11)
                                            // fail, while "abc" (3) passes.
                                            if (length > 10 || length < 3) {
                                                showDialog("Profile name should be 3 to 10 alpha numeric characters", " Add New Profile Failed! ");
                                            } else {
                                                // Only the first character is tested against [0-9].
                                                // "1abc" is rejected, while "a1bc" passes; no other
                                                // character of the name is checked here.
                                                boolean contains = (editText.getText().toString().substring(0, 1).matches("[0-9]"));
                                                if (contains) {
                                                    showDialog("Profile name cannot start with number and cannot contain special character", "Add New Profile Failed!");
                                                } else {
                                                    // Every stored name is appended to nArrayList. After
                                                    // a duplicate is found the list is not cleared, so
                                                    // the next attempt appends the names again; the
                                                    // repeats do not change the result of
                                                    // containsCaseInsensitive.
                                                    String get_p_names = "select name from profiles";
                                                    db = dataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                                                    // The query reads all rows, not only this user's, so
                                                    // a name used by any stored profile counts as taken.
                                                    cursor_n = db.rawQuery(get_p_names, null);
                                                    if (cursor_n.getCount() > 0) {
                                                        while (cursor_n.moveToNext()) {
                                                            String pname = cursor_n.getString(cursor_n.getColumnIndex("name"));
                                                            nArrayList.add(pname);
                                                        }
                                                    }

                                                    for (int i = 0; i < nArrayList.size(); i++) {
                                                        if (nArrayList.get(i).equalsIgnoreCase(editText.getText().toString())) {
                                                        }
                                                    }

                                                    // The comparison ignores case: typing "kids" while
                                                    // "Kids" is stored gives true and shows the "already
                                                    // exists" message.
                                                    boolean existsvalue = containsCaseInsensitive(editText.getText().toString(), nArrayList);
                                                    if (existsvalue == true) {
                                                        showDialog("Profile name already exists", "Add New Profile Failed!");
                                                    } else {
                                                        // i is the index of the latest pick in both imageUrls
                                                        // and imageNames, which always grow in step, so both
                                                        // lookups below return values from the same pick.
                                                        int i = imageUrls.size() - 1;
                                                        // The new tile uses the picked full URL directly,
                                                        // while tiles loaded from the table join their
                                                        // downloadurl and profileImage columns.
                                                        arrayListMainProfiles.add(new ImageMainProfile(imageUrls.get(i), editText.getText().toString()));
                                                        profileImageMainAdapter = new ProfileImageMainAdapter(getActivity().getApplicationContext(), R.layout.profilemainitem, arrayListMainProfiles);
                                                        gridViewMainProfile.setAdapter(profileImageMainAdapter);
                                                        // Stores the latest added name under "profileName";
                                                        // commit writes it at once, and apply then queues
                                                        // the same write again.
                                                        SharedPreferences.Editor spref = getActivity().getSharedPreferences("profileName", getActivity().MODE_PRIVATE).edit();
                                                        spref.putString("profileName", editText.getText().toString());
                                                        spref.commit();
                                                        spref.apply();


                                                        final AsyncTaskToAddProfiles asyncTaskToAddProfiles = new AsyncTaskToAddProfiles();
                                                        // The name is read before the request, so it is
                                                        // still available for the local insert if the
                                                        // request throws.
                                                        String imageName = imageNames.get(i);

                                                        // The server id of this add alone: a rejected or
                                                        // failed add stores none.
                                                        pId = null;
                                                        try {
                                                            // Sends the user id, the profile name and the image
                                                            // name, and waits on the main thread for the reply
                                                            // string.
                                                            String result = asyncTaskToAddProfiles.execute(userId, editText.getText().toString(), imageName).get();
                                                            JSONObject jsonObject = new JSONObject(result);

                                                            // pId is set only when the status is "1"; otherwise
                                                            // it stays null, and that is stored as pServerId
                                                            // below.
                                                            if (jsonObject.getString("status").equals("1")) {
                                                                String data_array = jsonObject.getString("data");
                                                                JSONObject jsonObject_add = new JSONObject(data_array);
                                                                pId = jsonObject_add.getString("id");
                                                            }
                                                            // These clears are reached only when nothing above
                                                            // throws. On an exception the picks remain, and the
                                                            // row below is still inserted with a null pServerId.
                                                            imageUrls.clear();
                                                            imageNames.clear();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }


                                                        // The local insert runs whatever the server
                                                        // answered, so a row always lands in the table once
                                                        // the checks pass.
                                                        db = dataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getWritableDatabase();

                                                        ContentValues contentValues = new ContentValues();
                                                        contentValues.put("pUserId", userId);
                                                        contentValues.put("pServerId", pId);
                                                        contentValues.put("name", editText.getText().toString());
                                                        contentValues.put("profileImage", imageName);
                                                        contentValues.put("downloadurl", DOWNLOAD_URL);

                                                        db.insert("profiles", null, contentValues);

                                                        // The dialog is dismissed only on this path;
                                                        // nArrayList is cleared here so the next add reads
                                                        // the names afresh.
                                                        pImagesHashmap.clear();
                                                        nArrayList.clear();

                                                        dialog.dismiss();
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                                    }
                                }
                            });
                        } else {
                            // Reached when the grid already holds four tiles.
                            showDialog("you cannot create more than Four profiles", "Add New Profile Failed!");
                        }
                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }
                } else {
                    new AlertDialog_message(getActivity()).showDialog("Please check your internet and try again", "Network Failure! ");
                }
            }
        });

        // Opening a profile stores its ids in preferences and replaces the main frame with
        // ProfileImageInsidePage.
        gridViewMainProfile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Boolean sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                if (sessionValid) {
                    TextView textView = (TextView) view.findViewById(R.id.profile_main_name);
                    // The tile's displayed name is the lookup key. The query is case-sensitive
                    // under SQLite's default comparison, and if several rows share the name, each
                    // one is written and the last row's values remain.
                    String pr_name = textView.getText().toString().trim();
                    db = dataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                    String get_id = "select id , pServerId from profiles where name = ?";
                    Cursor id_cursor = db.rawQuery(get_id, new String[]{pr_name});
                    if (id_cursor.getCount() > 0) {
                        while (id_cursor.moveToNext()) {
                            // Written to the preference file "profilenmae" under keys pid, pSID
                            // and prname; commit writes at once and apply repeats the write.
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("profilenmae", getActivity().getApplicationContext().MODE_PRIVATE).edit();
                            editor.putString("pid", id_cursor.getString(id_cursor.getColumnIndex("id")));
                            editor.putString("pSID", id_cursor.getString(id_cursor.getColumnIndex("pServerId")));
                            editor.putString("prname", pr_name);
                            editor.commit();
                            editor.apply();

                        }
                    }

                    FragmentManager fragmentManager = getActivity().getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // The class name serves both as the fragment tag and as the back-stack entry
                    // name, so Back pops the transaction and brings this list back.
                    String backStateName = getClass().getName();

                    ProfileImageInsidePage listFragment = new ProfileImageInsidePage();
                    fragmentTransaction.replace(R.id.frame_main_view, listFragment, backStateName);
                    fragmentTransaction.addToBackStack(backStateName);
                    fragmentTransaction.commit();

                } else {
                    login.LogOut(getActivity().getApplicationContext(), getActivity());
                }
            }
        });


        button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new ServiceManager(getActivity().getApplicationContext()).checkNetworkOn()) {
                    Boolean sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        // The empty check uses the in-memory tile list, so it reflects what the
                        // grid shows rather than what the table holds.
                        if ((arrayListMainProfiles.size()) == 0) {
                            showDialog("You don't have any profile to delete", " Delete Profile Failed!");
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                dialog1 = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
                            } else {
                                dialog1 = new Dialog(getActivity());
                            }
                            dialog1.setCancelable(false);
                            dialog1.setTitle("Delete Your Profile");
                            dialog1.setContentView(R.layout.profiledelete);
                            editText_delete = (EditText) dialog1.findViewById(R.id.edit_text_delete_profile);
                            Button button_yes = (Button) dialog1.findViewById(R.id.delete_yes_profile);
                            Button button_no = (Button) dialog1.findViewById(R.id.delete_no_profile);
                            button_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                                    System.err.println(" HomeFragment : " + sessionValid);
                                    if (sessionValid) {
                                        String name = null;
                                        SharedPreferences spref = getActivity().getSharedPreferences("ExternalFolder", Context.MODE_PRIVATE);
                                        spref.getString("path", "");
                                        // The typed name is trimmed before matching, so " Kids "
                                        // matches "Kids".
                                        String str_delete_profile = editText_delete.getText().toString().trim();

                                        if (str_delete_profile.isEmpty()) {
                                            showDialog("Please enter Profile name", " Delete Profile Failed!");
                                        } else {
                                            String get_p_names = "select name from profiles";
                                            db = dataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                                            cursor_names = db.rawQuery(get_p_names, null);
                                            // Cleared before every read, so repeated delete
                                            // attempts do not accumulate names.
                                            namesArrayList.clear();
                                            if (cursor_names.getCount() > 0) {
                                                while (cursor_names.moveToNext()) {
                                                    String pname = cursor_names.getString(cursor_names.getColumnIndex("name"));
                                                    namesArrayList.add(pname);
                                                }
                                            }
                                            // The loop below finds the stored spelling of the
                                            // name. Typing "KIDS" with "Kids" stored sets name to
                                            // "Kids", which the case-sensitive SQL query then
                                            // matches. If two names differ only in case, the later
                                            // one in table order is chosen.
                                            boolean exists = containsCaseInsensitive(str_delete_profile, namesArrayList);
                                            if (exists == true) {
                                                for (int i = 0; i < namesArrayList.size(); i++) {
                                                    if (namesArrayList.get(i).equalsIgnoreCase(str_delete_profile)) {
                                                        name = namesArrayList.get(i);
                                                    }
                                                }
                                                String delete_prof = "select id , pServerId from profiles where name =  ?";
                                                db = dataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                                                cursor_delete = db.rawQuery(delete_prof, new String[]{name});

                                                // Each matching row is deleted through deleteTitle,
                                                // which uses the db assigned just above. pIdDelete
                                                // ends up holding the pServerId of the last matched
                                                // row.
                                                if (cursor_delete.getCount() > 0) {
                                                    while (cursor_delete.moveToNext()) {
                                                        String profile_id = cursor_delete.getString(cursor_delete.getColumnIndex("id"));
                                                        pIdDelete = cursor_delete.getString(cursor_delete.getColumnIndex("pServerId"));
                                                        deleteTitle(Integer.parseInt(profile_id));

                                                    }
                                                }
                                                // The grid is rebuilt from the table for this user
                                                // after the deletion. Here each URL uses the current
                                                // DOWNLOAD_URL plus the image name, while onResume
                                                // uses each row's stored downloadurl.
                                                if(arrayListMainProfiles.size()>0){
                                                    arrayListMainProfiles.clear();
                                                }
                                                SharedPreferences prefs = getActivity().getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
                                                String uId = prefs.getString("oldid", "");


                                                final String get_profiles;
                                                try {
                                                    // uId comes from the "oldid" preference and is
                                                    // placed into the query text unquoted.
                                                    get_profiles = "select name , profileImage from profiles where pUserId = " + uId;
                                                    db = dataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                                                    Cursor cursor = db.rawQuery(get_profiles, null);
                                                    if (cursor.getCount() > 0) {
                                                        while (cursor.moveToNext()) {
                                                            String url = DOWNLOAD_URL + cursor.getString(cursor.getColumnIndex("profileImage"));
                                                            arrayListMainProfiles.add(new ImageMainProfile(url, cursor.getString(cursor.getColumnIndex("name"))));
                                                        }
                                                    }
                                                    profileImageMainAdapter = new ProfileImageMainAdapter(getActivity().getApplicationContext(), R.layout.profilemainitem, arrayListMainProfiles);
                                                    gridViewMainProfile.setAdapter(profileImageMainAdapter);
                                                    // The dismiss sits inside the try, so if the rebuild
                                                    // throws, the delete dialog stays open while the
                                                    // rows are already gone.
                                                    dialog1.dismiss();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                // The server id is written with commit, which
                                                // completes before the delete task starts on the
                                                // next line.
                                                SharedPreferences.Editor editor = getActivity().getSharedPreferences("profileDeleteId", Context.MODE_PRIVATE).edit();
                                                editor.putString("ProfileDId", pIdDelete);
                                                editor.commit();

                                                final AsyncTaskToDeleteProfiles asyncTaskToDeleteProfiles = new AsyncTaskToDeleteProfiles(getActivity().getApplicationContext());
                                                // Unlike the add request, this task is started
                                                // without get(), so the handler does not wait for
                                                // its result.
                                                asyncTaskToDeleteProfiles.execute();
                                            } else {
                                                showDialog("Profile name does not exists", " Delete Profile Failed!");
                                            }
                                        }
                                    } else {
                                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                                    }
                                }
                            });

                            // No closes the delete dialog after a session check and changes
                            // nothing.
                            button_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Boolean sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                                    if (sessionValid) {
                                        dialog1.dismiss();
                                    } else {
                                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                                    }
                                }
                            });
                            dialog1.show();
                        }

                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }
                } else {
                    new AlertDialog_message(getActivity()).showDialog("Please check your internet and try again", "Network Failure ! ");
                }
            }
        });
        return v;
    }


    /**
     * Deletes every row whose id equals profileId, using the db field, which the caller must set
     * first. It returns true when at least one row was removed; for example, an id that matches no
     * row returns false. The caller ignores the result.
     */
    public boolean deleteTitle(int profileId) {
        return db.delete("profiles", "id=" + profileId, null) > 0;
    }

    /**
     * Shows a titled message through AlertDialog_message; any exception is caught and printed, so
     * a failing dialog does not break the calling handler.
     */
    private void showDialog(String message, String title) {
        try {
            AlertDialog_message alertDialog_message = new AlertDialog_message(getActivity());
            alertDialog_message.showDialog(message, title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every resume, including the first after onCreateView, so the grid also picks up rows
     * changed by other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences spref = getActivity().getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
        String userId = spref.getString("oldid", "");
        spref = getActivity().getSharedPreferences("ExternalFolder", Context.MODE_PRIVATE);
        spref.getString("path", "");
        // The list is cleared only when it is read again, so without a network the grid keeps
        // the profiles it shows.
        if (new ServiceManager(getActivity().getApplicationContext()).checkNetworkOn()) {
            if(arrayListMainProfiles.size()>0){
                arrayListMainProfiles.clear();
            }
            try {
                // Selects this user's rows; each URL joins the row's stored downloadurl and
                // profileImage, for example "base/" and "x.png" give "base/x.png".
                String get_profiles = "select name , profileImage , downloadurl from profiles where pUserId = " + userId;
                db = dataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                Cursor cursor = db.rawQuery(get_profiles, null);
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String imgName = cursor.getString(cursor.getColumnIndex("profileImage"));
                        String dwnUrl = cursor.getString(cursor.getColumnIndex("downloadurl"));
                        String full_url = dwnUrl + imgName;
                        arrayListMainProfiles.add(new ImageMainProfile(full_url, cursor.getString(cursor.getColumnIndex("name"))));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The adapter is recreated even when the query throws, so the grid then shows whatever
            // rows were added before the failure.
            profileImageMainAdapter = new ProfileImageMainAdapter(getActivity().getApplicationContext(), R.layout.profilemainitem, arrayListMainProfiles);
            gridViewMainProfile.setAdapter(profileImageMainAdapter);
        } else {
            new AlertDialog_message(getActivity()).showDialog("Please check your internet and try again", "Network Failure ! ");
        }
    }

    // Returns the part after the last dot with ".png" appended, or null if there is no dot
    public String remove(String str) {
        // A null str throws at length(). Example results: "a.b.c" gives "c.png", "abc." gives
        // ".png", and both "abc" and "" give null.
        int len = str.length();
        String neStr = null;
        if (len > 0) {
            int index = str.lastIndexOf(".");
            if (index != -1) {
                neStr = str.substring(index + 1, len);
                neStr = neStr + ".png";
            }
        }
        return neStr;
    }

    /**
     * Scans items in order and returns true at the first match that ignores case. An empty list
     * gives false, a null text never matches, and a null item in the list throws.
     */
    public boolean containsCaseInsensitive(String text, List<String> items) {
        for (String item : items) {
            if (item.equalsIgnoreCase(text)) {
                return true;
            }
        }
        return false;
    }

}
