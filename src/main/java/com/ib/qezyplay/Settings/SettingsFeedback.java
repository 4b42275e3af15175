/*
 * Builds a feedback form, fills it from the user's profile, checks each entry and posts the result
 * to the server. onCreateView waits for a profile request and parses its JSON into name, contact,
 * email and dial code fields. It then fills the text boxes and builds a country spinner from the
 * device's locales, matched against the dial-code table that loadcuntries fills. The field
 * validcountryCode is shared by the profile parse, the spinner listener and the send handler,
 * which puts it in front of the contact number. The send handler checks the session first, then
 * checks the fields in a fixed order, and successfulValidation only runs when every check passes.
 */
package com.ib.qezyplay.Settings;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ib.qezyplay.AsyncTask.AsyncTaskFeedBack;
import com.ib.qezyplay.AsyncTask.AsyncTaskMyProfile;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.AlertDialog_message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Views and entered values are kept in fields because the click and selection listeners set up in
 * onCreateView read them later; constants such as pattern_username come from the Constants
 * interface.
 */
public class SettingsFeedback extends Fragment implements Constants {

	private String LOGTAG = "Feedback";

	private SharedPreferences prefsReg = null;

	private EditText name,contactNum,message;
	private Spinner country, qezy_platform; 
	private EditText emailAdd;
	private Button btn_send;
	private Spinner qezyplatform;

	/**
	 * result holds the raw profile JSON; username, phone, email and coun stay null when the
	 * profile lacks that key or the request fails.
	 */
	private String result, username, phone, email, status, coun;
	private String validname, validcountry, validContactNum, validEmailId, validMessage, validqezyplatform;
	private String response_status, error_message_reg, response_token;
	/**
	 * Holds dial-code digits without the plus, for example "91"; it is set first from the profile
	 * and later replaced by the spinner listener.
	 */
	private String validcountryCode="";
	private String profileCountryCode="";
	private String response_reg;

	/**
	 * Maps an English country name to its dial-code digits; it is filled once per onCreateView by
	 * loadcuntries.
	 */
	public Hashtable<String, String> countryCode = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated without a parent, so the returned view gets its layout parameters when the
		// fragment attaches it.
		View view = inflater.inflate(R.layout.feedback, null);	

		try {
			
			AsyncTaskMyProfile asyncTaskmyProfile = new AsyncTaskMyProfile(getActivity().getApplicationContext());
			// Blocks the calling thread until the profile task finishes, because the form is
			// filled from its result before the view is returned. If the request fails, the form
			// below is set up with empty fields.
			result = asyncTaskmyProfile.execute().get();

			countryCode = new Hashtable<String, String>();
			// The table must be filled before the spinner is built, since only locales whose
			// English display country is a key here get an entry.
			loadcuntries();				

			// JSON Parsing starts

			JSONObject jsonObject = new JSONObject(result);
			// getString throws when "status" is missing; the catch below then leaves the profile
			// fields unset and the form still opens.
			status = jsonObject.getString("status");					

			// Only status "1" is read; any other status leaves the profile fields unset.
			if (status.equals("1")) {
				JSONObject dataObject = jsonObject.getJSONObject("data");

				if (dataObject.has("username")) {
					username = dataObject.getString("username").toString().trim();
				} 
				if (dataObject.has("contact")) {
					phone = dataObject.getString("contact").toString().trim();
				}
				if (dataObject.has("email")) {
					email = dataObject.getString("email").toString().trim();
				}
				// The code is kept twice; validcountryCode is later changed by the spinner, while
				// profileCountryCode keeps the profile value.
				if (dataObject.has("countryCode")) {

					validcountryCode = dataObject.getString("countryCode").toString().trim();
					profileCountryCode = validcountryCode;
					System.err.println("validcountryCode"+validcountryCode);

				}
				if (dataObject.has("country")) {
					coun = dataObject.getString("country").toString().trim();

				}
			}
		} catch (Exception e) {
			// Any failure in the request or the parsing is only logged, so the view setup below
			// always runs.
			e.printStackTrace();
		}

