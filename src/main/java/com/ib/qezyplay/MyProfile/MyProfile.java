/*
 * Shows the user's profile and offers a button that leads to the edit screen. onCreateView first
 * fills a table that maps country names to dialling codes. It then runs AsyncTaskMyProfile, waits
 * for its JSON reply and, only when "status" is "1", copies each optional field of "data" into
 * string fields. Next it inflates the layout, writes those strings into the EditTexts and wires
 * the edit button. That button checks the session, then either puts EditProfile in place of this
 * screen or logs out. onResume writes the same cached strings again, so the screen always shows
 * what the last onCreateView parsed.
 */
package com.ib.qezyplay.MyProfile;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ib.qezyplay.AsyncTask.AsyncTaskMyProfile;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.RoundedImageView;

import java.util.Hashtable;
import java.util.Map;

import org.json.JSONObject;

/**
 * The parsed profile lives in string fields that onCreateView fills and onResume reads.
 * Implementing Constants lets code here use that interface's members without a prefix.
 */
public class MyProfile extends Fragment implements Constants {

    private View view;
    private EditText firstName, phone, email, lastName, countryCodeField, dateOfBirth, url, displayName;
    private Login login;
    private TextView textView;
    /**
     * Holds the trimmed "status" value of the profile reply; only "1" leads to reading the "data"
     * object.
     */
    private String myprofileresponse;
    private Button button_editPofile;
    private SharedPreferences myprofile = null;
    private SharedPreferences prefsMyprofile = null;

    /**
     * Being static, this one value is shared by every MyProfile instance and outlives this
     * fragment when it is replaced. The edit button sets it to true right after committing the
     * switch to EditProfile.
     */
    static boolean editprofile;
    /**
     * These start empty, so a failed fetch, a status other than "1" or an absent key leaves the
     * matching field blank rather than null. Each value is trimmed when it is set.
     */
    private String validUserName = "", validFirstName = "", valid_phone = "", validdisplayName = "",
            editProfileRespone = "",validEmail="",validcountryCode="",validLastName="",validwebsite="",validdateofBirth="";
    /**
     * Holds the result of Login.sessionCheck. It is assigned again on every click of the edit
     * button, so a session that ends after the screen opens is still noticed.
     */
    private Boolean sessionValid;
    private RoundedImageView imgView;
    /**
     * code stays null unless the reply contains "countryCode". In that case it holds the country
     * name followed by the dialling code, formatted for the country field.
     */
    private String imageUrl, code;


