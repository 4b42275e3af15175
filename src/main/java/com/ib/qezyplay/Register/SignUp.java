/*
 * Runs the registration screen: it builds a country picker with dialing codes, then checks email,
 * password, country, phone number and the terms checkbox in that order before posting a sign-up
 * JSON through VolleyHelper, with the activity itself as the ResponseListener. A successful
 * registration reply opens a dialog whose Ok button posts a login request. The login reply stores
 * the access token and profile in shared preferences, upserts the session-key list, sends the FCM
 * token with the device id, starts a DailySync on a background thread and opens the next screen.
 * The validators share state through fields: each sets the common error string and its own
 * boolean, and the click handler reads them right after each call.
 */
package com.ib.qezyplay.Register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ib.qezyplay.AsyncTask.AsyncTaskPrivacyPolicy;
import com.ib.qezyplay.AsyncTask.AsyncTaskTermsOfService;
import com.ib.qezyplay.AsyncTask.AsyncTaskToSendFcmToken;
import com.ib.qezyplay.Conditions.PrivacyPolicy;
import com.ib.qezyplay.Conditions.TermsOfServices;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Login.LogInUserId;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.SyncCall.DailySync;
import com.ib.qezyplay.Utils.AlertDialog_message;
import com.ib.qezyplay.Utils.MyAppData;
import com.ib.qezyplay.Utils.TabBarActivity;
import com.ib.qezyplay.Volley.ResponseListener;
import com.ib.qezyplay.Volley.VolleyHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every network reply returns to one of the ResponseListener callbacks below. Which callback fires
 * depends on the VolleyHelper method that sent the request: registration replies go to
 * onResponseSuccess or onResponseFailed, login replies to onLoginResponse, and session upserts to
 * onLoginSessionResponse.
 */
public class SignUp extends Activity implements Constants, TextWatcher, ResponseListener{

    private EditText editText_email_reg;
    private EditText editText_phone_reg;
    private EditText editText_password_reg;
    private Spinner country;

    private DailySync dailySync;
    private EditText editText_bonus_code;
    private TextView textView_reg_conditions;
    private CheckBox checkBox_reg;
    private Button button_sign_up;
    private Button button_login_reg;
    /**
     * Server-supplied failure text, taken from the "message" key of a status "0" reply and shown
     * in the Registration Failed dialog.
     */
    private String error_message_reg;
    private String TAG = "SignUp";