		try {

			name=(EditText) view.findViewById(R.id.edit_text_edit_name_feedback);
			name.setText(username);
			country=(Spinner)view.findViewById(R.id.spinnerFeedBack);
			emailAdd=(EditText) view.findViewById(R.id.edit_text_email_feedback);
			emailAdd.setText(email);
			contactNum=(EditText) view.findViewById(R.id.edit_text_contact_num_feedback);
			contactNum.setText(phone);
			qezyplatform=(Spinner)view.findViewById(R.id.edit_text_qezy_platform);
			message=(EditText) view.findViewById(R.id.edit_text_message_feedback);
			btn_send=(Button)view.findViewById(R.id.button_send_feedback);
			
			
			// Builds spinner entries of the form "India(+91)" from locales whose English country
			// name is a key in countryCode.
			Locale[] locales = Locale.getAvailableLocales();

			ArrayList<String> countryList = new ArrayList<String>();

			for (Locale locale : locales) {
				// The English display name is used so that the table keys match whatever language
				// the device uses; a locale with no country gives an empty name, which is not a
				// key.
				String country = locale.getDisplayCountry(Locale.ENGLISH);

				String code = countryCode.get(country);
				if (code != null) {
					String code_country = country + "(+" + code + ")";

					// Several locales share one country (one per language), so the contains check
					// keeps a single entry per country.
					if (country.trim().length() > 0 && !countryList.contains(code_country)) {
						countryList.add(code_country);
					}


				}
			}


			// Sorting happens before the placeholder is inserted, so the placeholder stays at
			// index 0, which the reset in successfulValidation selects.
			Collections.sort(countryList);
			for (String country : countryList) {
				System.out.println(country);

			}




			// The send handler compares the selected item with this exact text to spot that no
			// country was chosen.
			countryList.add(0, "Select Country Code");

			ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, countryList);

			countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			country.setAdapter(countryAdapter);

			String countryCodekey = "";

			// Reverse lookup from dial code to country name. Codes repeat, for example "1" for
			// Canada and United States, so the Hashtable's iteration order decides which name is
			// taken, and the preselected entry may be another country that shares the code.
			for (Map.Entry<String, String> entry : countryCode.entrySet()) {

				if (validcountryCode.equals(entry.getValue())) {
					countryCodekey = entry.getKey();
					break;
				}
			}

			// For profile code "91" this builds "India(+91)", the same text as the list entry, so
			// indexOf finds its position; text not in the list gives -1.
			String selectedCountry = countryCodekey + "(+" + validcountryCode + ")";

			int selectedIndex = countryList.indexOf(selectedCountry);

			country.setSelection(selectedIndex);

			//===============Populating qezy platform spinner===================//


			List<String> platformList = new ArrayList<String>();

			// The platform placeholder sits at index 0 and is matched by exact text in the send
			// handler.
			platformList.add("Select qezy platform");
			// The platform texts end in a newline, and the selected text, newline included, is
			// sent as the platform value.
			platformList.add("QezyPlay Website\n");
			platformList.add("QezyPlay Android App\n");
			platformList.add("QezyPlay iOS App\n");

