/*
 * Loads the signed-in user's profile with a blocking request, fills an edit form with it, and
 * sends the edited values back when the save button is tapped. The load reply is parsed into pairs
 * of strings: one copy keeps the loaded value as a baseline, and the other follows the text
 * watchers. The country-code spinner lists the device's locales that have an entry in the
 * dialing-code table from loadcuntries, so that table must be filled first. On save, validators
 * run in a fixed chain that sets flags and a shared message, and the first failure stops it.
 */
package com.ib.qezyplay.MyProfile;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ib.qezyplay.AsyncTask.AsyncTaskEditProfile;
import com.ib.qezyplay.AsyncTask.AsyncTaskMyProfile;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.AlertDialog_message;
import com.ib.qezyplay.Utils.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every event handler re-checks the session through Login and logs the user out instead of acting
 * when the check fails.
 */
public class EditProfile extends Fragment implements Constants {

    /**
     * Form fields. Each editable one except email gets a watcher that mirrors its text into a
     * working string below.
     */
    private EditText lastName, dateOfBirth, phone, email, website, firstName, displayName;
    private Spinner country_Code;
    /**
     * Result of the latest Login.sessionCheck, refreshed at the start of every watcher, selection
     * handler and click handler.
     */
    private Boolean sessionValid;
    private RoundedImageView profileImage;
    /**
     * Message left by the most recent validator, where an empty string means it passed. Each
     * validator in the save chain assigns it on every path, so it is set before onClick reads it.
     */
    private String validationError;
    /**
     * Paired strings: the plain name is the working value, updated by its watcher and sent on
     * save, and the name ending in 1 keeps the value as loaded and serves as a validator baseline.
     * All start empty, so a failed load behaves like a profile with no values. valid_userName1 and
     * valid_Email have no working twin.
     */
    private String validfirstName = "", validfirstName1 = "", validLastName = "", validLastName1 = "", validdateofBirth1 = "", validdateofBirth = "", validcountry = "", validcountry1 = "", validcountryCode = "", validcountryCode1 = "", validwebsite = "", validwebsite1 = "", valid_userName1 = "", valid_phone = "", valid_phone1 = "", valid_Email = "", validdisplayName = "", validdisplayName1 = "";
    /**
     * Pass flags written by the validator methods and read by the save chain right after each
     * call.
     */
    private boolean IsfirstName, Islastname, isDateofBirth, iscountry, iscontactNum, iscountryCode, isURL, IsdisplayName;
    private View view;
    private Button btn_editProfile, imageUpload;
    /**
     * Supplies sessionCheck and LogOut to every handler.
     */
    private Login login;
    private SharedPreferences prefsmyprofile = null, prefsEditprofile = null;
    /**
     * userId and token come from shared preferences and are the first two values of the update
     * request.
     */
    private String userId, token, editProfileRespone, error_message, myprofileresponse, imageUrl;
    /**
     * Counts, within one save attempt, the fields whose trimmed text is non-empty and differs from
     * the loaded baseline.
     */
    private int fieldsCount = 0;
    private TextView textView;
    /**
     * Maps a country display name to its dialing code without the plus sign. It is filled by
     * loadcuntries.
     */
    public Hashtable<String, String> countryCode = null;
    private String path = null;
    private ProgressDialog dialog = null;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This Login instance is used only for its session check and logout calls.
        login = new Login();
        try {
            // The table must be filled before the spinner list is built further down, since
            // countries with no entry are left out of that list.
            countryCode = new Hashtable<String, String>();
            loadcuntries();
            prefsmyprofile = getActivity().getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
            prefsEditprofile = getActivity().getSharedPreferences("Myprofile", Context.MODE_PRIVATE);
            // The default of true treats a missing flag as logged in. When the flag is false,
            // userId and token stay null and are sent that way on save.
            if (prefsmyprofile.getBoolean("LoggedIn", true)) {
                userId = prefsmyprofile.getString("userId", "");
                token = prefsmyprofile.getString("AccessToken", "");
            }

            AsyncTaskMyProfile asyncTaskmyProfile = new AsyncTaskMyProfile(getActivity().getApplicationContext());
            // The call blocks until the profile request finishes, because get() waits on the
            // task's result. Any failure here, including a non-JSON reply, leaves every field
            // empty, and the views below are still set up.
            editProfileRespone = asyncTaskmyProfile.execute().get();
            // Android's JSONObject.getString converts a numeric status to text, so a status of 1
            // or "1" both match. A missing status key throws and ends up in the catch below.
            JSONObject jsonObject = new JSONObject(editProfileRespone);
            myprofileresponse = jsonObject.getString("status").toString().trim();
            // Any other status leaves every value empty, and the form opens blank.
            if (myprofileresponse.equals("1")) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                // A key absent from data leaves both copies of that field empty, and the
                // validators then require nothing for it.
                if (jsonObject1.has("username")) {
                    valid_userName1 = jsonObject1.getString("username").toString().trim();
                }
                if (jsonObject1.has("firstname")) {
                    validfirstName = jsonObject1.getString("firstname").toString().trim();
                    // The baseline copies are assigned only in this block, so validation always
                    // compares against what the server returned.
                    validfirstName1 = validfirstName;
                }
                if (jsonObject1.has("lastname")) {
                    validLastName = jsonObject1.getString("lastname").toString().trim();
                    validLastName1 = validLastName;
                }
                if (jsonObject1.has("displayname")) {
                    validdisplayName = jsonObject1.getString("displayname").toString().trim();
                    validdisplayName1 = validdisplayName;
                }
                if (jsonObject1.has("dob")) {
                    validdateofBirth = jsonObject1.getString("dob").toString().trim();
                    validdateofBirth1 = validdateofBirth;
                }
                if (jsonObject1.has("contact")) {
                    valid_phone = jsonObject1.getString("contact").toString().trim();
                    valid_phone1 = valid_phone;
                }
                if (jsonObject1.has("countryCode")) {
                    validcountryCode = jsonObject1.getString("countryCode").toString().trim();
                    validcountryCode1 = validcountryCode;
                }
                if (jsonObject1.has("email")) {
                    // Email is shown but has no baseline, no watcher and no slot in the update
                    // request.
                    valid_Email = jsonObject1.getString("email").toString().trim();
                }
                if (jsonObject1.has("country")) {
                    validcountry = jsonObject1.getString("country").toString().trim();
                    validcountry1 = validcountry;
                }
                if (jsonObject1.has("url")) {
                    validwebsite = jsonObject1.getString("url").toString().trim();
                    validwebsite1 = validwebsite;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Inflated without a parent, so the layout root's own layout parameters are not
            // applied.
            view = inflater.inflate(R.layout.editprofile, null);

            profileImage = (RoundedImageView) view.findViewById(R.id.imageView_round);

            displayName = (EditText) view.findViewById(R.id.edit_text_display_name_edit_profile);
            // Text is set before any watcher is attached below. Filling the form therefore
            // triggers no session checks and leaves the working values as loaded.
            displayName.setText(validdisplayName);
            // Places the cursor after the loaded text.
            Selection.setSelection(displayName.getText(), displayName.getText().length());

            firstName = (EditText) view.findViewById(R.id.edit_text_edit_first_nme);
            firstName.setText(validfirstName);

            lastName = (EditText) view.findViewById(R.id.edit_text_last_edit_name);
            lastName.setText(validLastName);
            Selection.setSelection(lastName.getText(), lastName.getText().length());

            dateOfBirth = (EditText) view.findViewById(R.id.edit_text_dob_edit_profile);
            dateOfBirth.setText(validdateofBirth);
            Selection.setSelection(dateOfBirth.getText(), dateOfBirth.getText().length());

            phone = (EditText) view.findViewById(R.id.edit_text_contact_num);
            phone.setText(valid_phone);

            country_Code = (Spinner) view.findViewById(R.id.countryCode);

            Selection.setSelection(phone.getText(), phone.getText().length());

            email = (EditText) view.findViewById(R.id.edit_text_email_edit_profile);
            email.setText(valid_Email);

            website = (EditText) view.findViewById(R.id.edit_text_website);
            website.setText(validwebsite);
            Selection.setSelection(website.getText(), website.getText().length());


            btn_editProfile = (Button) view.findViewById(R.id.button_my_profile);

            // Keeps only locales whose English country name is a key in the table and formats each
            // as Name(+code). For example, Germany with code 49 becomes Germany(+49).
            Locale[] locales = Locale.getAvailableLocales();
            ArrayList<String> countries = new ArrayList<String>();
            for (Locale locale : locales) {
                String country = locale.getDisplayCountry(Locale.ENGLISH);
                String code = countryCode.get(country);
                if (code != null) {
                    String code_country = country + "(+" + code + ")";
                    // Many locales share the same display country, so duplicates are skipped.
                    if (country.trim().length() > 0 && !countries.contains(code_country)) {
                        countries.add(code_country);
                    }
                }
            }

            // Natural string order sorts the entries by country name. The placeholder is inserted
            // after sorting so it stays at position 0.
            Collections.sort(countries);
            countries.add(0, "Select Country Code");
            ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_item, countries);
            countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            country_Code.setAdapter(countryAdapter);

            // The reverse lookup takes the first match in Hashtable iteration order, which is
            // unspecified, so a code shared by several keys can pick any of them. Example: a
            // loaded code of 91 yields India and the string India(+91).
            String countryCodekey = "";
            for (Map.Entry<String, String> entry : countryCode.entrySet()) {
                if (validcountryCode.equals(entry.getValue())) {
                    countryCodekey = entry.getKey();
                    break;
                }
            }

            // When no key matches, for example when no code was loaded, this string becomes (+)
            // and indexOf returns -1.
            String selectedCountry = countryCodekey + "(+" + validcountryCode + ")";
            int selectedIndex = countries.indexOf(selectedCountry);
            country_Code.setSelection(selectedIndex);

            // Each watcher copies the edited text into its working value only while the session is
            // valid. Otherwise it logs the user out, and that edit is not recorded. This one feeds
            // validfirstName.
            firstName.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        validfirstName = s.toString();
                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }

                }
            });

            // Mirrors into validLastName, which the save request sends in the last-name position.
            lastName.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        validLastName = s.toString();
                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }

                }
            });

            // Mirrors into validdisplayName, sent in the display-name position.
            displayName.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        validdisplayName = s.toString();
                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }

                }
            });

            // Mirrors the raw year text into validdateofBirth. The year is parsed as a number only
            // at save time.
            dateOfBirth.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        validdateofBirth = s.toString();
                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }

                }
            });

            // Mirrors into valid_phone exactly as typed, without trimming.
            phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        valid_phone = s.toString();
                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }

                }
            });


            // Stores the selected entry reduced to its digits, so validcountryCode holds a bare
            // code such as 49, or the placeholder text when position 0 is chosen.
            country_Code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        String selectedItem = parent.getItemAtPosition(position).toString();
                        // Example: in Germany(+49) the plus sign is at index 8 and the closing
                        // parenthesis at index 11, so substring(9, 11) gives 49.
                        validcountryCode = selectedItem;
                        // keep only the dialing code between "(+" and ")"
                        if (validcountryCode.contains("+") && validcountryCode.contains(")")) {
                            validcountryCode = validcountryCode.substring(validcountryCode.indexOf("+") + 1, validcountryCode.indexOf(")"));
                        }
                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


            website.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        validwebsite = s.toString();
                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }

                }
            });


            // Save proceeds only with a valid session and logs the user out otherwise.
            btn_editProfile.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard before any dialog appears.
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        try {
                            // Reset so that counts from an earlier click do not carry over.
                            fieldsCount = 0;

                            // Validators run in this fixed order, and the next one runs only if
                            // the previous flag is true. The name, year and website checks receive
                            // the loaded baselines, while the fields themselves supply the current
                            // text.
                            Is_Valid_firstName(firstName, validfirstName1);
                            if (IsfirstName) {
                                Is_Valid_lastName(lastName, validLastName1);
                                if (Islastname) {
                                    Is_Valid_displayName(displayName, validdisplayName1);
                                    if (IsdisplayName) {
                                        // A non-numeric year makes parseInt throw, which skips the
                                        // rest of the chain and reaches the catch below without an
                                        // alert.
                                        isValidDateofBirth(dateOfBirth, validdateofBirth1);
                                        if (isDateofBirth) {
                                            // Receives the current spinner value rather than a
                                            // baseline, so only the placeholder fails.
                                            is_ValidCountryCode(country_Code, validcountryCode);
                                            if (iscountryCode) {
                                                Is_Valid_ContactNo(phone, valid_phone1, country_Code, validcountryCode);
                                                if (iscontactNum) {
                                                    IsvalidURL(website, validwebsite1);
                                                    if (isURL) {
                                                        AsyncTaskEditProfile asyncTaskEditProfile = new AsyncTaskEditProfile(getActivity().getApplicationContext());
                                                        // The values travel as positional arguments, so
                                                        // their order here fixes what each position carries.
                                                        // get() blocks the UI thread until the request
                                                        // returns.
                                                        String respo = asyncTaskEditProfile.execute(userId, token, validfirstName, validLastName, validdisplayName, validdateofBirth, valid_phone, validcountryCode, validwebsite).get();
                                                        JSONObject jsonObject2 = new JSONObject(respo);

                                                        String status_ = jsonObject2.getString("status");
                                                        // A status other than 1 or 0 shows nothing and keeps
                                                        // the form open.
                                                        if (status_.equals("1")) {
                                                            showDialog("Profile updated successfully");
                                                            // Shows the success dialog, then leaves the form by
                                                            // popping the back stack.
                                                            popBackStack();
                                                        } else if (status_.equals("0")) {
                                                            // optString yields an empty string when the reply
                                                            // has no message.
                                                            error_message = jsonObject2.optString("message");
                                                            showAlert(error_message);
                                                        }
                                                    } else {
                                                        // Each failure branch shows the message that the
                                                        // failing validator left.
                                                        if (!validationError.equals("")) {
                                                            showAlert(validationError);
                                                        }
                                                    }

                                                } else {
                                                    if (!validationError.equals("")) {
                                                        showAlert(validationError);
                                                    }
                                                }
                                            } else {
                                                if (!validationError.equals("")) {
                                                    showAlert(validationError);
                                                }
                                            }
                                        } else {
                                            if (!validationError.equals("")) {
                                                showAlert(validationError);
                                            } else {
                                                showAlert(validationError);
                                            }
                                        }
                                    } else {
                                        if (!validationError.equals("")) {
                                            showAlert(validationError);
                                        }
                                    }
                                } else {
                                    if (!validationError.equals("")) {
                                        showAlert(validationError);
                                    }
                                }
                            } else {
                                if (!validationError.equals("")) {
                                    showAlert(validationError);
                                }
                            }

                        } catch (Exception e) {
                            // Parse errors from the year, or a reply that is not JSON, end here
                            // with only a stack trace.
                            e.printStackTrace();
                        }
                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If inflation threw, this is null. If a later step threw, the inflated view is returned
        // with only the listeners attached so far.
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Writes a line to standard error on each resume. No state is refreshed, so the form keeps
        // its values.
        System.err.println(" EditProfile on Resume ");
    }

    /**
     * Shows the success message under the title Profile Update!. Any exception is printed and
     * swallowed.
     */
    private void showDialog(String message) {
        try {
            new AlertDialog_message(getActivity()).showDialog(message, "Profile Update!");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a validation or server message through AlertDialog_message. Failures are printed, not
     * rethrown.
     */
    private void showAlert(String message) {
        try {
            AlertDialog_message alertDialog_message = new AlertDialog_message(getActivity());
            alertDialog_message.showAlert_UpdateProfile(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns to the previous back-stack entry. getActivity() must be non-null, which means the
     * fragment must still be attached.
     */
    private void popBackStack() {
        getActivity().getFragmentManager().popBackStack();
    }

    /**
     * Adds to fieldsCount when the trimmed text is non-empty and differs from the baseline. With
     * an empty baseline the field may stay empty; otherwise it must hold text. Example: a baseline
     * of Ann and a cleared field give Please Enter First Name.
     */
    public void Is_Valid_firstName(EditText firstName, String validfirstName) {
        if (!validfirstName.trim().equals(firstName.getText().toString().trim())) {
            if (!firstName.getText().toString().trim().isEmpty()) {
                fieldsCount++;
            }
        }
        if (validfirstName.trim().isEmpty()) {
            IsfirstName = true;
            validationError = "";
        } else {
            if (firstName.getText().toString().trim().isEmpty()) {
                validationError = "Please Enter First Name";
                IsfirstName = false;
            } else {
                IsfirstName = true;
                validationError = "";
            }
        }
    }

    /**
     * Same rule as the first-name check. With a baseline of Lee, a blank field fails and any text
     * passes.
     */
    public void Is_Valid_lastName(EditText lastName, String validLastName) {
        if (!validLastName.trim().equals(lastName.getText().toString().trim())) {
            if (!lastName.getText().toString().trim().isEmpty()) {
                fieldsCount++;
            }
        }
        if (validLastName.trim().isEmpty()) {
            Islastname = true;
            validationError = "";
        } else {
            if (lastName.getText().toString().trim().isEmpty()) {
                validationError = "Please Enter Last Name";
                Islastname = false;
            } else {
                Islastname = true;
                validationError = "";
            }
        }
    }

    /**
     * Same rule for the display name. With an empty baseline even a blank field passes.
     */
    public void Is_Valid_displayName(EditText displayName, String validdisplayName) {
        if (!validdisplayName.trim().equals(displayName.getText().toString().trim())) {
            if (!displayName.getText().toString().trim().isEmpty()) {
                fieldsCount++;
            }
        }
        if (validdisplayName.trim().isEmpty()) {
            IsdisplayName = true;
            validationError = "";
        } else {
            if (displayName.getText().toString().trim().isEmpty()) {
                validationError = "Please Enter Display Name";
                IsdisplayName = false;
            } else {
                IsdisplayName = true;
                validationError = "";
            }
        }
    }

    /**
     * Two regimes depend on whether a year was loaded. With none, an empty field passes, and a
     * typed year is checked for being under 1930, then for a length other than 4, then for not
     * being before the current year. With a loaded year, the field is required, and the checks run
     * in the order empty, length, current year, then under 1900.
     */
    public void isValidDateofBirth(EditText dateOfBirth, String validdateofBirth) {

        // -10 marks an empty year field
        int useryob = -10;
        // Parsed untrimmed, so spaces or non-digits throw NumberFormatException to the caller.
        if (!dateOfBirth.getText().toString().isEmpty()) {
            useryob = Integer.parseInt(dateOfBirth.getText().toString());
        }
        Calendar c = Calendar.getInstance();
        // The current year comes from the device clock and is read at each call.
        int Cyear = c.get(Calendar.YEAR);

        if (validdateofBirth.toString().trim().isEmpty()) {
            validationError = "";
            isDateofBirth = true;
            // Example with no loaded year: 0199 parses to 199, which is below 1930, so the range
            // message wins before the length check.
            if (useryob < 1930 && useryob != -10) {
                validationError = "Year Of Birth should be greater than 1930";
                isDateofBirth = false;
            } else if (dateOfBirth.getText().toString().length() != 4 && useryob != -10) {
                validationError = "Year Of Birth must be 4 digits";
                isDateofBirth = false;
            } else if (useryob >= Cyear && useryob != -10) {
                validationError = "Year Of Birth should be less than the current year";
                isDateofBirth = false;
            }
        } else {
            if (dateOfBirth.getText().toString().trim().equalsIgnoreCase("")) {
                validationError = "Please Enter Year Of Birth";
                isDateofBirth = false;
            } else if (dateOfBirth.getText().toString().length() != 4) {
                validationError = "Year Of Birth must be 4 digits";
                isDateofBirth = false;
            } else if (useryob >= Cyear) {
                validationError = "Year Of Birth should be less than the current year";
                isDateofBirth = false;
            } else if (useryob < 1900) {
                validationError = "Year Of Birth should be greater than 1900";
                isDateofBirth = false;
            } else {
                validationError = "";
                isDateofBirth = true;
            }
        }
    }

    /**
     * Fails only when the value equals the placeholder text, which the spinner listener leaves
     * unchanged for position 0.
     */
    public void is_ValidCountryCode(Spinner countryCode, String selectedCountryCode) {
        if (selectedCountryCode.trim().equals("Select Country Code")) {
            validationError = "Please select Country code";
            iscountryCode = false;
        } else {
            validationError = "";
            iscountryCode = true;
        }

    }

    /**
     * Decides from the field text: an empty field fails, a leading plus sign fails, and the
     * untrimmed length must be 6 to 11 characters. Example: 12345 fails as too short, 123456
     * passes, and 123456789012 fails as too long.
     */
    public void Is_Valid_ContactNo(EditText contactNo, String validContact, Spinner countryCode, String selectedCountryCode) {
        if (contactNo.getText().toString().trim().equalsIgnoreCase("")) {
            validationError = "Please enter Contact Number";
            iscontactNum = false;
        } else {
            if (contactNo.getText().toString().trim().startsWith("+")) {
                validationError = "Please enter valid Contact number";
                iscontactNum = false;
            } else if (contactNo.getText().toString().length() < 6) {
                validationError = "Contact number must be between 6 - 11 characters";
                iscontactNum = false;
            } else if (contactNo.getText().toString().length() > 11) {
                validationError = "Contact number must be between 6 - 11 characters";
                iscontactNum = false;
            } else {
                validationError = "";
                iscontactNum = true;
            }
        }
    }

    /**
     * With no loaded country, or with the placeholder, it passes without reading the spinner.
     * Otherwise the spinner must not show Select Country, and its selected item becomes
     * validcountry.
     */
    public void IsvalidCountry(Spinner country, String validCountry1) {
        if (validCountry1.equals("Select Country") || validCountry1.isEmpty()) {
            iscountry = true;
            validationError = "";
        } else {
            if (String.valueOf(country.getSelectedItem()).equals("Select Country")) {
                validationError = "Please Select Country";
                iscountry = false;
            } else {
                validcountry = String.valueOf(country.getSelectedItem());
                iscountry = true;
            }
        }
    }

    /**
     * Adds a changed, non-empty website to fieldsCount, then accepts any text, including empty.
     */
    public void IsvalidURL(EditText url, String valiedURL) {
        if (!valiedURL.trim().equals(url.getText().toString().trim())) {
            if (!url.getText().toString().trim().isEmpty()) {
                fieldsCount++;
            }
        }
        validationError = "";
        isURL = true;
    }

    /**
     * The keys must match the English Locale.getDisplayCountry names exactly for a country to
     * appear in the spinner. The values are dialing codes without "+". Some values repeat across
     * keys, which affects the reverse lookup in onCreateView.
     */
    public void loadcuntries() {

        countryCode.put("Afghanistan", "93");
        countryCode.put("Albania", "355");
        countryCode.put("Algeria", "213");
        countryCode.put("American Samoa", "1684");
        countryCode.put("Andorra", "376");
        countryCode.put("Angola", "244");
        countryCode.put("Anguilla", "1264");
        countryCode.put("Antarctica", "672");
        countryCode.put("Antigua and Barbuda", "1268");
        countryCode.put("Argentina", "54");
        countryCode.put("Armenia", "374");
        countryCode.put("Aruba", "297");
        countryCode.put("Australia", "61");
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
        countryCode.put("British Indian Ocean Territory", "246");
        countryCode.put("British Virgin Islands", "1284");
        countryCode.put("Brunei", "673");
        countryCode.put("Bulgaria", "359");
        countryCode.put("Burkina Faso", "226");
        // Order here does not matter, since the spinner list is sorted after filtering.
        countryCode.put("Myanmar", "95");
        countryCode.put("Burundi", "257");
        countryCode.put("Cambodia", "855");
        countryCode.put("Cameroon", "237");
        // Canada and United States share code 1, so a loaded code of 1 may preselect either one,
        // depending on Hashtable iteration order.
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
        countryCode.put("Guernsey", "1481");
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
        countryCode.put("Isle of Man", "1624");
        countryCode.put("Israel", "972");
        countryCode.put("Italy", "39");
        countryCode.put("Ivory Coast", "225");
        countryCode.put("Jamaica", "1876");
        countryCode.put("Japan", "81");
        countryCode.put("Jersey", "1534");
        countryCode.put("Jordan", "962");
        // Kazakhstan and Russia both map to 7, another shared value for the reverse lookup.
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
        countryCode.put("Saint Vincent and the Grenadines", "1784");
        countryCode.put("Sudan", "249");
        countryCode.put("Suriname", "597");
        // Svalbard and Jan Mayen shares 47 with Norway, so that code also has more than one
        // possible key.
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
        countryCode.put("Western Sahara", "212");
        countryCode.put("Yemen", "967");
        countryCode.put("Zambia", "260");
        // The table is complete once this last put returns, and onCreateView relies on that before
        // building the spinner list.
        countryCode.put("Zimbabwe", "263");


    }


}
