/*
 * Runs the sign-in screen. It checks the typed credentials, can remember them, and posts them as a
 * form in AsyncTaskToLogin. On status "1" it stores the returned account in the "com.ib.qezyplay"
 * preferences and opens profile selection or the tab screen. After a successful login it trims the
 * server's list of session keys to the account's device limit, appends this login's token, posts
 * the list back through VolleyHelper, sends the push token, empties the local profile tables and
 * starts background sync threads. The static instance lets other screens reach sessionCheck and
 * LogOut, which fetch the limit and key list with blocking AsyncTask calls and judge whether this
 * device's access token still holds a session.
 */
package com.ib.qezyplay.Login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ib.qezyplay.AsyncTask.AsyncTaskPrivacyPolicy;
import com.ib.qezyplay.AsyncTask.AsyncTaskTermsOfService;
import com.ib.qezyplay.AsyncTask.AsyncTaskToGetLoginSession;
import com.ib.qezyplay.AsyncTask.AsyncTaskToGetLoginSessionKey;
import com.ib.qezyplay.AsyncTask.AsyncTaskToGetProfiles;
import com.ib.qezyplay.AsyncTask.AsyncTaskToPostLoginSession;
import com.ib.qezyplay.AsyncTask.AsyncTaskToSendFcmToken;
import com.ib.qezyplay.Conditions.PrivacyPolicy;
import com.ib.qezyplay.Conditions.TermsOfServices;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.Profile.ProfilesSync;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Register.SignUp;
import com.ib.qezyplay.ResetPass.PasswordReset;
import com.ib.qezyplay.SyncCall.DailySync;
import com.ib.qezyplay.Utils.AlertDialog_message;
import com.ib.qezyplay.Utils.MyAppData;
import com.ib.qezyplay.Utils.SelectProfile;
import com.ib.qezyplay.Utils.ServiceManager;
import com.ib.qezyplay.Utils.TabBarActivity;
import com.ib.qezyplay.Volley.ResponseListener;
import com.ib.qezyplay.Volley.VolleyHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener so the session upsert sent through VolleyHelper can call back into
 * this activity. Constants supplies values such as NO_INTERNET_MESSAGE used in the failure dialog.
 */
public class Login extends Activity implements Constants, DBConstants, ResponseListener {
    /**
     * Log tag used by onLoginSessionResponse.
     */
    private String TAG = "Login";
    private TextView textView_conditions;
    private Button button_login, button_forgot_login, button_signup_login;
    private String str_for_conditions;
    private String response_terms_of_service;
    private String response_privacy_policy;
    private String response_status;
    /**
     * Remember-me flag read from the SignInSignUpAfter file in onCreate; when true, the saved
     * username and password are prefilled.
     */
    private Boolean saveLogin;
    /**
     * The SignInSignUpAfter file: holds saveLogin, username, password and the SignIn flag that
     * onCreate resets to false and a successful login sets to true.
     */
    private SharedPreferences sharedPreferences;
    private SQLiteDatabase db;
    private ProgressBar progressBar;
    private ProfilesSync profilesSync;
    private EditText editText_username, editText_password;
    private String error_message;
    private DataBaseHelper dataBaseHelper;
    private CheckBox checkBox;
    /**
     * Editor on sharedPreferences, shared by onCreate and onSuccessFullLogin; clear() on it
     * empties the whole SignInSignUpAfter file, not only the remember-me keys.
     */
    private SharedPreferences.Editor ed;
    /**
     * The com.ib.qezyplay file that holds the logged-in account: AccessToken, userId, oldid,
     * email, username, phone, logging, subscribed and LoggedIn.
     */
    private SharedPreferences prefs = null;
    /**
     * Holds SignInSignUp; the value "yes" makes the first subscribed login run an extra daily
     * sync, after which it is set to "no".
     */
    private SharedPreferences signinPref = null;
    private String Username, Password;
    /**
     * Counts the entries in the profiles response after login; above zero the user is sent to
     * SelectProfile, otherwise to TabBarActivity.
     */
    private int profilesCount = 0;
    /**
     * Login time written to the syncCall preferences under the key Time.
     */
    private Timestamp ourTimestampObject;
    private DailySync dailySync;
    /**
     * Counts onResume calls so the first one, which directly follows onCreate, does not repeat the
     * update prompt that onCreate may already have shown.
     */
    private int flag = 0;

    /**
     * Created once in onCreate; its time is fixed at creation, so the timestamp stored after login
     * is the moment this screen was created, not the moment the response arrived.
     */
    private Calendar calendar = null;