			ArrayAdapter<String> platformAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, platformList);

			qezyplatform.setAdapter(platformAdapter);
			qezyplatform.setSelection(0);


			// Fires on every selection, including the one made by setSelection above, and
			// overwrites validcountryCode.
			country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {

					// Trace for "India(+91)": indexOf("+") is 6 and indexOf(")") is 9, so the
					// first substring gives "+91" and the second drops the plus to leave "91". The
					// placeholder has no "+", so it is stored unchanged, but the send handler
					// rejects that selection before it uses the code.
					String selectedItem = parent.getItemAtPosition(position).toString();

					validcountryCode=selectedItem;

					if(validcountryCode.contains("+") && validcountryCode.contains(")")){
						validcountryCode=validcountryCode.substring(validcountryCode.indexOf("+"),validcountryCode.indexOf(")"));
						validcountryCode=validcountryCode.substring(1);
					}

				}
				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

			// Each click checks the session again; if the session has ended, the user is logged
			// out and no field is checked.
			btn_send.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					Login login=new Login();
					Boolean sessionCheck=login.sessionCheck(getActivity().getApplicationContext(), getActivity());
					if(sessionCheck){


						// Hides the soft keyboard so the alert or success dialog that follows is
						// not hidden behind it.
						InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(view.getWindowToken(), 0);



						boolean tmp = name.getText().toString().matches(pattern_username);

						// The checks run in a fixed order: name, country, email, contact,
						// platform, message. The first failure shows one alert and skips the rest,
						// so only one problem is reported per click.
						if (name.getText().toString().trim().equals("")){
							showAlert("Please Enter Name");
						}

						else{

							validname=name.getText().toString().trim();

							if (String.valueOf(country.getSelectedItem()).equals("Select Country Code")){
								showAlert("Please Select Country");
							}else{

							validcountry=String.valueOf(country.getSelectedItem());

							// Cuts the dial code off the entry, so "India(+91)" becomes "India".
							if(validcountry.contains("(")){
								validcountry=validcountry.substring(0, validcountry.indexOf("("));
							}

						


							if (emailAdd.getText().toString().trim().equalsIgnoreCase("")){
								showAlert("Please Enter Email Id");

							} else if (!isEmailValid(emailAdd.getText().toString())) {
							showAlert("Please Enter Valid Email Id");

							} else {
								validEmailId=emailAdd.getText().toString().trim();

							
								if (contactNum.getText().toString().trim().equals("")){
									
									showAlert("Please Enter Contact Number");

								}else{

									// The lower bound uses the trimmed length and rejects anything
									// under 6, while the upper bound uses the raw length, which
									// counts spaces, and rejects anything over 14.
									if (contactNum.getText().toString().trim().length() < 6) {
										showAlert("Contact Number must be between 6 - 14 characters");
										
									} else if(contactNum.getText().toString().length() > 14){
									
									
									showAlert("Contact Number must be between 6 - 14 characters");
									
								}else{
				
								    // For code "91" and input "9876543210" this gives
								    // "+919876543210"; the raw, untrimmed text is used.
								    validContactNum = ("+" + validcountryCode + contactNum.getText().toString());//Actual number with stds.
                                    
									if (String.valueOf(qezyplatform.getSelectedItem()).equals("Select qezy platform")){
										showAlert("Please Select Qezy Platform");

									}else{

									validqezyplatform=String.valueOf(qezyplatform.getSelectedItem());

									if (message.getText().toString().trim().equalsIgnoreCase("")){
										showAlert("Please Enter Message");
									}else{
										validMessage=message.getText().toString().trim();
										//=============================call sucessfull validation=================================//
										successfulValidation() ;


								}
							}
						}
					}
				}
			}

		}
	}else{
						login.LogOut(getActivity().getApplicationContext(), getActivity());
					}
				}
			});
			// Both return paths give back the same view; if setup throws partway through, the
			// partly set-up view is still returned.
			return view;

		} catch (Exception e) {	
			e.printStackTrace();
		}

		return view;

	}

	/**
	 * Shows a message under the title "Feedback!" through the app's dialog helper; errors while
	 * showing it are only logged.
	 */
	private void showDialog(String message) {

		try {

			AlertDialog_message ad = new AlertDialog_message(getActivity());
			ad.showDialog(message, "Feedback!");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * All validation failures and server error messages go through here under the title "Feedback
	 * Sent Failed!".
	 */
	private void showAlert(String message) {
		try {

			AlertDialog_message ad = new AlertDialog_message(getActivity());
			ad.showAlert_Feedback("Feedback Sent Failed!", message);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the click thread and blocks on get() until the feedback request returns. The
	 * arguments go in the order name, country, email, contact, platform, message, and the task
	 * receives them in that order.
	 */
	public void successfulValidation() {


		try {

			AsyncTaskFeedBack asyncTaskFeedback = new AsyncTaskFeedBack(getActivity().getApplicationContext());
			response_reg = asyncTaskFeedback.execute(validname,validcountry,validEmailId,validContactNum,validqezyplatform,validMessage).get();

			// JSON Parsing starts

			JSONObject jsonObject = new JSONObject(response_reg);

			// optString returns an empty string when the key is absent, so a reply without a
			// status matches neither branch and shows nothing.
			response_status = jsonObject.optString("status").toString().trim();
			response_token = jsonObject.optString("token").toString().trim();
			// On success the dialog is shown and every field is cleared; both spinners go back to
			// their placeholder at index 0.
			if(response_status.equals("1")){
				showDialogSuccess("Feedback sent successfully");
				name.setText("");
				emailAdd.setText("");
				contactNum.setText("");
				qezyplatform.setSelection(0);
				message.setText("");
				country.setSelection(0);
					
			}
			
			else if(response_status.equals("0")){
				error_message_reg = jsonObject.optString("message");
				showAlert(error_message_reg);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}


	}

	/**
	 * Returns true only when the whole text matches the pattern, since matches() needs the full
	 * string to match.
	 */
	boolean isEmailValid(CharSequence email) {
		// Requires the address to end in a dot followed by at least two letters. The domain labels
		// allow letters, digits and hyphens.
		String emailPattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

		return email.toString().matches(emailPattern);
	}




	/**
	 * Pressing Ok pops the back stack and leaves the feedback screen. Because the dialog is
	 * cancelable, Back or a tap outside closes it without popping, and the cleared form stays on
	 * screen.
	 */
	public void showDialogSuccess(String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Feedback Success!");
		builder.setMessage(message);
		builder.setCancelable(true);
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				getActivity().getFragmentManager().popBackStack();
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Keys must match the English Locale.getDisplayCountry() text exactly, or that country never
	 * reaches the spinner. Duplicate codes are allowed, for example "7" for Kazakhstan and Russia,
	 * and "61" for Australia and its territories.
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
		countryCode.put("Zimbabwe", "263");
	}

}
