/*
 * Fragment screen for changing the account email. On creation it reads the stored email from the
 * "com.ib.qezyplay" preferences. On click, it first checks the inputs and the new email's format.
 * It then sends the stored email with the entered current password to AsyncTaskToLoginOne. Only
 * when that returns status "1" does it send the new email through AsyncTaskToResetPass. Both
 * requests are awaited on the click thread, and the results are reported through
 * AlertDialog_message.
 */
package com.ib.qezyplay.ResetPass;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ib.qezyplay.AsyncTask.AsyncTaskToLoginOne;
import com.ib.qezyplay.AsyncTask.AsyncTaskToResetPass;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.AlertDialog_message;
import com.ib.qezyplay.Utils.PatternMatching;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeEmail extends Fragment implements Constants
{
    /**
     * Input values are kept in fields because the click listener sets them and the later request
     * steps read them.
     */
    private  EditText editText_current_pass, editText_new_email;
    private Button btn_email;
    private  String LOGTAG = "ChangeEmail";
    private String before_current_pass, before_new_email, after_email;
    private PatternMatching pm;
    private String userEmail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.changeemail, null);

        editText_current_pass = view.findViewById(R.id.text_present_pass_email);
        editText_new_email     =view.findViewById(R.id.text_new_email);
        btn_email = view.findViewById(R.id.button_change_email);

        pm = new PatternMatching();

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);

        // The default of true treats a missing "LoggedIn" key as logged in. In that case userEmail
        // becomes the stored email, or "" if none is stored.
        if(sharedPreferences.getBoolean("LoggedIn", true))
        {
             userEmail = sharedPreferences.getString("email", "");


            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The email is written back as a string, the type every reader of this key expects.
            editor.putString("email", userEmail);
            editor.commit();
        }

        btn_email.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                before_current_pass = editText_current_pass.getText().toString().trim();
                before_new_email = editText_new_email.getText().toString().trim();

                // Checks run in order and the first failure returns with a message. Both fields
                // empty asks for the password; a password with no email asks for the email; any
                // other input goes to the email pattern check.
                if(before_current_pass.isEmpty() && before_new_email.isEmpty())

                {
                    showDialog("Please Enter Current Password");
                    return;
                }

                else  if(!before_current_pass.isEmpty() && before_new_email.isEmpty())

                {
                    showDialog("Please Enter New Email ");
                    return;
                }

                else if(pm.emailValidator(before_new_email, pattern_email))
                {
                    after_email = before_new_email;
                }
                else
                {
                    showDialog("Please enter valid emailId");
                    return;
                }

                // Verification reuses the login request with the stored email and the entered
                // current password.
                AsyncTaskToLoginOne asyncTaskToLoginOne = new AsyncTaskToLoginOne(getActivity().getApplicationContext());
                String response = null;
                boolean passwordVerified = false;

                try
                {
                    response = asyncTaskToLoginOne.execute(userEmail, before_current_pass).get();

                    JSONObject jsonObject = new JSONObject(response);

                    String status = jsonObject.getString("status").toString().trim();

                    // Status "1" counts as a correct password. Its userId and id values are kept
                    // for later reset calls.
                    if(status.equals("1"))
                    {
                        passwordVerified = true;
                        JSONObject   dataObject = jsonObject.getJSONObject("data");

                        String id_enter = dataObject.getString("userId").toString().trim();
                        String atoken_enter = dataObject.getString("id").toString().trim();

                        SharedPreferences resetPrefs = getActivity().getSharedPreferences("resetPref", Context.MODE_PRIVATE);

                        // Values are written only the first time; once "reset" exists, later
                        // successful checks leave the stored id and atoken unchanged.
                        if(!resetPrefs.contains("reset"))
                        {
                            SharedPreferences.Editor editor = resetPrefs.edit();
                            editor.putString("id", id_enter);
                            editor.putString("atoken", atoken_enter);
                            editor.putBoolean("reset", true);
                            editor.commit();
                        }
                    }
                }
                catch (InterruptedException e)
                {

                    e.printStackTrace();

                }
                catch (ExecutionException e)
                {

                    e.printStackTrace();

                }
                catch (JSONException e)
                {
                    e.printStackTrace();

                }

                // A non-"1" status or any caught exception leaves this false, so no email change
                // is sent and no message is shown.
                if(!passwordVerified)
                {
                    return;
                }

                try
                {
                    AsyncTaskToResetPass asyncTaskToResetPass = new AsyncTaskToResetPass(getActivity().
                            getApplicationContext());
                    // Only the new email is passed to this request, and its result is awaited here
                    // as well.
                    String  respo = asyncTaskToResetPass.execute(after_email).get();

                    JSONObject jsonObject = new JSONObject(respo);

                    String status = jsonObject.getString("status");

                    // Only status "1" gives feedback; any other status or an exception ends with
                    // no dialog.
                    if(status.equals("1"))
                    {
                        showDialog("Your email has been changed successfully");
                    }


                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }




            }
        });



        return view;
    }


    /**
     * Every message uses the "Change Password" title; errors while building or showing the dialog
     * are only printed.
     */
    private void showDialog(String message)
    {
        try
        {
            AlertDialog_message alertDialog_message = new AlertDialog_message(getActivity());
            alertDialog_message.showDialog(message, "Change Password");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

}
