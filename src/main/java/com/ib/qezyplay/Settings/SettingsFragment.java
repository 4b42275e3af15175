/*
 * Shows a three-row settings list (about, my account, logout) for the user whose id is stored
 * under "oldid". While building the view, it waits on two background tasks for that user. The
 * first sets session_restrict. The second fills arrayList with the user's session keys, each
 * wrapped in double quotes. Confirming logout clears the stored login fields and wipes the
 * "resetPref" preferences. If the current access token is in arrayList, it sends the list without
 * that token to the server through VolleyHelper, then starts Login and finishes the activity. The
 * other two rows swap the main frame for another fragment and push the change onto the back stack.
 */
package com.ib.qezyplay.Settings;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ib.qezyplay.AsyncTask.AsyncTaskToGetLoginSession;
import com.ib.qezyplay.AsyncTask.AsyncTaskToGetLoginSessionKey;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.Login.SessionManager;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.LanguageSingleton;
import com.ib.qezyplay.Volley.ResponseListener;
import com.ib.qezyplay.Volley.VolleyHelper;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsFragment extends Fragment implements ResponseListener, Constants{

    /**
     * Rebuilt on every logout click; checkButtonClick reads its radio group from whichever dialog
     * was built last, so a dialog must exist before that method runs.
     */
    private Dialog dialog = null;
    private SharedPreferences sharedPreferences;
    /**
     * session_restrict stays null if no "1" status arrives or the first request throws, and
     * becomes "1" when the server returns status "1" with a null data field.
     */
    private String session_restrict, status, user_id;
    /**
     * Entries include the surrounding quote characters, so a raw token must be wrapped the same
     * way before contains or remove will match it; the field outlives the view, so it keeps its
     * contents across view recreation.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private JSONArray jsonArray;
    private SessionManager session;
    private LoginManager loginManager;
    private SettingsListAdapter settingsListAdapter;
    private String LOGTAG = "SettingsFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.settings, null);
        sharedPreferences = getActivity().getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
        ListView listView_settings = (ListView) view.findViewById(R.id.list_settings);

        // Parallel arrays: row i shows text web[i] and icon imageId[i], and the click handler
        // relies on this order (0 about, 1 my account, 2 logout).
        Integer[] web = {R.string.About_settings,R.string.MyAccount_settings,R.string.Logout_settings};
        Integer[] imageId = {R.drawable.about_q, R.drawable.myaccount, R.drawable.logout};

        // Gives an empty string when no id was stored, and that value is still sent to both tasks
        // and later into the upsert query.
        user_id = sharedPreferences.getString("oldid", "");

        try
        {
            AsyncTaskToGetLoginSession asyncTaskToGetLoginSession = new AsyncTaskToGetLoginSession();
            // get() waits for the task's result, so the view is returned only after both requests
            // finish; if either throws, the catch below leaves the fields as they were and the
            // second request is skipped when the first fails.
            String response = asyncTaskToGetLoginSession.execute(user_id).get();
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("status");

            // Any other status leaves session_restrict unchanged.
            if (status.equals("1"))
            {
                if (jsonObject.isNull("data")) {
                    session_restrict = "1";
                }
                else
                {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    session_restrict = jsonObject1.getString("meta_value");
                }
            }

            // Collect the stored session keys, each wrapped in quotes
            AsyncTaskToGetLoginSessionKey asyncTaskToGetLoginSessionKey = new AsyncTaskToGetLoginSessionKey();
            String response1 = asyncTaskToGetLoginSessionKey.execute(user_id).get();
            JSONObject jsonObject1 = new JSONObject(response1);
            String status1 = jsonObject1.getString("status");
            if (status1.equals("1"))
            {
                JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                // meta_value holds the keys as JSON array text, so it is parsed a second time; for
                // example, meta_value ["a","b"] gives arrayList entries "\"a\"" and "\"b\"".
                String array = jsonObject2.getString("meta_value");
                jsonArray = new JSONArray(array);
                // Clearing first stops a recreated view from appending the same keys to the list
                // kept from the previous one.
                arrayList.clear();
                for (int j = 0; j < jsonArray.length(); j++){
                    arrayList.add("\"" + jsonArray.getString(j) + "\"");
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        settingsListAdapter = new SettingsListAdapter(getActivity(), web, imageId);
        listView_settings.setAdapter(settingsListAdapter);

        listView_settings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Logout row: builds a yes/no confirmation dialog around the logout layout.
                if (position == 2) {
                    // Uses the Material light alert theme on API 21 and above, and the default
                    // dialog theme below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
                    }
                    else {
                        dialog = new Dialog(getActivity());
                    }
                    dialog.setContentView(R.layout.logout);
                    dialog.setTitle("Logout");

                    Button yes_button = (Button) dialog.findViewById(R.id.yes_logout);
                    Button no_button = (Button) dialog.findViewById(R.id.no_logout);

                    // Session class instance
                    session = new SessionManager(getActivity().getApplicationContext());

                    yes_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String access_token = sharedPreferences.getString("AccessToken", "");

                            try {
                                String logging = sharedPreferences.getString("logging", "");

                                // Only acts when "logging" is "yes"; otherwise the click does
                                // nothing and the dialog stays open.
                                if (logging.equals("yes")) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("AccessToken", "");
                                    editor.putString("userId", "");
                                    editor.putString("logging", "no");
                                    editor.putString("Selectedprofile", "no");
                                    // commit() writes synchronously, so the cleared values are
                                    // stored before Login starts.
                                    editor.commit();
                                    SharedPreferences resetPreferences = getActivity().getSharedPreferences("resetPref", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor resetEditor = resetPreferences.edit();
                                    // Removes every entry in the "resetPref" file, not just login
                                    // fields.
                                    resetEditor.clear().commit();

                                    // Store the remaining session keys on the server, if the list read holds this one
                                    if (arrayList.contains("\"" + access_token + "\"")) {
                                        // Removing before building the body means the server
                                        // receives the list without this device's token;
                                        // ArrayList.remove drops only the first matching entry.
                                        arrayList.remove("\"" + access_token + "\"");
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("user_id", user_id);
                                        jsonObject.put("meta_key", "sessionkey");
                                        // The whole remaining list, still quoted, becomes the
                                        // meta_value of the request body.
                                        jsonObject.put("meta_value", arrayList);

                                        // The where clause selects the row by this user_id and
                                        // meta_key "sessionkey", so the POST updates or inserts
                                        // that one metadata row.
                                        String full_url = "https://api.streaming.example/api/wp_usermeta/upsertWithWhere?where={\"user_id\":\"" + user_id + "\",\"meta_key\":\"sessionkey\"}";
                                        // The request runs asynchronously with this fragment as
                                        // listener, and the code goes on to start Login without
                                        // waiting for it.
                                        VolleyHelper.getInstance(getActivity().getApplicationContext()).sendPostLoginRequest(full_url, jsonObject, SettingsFragment.this);
                                    }

                                    Intent i = new Intent(getActivity().getApplicationContext(), Login.class);
                                    // Staring Login Activity
                                    getActivity().startActivity(i);

                                    // Finishing the activity means Back from Login does not return
                                    // to this screen.
                                    getActivity().finish();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    no_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only dismisses the dialog; no stored value is touched.
                            dialog.cancel();
                        }
                    });

                    dialog.show();
                }
                // My account row: calls sessionCheck first, but its result is not read, so the
                // MyAccount transaction is committed either way.
                if (position == 1) {
                    Login login = new Login();
                    login.sessionCheck(getActivity().getApplicationContext(),getActivity());
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    MyAccount listFragment = new MyAccount();
                    fragmentTransaction.replace(R.id.frame_main_view, listFragment);
                    // Both navigation rows add their transaction under the name "Settings", so
                    // Back restores this list.
                    fragmentTransaction.addToBackStack("Settings");
                    fragmentTransaction.commit();
                }
                // About row: shows SettingAboutUsList in the same frame.
                if (position == 0){

                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    SettingAboutUsList listFragment = new SettingAboutUsList();
                    fragmentTransaction.replace(R.id.frame_main_view, listFragment);
                    fragmentTransaction.addToBackStack("Settings");
                    fragmentTransaction.commit();
                }
            }
        });
        return view;
    }

    /**
     * Initialises the Facebook SDK, then, inside its callback, sends a DELETE to the user's
     * permissions path using fb_id from the "facebook" preferences, and calls LoginManager logOut
     * once that request completes, whatever its response.
     */
    private void logoutFromFacebook() {
        try {
            FacebookSdk.sdkInitialize(getActivity().getApplicationContext(), new FacebookSdk.InitializeCallback() {
                @Override
                public void onInitialized() {
                    // With no token or an expired one, nothing is sent and logOut is not called.
                    if (!isLoggedIn()) {
                    } else {
                        if (AccessToken.getCurrentAccessToken() == null) {
                            return; // already logged out
                        }
                        SharedPreferences facebook = getActivity().getSharedPreferences("facebook", Context.MODE_PRIVATE);
                        String fb_id = facebook.getString("fb_id","");

                        GraphRequest graphRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), "/ " + fb_id + "/permissions/",
                                null, HttpMethod.DELETE, new GraphRequest.Callback() {
                            @Override
                            public void onCompleted(GraphResponse graphResponse) {
                                LoginManager.getInstance().logOut();
                            }
                        });
                        graphRequest.executeAsync();
                    }
                }
            });
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * True only for a non-null access token that has not expired.
     */
    public boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired();
    }

    /**
     * Maps the checked radio button in osGroup to a locale by its exact label text: "English"
     * gives "en" and "Bangla" gives "bn"; any other label changes nothing. A button must be
     * checked for the lookup to find a view.
     */
    private void checkButtonClick() {
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.osGroup);
        int selectedId = radioGroup.getCheckedRadioButtonId();
        RadioButton btnRdLanguages = (RadioButton) dialog.findViewById(selectedId);
        if (btnRdLanguages.getText().equals("English")) {
            LanguageSingleton.getInstance().changeLocale("en");
        } else if (btnRdLanguages.getText().equals("Bangla")) {
            LanguageSingleton.getInstance().changeLocale("bn");
        }
    }

    /**
     * Runs on the thread pool because deleteInstanceId and deleteToken are blocking calls that may
     * throw IOException; if the first throws, the token deletion is skipped and the error is only
     * printed.
     */
    private void unregisterFCM (){
        new AsyncTask<Void,Void,Void>(){
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                    FirebaseInstanceId.getInstance().deleteToken("YOUR_FCM_SENDER_ID","FCM");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * This and the other empty callbacks ignore whatever they are given.
     */
    @Override
    public void onResponseSuccess(String result) {

    }

    @Override
    public void onResponseFailed(String error) {

    }

    @Override
    public void onResponseFailed2(String error) {

    }

    @Override
    public void onImageSuccess(Bitmap bmp) {

    }

    /**
     * Reads data.usermeta.sessionKey as JSON array text and appends each key in quotes; unlike the
     * creation path, it does not clear arrayList first, so a key already present can appear twice.
     */
    @Override
    public void onLoginSessionResponse(String result) {
        try
        {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            if (status.equals("1"))
            {
                JSONObject jsonUserMeta;
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                jsonUserMeta = jsonObject1.getJSONObject("usermeta");
                String array = jsonUserMeta.getString("sessionKey");
                JSONArray jsonArray = new JSONArray(array);
                for (int i = 0; i < jsonArray.length(); i++){
                    arrayList.add("\"" + jsonArray.getString(i) + "\"");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginResponse(String result) {
        try
        {
            // Only prints the raw result to standard error.
            System.err.println(" onRecentlyAddedResponse settings fragment " + result);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onProfileModifyResponse(String result) {

    }

    @Override
    public void onMostViewedResponse(String result) {

    }
}