    /**
     * Maps a country name to its dialling code. onCreateView builds it fresh each time, and the
     * country code from the reply is searched among its values to find the name.
     */
    public Hashtable<String, String> countryCode = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The click listener later uses this instance for the session check and for logging out.
        login = new Login();
        try {
            // The table must exist before loadcuntries puts entries into it and before the lookup
            // by value further down.
            countryCode = new Hashtable<String, String>();
                loadcuntries();

            myprofile = getActivity().getSharedPreferences("com.ib.qezyplay",
                    Context.MODE_PRIVATE);
            prefsMyprofile = getActivity().getSharedPreferences("Myprofile",
                    Context.MODE_PRIVATE);

                AsyncTaskMyProfile asyncTaskmyProfile = new AsyncTaskMyProfile(getActivity()
                        .getApplicationContext());
                // get() blocks the calling thread until the task's background work ends, then
                // returns its string. All parsing below therefore runs with the complete reply in
                // hand, before any view exists.
                editProfileRespone = asyncTaskmyProfile.execute().get();

                // A failed request, or a response that is not valid JSON or lacks "status", throws
                // here. The catch below then leaves every field empty, as another status does.
                JSONObject jsonObject = new JSONObject(editProfileRespone);
                myprofileresponse = jsonObject.getString("status")
                        .toString().trim();

                // Any other status skips the data block without raising an error, so every field
                // keeps its empty default.
                if (myprofileresponse.equals("1")) {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                    // Every key is optional. An absent key keeps the field's earlier value, which
                    // is the empty default on a new instance.
                    if (jsonObject1.has("username")) {
                        validUserName = jsonObject1.getString("username")
                                .toString().trim();
                    }
                    if (jsonObject1.has("firstname")) {
                        validFirstName = jsonObject1.getString("firstname").toString()
                                .trim();
                    }
                    if (jsonObject1.has("lastname")) {
                        validLastName = jsonObject1.getString("lastname").toString().trim();
                    }

                    if (jsonObject1.has("displayname")) {
                        validdisplayName = jsonObject1.getString("displayname").toString()
                                .trim();
                    }
                    if(jsonObject1.has("dob")){
                        validdateofBirth = jsonObject1.getString("dob").toString().trim();
                    }
                    if (jsonObject1.has("contact")) {
                        valid_phone = jsonObject1.getString("contact").toString()
                                .trim();
                    }

                    if (jsonObject1.has("email")) {
                        validEmail = jsonObject1.getString("email").toString().trim();
                    }
                    // The dialling code is kept as given for the country field; the loop below
                    // turns it back into a country name.
                    if (jsonObject1.has("countryCode")) {
                        validcountryCode = jsonObject1.getString("countryCode").toString().trim();

                        // Reverse lookup of the country name for the dialling code
                        String countryCodekey = "";
                        // Hashtable iteration order is not defined, and several countries share a
                        // code, such as "1" for Canada and United States or "7" for Kazakhstan and
                        // Russia. For a shared code, the name that gets picked is therefore not
                        // fixed.
                        for (Map.Entry<String, String> entry : countryCode.entrySet()) {

                            if (validcountryCode.equals(entry.getValue())) {
                                    // The loop stops at the first matching entry, so the name of
                                    // any later country with the same code is never considered.
                                    countryCodekey=entry.getKey();
                                break;
                            }
                        }
                        // For example, "91" becomes "India(+91)". A code that matches no entry
                        // leaves the name empty, so "999" becomes "(+999)".
                        code = countryCodekey + "(+" + validcountryCode + ")";
                    }
                    if (jsonObject1.has("url")) {
                        validwebsite = jsonObject1.getString("url").toString().trim();
                    }
                }
        } catch (Exception e) {
            // get() can also throw InterruptedException or ExecutionException. Any exception is
            // only printed, and the view below is still built. Fields parsed before the failure
            // keep their values, and the rest stay empty.
            e.printStackTrace();
        }
        try {
            // With a null root, the inflated tree is not attached to a parent here; the fragment
            // framework attaches the view that onCreateView returns.
            view=inflater.inflate(R.layout.myprofile, null);
            displayName = (EditText) view.findViewById(R.id.edit_text_display_name);
            displayName.setText(validdisplayName);


            firstName = (EditText) view.findViewById(R.id.edit_text_first_nme);
            firstName.setText(validFirstName);

            phone = (EditText) view.findViewById(R.id.edit_text_contact_num);
            phone.setText(valid_phone);

            email = (EditText) view.findViewById(R.id.edit_text_email);
            email.setText(validEmail);

            countryCodeField = (EditText) view.findViewById(R.id.edit_text_countrycode);
            // code can still be null at this point when the reply had no "countryCode".
            countryCodeField.setText(code);

            lastName = (EditText) view.findViewById(R.id.edit_text_last_name);
            lastName.setText(validLastName);

            dateOfBirth = (EditText) view.findViewById(R.id.edit_text_dob);
            dateOfBirth.setText(validdateofBirth);

            url = (EditText) view.findViewById(R.id.edit_text_website);
            url.setText(validwebsite);

            textView = (TextView) view.findViewById(R.id.myprofile_text_user_name);
            // Here the heading always shows the display name. onResume runs after onCreateView and
            // shows the username instead when the display name is empty.
            textView.setText(validdisplayName);

            button_editPofile = (Button) view.findViewById(R.id.button_my_profile);

            button_editPofile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The session is checked when the button is clicked, not when the screen is
                    // created, so each click sees the current login state.
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(),getActivity());
                    if(sessionValid) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        EditProfile editprofileFragment = new EditProfile();
                        // EditProfile takes the place of this fragment in frame_main_view. Because
                        // of addToBackStack, pressing back undoes the replace and brings MyProfile
                        // back. The entry is stored under the name "Settings".
                        fragmentTransaction.replace(R.id.frame_main_view, editprofileFragment);
                        fragmentTransaction.addToBackStack("Settings");
                        fragmentTransaction.commit();
                        // commit() only schedules the transaction, so EditProfile may not have
                        // started yet when the flag is set.
                        editprofile = true;
                    }
                    else{

                        // An invalid session never opens the edit screen. Login.LogOut is called
                        // instead, with both the application context and the activity.
                        login.LogOut(getActivity().getApplicationContext(),getActivity());
                    }
                }
            });


        } catch (Exception e) {
            // Failures while finding or filling views are only printed. The method still returns
            // view, which stays null if inflation itself threw.
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Puts one entry per country name into countryCode, so countryCode must already exist. Names
     * are unique keys, but codes repeat: 1, 7, 47, 61, 64, 212, 262, 590 and 599 each belong to
     * more than one name. A code-to-name lookup is therefore not one-to-one. Code lengths vary
     * from one digit ("7") up to six ("441481"). Calling this again only overwrites each entry
     * with the same value.
     */
    public void loadcuntries(){


        countryCode.put("Afghanistan","93");
        countryCode.put("Albania","355");
        countryCode.put("Algeria","213");
        countryCode.put("American Samoa","1684");
        countryCode.put("Andorra","376");
        countryCode.put("Angola","244");
        countryCode.put("Anguilla","1264");
        countryCode.put("Antarctica","672");
        countryCode.put("Antigua and Barbuda","1268");
        countryCode.put("Argentina","54");
        countryCode.put("Armenia","374");
        countryCode.put("Aruba","297");
        countryCode.put("Australia","61");
        countryCode.put("Austria","43");
        countryCode.put("Azerbaijan","994");
        countryCode.put("Bahamas","1242");
        countryCode.put("Bahrain","973");
        countryCode.put("Bangladesh","880");
        countryCode.put("Barbados","1246");
        countryCode.put("Belarus","375");
        countryCode.put("Belgium","32");
        countryCode.put("Belize","501");
        countryCode.put("Benin","229");
        countryCode.put("Bermuda","1441");
        countryCode.put("Bhutan","975");
        countryCode.put("Bolivia","591");
        countryCode.put("Bosnia and Herzegovina","387");
        countryCode.put("Botswana","267");
        countryCode.put("Brazil","55");
        countryCode.put("British Indian Ocean Territory","246");
        countryCode.put("British Virgin Islands","1284");
        countryCode.put("Brunei","673");
        countryCode.put("Bulgaria","359");
        countryCode.put("Burkina Faso","226");
        countryCode.put("Myanmar","95");
        countryCode.put("Burundi","257");
        countryCode.put("Cambodia","855");
        countryCode.put("Cameroon","237");
        countryCode.put("Canada","1");
        countryCode.put("Cape Verde","238");
        countryCode.put("Cayman Islands","1345");
        countryCode.put("Central African Republic","236");
        countryCode.put("Chad","235");
        countryCode.put("Chile","56");
        countryCode.put("China","86");
        countryCode.put("Christmas Island","61");
        countryCode.put("Cocos Islands","61");
        countryCode.put("Colombia","57");
        countryCode.put("Comoros","269");
        countryCode.put("Republic of the Congo","242");
        countryCode.put("Democratic Republic of the Congo","243");
        countryCode.put("Cook Islands","682");
        countryCode.put("Costa Rica","506");
        countryCode.put("Croatia","385");
        countryCode.put("Cuba","53");
        countryCode.put("Curacao","599");
        countryCode.put("Cyprus","357");
        countryCode.put("Czech Republic","420");
        countryCode.put("Denmark","45");
        countryCode.put("Djibouti","253");
        countryCode.put("Dominica","1767");
        countryCode.put("Dominican Republic","1809");
        countryCode.put("East Timor","670");
        countryCode.put("Ecuador","593");
        countryCode.put("Egypt","20");
        countryCode.put("El Salvador","503");
        countryCode.put("Equatorial Guinea","240");
        countryCode.put("Eritrea","291");
        countryCode.put("Estonia","372");
        countryCode.put("Ethiopia","251");
        countryCode.put("Falkland Islands","500");
        countryCode.put("Faroe Islands","298");
        countryCode.put("Fiji","679");
        countryCode.put("Finland","358");
        countryCode.put("France","33");
        countryCode.put("French Polynesia","689");
        countryCode.put("Gabon","241");
        countryCode.put("Gambia","220");
        countryCode.put("Georgia","995");
        countryCode.put("Germany","49");
        countryCode.put("Ghana","233");
        countryCode.put("Gibraltar","350");
        countryCode.put("Greece","30");
        countryCode.put("Greenland","299");
        countryCode.put("Grenada","1473");
        countryCode.put("Guam","1671");
        countryCode.put("Guatemala","502");
        countryCode.put("Guernsey","441481");
        countryCode.put("Guinea","224");
        countryCode.put("Guinea-Bissau","245");
        countryCode.put("Guyana","592");
        countryCode.put("Haiti","509");
        countryCode.put("Honduras","504");
        countryCode.put("Hong Kong","852");
        countryCode.put("Hungary","36");
        countryCode.put("Iceland","354");
        countryCode.put("India","91");
        countryCode.put("Indonesia","62");
        countryCode.put("Iran","98");
        countryCode.put("Iraq","964");
        countryCode.put("Ireland","353");
        countryCode.put("Isle of Man","441624");
        countryCode.put("Israel","972");
        countryCode.put("Italy","39");
        countryCode.put("Ivory Coast","225");
        countryCode.put("Jamaica","1876");
        countryCode.put("Japan","81");
        countryCode.put("Jersey","441534");
        countryCode.put("Jordan","962");
        countryCode.put("Kazakhstan","7");
        countryCode.put("Kenya","254");
        countryCode.put("Kiribati","686");
        countryCode.put("Kosovo","383");
        countryCode.put("Kuwait","965");
        countryCode.put("Kyrgyzstan","996");
        countryCode.put("Laos","856");
        countryCode.put("Latvia","371");
        countryCode.put("Lebanon","961");
        countryCode.put("Lesotho","266");
        countryCode.put("Liberia","231");
        countryCode.put("Libya","218");
        countryCode.put("Liechtenstein","423");
        countryCode.put("Lithuania","370");
        countryCode.put("Luxembourg","352");
        countryCode.put("Macau","853");
        countryCode.put("Macedonia","389");
        countryCode.put("Madagascar","261");
        countryCode.put("Malawi","265");
        countryCode.put("Malaysia","60");
        countryCode.put("Maldives","960");
        countryCode.put("Mali","223");
        countryCode.put("Malta","356");
        countryCode.put("Marshall Islands","692");
        countryCode.put("Mauritania","222");
        countryCode.put("Mauritius","230");
        countryCode.put("Mayotte","262");
        countryCode.put("Mexico","52");
        countryCode.put("Micronesia","691");
        countryCode.put("Moldova","373");
        countryCode.put("Monaco","377");
        countryCode.put("Mongolia","976");
        countryCode.put("Montenegro","382");
        countryCode.put("Montserrat","1664");
        countryCode.put("Morocco","212");
        countryCode.put("Mozambique","258");
        countryCode.put("Namibia","264");
        countryCode.put("Nauru","674");
        countryCode.put("Nepal","977");
        countryCode.put("Netherlands","31");
        countryCode.put("Netherlands Antilles","599");
        countryCode.put("New Caledonia","687");
        countryCode.put("New Zealand","64");
        countryCode.put("Nicaragua","505");
        countryCode.put("Niger","227");
        countryCode.put("Nigeria","234");
        countryCode.put("Niue","683");
        countryCode.put("Northern Mariana Islands","1670");
        countryCode.put("North Korea","850");
        countryCode.put("Norway","47");
        countryCode.put("Oman","968");
        countryCode.put("Pakistan","92");
        countryCode.put("Palau","680");
        countryCode.put("Palestine","970");
        countryCode.put("Panama","507");
        countryCode.put("Papua New Guinea","675");
        countryCode.put("Paraguay","595");
        countryCode.put("Peru","51");
        countryCode.put("Philippines","63");
        countryCode.put("Pitcairn","64");
        countryCode.put("Poland","48");
        countryCode.put("Portugal","351");
        countryCode.put("Puerto Rico","1787");
        countryCode.put("Qatar","974");
        countryCode.put("Reunion","262");
        countryCode.put("Romania","40");
        countryCode.put("Russia","7");
        countryCode.put("Rwanda","250");
        countryCode.put("Saint Barthelemy","590");
        countryCode.put("Samoa","685");
        countryCode.put("San Marino","378");
        countryCode.put("Sao Tome and Principe","239");
        countryCode.put("Saudi Arabia","966");
        countryCode.put("Senegal","221");
        countryCode.put("Serbia","381");
        countryCode.put("Seychelles","248");
        countryCode.put("Sierra Leone","232");
        countryCode.put("Singapore","65");
        countryCode.put("Sint Maarten","1721");
        countryCode.put("Slovakia","421");
        countryCode.put("Slovenia","386");
        countryCode.put("Solomon Islands","677");
        countryCode.put("Somalia","252");
        countryCode.put("South Africa","27");
        countryCode.put("South Korea","82");
        countryCode.put("South Sudan","211");
        countryCode.put("Spain","34");
        countryCode.put("Sri Lanka","94");
        countryCode.put("Saint Helena","290");
        countryCode.put("Saint Kitts and Nevis","1869");
        countryCode.put("Saint Lucia","1758");
        countryCode.put("Saint Martin","590");
        countryCode.put("Saint Pierre and Miquelon","508");
        countryCode.put("Saint Vincent and the Grenadines","1784");
        countryCode.put("Sudan","249");
        countryCode.put("Suriname","597");
        countryCode.put("Svalbard and Jan Mayen","47");
        countryCode.put("Swaziland","268");
        countryCode.put("Sweden","46");
        countryCode.put("Switzerland","41");
        countryCode.put("Syria","963");
        countryCode.put("Taiwan","886");
        countryCode.put("Tajikistan","992");
        countryCode.put("Tanzania","255");
        countryCode.put("Thailand","66");
        countryCode.put("Togo","228");
        countryCode.put("Tokelau","690");
        countryCode.put("Tonga","676");
        countryCode.put("Trinidad and Tobago","1868");
        countryCode.put("Tunisia","216");
        countryCode.put("Turkey","90");
        countryCode.put("Turkmenistan","993");
        countryCode.put("Turks and Caicos Islands","1649");
        countryCode.put("Tuvalu","688");
        countryCode.put("United Arab Emirates","971");
        countryCode.put("Uganda","256");
        countryCode.put("United Kingdom","44");
        countryCode.put("Ukraine","380");
        countryCode.put("Uruguay","598");
        countryCode.put("United States","1");
        countryCode.put("Uzbekistan","998");
        countryCode.put("Vanuatu","678");
        countryCode.put("Vatican","379");
        countryCode.put("Venezuela","58");
        countryCode.put("Vietnam","84");
        countryCode.put("U.S. Virgin Islands","1340");
        countryCode.put("Wallis and Futuna","681");
        countryCode.put("Western Sahara","212");
        countryCode.put("Yemen","967");
        countryCode.put("Zambia","260");
        countryCode.put("Zimbabwe","263");

    }
    @Override
    public void onResume() {
        // Writes the cached strings into the fields again without fetching, so the screen shows
        // the values from the last onCreateView. It relies on onCreateView having already bound
        // every field.
        super.onResume();
        displayName.setText(validdisplayName);
        firstName.setText(validFirstName);
        phone.setText(valid_phone);
        email.setText(validEmail);
        // The heading falls back to the username when no display name came back, so it is not left
        // blank.
        if(validdisplayName.isEmpty()){
            textView.setText(validUserName);
        }else {
            textView.setText(validdisplayName);
        }
        lastName.setText(validLastName);
        dateOfBirth.setText(validdateofBirth);
        url.setText(validwebsite);
        // This is null when the reply had no "countryCode", the same as when onCreateView set it.
        countryCodeField.setText(code);
    }
}
