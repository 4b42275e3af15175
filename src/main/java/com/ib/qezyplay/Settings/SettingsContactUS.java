/*
 * Runs a contact form that is pre-filled from the user's profile, checks the input when Send is
 * tapped and posts the message. onCreateView fetches the profile, fills the name, email and phone
 * fields, and wires the Send button. A tap first checks the session and logs out if the check
 * fails. Otherwise it validates the fields in turn and, if all pass, calls successfulValidation to
 * send them. A status of 1 shows a success dialog, closes the screen and clears the form, and a
 * status of 0 shows the server's message.
 */
package com.ib.qezyplay.Settings;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ib.qezyplay.AsyncTask.AsyncTaskMyContactUs;
import com.ib.qezyplay.AsyncTask.AsyncTaskMyProfile;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.AlertDialog_message;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class SettingsContactUS extends Fragment implements Constants{
	private String LOGTAG = "ContactUS";

	private EditText firstName;
	private EditText emailAdd;
	private EditText contactNum;
	private EditText message;

	private Button btn_send;

	private String validFirstName,validEmailId,validContactNum,
	validMessage,response_reg,status,result,response_status,response_token,error_message_reg,username,full_phone;
	private String	phone1="",phone2="",email;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		 // Shows the keyboard and resizes the window around it, so the form fields stay visible
		 // while typing.
		 getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
				 | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		View view = inflater.inflate(R.layout.contactus, null);

		try{
			AsyncTaskMyProfile asyncTaskmyProfile = new AsyncTaskMyProfile(getActivity().getApplicationContext());
			// get() waits for the profile response, so the fields read below are set before any
			// setText call uses them.
			result = asyncTaskmyProfile.execute().get();
			JSONObject jsonObject = new JSONObject(result);
			status= jsonObject.getString("status");
			// Only status "1" reads the profile data, and each key is optional. Missing keys leave
			// their field unset. A failed request leaves them all unset, and the form is still set up.
			if(status.equals("1")){

				JSONObject data = jsonObject.getJSONObject("data");
				if(data.has("username"))
					username= data.getString("username").toString().trim();
				if(data.has("contact"))
					phone1 = data.getString("contact").toString().trim();
				if(data.has("countryCode"))
					phone2 = data.getString("countryCode").toString().trim();
				if(data.has("email"))
					email = data.getString("email").toString().trim();

			}
		}catch (Exception e){
			e.printStackTrace();
		}
		try{

			firstName = (EditText) view.findViewById(R.id.edit_text_edit_first_name_cus);
			firstName.setText(username);
			emailAdd = (EditText) view.findViewById(R.id.edit_text_email_cus);
			emailAdd.setText(email);
			contactNum = (EditText) view.findViewById(R.id.edit_text_contact_num_cus);
			// The country code comes before the contact number. For example, "91" and "9876543210"
			// give "+919876543210", which is 13 characters and passes the length check. Without them
			// the field holds only the "+".
			full_phone = "+"+phone2+phone1;
			contactNum.setText(full_phone);
			message = (EditText) view.findViewById(R.id.edit_text_message_cus);

			btn_send = (Button) view.findViewById(R.id.button_send_cus);
			btn_send.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {


					Login log = new Login();
			    	// The session result picks the branch: true runs validation, false logs the
			    	// user out and nothing is sent.
			    	Boolean sessioncheck = log.sessionCheck(getActivity().getApplicationContext(), getActivity());
			    System.err.println(" HomeFragment : "+sessioncheck);
			if ( sessioncheck ) {
				InputMethodManager imm = (InputMethodManager)getActivity().
						getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				if(firstName.getText().toString().matches(pattern_username)) {
                              }
				// Checks run in a fixed order (name, email, contact, message). The first failure
				// shows its alert and stops the rest, so only one problem is reported per tap.
				if(firstName.getText().toString().trim().equals("")){
					showAlert("Please Enter First Name");
				}
				else {
					validFirstName = firstName.getText().toString().trim();
					if(emailAdd.getText().toString().trim().equalsIgnoreCase("")){
						showAlert("Please Enter Email Id");
					}
					else if( !isEmailValid(emailAdd.getText().toString()) ) {
						showAlert("Please Enter Valid Email Address");
					}
					else {
						validEmailId = emailAdd.getText().toString().trim();
						// The lower bound is tested on the trimmed text but the upper bound on the
						// raw text. For example, "+12345" (6 chars) passes, while a 15-character
						// number fails with the same 6 - 14 message.
						if(contactNum.getText().toString().trim().equals("")){
							showAlert("Please Enter Contact Number");
						}
						else if(contactNum.getText().toString().trim().length() < 6)
						{
							showAlert("Contact Number Must be Between 6 - 14 Characters");
						}
						else if(contactNum.getText().toString().length() > 14)
						{
							showAlert("Contact Number Must be Between 6 - 14 Characters");
						}
						else {
							  // Unlike the other fields, the contact number is stored untrimmed,
							  // exactly as typed.
							  validContactNum  = contactNum.getText().toString();
								  if(message.getText().toString().trim().equalsIgnoreCase("")){
									  showAlert("Please Enter Message");
								  }
								  else {
			 		 				validMessage =message.getText().toString().trim();
									successfulValidation();
								  }

						}

					}
				}
			         } else  {
					log.LogOut(getActivity().getApplicationContext(), getActivity());
				                }
			}
			});
		}catch (Exception e){
			// Any failure while wiring the form is only printed, and the inflated view is still
			// returned.
			e.printStackTrace();
		}

		return view;
	}

	public void successfulValidation(){

		try {

			AsyncTaskMyContactUs asyncTaskmycontactus = new AsyncTaskMyContactUs(
					getActivity().getApplicationContext());
			// Arguments go in the order name, email, contact, message. get() waits for the server
			// reply before parsing it.
			response_reg = asyncTaskmycontactus.execute(validFirstName,validEmailId,validContactNum,validMessage).get();

			JSONObject jsonObject = new JSONObject(response_reg);
			// optString returns an empty string for a missing key. If "status" is missing or holds
			// anything other than 1 or 0, neither branch runs and no message is shown.
			response_status = jsonObject.optString("status").toString().trim();
			response_token = jsonObject.optString("token").toString().trim();

			if (response_status.equals("1")) {
				// Success closes this screen first, and the fields are then cleared on the views
				// this fragment still holds.
				Success();
				firstName.setText("");
				emailAdd.setText("");
				contactNum.setText("");
				message.setText("");


			} else if (response_status.equals("0")) {
				error_message_reg= jsonObject.optString("message");
				showAlert(error_message_reg);
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	boolean isEmailValid(CharSequence eMail) {
		Pattern EMAIL_ADDRESS_PATTERN = Pattern
				.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
						"\\@" +
						"[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
						"(" +
						"\\." +
						"[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25}" +
						")+"
				);
		return EMAIL_ADDRESS_PATTERN.matcher(eMail).matches();
	}

	private void Success(){

		try {

			showDialog("Your request has been sent Successfully");
			// Pops back to the previous screen after the success dialog is requested.
			getActivity().getFragmentManager().popBackStack();

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	private void showDialog(String message) {

		try {
			// Both dialog helpers go through AlertDialog_message. Success messages use the title
			// "Contact Us!".
			AlertDialog_message alertDialog = new AlertDialog_message(
					getActivity());
			alertDialog
					.showDialog(message, "Contact Us!");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showAlert(String msg) {

		try {

			AlertDialog_message alertDialog = new AlertDialog_message(
					getActivity());
			// Validation errors and server errors share this one "Contact Us Failed!" title. Only
			// the message text tells them apart.
			alertDialog
					.showAlert_Feedback("Contact Us Failed!", msg);
	    } catch (Exception e) {

			e.printStackTrace();
		}
	}

}