    /**
     * Variable used to store the singleton attribute of the class Login
     */
    public static Login instance;

    /**
     * Method will give the current instance of the Login class
     */
    public static Login getInstance() {
        // Null until a Login has run onCreate; after that it is the most recently created Login,
        // since each onCreate overwrites the static field.
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            /**
             * Layout page will get called
             */
            setContentView(R.layout.login);
            // Stored first so sessionCheck and LogOut can be reached through getInstance as soon
            // as this screen exists.
            instance = this;
            /**
             * Instance of profileSync will be created
             */
            calendar = Calendar.getInstance();
            profilesSync = new ProfilesSync();
            /**
             * Casting of variables of class into the respective layout variable
             */
            editText_username = (EditText) findViewById(R.id.edit_text_useremail_login);
            editText_password = (EditText) findViewById(R.id.edit_text_password_login);
            textView_conditions = (TextView) findViewById(R.id.text_conditions);
            progressBar = (ProgressBar) findViewById(R.id.progress_login);
            checkBox = (CheckBox) findViewById(R.id.chechbox_login);
            // Three separate preference files are opened: the account file, the
            // first-login-after-install file, and the remember-me and SignIn file.
            prefs = getSharedPreferences("com.ib.qezyplay", MODE_PRIVATE);
            signinPref = getSharedPreferences("SignInSignUpAfterInstallation", MODE_PRIVATE);
            sharedPreferences = getSharedPreferences("SignInSignUpAfter", MODE_PRIVATE);
            /**
             * SharedPreference editor
             */
            ed = sharedPreferences.edit();
            // SignIn is reset to false each time the screen is created; onPostExecute sets it back
            // to true on a successful login.
            ed.putBoolean("SignIn", false);
            ed.commit();
            button_login = (Button) findViewById(R.id.button_login);
            button_signup_login = (Button) findViewById(R.id.button_signup);
            button_forgot_login = (Button) findViewById(R.id.button_forgot_password);
            // The plain text of the conditions view; the span offsets below index into this
            // string.
            str_for_conditions = textView_conditions.getText().toString();
            /**
             * SharedPreference Setting of login details which can be autologin is enabled
             */
            saveLogin = sharedPreferences.getBoolean("saveLogin", false);
            // Pending update prompts are raised through MyAppData. The forced prompt takes
            // priority over the optional one. Its "has shown" flag is cleared and its "changed"
            // flag set to "yes", which is what onResume checks to show the prompt again.
            if (MyAppData.getInstance().isHasShownAlertDialogForce()) {
                MyAppData.getInstance().setHasShownAlertDialogForce(false);
                MyAppData.getInstance().setIsChangedForce("yes");
                AlertDialog_message alertDialog_message = new AlertDialog_message(Login.this);
                alertDialog_message.showAlertForceUpdate("Please install Latest version of Qezy®Play", "Update is Required!");
            } else if (MyAppData.getInstance().isHasShownAlertDialogUpdate()) {
                MyAppData.getInstance().setHasShownAlertDialogUpdate(false);
                MyAppData.getInstance().setIsChangedUpdate("yes");
                AlertDialog_message alertDialog_message = new AlertDialog_message(Login.this);
                alertDialog_message.showAlertUpdate("Please install Latest version of Qezy®Play", "Update Available!");
            }
            // Prefills the saved credentials only when remember-me was on at the last login
            // attempt.
            if (saveLogin == true) {
                editText_username.setText(sharedPreferences.getString("username", ""));
                editText_password.setText(sharedPreferences.getString("password", ""));
                checkBox.setChecked(true);
            }

            /**
             * On cliclking of Terms of Services link it will show the terms of services page
             */
            ClickableSpan termsOfService = new ClickableSpan() {
                @Override
                public void onClick(View textView) {

                    AsyncTaskTermsOfService termsOfService = new AsyncTaskTermsOfService(getApplicationContext());
                    try {
                        response_terms_of_service = termsOfService.execute().get();
                        Intent intent = new Intent(getApplication(), TermsOfServices.class);
                        intent.putExtra("response", response_terms_of_service);
                        startActivity(intent);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }

                /**
                 * Updadte the draw state on the clicking event.
                 * @param ds
                 */
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Link text is drawn red with no underline instead of the default link style.
                    ds.setUnderlineText(false);
                    ds.setColor(Color.RED);
                }
            };
            /**
             * On clicking of Privacy Policy Link It will show all the rules Regulations Page
             */
            ClickableSpan privacyPolicy = new ClickableSpan() {
                @Override
                public void onClick(View textView) {

                    AsyncTaskPrivacyPolicy privacyPolicy = new AsyncTaskPrivacyPolicy(getApplicationContext());
                    try {
                        response_privacy_policy = privacyPolicy.execute().get();
                        Intent intent = new Intent(getApplication(), PrivacyPolicy.class);
                        intent.putExtra("response_privacy", response_privacy_policy);
                        startActivity(intent);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }

                }

                /**
                 * Updadte the draw state on the clicking event.
                 * @param ds
                 */
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.RED);
                }
            };
            // Offsets 40 to 56 and 84 to 98 are character positions in the layout's conditions
            // text. If that text changes, these must move with it, and an end past the text length
            // makes setSpan throw, which the surrounding catch only prints.
            Spannable spanString = new SpannableString(str_for_conditions);
            spanString.setSpan(termsOfService, 40, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(privacyPolicy, 84, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps on the text view to the spans' onClick;
            // without it the links are drawn but do nothing.
            textView_conditions.setMovementMethod(LinkMovementMethod.getInstance());
            textView_conditions.setText(spanString, TextView.BufferType.SPANNABLE);
            /**
             * On clicking the login button the basic functionality is started in here
             */
            button_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Despite its name, onSuccessFullLogin only validates the fields and starts
                    // the login request; success is handled later in onPostExecute.
                    onSuccessFullLogin();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        /**
         * On Clicking of forgot password button it will direct to the password reset activity
         */
        button_forgot_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Login.this, PasswordReset.class);
                startActivity(i);
            }
        });
        /**
         * On Clicking of signup button it will direct to the Signup activity
         */
        button_signup_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Login.this, SignUp.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Method to show Dialog Message Popup
     */
    private void showDialog(String message) {
        // Every login error is shown through here under the title "Login Failed!".
        try {
            AlertDialog_message alertDialog_message = new AlertDialog_message(Login.this);
            alertDialog_message.showDialog(message, "Login Failed!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Login method will be implemented using AsyncTask using email address
     */
    public void onSuccessFullLogin() {
        // The keyboard can only be hidden through a focused view's window token, so the call is
        // skipped when nothing has focus.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // Both values are trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        Username = editText_username.getText().toString().trim();
        Password = editText_password.getText().toString().trim();
        // Remember-me is saved before validation, so whatever is in the fields is stored when the
        // box is checked. Unchecking clears the entire SignInSignUpAfter file, including SignIn.
        if (checkBox.isChecked()) {
            /**
             * If remember me button checked then it will store the current login details
             */
            ed.putBoolean("saveLogin", true);
            ed.putString("username", Username);
            ed.putString("password", Password);
            ed.commit();
        } else {
            ed.clear();
            ed.commit();
        }
        // The four branches cover each empty/non-empty pair. Only when both fields have text is a
        // request sent.
        if (Username.isEmpty() && Password.isEmpty()) {
            showDialog("Please Enter Registered  Username or Email");
        } else if (!Username.isEmpty() && Password.isEmpty()) {
            showDialog("Please Enter Password ");
        } else if (Username.isEmpty() && !Password.isEmpty()) {
            showDialog("Please Enter Username or Email");
        } else if (!Username.isEmpty() && !Password.isEmpty()) {
            try {
                System.err.println(" i am in onSuccessFullLogin try ");
                // params[0] becomes the email form field and params[1] the password. The result
                // arrives in onPostExecute on the UI thread.
                AsyncTaskToLogin asyncTaskToLogin = new AsyncTaskToLogin(getApplicationContext());
                asyncTaskToLogin.execute(Username, Password);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Non-static inner task: onPostExecute reads and writes the enclosing activity's fields,
     * preferences and navigation, so it belongs to a live Login instance.
     */
    class AsyncTaskToLogin extends AsyncTask<String, String, String> implements Constants {

        private Context context;
        public String error;
        public String LOGTAG = "AsyncTaskToLoginOne";

        public AsyncTaskToLogin(Context applicationContext) {
            this.context = applicationContext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stays visible until status "0" or an exception hides it. On status "1" the activity
            // finishes instead.
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... params) {
            // Stays null if anything below throws, since the catch is empty. onPostExecute then
            // cannot build a JSONObject and shows the no-internet message.
            String response = null;
            dailySync = new DailySync();
            try {
                /**
                 * credentials will be send to server using OutputStreamWriter.
                 * check whether results are empty error arises which results into 0 status
                 * otherwise the user will be logged in.
                 */
                System.err.println("Daily Sync......>");
                Thread syncThread;
                // Daily sync starts on its own thread alongside the login request and is never
                // waited for.
                syncThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            dailySync.sync(context);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                syncThread.start();
                // Builds a form body such as email=a%40b.c&password=secret. Each name and value is
                // URL-encoded as UTF-8, so "@" becomes %40 and spaces become "+".
                String data = URLEncoder.encode("email", "UTF-8") + "="
                        + URLEncoder.encode(params[0], "UTF-8");
                data += "&" + URLEncoder.encode("password", "UTF-8")
                        + "=" + URLEncoder.encode(params[1], "UTF-8");
                String link = "https://api.streaming-app.example/api/Customers/login";
                URL url = new URL(link);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // setDoOutput(true) makes HttpURLConnection send the request as a POST with this
                // body.
                conn.setDoOutput(true);
                conn.connect();
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data); // write post data to the server
                wr.flush(); // send it to the server
                // For an HTTP status of 400 or above, getInputStream throws, so the response stays
                // null and the no-internet path follows.
                BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line = null;
                // readLine drops line breaks, so a multi-line body is joined into one string; this
                // does not change the JSON it parses to.
                while ((line = reader.readLine()) != null) {
                    sb.append(line); // add each line to string builder
                }
                response = sb.toString();
                return response;
            } catch (Exception e) {
            }
            return response;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONObject j = new JSONObject(s);
                response_status = j.getString("status").toString().trim();
                if (response_status.equals("1")) {
                    // String.valueOf on a Timestamp gives the yyyy-mm-dd hh:mm:ss.fffffffff form,
                    // which is what ends up under Time.
                    ourTimestampObject =  new Timestamp(calendar.getTime().getTime());
                    SharedPreferences.Editor edit = getSharedPreferences("syncCall",Context.MODE_PRIVATE).edit();
                    edit.putString("Time", String.valueOf(ourTimestampObject));
                    edit.commit();
                    edit.apply();
                    System.err.println("ourTimestampObject :  "+ String.valueOf(ourTimestampObject));
                            /**
                             * if server reposnse is 1 then the login credentials is stored in shared preference.
                             */
                    JSONObject data = j.getJSONObject("data");
                    String LOGIN_ACCESS_TOKEN = data.getString("id").toString().trim();
                    // LogInUserId keeps the token in memory as well as in the AccessToken
                    // preference.
                    LogInUserId.getInstance().setAccess_token(LOGIN_ACCESS_TOKEN);
                    String userId = data.getString("userId").toString().trim();
                    /**
                     * Getting of session key to check the number of users can be login
                     */
                    ArrayList<String> sessionKeyArrayList = new ArrayList<String>();
                    JSONObject customer = data.getJSONObject("customer");
                    String email = customer.getString("email");
                    String oldid = customer.getString("oldId");
                    String name = customer.getString("username");
                    String phone = customer.getString("phone");
                    // subscribed is read here as an int for storage and again below as a string;
                    // the string form decides navigation.
                    int suscribed = data.getInt("subscribed");
                    // Both branches write the same account keys and set SignIn to true, so the
                    // stored state after login does not depend on this check.
                    if (!prefs.contains("LoggedIn") && !sharedPreferences.contains("SignIn")) {
                        SharedPreferences.Editor ed = prefs.edit();
                        ed.putString("AccessToken", LOGIN_ACCESS_TOKEN);
                        ed.putString("userId", userId);
                        ed.putString("email", email);
                        ed.putString("oldid", oldid);
                        ed.putString("username", name);
                        ed.putString("phone", phone);
                        ed.putString("logging", "yes");
                        ed.putInt("subscribed", suscribed);
                        ed.putBoolean("LoggedIn", true);
                        ed.commit();
                        SharedPreferences.Editor ed1 = sharedPreferences.edit();
                        ed1.putBoolean("SignIn", true);
                        ed1.commit();
                    } else {
                        SharedPreferences.Editor ed = prefs.edit();
                        ed.putString("AccessToken", LOGIN_ACCESS_TOKEN);
                        ed.putString("userId", userId);
                        ed.putString("email", email);
                        ed.putString("oldid", oldid);
                        ed.putString("username", name);
                        ed.putString("phone", phone);
                        ed.putString("logging", "yes");
                        ed.putInt("subscribed", suscribed);
                        ed.putBoolean("LoggedIn", true);
                        ed.commit();
                        SharedPreferences.Editor ed1 = sharedPreferences.edit();
                        ed1.putBoolean("SignIn", true);
                        ed1.commit();
                    }
                    // session_restrict is the device limit as a number in text. sessionkey is the
                    // text of a JSON array holding the keys of devices already signed in.
                    String user_subscription = data.getString("subscribed");
                    String session_restrict = data.getString("session_restrict");
                    String session_key = data.getString("sessionkey");
                    JSONArray session_key_json_array = new JSONArray(session_key);
                    for (int i = 0; i < session_key_json_array.length(); i++) {
                        // Each key is wrapped in double quotes so that the list's toString reads
                        // as a JSON array of strings, matching sessionCheck and LogOut.
                        sessionKeyArrayList.add("\"" + session_key_json_array.getString(i) + "\"");
                    }
                    System.err.println(" Login : arrayList.size() : " + sessionKeyArrayList.size());
                    // The new list keeps at most session_restrict keys, with this login's token
                    // last. Below the limit the token is simply added: limit 3 with [a,b] gives
                    // [a,b,token]. A non-numeric limit makes parseInt throw, which ends in the
                    // no-internet dialog.
                    if ((session_key_json_array.length()) < Integer.parseInt(session_restrict)) {
                        sessionKeyArrayList.add("\"" + LOGIN_ACCESS_TOKEN + "\"");
                    } else if ((session_key_json_array.length()) > Integer.parseInt(session_restrict)) {
                        int j1 = (sessionKeyArrayList.size() - Integer.parseInt(session_restrict));
                        for (int i = j1; i >= 0; i--) {
                            System.err.println(" i : " + i);
                            sessionKeyArrayList.remove(i);
                        }
                        sessionKeyArrayList.add("\"" + LOGIN_ACCESS_TOKEN + "\"");
                    } else if ((session_key_json_array.length()) == Integer.parseInt(session_restrict)) {
                        int j1 = (sessionKeyArrayList.size() - Integer.parseInt(session_restrict));
                        if (j1 == 0) {
                            sessionKeyArrayList.remove(j1);
                        } else {
                            for (int i = 0; i < j1; i++) {
                                sessionKeyArrayList.remove(i);
                            }
                        }
                        sessionKeyArrayList.add("\"" + LOGIN_ACCESS_TOKEN + "\"");
                    }
                    // Upserts the usermeta row for this user's oldId with meta_key sessionkey; the
                    // where filter travels in the query string. Login.this is passed as the
                    // listener for the Volley result.
                    JSONObject postSession = new JSONObject();
                    postSession.put("user_id", oldid);
                    postSession.put("meta_key", "sessionkey");
                    postSession.put("meta_value", sessionKeyArrayList);
                    String full_url = "https://api.streaming-app.example/api/wp_usermeta/upsertWithWhere?where={\"user_id\":\"" + oldid + "\",\"meta_key\":\"sessionkey\"}";
                    VolleyHelper.getInstance(getApplicationContext()).sendPostLoginSessionRequest(full_url, postSession, Login.this);
                    // This local shadows the sharedPreferences field and reads back the oldid
                    // committed just above.
                    SharedPreferences sharedPreferences = getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
                    String userId1 = sharedPreferences.getString("oldid", "");
                    SharedPreferences preferences = getSharedPreferences("Fcm_token_shared_pref", MODE_PRIVATE);
                    String fcmToken = preferences.getString("fcmToken", "");
                    // Sends the saved push token together with the device's ANDROID_ID. An empty
                    // token is sent when none was saved.
                    String deviceId = togetDeviceID(getApplicationContext());
                    AsyncTaskToSendFcmToken asyncTaskToSendFcmToken = new AsyncTaskToSendFcmToken(getApplicationContext());
                    asyncTaskToSendFcmToken.execute(userId1, fcmToken, deviceId, "2");
                    try {
                        // A blocking get() waits on the UI thread for the profile list;
                        // profilesCount grows by one for each entry in its data array.
                        AsyncTaskToGetProfiles asyncTaskToGetProfiles = new AsyncTaskToGetProfiles(getApplicationContext());
                        String response = asyncTaskToGetProfiles.execute(userId1).get();
                        JSONObject object = new JSONObject(response);
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonArray.getJSONObject(i);
                            profilesCount++;
                        }
                        // Local profile tables are emptied before the sync thread refills them.
                        // The thread is not awaited, so the next screen can open before they are
                        // filled. Any failure in this block is only printed, and navigation still
                        // runs with the count reached so far.
                        db = DataBaseHelper.getDbInstance(getApplicationContext()).getReadableDatabase();
                        db.delete("profiles", null, null);
                        db.delete("profile_vs_channels", null, null);
                        Thread profileSyncThread;
                        profileSyncThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    profilesSync.SyncProfile(getApplicationContext());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        profileSyncThread.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Navigation depends on the subscribed flag and, for subscribers, on whether
                    // profiles exist.
                    if (user_subscription.equals("1")) {
                        // SignInSignUp equal to "yes" marks the first subscribed login after
                        // installation: a further daily sync runs and the flag is set to "no".
                        if (signinPref.getString("SignInSignUp", "").equals("yes")) {
                            dailySync = new DailySync();
                            Thread syncThread;
                            syncThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // context here is the task's application context captured
                                        // in its constructor.
                                        dailySync.sync(context);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            syncThread.start();
                            edit = signinPref.edit();
                            edit.putString("SignInSignUp", "no");
                            edit.commit();
                            // With at least one profile the user picks one in SelectProfile; with
                            // none, the tab screen opens directly.
                            if (profilesCount > 0) {
                                Intent intent = new Intent(getApplication(), SelectProfile.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(getApplication(), TabBarActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        } else {
                            // Later subscribed logins also start a daily sync, reusing the
                            // DailySync created in doInBackground.
                            Thread syncThread;
                            syncThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        dailySync.sync(context);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            syncThread.start();
                            if (profilesCount > 0) {
                                Intent intent = new Intent(getApplication(), SelectProfile.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(getApplication(), TabBarActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        }
                    } else {
                        // Unsubscribed accounts always go to SelectProfile, whatever profilesCount
                        // is, and the first-login flag is set to "no".
                        edit = signinPref.edit();
                        edit.putString("SignInSignUp", "no");
                        edit.commit();
                        Intent intent = new Intent(getApplication(), SelectProfile.class);
                        startActivity(intent);
                        finish();
                    }

                } else if (response_status.equals("0")) {
                    // Status "0" carries a server message, which is shown as is.
                    progressBar.setVisibility(View.GONE);
                    error_message = j.getString("message").toString().trim();
                    showDialog(error_message);
                }

            } catch (Exception e) {
                // Reached on a null or non-JSON response, a missing key, or a non-numeric limit.
                // Each case shows the same no-internet message.
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
                showDialog(NO_INTERNET_MESSAGE);
            }
        }
    }

    /**
     * Of the ResponseListener callbacks in this class, only onLoginSessionResponse acts, and it
     * only logs; the others are left empty.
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
    public void onImageSuccess(Bitmap bitmap) {

    }

    @Override
    public void onLoginSessionResponse(String response) {
        try {
            // Only logs the session upsert response; login flow does not wait for it or depend on
            // it.
            Log.d(TAG, "onSearchResponse " + response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Device unique ID will be returned by this method
     *
     * @param context
     * @return
     */
    public String togetDeviceID(Context context) {
        // Returns Settings.Secure.ANDROID_ID, a per-device hex string that can change after a
        // factory reset.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onLoginResponse(String response) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first call follows onCreate and is skipped. Later resumes, for example returning
        // from an app store, can show the prompt again.
        flag++;
        if (flag > 1) {
            System.err.println("login resume :" + (MyAppData.getInstance().getIsChangedForce().equals("yes")));
            // Shows the forced prompt again if onCreate marked it as changed and it has not been
            // flagged as pending again. Otherwise the optional update prompt follows the same
            // rule.
            if (!MyAppData.getInstance().isHasShownAlertDialogForce() && (MyAppData.getInstance().getIsChangedForce().equals("yes"))) {
                AlertDialog_message alertDialog_message = new AlertDialog_message(Login.this);
                alertDialog_message.showAlertForceUpdate("Please install Latest version of Qezy®Play", "Update is Required!");
            } else if (!MyAppData.getInstance().isHasShownAlertDialogUpdate() && (MyAppData.getInstance().getIsChangedUpdate().equals("yes"))) {
                AlertDialog_message alertDialog_message = new AlertDialog_message(Login.this);
                alertDialog_message.showAlertUpdate("Please install Latest version of Qezy®Play", "Update Available!");
            }
        }
    }

    @Override
    public void onMostViewedResponse(String response) {

    }

    @Override
    public void onProfileModifyResponse(String response) {

    }

    /**
     * Returns true when this device's access token holds, or can now take, a session slot on the
     * server. It makes two blocking network calls on the calling thread. Returns false on any
     * failure or when there is no network.
     */
    public Boolean sessionCheck(final Context context, final Activity activity) {
        AlertDialog.Builder builder1;
        JSONArray session_key_json_array = null;
        Boolean session_state = false;
        // Only with a network does it query the server. Otherwise it shows a dialog and returns
        // false at once, since show() does not wait for the user.
        if (new ServiceManager(context).checkNetworkOn()) {
            String session_restrict = null;
            try {
                ArrayList<String> sessionKeyArrayList = new ArrayList<String>();
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.ib.qezyplay", MODE_PRIVATE);
                String user_id = sharedPreferences.getString("oldid", "");
                String access_token = sharedPreferences.getString("AccessToken", "");
                // Reads the device limit for the stored oldid. The get() blocks until the task
                // finishes.
                AsyncTaskToGetLoginSession asyncTaskSessionRestrict = new AsyncTaskToGetLoginSession();
                String response = asyncTaskSessionRestrict.execute(user_id).get();
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");
                if (status.equals("1")) {
                    // A null data field means the account has no limit row, and one device is
                    // assumed.
                    if (jsonObject.isNull("data")) {
                        session_restrict = "1";
                    } else {
                        JSONObject data_restriction_obj = jsonObject.getJSONObject("data");
                        session_restrict = data_restriction_obj.getString("meta_value");
                    }
                }
                AsyncTaskToGetLoginSessionKey asyncTaskToGetLoginSessionKey = new AsyncTaskToGetLoginSessionKey();
                String sessionKeyResponse = asyncTaskToGetLoginSessionKey.execute(user_id).get();
                JSONObject sessionKeyJson = new JSONObject(sessionKeyResponse);
                status = sessionKeyJson.getString("status");
                if (status.equals("1")) {
                    JSONObject session_restriction_key_jsonObj = sessionKeyJson.getJSONObject("data");
                    String session_restriction_key = session_restriction_key_jsonObj.getString("meta_value");
                    // The stored meta_value is itself JSON array text, so it is parsed a second
                    // time into the key list.
                    session_key_json_array = new JSONArray(session_restriction_key);
                    for (int i = 0; i < session_key_json_array.length(); i++) {
                        sessionKeyArrayList.add("\"" + session_key_json_array.getString(i) + "\"");
                    }
                }
                // Below the limit, this device gets a slot, adding its token if absent, and the
                // list is posted. Limit 2 with keys [a] and token b posts ["b" appended] and
                // returns true. At or above the limit the result is true only if the token is
                // already listed: limit 2 with [a,c] and token b returns false.
                if (session_key_json_array.length() < Integer.parseInt(session_restrict)) {
                    if (!sessionKeyArrayList.contains("\"" + access_token + "\"")) {
                        sessionKeyArrayList.add("\"" + access_token + "\"");
                    }
                    session_state = true;
                    AsyncTaskToPostLoginSession asyncTaskToPostLoginSession = new AsyncTaskToPostLoginSession();
                    // Posts the list's toString, for example ["a", "b"], since each element
                    // already carries its quotes.
                    asyncTaskToPostLoginSession.execute(user_id, sessionKeyArrayList.toString());
                } else {
                    if (sessionKeyArrayList.contains("\"" + access_token + "\"")) {
                        session_state = true;
                    } else {
                        session_state = false;
                    }
                }


            } catch (Exception e) {
                // Any exception leaves session_state at its initial false.
                e.printStackTrace();
            }
        } else {
            try {
                // The no-network dialog closes the passed activity when OK is tapped.
                builder1 = new AlertDialog.Builder(activity);
                builder1.setTitle("Network failure!");
                builder1.setMessage("Please check your internet and try again");
                builder1.setCancelable(true);
                builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        activity.finish();
                    }
                });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return session_state;
    }

    /**
     * Despite the name, this signs the device out only when its access token is missing from the
     * server's key list. It fetches the limit and keys the same way as sessionCheck. When the
     * token is listed, nothing happens.
     */
    public void LogOut(final Context context, final Activity activity) {
        AlertDialog.Builder builder1;
        if (new ServiceManager(context).checkNetworkOn()) {
            String session_restrict = null;
            try {
                ArrayList<String> sessionKeyArrayList = new ArrayList<String>();
                final SharedPreferences sharedPreferences = context.getSharedPreferences("com.ib.qezyplay", MODE_PRIVATE);
                final String user_id = sharedPreferences.getString("oldid", "");
                AsyncTaskToGetLoginSession asyncTaskSessionRestrict = new AsyncTaskToGetLoginSession();
                String response = asyncTaskSessionRestrict.execute(user_id).get();
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");
                if (status.equals("1")) {
                    if (jsonObject.isNull("data")) {
                        session_restrict = "1";
                    } else {
                        JSONObject data_restriction_obj = jsonObject.getJSONObject("data");
                        session_restrict = data_restriction_obj.getString("meta_value");
                    }
                }
                AsyncTaskToGetLoginSessionKey asyncTaskToGetLoginSessionKey = new AsyncTaskToGetLoginSessionKey();
                String sessionKeyResponse = asyncTaskToGetLoginSessionKey.execute(user_id).get();
                JSONObject sessionKeyJson = new JSONObject(sessionKeyResponse);
                status = sessionKeyJson.getString("status");
                if (status.equals("1")) {
                    JSONObject session_restriction_key_jsonObj = sessionKeyJson.getJSONObject("data");
                    String session_restriction_key = session_restriction_key_jsonObj.getString("meta_value");
                    JSONArray sessionKeyArray = new JSONArray(session_restriction_key);
                    for (int i = 0; i < sessionKeyArray.length(); i++) {
                        sessionKeyArrayList.add("\"" + sessionKeyArray.getString(i) + "\"");
                    }
                }
                // Read before the branches because the dialog handlers below compare against and
                // remove this token.
                final String access_token = sharedPreferences.getString("AccessToken", "");
                // Limits other than "3" get a message asking for another plan. A limit of "3" gets
                // the same title with an empty message. Both show a dialog the user cannot cancel.
                if (!session_restrict.equals("3")) {
                    if (!sessionKeyArrayList.contains("\"" + access_token + "\"")) {
                        builder1 = new AlertDialog.Builder(activity);
                        builder1.setTitle("Max Devices(" + session_restrict + ") Limit Reached");
                        builder1.setMessage("Please subscribe to other plan to allow more devices");
                        builder1.setCancelable(false);
                        builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                // Acts only while the account is still marked as logged in. It
                                // blanks the token and userId, marks logging and Selectedprofile
                                // as "no", and empties the resetPref file.
                                if (sharedPreferences.getString("logging", "").equals("yes")) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("AccessToken", "");
                                    editor.putString("userId", "");
                                    editor.putString("logging", "no");
                                    editor.putString("Selectedprofile", "no");
                                    editor.commit();
                                    SharedPreferences prefs = context.getSharedPreferences("resetPref",
                                            Context.MODE_PRIVATE);
                                    SharedPreferences.Editor ed = prefs.edit();
                                    ed.clear().commit();
                                    sessionKeyArrayList.remove("\"" + access_token + "\"");
                                    AsyncTaskToPostLoginSession asyncTaskToPostLoginSession = new AsyncTaskToPostLoginSession();
                                    // The posted list no longer includes this device's quoted
                                    // token.
                                    asyncTaskToPostLoginSession.execute(user_id, sessionKeyArrayList.toString());
                                    // Restarts the login screen in a new task and closes the
                                    // calling activity.
                                    Intent i = new Intent(activity, Login.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(i);
                                    activity.finish();
                                }
                            }
                        });
                        final AlertDialog alert11 = builder1.create();
                        alert11.show();
                    }
                } else {
                    if (session_restrict.equals("3")) {
                        if (!sessionKeyArrayList.contains("\"" + access_token + "\"")) {

                            builder1 = new AlertDialog.Builder(activity);
                            builder1.setTitle("Max Devices(" + session_restrict + ") Limit Reached");
                            builder1.setMessage("");
                            builder1.setCancelable(false);
                            builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, final int id) {
                                    if (sharedPreferences.getString("logging", "").equals("yes")) {
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("AccessToken", "");
                                        editor.putString("userId", "");
                                        editor.putString("logging", "no");
                                        editor.putString("Selectedprofile", "no");
                                        editor.commit();
                                        SharedPreferences prefs = context.getSharedPreferences("resetPref",
                                                Context.MODE_PRIVATE);
                                        SharedPreferences.Editor ed = prefs.edit();
                                        ed.clear().commit();
                                        AsyncTaskToPostLoginSession asyncTaskToPostLoginSession = new AsyncTaskToPostLoginSession();
                                        // In this branch the key list is posted as fetched, with
                                        // no removal.
                                        asyncTaskToPostLoginSession.execute(user_id, sessionKeyArrayList.toString());
                                        Intent i = new Intent(activity, Login.class);
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(i);
                                        activity.finish();
                                    }
                                }
                            });

                            final AlertDialog alert11 = builder1.create();
                            alert11.show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Same no-network handling as sessionCheck: OK closes the passed activity.
                builder1 = new AlertDialog.Builder(activity);
                builder1.setTitle("Network failure!");
                builder1.setMessage("Please check your internet and try again");
                builder1.setCancelable(true);
                builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        dialog.cancel();
                        activity.finish();

                    }
                });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