    /**
     * Preference file that records the first successful registration once, guarded by its
     * "firstReg" flag.
     */
    private SharedPreferences prefsReg = null;
    private Login login;
    /**
     * Maps an English country name to its dialing code, digits only with no plus sign, for example
     * "India" to "91". It must be filled by loadcuntries before onCreate builds the spinner list.
     */
    private Hashtable<String, String> countryCode = null;
    /**
     * Main preference file "com.ib.qezyplay". onLoginResponse writes the session and profile here,
     * and reads "oldid" back from the same file.
     */
    private SharedPreferences prefs = null;
    /**
     * Holds the "SignIn" flag. onCreate resets it to false, and a successful login sets it to
     * true.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Holds "SignInSignUp". onLoginResponse reads it to pick the screen opened after login, and
     * resets it to "no" on two of its three routes.
     */
    private SharedPreferences signinPref = null;
    /**
     * Digits between "+" and ")" of the selected spinner item, for example "91" from "India(+91)".
     * Is_Valid_country sets it, and successfulValidation joins it to the phone number.
     */
    private String validCountrycode;
    /**
     * The booleans below each hold the result of the most recent call to their validator. They are
     * only meaningful right after that call inside the sign-up click handler.
     */
    private boolean confirm_password;
    private boolean contactNum;
    private boolean password;
    private boolean termsofService;
    private boolean email;
    private boolean countrySelected;
    private String countryName;
    /**
     * Counts onResume calls. The first resume follows onCreate, which has already handled the
     * update dialogs, so onResume acts only from the second call onward.
     */
    private int flag = 0;
    /**
     * These copies of the input are captured only when validation passes. successfulValidation
     * builds the request from them, and onResponseSuccess reuses the password for the automatic
     * login.
     */
    private String after_validate_email_reg;
    private String after_validate_phone_reg;
    private String after_validate_cpass_reg;
    /**
     * Message from the most recent validator call, or "" when that check passed. The click handler
     * shows it only when it is non-empty.
     */
    private String error;
    /**
     * Static handle to the most recently created SignUp, set in onCreate. getInstance returns null
     * until the first onCreate has run.
     */
    private static SignUp instance;
    private String response_status;
    private String response_terms_of_service;
    private String response_privacy_policy;
    public static SignUp getInstance() {
        return instance;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publish this activity before anything else so getInstance can return it while setup
        // runs.
        instance = this;

        setContentView(R.layout.registrations);

        try {

            // The table must be filled before the locale loop below, because any locale whose name
            // is not a key here is dropped from the list.
            countryCode = new Hashtable<String, String>();
            loadcuntries();

            dailySync = new DailySync();
            editText_email_reg = (EditText) findViewById(R.id.edit_text_email_reg);
            editText_phone_reg = (EditText) findViewById(R.id.edit_text_contact_reg);
            editText_password_reg = (EditText) findViewById(R.id.edit_text_password_reg);

            country = (Spinner) findViewById(R.id.spinner1);
            // The force-update dialog takes precedence over the optional update dialog. Each
            // branch clears its "has shown" flag and sets the matching IsChanged value to "yes",
            // and that value is what lets onResume show the dialog again later.
            if(MyAppData.getInstance().isHasShownAlertDialogForce())
            {
                MyAppData.getInstance().setHasShownAlertDialogForce(false);
                MyAppData.getInstance().setIsChangedForce("yes");
                new AlertDialog_message(SignUp.this).showAlertForceUpdate("Please install Latest version of Qezy®Play","Update is Required!");
            }
            else  if(MyAppData.getInstance().isHasShownAlertDialogUpdate())
            {
                MyAppData.getInstance().setHasShownAlertDialogUpdate(false);
                MyAppData.getInstance().setIsChangedUpdate("yes");
                new AlertDialog_message(SignUp.this).showAlertUpdate("Please install Latest version of Qezy®Play","Update Available!");
            }

            editText_bonus_code = (EditText) findViewById(R.id.edit_text_bonus_code);

            textView_reg_conditions = (TextView) findViewById(R.id.text_conditions_reg);
            checkBox_reg = (CheckBox) findViewById(R.id.chechbox_reg);
            button_sign_up = (Button) findViewById(R.id.button_sign_up_registration);
            button_login_reg = (Button) findViewById(R.id.button_login_registration);

            checkBox_reg = (CheckBox) findViewById(R.id.chechbox_reg);
            prefs = getSharedPreferences(
                    "com.ib.qezyplay", Context.MODE_PRIVATE);
            sharedPreferences = getSharedPreferences("SignInSignUpAfter",
                    Context.MODE_PRIVATE);
            signinPref = getSharedPreferences("SignInSignUpAfterInstallation",
                    Context.MODE_PRIVATE);
            // commit writes synchronously, so "SignIn" is already false on disk before the user
            // can act on this screen.
            Editor ed = sharedPreferences.edit();
            ed.putBoolean("SignIn", false);
            ed.commit();

            // Several locales share a country, for example two languages for one region. They all
            // give the same label, such as "India(+91)", and the contains check keeps only one
            // copy.
            Locale[] locales = Locale.getAvailableLocales();
            ArrayList<String> countries = new ArrayList<String>();

            for (Locale locale : locales) {
                String country = locale.getDisplayCountry(Locale.ENGLISH);

                // Only locales whose English display country matches a key in countryCode get an
                // entry, whatever the device language.
                String code = countryCode.get(country);

                if(code != null) {
                    String code_country = country + "(+" + code + ")";
                    // Locales with no country give an empty display name, which the trim check
                    // excludes.
                    if (country.trim().length() > 0 && !countries.contains(code_country)) {
                        countries.add(code_country);
                    }
                }
            }

            // The list is sorted first and the placeholder inserted afterwards, so "Select
            // Country" stays at index 0. Is_Valid_country compares against this exact string.
            Collections.sort(countries);
            countries.add(0, "Select Country");
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, countries);
            dataAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            country.setAdapter(dataAdapter);

            country.setSelection(0);

            prefsReg = getSharedPreferences(
                    "com.ideabytes.qezyplay.qezyplay_new_reg", Context.MODE_PRIVATE);
            login = new Login();

            // Opens Login and finishes this screen. It then finishes whatever Login.getInstance()
            // returns, unless that is null.
            button_login_reg.setOnClickListener(new OnClickListener() {
                public void onClick(View buttonView) {


                    Intent intent = new Intent(getApplicationContext(),
                            Login.class);
                    startActivity(intent);
                    finish();

                    Login login = Login.getInstance();

                    System.err.println("login instance : " + login);

                    if(login != null) {

                        login.finish();
                    }

                }

            });





            // The span offsets below index into this layout text. If the string resource changes,
            // the offsets must change with it.
            str_reg_conditions = textView_reg_conditions.getText()
                    .toString();
            // Calling execute().get() makes the click wait on the calling thread until the task
            // returns its result. The result is passed to TermsOfServices as the "response" extra.
            // If the wait is interrupted or the task throws, the trace is printed and no screen
            // opens.
            ClickableSpan termsOfServiceSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                     AsyncTaskTermsOfService asyncTaskTermsOfService =new AsyncTaskTermsOfService(getApplicationContext());
                   try {
                    response_terms_of_service =asyncTaskTermsOfService.execute().get();
                   Intent intent = new Intent(getApplication(), TermsOfServices.class);
                   intent.putExtra("response", response_terms_of_service);
                   startActivity(intent);

                   } catch (InterruptedException e) {
                      e.printStackTrace();
                   } catch (ExecutionException e) {
                      e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.RED);
                }
            };

            ClickableSpan privacyPolicySpan = new ClickableSpan() {

                @Override
                public void onClick(View view) {
                    // Follows the same blocking pattern as the terms span, but the result travels
                    // under the "response_privacy" extra key.
                    AsyncTaskPrivacyPolicy asyncTaskPrivacyPolicy =new AsyncTaskPrivacyPolicy(getApplicationContext());
                    try {
                        view.findFocus();
                        response_privacy_policy =asyncTaskPrivacyPolicy.execute().get();
                        Intent intent = new Intent(getApplication(), PrivacyPolicy.class);
                        intent.putExtra("response_privacy", response_privacy_policy);
                        startActivity(intent);


                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.RED);
                }
            };


            Spannable spannable = new SpannableString(str_reg_conditions);
            // Characters 52 to 67 get the terms span and 96 to 109 get the privacy span, since the
            // end index is exclusive. If the text is shorter than an end index, setSpan throws and
            // the outer catch skips the rest of onCreate, including the sign-up button listener.
            spannable.setSpan(termsOfServiceSpan, 52, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(privacyPolicySpan, 96, 110, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, touches on the TextView never reach the ClickableSpans.
            textView_reg_conditions.setMovementMethod(LinkMovementMethod.getInstance());
            textView_reg_conditions.setText(spannable, TextView.BufferType.SPANNABLE);

            // Runs the checks as a chain: each check runs only if the one before it passed, and
            // only the first failure is shown. For example, a valid email with a 5-character
            // password stops at the password check with "Password Must be Between 8 - 16
            // Characters".
            button_sign_up.setOnClickListener(new OnClickListener() {
                public void onClick(View buttonView) {

                  Is_Valid_Email(editText_email_reg);
                    if( email == false ){
                        if(!error.equals("")) {
                            showAlert(error);
                        }
                    }else if(email == true) {

                        Is_Valid_Password(editText_password_reg);
                        if( password == false ){
                            if(!error.equals("")) {
                                showAlert(error);
                            }
                        }  else if(password == true){

                            Is_Valid_country(country);
                            if( countrySelected == false ){
                                if(!error.equals("")) {
                                    showAlert(error);
                                }
                            }  else if(countrySelected == true){

                                Is_Valid_ContactNo(editText_phone_reg);
                                if( contactNum == false ){
                                    if(!error.equals("")) {
                                        showAlert(error);
                                    }
                                }  else if(contactNum == true){

                                    IscheckBox_regchecked(checkBox_reg);
                                    if( termsofService == false ){
                                        // IscheckBox_regchecked shows its own alert and leaves
                                        // error unchanged. At this point error is still "" from
                                        // the passing contact check, so no second alert appears.
                                        if(!error.equals("")) {
                                            showAlert(error);
                                        }
                                    }  else if(termsofService == true){
                                        // Reached only when all five checks have passed in this
                                        // click, so every captured field is fresh.
                                        successfulValidation();
                                    }

                                }
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Any exception during setup is printed, and the screen keeps whatever views and
            // listeners were set before the failure.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The counter only grows, so every resume after the first re-checks the update state.
        flag++;

        if(flag > 1) {
            // Shows the force-update dialog again when it is not currently flagged as shown but
            // was triggered earlier, marked by IsChanged "yes". The optional update dialog is
            // considered only when the force case does not apply.
            if (!MyAppData.getInstance().isHasShownAlertDialogForce() && MyAppData.getInstance().getIsChangedForce().equals("yes"))
            {
                new AlertDialog_message( SignUp .this).showAlertForceUpdate("Please install Latest version of Qezy®Play", "Update is Required!");

            }
            else if(!MyAppData.getInstance().isHasShownAlertDialogUpdate() && MyAppData.getInstance().getIsChangedUpdate().equals("yes")){
                new AlertDialog_message( SignUp.this).showAlertUpdate("Please install Latest version of Qezy®Play", "Update Available!");
            }
        }

    }

    private String str_reg_conditions;

    /**
     * The empty check trims the text, but the pattern runs on the raw text. An address with a
     * trailing space therefore fails as invalid rather than as empty. The two else-if branches
     * together cover every non-empty input, so one of the three branches always runs.
     */
    public void Is_Valid_Email(EditText eMail) {

        if(eMail.getText().toString().trim().equalsIgnoreCase("")){
            error = "Please Enter Email Id";
            email = false;

        }else if(isEmailValid(eMail.getText().toString()) == false){

            error = "Please Enter Valid Email Address";
            email = false;

        }else if(isEmailValid(eMail.getText().toString()) == true){
            email = true;
            error = "";
            after_validate_email_reg = eMail.getText().toString();

        }
    }

    public void Is_Valid_country( Spinner country){

        // The placeholder label means no country was chosen.
        if(String.valueOf(country.getSelectedItem()).equals("Select Country")){
            error = "Please Select Country";
            countrySelected = false;

        }else {
            String validcountry = String.valueOf(country.getSelectedItem());
            // Parses labels of the form built in onCreate. For example, "India(+91)" gives
            // countryName "India" and validCountrycode "91". No key in the table contains "(", so
            // the first "(" always starts the code.
            countryName = validcountry.substring(0,validcountry.indexOf("("));
            Log.d(TAG,validcountry+" : "+countryName);

            validCountrycode = validcountry.substring(
                    validcountry.indexOf("+") + 1,
                    validcountry.indexOf(")"));

            countrySelected = true;
            error = "";

        }
    }

    /**
     * Only the length of the untrimmed text is checked, inclusive from 6 to 11. A 5-character
     * entry fails and an 11-character entry passes. The characters themselves are not checked
     * here.
     */
    public void Is_Valid_ContactNo(EditText contactNo) {

        if(contactNo.getText().toString().trim().equalsIgnoreCase("")){
            error = "Please Enter Contact Number";
            contactNum = false;

        }else if(contactNo.getText().toString().length() < 6 ){

            error = " Contact Number Must be Between 6 - 11 Numbers";
            contactNum = false;

        }else if(contactNo.getText().toString().length() > 11 ){

            error = " Contact Number Must be Between 6 - 11 Numbers";
            contactNum = false;

        }else{

            after_validate_phone_reg = contactNo.getText().toString();
            error = "";
            contactNum = true;

        }

    }

    /**
     * Emptiness is judged on the trimmed text, but length is judged on the raw text, inclusive
     * from 8 to 16. Eight spaces count as empty, while "abc 1234" passes. The final else-if
     * condition always holds once the earlier branches are passed.
     */
    public void Is_Valid_Password(EditText Password) {

        if(Password.getText().toString().trim().isEmpty()){
            error = "Please Enter Password";
            password = false;

        }else if(Password.getText().toString().length() < 8 ){

            error = "Password Must be Between 8 - 16 Characters";
            password = false;

        }else if(Password.getText().toString().length() > 16 ){

            error = "Password Must be Between 8 - 16 Characters";
            password = false;

        }else if((Password.getText().toString().length() > 7 )&&(Password.getText().toString().length()<17)){

            after_validate_cpass_reg = Password.getText().toString();
            error = "";
            password = true;
            confirm_password = true;

        }

    }

    public void successfulValidation() {

        try {
            // Joins the code and the local number with a leading plus. For example, "91" and
            // "9876543210" give "+919876543210". The raw number and the code are also sent
            // separately as "ph" and "countryCode".
            String phoneNumber = "+"+validCountrycode+after_validate_phone_reg;
            String promoCode ;
            if(!editText_bonus_code.getText().toString().isEmpty()){
                promoCode =  editText_bonus_code.getText().toString();
            }else{
                // An empty bonus field sends the four-letter text "null", not a JSON null.
                promoCode = "null";

            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("email",after_validate_email_reg);
            jsonObject.put("phone",phoneNumber);
            jsonObject.put("password",after_validate_cpass_reg);
            jsonObject.put("country", countryName);
            jsonObject.put("ph",after_validate_phone_reg);
            jsonObject.put("countryCode",validCountrycode);
            jsonObject.put("promocode",promoCode);
            jsonObject.put("user_status","2");

            // The reply arrives later in onResponseSuccess, or in onResponseFailed on error. This
            // method only sends the request.
            VolleyHelper
                    .getInstance( getApplicationContext()).sendPostRegistrationRequest(

                    "https://api.streamservice.example/api/Customers/register",
                    jsonObject,
                    this);


        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Shows its own alert when unchecked, instead of setting error. It only toggles
     * termsofService.
     */
    public void IscheckBox_regchecked(CheckBox checkBox_reg) {

        if (!checkBox_reg.isChecked()) {

            showAlert("Please check Terms of service and Privacy policy");
            termsofService = false;
        }else{
            termsofService =true;
        }

    }

    boolean isEmailValid(CharSequence eMail) {
    	String emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    	return eMail.toString().matches(emailPattern);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    /**
     * Failure dialog used for every server-side rejection, always with the same title.
     */
    private void showDialog(String message) {
        try {
            new AlertDialog_message(SignUp.this)
                    .showDialog(message, "Registration Failed!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void showDialogSuccess(String message) {
        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(SignUp.this);

            builder1.setTitle("Registration Success!");
            builder1.setMessage(message);
            builder1.setCancelable(true);
            builder1.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Used for local validation errors before any request is sent.
     */
    private void showAlert(String message) {
        try {
            AlertDialog_message alertDialog_message = new AlertDialog_message(
                    SignUp.this);

            alertDialog_message.showAlert(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the success dialog that carries the login request. Exceptions while building the
     * dialog are only printed.
     */
    private void Success(String message, JSONObject jsonObject) {
        try {
          showDialogSignUp(message,"Success!",jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The Ok button posts jsonObject to the login endpoint. The reply arrives in
     * onLoginResponse, which stores the session and leaves this screen.
     */
    public void showDialogSignUp(String message, String name,JSONObject jsonObject) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(SignUp.this);
        builder1.setTitle(name);
        builder1.setMessage(message);
        // Because the dialog is cancelable, dismissing it without pressing Ok sends no login
        // request, and the user stays on this screen.
        builder1.setCancelable(true);
        builder1.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // log in right away with the freshly registered credentials
                        VolleyHelper
                                .getInstance(getApplicationContext()).sendPostLoginRequest(
                                "https://api.streamservice.example/api/Customers/login",
                                jsonObject,
                                SignUp.this);
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    @Override
    public void onResponseSuccess(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            response_status =jsonObject.getString("status");

            if (response_status.equals("1")) {
                // The default of true makes the first successful registration write the marker.
                // Later registrations find "firstReg" false and skip it.
                if (prefsReg.getBoolean("firstReg", true) == true) {
                    Editor editor = prefsReg.edit();
                    editor.putString("registration", "done");
                    editor.putBoolean("firstReg", false);
                    editor.commit();
                }


                // Only the email comes from the reply, read from data.user.user_email. The
                // password is the value validated earlier in this activity.
                String USER_EMAIL = jsonObject.getJSONObject("data").getJSONObject("user").getString("user_email");
                String USER_PASS = after_validate_cpass_reg;



                JSONObject loginRequest = new JSONObject();
                loginRequest.put("email",USER_EMAIL);
                loginRequest.put("password",USER_PASS);


               Success("Registered Successfully!",loginRequest);

            } else if (response_status.equals("0")) {

                error_message_reg = jsonObject.optString("message");
                showDialog(error_message_reg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseFailed(String error) {
        try {

            JSONObject jsonObject = new JSONObject(error);
            if (jsonObject.getString("status").equals("0")) {
                error_message_reg = jsonObject.optString("message");
                showDialog(error_message_reg);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onImageSuccess(Bitmap bmp) {

    }

    @Override
    public void onResponseFailed2(String error) {


        try {

            JSONObject jsonObject = new JSONObject(error);
            if (jsonObject.getString("status").equals("0")) {
                error_message_reg = jsonObject.optString("message");
                showDialog(error_message_reg);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onLoginSessionResponse(String result) {
        try {
            Log.d(TAG+" onSearchResponse ",result);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoginResponse(String result) {

        try {

            Log.d(TAG, "onRecentlyAddedResponse");


            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.getString("status");
            if (status.equals("1")) {

                ArrayList<String> arrayList = new ArrayList<String>();

                JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                final String ACCESS_TOKEN = jsonObject1.getString("id");
                LogInUserId.getInstance().setAccess_token(ACCESS_TOKEN);

                String USER_ID = jsonObject1.getString("userId");
                LogInUserId.getInstance().setUser_id(USER_ID);
                JSONObject customer = jsonObject1.getJSONObject("customer");
                final String USER_ID_OLD = customer.getString("oldId");
                String EMAIL = customer.getString("email");
                String NAME = customer.getString("username");
                String PHONE= customer.getString("phone");
                String USER_SUBSCRIPTION= jsonObject1.getString("subscribed");
                // The value is discarded, but getString still throws if "session_restrict" is
                // absent, which aborts the login handling.
                jsonObject1.getString("session_restrict");

                String SESSION_KEY = jsonObject1.getString("sessionkey");

                // keep the previous session keys and append the new access token
                JSONArray jsonArray = new JSONArray(SESSION_KEY);
                // "sessionkey" is text containing a JSON array. Each element is wrapped in literal
                // quote marks, and the new token is appended last. For example, the text ["k1"]
                // and token t give the list "k1" and "t", each with its quotes.
                for (int j = 0; j < jsonArray.length(); j++) {
                    arrayList.add("\"" + jsonArray.getString(j) + "\"");
                }
                arrayList.add("\"" + ACCESS_TOKEN + "\"");
                JSONObject postSession = new JSONObject();
                postSession.put("user_id", USER_ID_OLD);
                postSession.put("meta_key", "sessionkey");
                postSession.put("meta_value", arrayList);
                // The query string adds a where filter on user_id and meta_key "sessionkey", which
                // selects the row that receives meta_value.
                String FULL_URL = "https://api.streamservice.example/api/wp_usermeta/upsertWithWhere" + "?where={\"user_id\":\"" + USER_ID_OLD + "\",\"meta_key\":\"sessionkey\"}";

                VolleyHelper
                        .getInstance(getApplicationContext()).sendPostLoginSessionRequest(
                        FULL_URL,
                        postSession,
                        this);





                // Both branches write the same profile fields to prefs and set "SignIn" to true in
                // sharedPreferences.
                if (!prefs.contains("LoggedIn")
                        && !sharedPreferences.contains("SignIn")) {
                    Editor ed = prefs.edit();
                    ed.putString("AccessToken", ACCESS_TOKEN);
                    ed.putString("userId", USER_ID);
                    ed.putString("email", EMAIL);
                    ed.putString("oldid", USER_ID_OLD);
                    ed.putString("username", NAME);
                    ed.putString("phone", PHONE);
                    ed.putString("logging", "yes");
                    // parseInt throws NumberFormatException if "subscribed" is not integer text.
                    // That skips the FCM send, the sync and navigation.
                    ed.putInt("subscribed", Integer.parseInt(USER_SUBSCRIPTION));
                    ed.putBoolean("LoggedIn", true);
                    ed.commit();
                    Editor ed1 = sharedPreferences.edit();
                    ed1.putBoolean("SignIn", true);
                    ed1.commit();
                } else {
                    Editor ed = prefs.edit();
                    ed.putString("AccessToken", ACCESS_TOKEN);
                    ed.putString("userId", USER_ID);
                    ed.putString("email", EMAIL);
                    ed.putString("oldid", USER_ID_OLD);
                    ed.putString("username", NAME);
                    ed.putString("phone", PHONE);
                    ed.putString("logging", "yes");
                    ed.putInt("subscribed", Integer.parseInt(USER_SUBSCRIPTION));
                    ed.putBoolean("LoggedIn", true);
                    ed.commit();
                    Editor ed1 = sharedPreferences.edit();
                    ed1.putBoolean("SignIn", true);
                    ed1.commit();
                }

                // This is the same file as prefs, and commit has already written "oldid"
                // synchronously, so the value just stored is read back.
                SharedPreferences appPrefs = getSharedPreferences("com.ib.qezyplay",
                        Context.MODE_PRIVATE);

                String userId = appPrefs.getString("oldid", "");

                SharedPreferences sPreferences= getSharedPreferences("Fcm_token_shared_pref",MODE_PRIVATE);
                // Falls back to "" when no FCM token has been saved yet.
                String fcmToken= sPreferences.getString("fcmToken","");
                String androidId = togetDeviceID(getApplicationContext());


                AsyncTaskToSendFcmToken asyncTaskToSendFcmToken =new AsyncTaskToSendFcmToken(getApplicationContext());


                // Arguments are passed in the order user id, FCM token, device id, "2".
                asyncTaskToSendFcmToken.execute(userId,fcmToken,androidId,"2");

                // "subscribed" equal to "0" routes to FirstSubscription. Otherwise, "SignInSignUp"
                // equal to "yes" routes to the tab screen, and any other value also routes to the
                // tab screen. Every route starts a DailySync on a new thread with the application
                // context, so the sync can outlive this finished activity.
                if ((USER_SUBSCRIPTION.equals("0"))) {

                    dailySync = new DailySync();
                    new Thread(new Runnable() {
                        @Override public void run() {
                            try {
                                dailySync.sync(getApplicationContext());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                    Editor editor = signinPref.edit();
                    editor.putString("SignInSignUp", "no");
                    editor.commit();
                    Intent intent = new Intent(SignUp.this, FirstSubscription.class);
                    startActivity(intent);
                    finish();

                }
                else if (signinPref.getString("SignInSignUp",
                        "").equals(
                        "yes")) {
                    getSharedPreferences("syncCall",Context.MODE_PRIVATE);

                    dailySync = new DailySync();
                    new Thread(new Runnable() {
                        @Override public void run() {
                            try {
                                dailySync.sync(getApplicationContext());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                    Editor editor = signinPref.edit();
                    editor.putString("SignInSignUp", "no");
                    editor.commit();
                    Intent intent = new Intent(getApplication(),
                            TabBarActivity.class);
                    startActivity(intent);
                    finish();

                } else {

                    // This route reuses the DailySync created in onCreate and leaves
                    // "SignInSignUp" unchanged.
                    new Thread(new Runnable() {
                        @Override public void run() {
                            try {
                                dailySync.sync(getApplicationContext());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    Intent intent = new Intent(getApplication(),
                            TabBarActivity.class);
                    startActivity(intent);
                    finish();

                }

            }

        } catch (Exception e)

        {
            e.printStackTrace();
        }

    }

    @Override
    public void onMostViewedResponse(String result) {

    }

    @Override
    public void onProfileModifyResponse(String result) {

    }

    /**
     * Returns the platform ANDROID_ID string for this device, read through the given context's
     * content resolver.
     */
    public String togetDeviceID( Context context ) {
        return Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ANDROID_ID );
    }
  /**
   * The keys are English country names that must exactly equal Locale.getDisplayCountry(Locale.ENGLISH)
   * to be used. Repeated keys just overwrite with the same code, and several names share one code, such
   * as Canada and United States with "1".
   */
  public void loadcuntries(){

      countryCode.put("Andorra", "376");
      countryCode.put("Angola", "244");
      countryCode.put("Anguilla", "1264");
      countryCode.put("Antigua & Barbuda", "1268");
      countryCode.put("Afghanistan", "93");
      countryCode.put("Algeria", "213");
      countryCode.put("Andorra", "376");
      countryCode.put("Argentina", "54");
      countryCode.put("Armenia", "374");
      countryCode.put("Aruba", "297");
      countryCode.put("Australia", "61");
      countryCode.put("Aruba", "297");
      countryCode.put("Austria", "43");
      countryCode.put("Azerbaijan", "994");
      countryCode.put("Bahamas", "1242");
      countryCode.put("Bahrain", "973");
      countryCode.put("Bangladesh", "880");
      countryCode.put("Barbados", "1246");
      countryCode.put("Belarus", "375");
      countryCode.put("Belgium", "32");
      countryCode.put("Belize", "501");
      countryCode.put("Benin", "229");
      countryCode.put("Bermuda", "1441");
      countryCode.put("Bhutan", "975");
      countryCode.put("Bolivia", "591");
      countryCode.put("Bosnia and Herzegovina", "387");
      countryCode.put("Botswana", "267");
      countryCode.put("Brazil", "55");
      countryCode.put("British Indian Ocean Territory",
              "246");
      countryCode.put("British Virgin Islands", "1284");
      countryCode.put("Brunei", "673");
      countryCode.put("Bulgaria", "359");
      countryCode.put("Burkina Faso", "226");
      countryCode.put("Myanmar", "95");
      countryCode.put("Burundi", "257");
      countryCode.put("Cambodia", "855");
      countryCode.put("Cameroon", "237");
      countryCode.put("Canada", "1");
      countryCode.put("Cape Verde", "238");
      countryCode.put("Cayman Islands", "1345");
      countryCode.put("Central African Republic", "236");
      countryCode.put("Chad", "235");
      countryCode.put("Chile", "56");
      countryCode.put("China", "86");
      countryCode.put("Christmas Island", "61");
      countryCode.put("Cocos Islands", "61");
      countryCode.put("Colombia", "57");
      countryCode.put("Comoros", "269");
      countryCode.put("Republic of the Congo", "242");
      countryCode.put("Democratic Republic of the Congo", "243");
      countryCode.put("Cook Islands", "682");
      countryCode.put("Costa Rica", "506");
      countryCode.put("Croatia", "385");
      countryCode.put("Cuba", "53");
      countryCode.put("Curacao", "599");
      countryCode.put("Cyprus", "357");
      countryCode.put("Czech Republic", "420");
      countryCode.put("Denmark", "45");
      countryCode.put("Djibouti", "253");
      countryCode.put("Dominica", "1767");
      countryCode.put("Dominican Republic", "1809");
      countryCode.put("East Timor", "670");
      countryCode.put("Ecuador", "593");
      countryCode.put("Egypt", "20");
      countryCode.put("El Salvador", "503");
      countryCode.put("Equatorial Guinea", "240");
      countryCode.put("Eritrea", "291");
      countryCode.put("Estonia", "372");
      countryCode.put("Ethiopia", "251");
      countryCode.put("Falkland Islands", "500");
      countryCode.put("Faroe Islands", "298");
      countryCode.put("Fiji", "679");
      countryCode.put("Finland", "358");
      countryCode.put("France", "33");
      countryCode.put("French Polynesia", "689");
      countryCode.put("Gabon", "241");
      countryCode.put("Gambia", "220");
      countryCode.put("Georgia", "995");
      countryCode.put("Germany", "49");
      countryCode.put("Ghana", "233");
      countryCode.put("Gibraltar", "350");
      countryCode.put("Greece", "30");
      countryCode.put("Greenland", "299");
      countryCode.put("Grenada", "1473");
      countryCode.put("Guam", "1671");
      countryCode.put("Guatemala", "502");
      // Codes are used verbatim in both the label and the phone prefix. Guernsey would appear as
      // "Guernsey(+441481)" and prefix its numbers with "+441481".
      countryCode.put("Guernsey", "441481");
      countryCode.put("Guinea", "224");
      countryCode.put("Guinea-Bissau", "245");
      countryCode.put("Guyana", "592");
      countryCode.put("Haiti", "509");
      countryCode.put("Honduras", "504");
      countryCode.put("Hong Kong", "852");
      countryCode.put("Hungary", "36");
      countryCode.put("Iceland", "354");
      countryCode.put("India", "91");
      countryCode.put("Indonesia", "62");
      countryCode.put("Iran", "98");
      countryCode.put("Iraq", "964");
      countryCode.put("Ireland", "353");
      countryCode.put("Isle of Man", "441624");
      countryCode.put("Israel", "972");
      countryCode.put("Italy", "39");
      countryCode.put("Ivory Coast", "225");
      countryCode.put("Jamaica", "1876");
      countryCode.put("Japan", "81");
      countryCode.put("Jersey", "441534");
      countryCode.put("Jordan", "962");
      countryCode.put("Kazakhstan", "7");
      countryCode.put("Kenya", "254");
      countryCode.put("Kiribati", "686");
      countryCode.put("Kosovo", "383");
      countryCode.put("Kuwait", "965");
      countryCode.put("Kyrgyzstan", "996");
      countryCode.put("Laos", "856");
      countryCode.put("Latvia", "371");
      countryCode.put("Lebanon", "961");
      countryCode.put("Lesotho", "266");
      countryCode.put("Liberia", "231");
      countryCode.put("Libya", "218");
      countryCode.put("Liechtenstein", "423");
      countryCode.put("Lithuania", "370");
      countryCode.put("Luxembourg", "352");
      countryCode.put("Macau", "853");
      countryCode.put("Macedonia", "389");
      countryCode.put("Madagascar", "261");
      countryCode.put("Malawi", "265");
      countryCode.put("Malaysia", "60");
      countryCode.put("Maldives", "960");
      countryCode.put("Mali", "223");
      countryCode.put("Malta", "356");
      countryCode.put("Marshall Islands", "692");
      countryCode.put("Mauritania", "222");
      countryCode.put("Mauritius", "230");
      countryCode.put("Mayotte", "262");
      countryCode.put("Mexico", "52");
      countryCode.put("Micronesia", "691");
      countryCode.put("Moldova", "373");
      countryCode.put("Monaco", "377");
      countryCode.put("Mongolia", "976");
      countryCode.put("Montenegro", "382");
      countryCode.put("Montserrat", "1664");
      countryCode.put("Morocco", "212");
      countryCode.put("Mozambique", "258");
      countryCode.put("Namibia", "264");
      countryCode.put("Nauru", "674");
      countryCode.put("Nepal", "977");
      countryCode.put("Netherlands", "31");
      countryCode.put("Netherlands Antilles", "599");
      countryCode.put("New Caledonia", "687");
      countryCode.put("New Zealand", "64");
      countryCode.put("Nicaragua", "505");
      countryCode.put("Niger", "227");
      countryCode.put("Nigeria", "234");
      countryCode.put("Niue", "683");
      countryCode.put("Northern Mariana Islands", "1670");
      countryCode.put("North Korea", "850");
      countryCode.put("Norway", "47");
      countryCode.put("Oman", "968");
      countryCode.put("Pakistan", "92");
      countryCode.put("Palau", "680");
      countryCode.put("Palestine", "970");
      countryCode.put("Panama", "507");
      countryCode.put("Papua New Guinea", "675");
      countryCode.put("Paraguay", "595");
      countryCode.put("Peru", "51");
      countryCode.put("Philippines", "63");
      countryCode.put("Pitcairn", "64");
      countryCode.put("Poland", "48");
      countryCode.put("Portugal", "351");
      countryCode.put("Puerto Rico", "1787");
      countryCode.put("Qatar", "974");
      countryCode.put("Reunion", "262");
      countryCode.put("Romania", "40");
      countryCode.put("Russia", "7");
      countryCode.put("Rwanda", "250");
      countryCode.put("Saint Barthelemy", "590");
      countryCode.put("Samoa", "685");
      countryCode.put("San Marino", "378");
      countryCode.put("Sao Tome and Principe", "239");
      countryCode.put("Saudi Arabia", "966");
      countryCode.put("Senegal", "221");
      countryCode.put("Serbia", "381");
      countryCode.put("Seychelles", "248");
      countryCode.put("Sierra Leone", "232");
      countryCode.put("Singapore", "65");
      countryCode.put("Sint Maarten", "1721");
      countryCode.put("Slovakia", "421");
      countryCode.put("Slovenia", "386");
      countryCode.put("Solomon Islands", "677");
      countryCode.put("Somalia", "252");
      countryCode.put("South Africa", "27");
      countryCode.put("South Korea", "82");
      countryCode.put("South Sudan", "211");
      countryCode.put("Spain", "34");
      countryCode.put("Sri Lanka", "94");
      countryCode.put("Saint Helena", "290");
      countryCode.put("Saint Kitts and Nevis", "1869");
      countryCode.put("Saint Lucia", "1758");
      countryCode.put("Saint Martin", "590");
      countryCode.put("Saint Pierre and Miquelon", "508");
      countryCode.put("Saint Vincent and the Grenadines",
              "1784");
      countryCode.put("Sudan", "249");
      countryCode.put("Suriname", "597");
      countryCode.put("Svalbard and Jan Mayen", "47");
      countryCode.put("Swaziland", "268");
      countryCode.put("Sweden", "46");
      countryCode.put("Switzerland", "41");
      countryCode.put("Syria", "963");
      countryCode.put("Taiwan", "886");
      countryCode.put("Tajikistan", "992");
      countryCode.put("Tanzania", "255");
      countryCode.put("Thailand", "66");
      countryCode.put("Togo", "228");
      countryCode.put("Tokelau", "690");
      countryCode.put("Tonga", "676");
      countryCode.put("Trinidad and Tobago", "1868");
      countryCode.put("Tunisia", "216");
      countryCode.put("Turkey", "90");
      countryCode.put("Turkmenistan", "993");
      countryCode.put("Turks and Caicos Islands", "1649");
      countryCode.put("Tuvalu", "688");
      countryCode.put("United Arab Emirates", "971");
      countryCode.put("Uganda", "256");
      countryCode.put("United Kingdom", "44");
      countryCode.put("Ukraine", "380");
      countryCode.put("Uruguay", "598");
      countryCode.put("United States", "1");
      countryCode.put("Uzbekistan", "998");
      countryCode.put("Vanuatu", "678");
      countryCode.put("Vatican", "379");
      countryCode.put("Venezuela", "58");
      countryCode.put("Vietnam", "84");
      countryCode.put("U.S. Virgin Islands", "1340");
      countryCode.put("Wallis and Futuna", "681");
      // Lookup is by name, so two names sharing "212" is fine. Is_Valid_country reads both the
      // name and the code back from the selected label.
      countryCode.put("Western Sahara", "212");
      countryCode.put("Yemen", "967");
      countryCode.put("Zambia", "260");
      countryCode.put("Zimbabwe", "263");

  }
    

}
