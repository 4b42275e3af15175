/*
 * Activity for requesting a temporary password by username or email. On creation it may show a
 * force-update or optional-update alert driven by MyAppData flags. It also marks "passwordReset"
 * as "yes" in the "resetpass" preferences. On click it validates the input and awaits
 * AsyncTaskForgotPass, then reports the JSON status. On success the OK button returns to Login and
 * closes this screen. onResume uses a counter to re-show a pending update alert when the user
 * comes back to this screen.
 */
package com.ib.qezyplay.ResetPass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.ib.qezyplay.AsyncTask.AsyncTaskForgotPass;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.AlertDialog_message;
import com.ib.qezyplay.Utils.MyAppData;
import com.ib.qezyplay.Utils.PatternMatching;

import org.json.JSONObject;

public class PasswordReset extends Activity implements Constants
{
    private String TAG = "PasswordReset";
    private EditText  editText_email_fp;
    private String before_enter_email, after_enter_email;
    private PatternMatching pm;
    private String error_message_fp, response_status_fp, response_forgot;
    private Button button_forgot;
    /**
     * Counts onResume calls so the first resume, which directly follows onCreate, skips the
     * update-alert check.
     */
    private int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.forgot_password);

        editText_email_fp = (EditText) findViewById(R.id.text_email_forgotpass);


        // A force update takes precedence over an optional one. Each "has shown" flag is cleared
        // and its IsChanged value set to "yes", which is what onResume checks later to show the
        // alert again.
        if(MyAppData.getInstance().isHasShownAlertDialogForce())
        {
            MyAppData.getInstance().setHasShownAlertDialogForce(false);
            MyAppData.getInstance().setIsChangedForce("yes");

            AlertDialog_message alertDialog_message = new AlertDialog_message(PasswordReset.this);
            alertDialog_message.showAlertForceUpdate("Please install Latest version of Qezy\u00aePlay", "Update is Required!");
        }
        else if(MyAppData.getInstance().isHasShownAlertDialogUpdate())
        {
            MyAppData.getInstance().setHasShownAlertDialogUpdate(false);
            MyAppData.getInstance().setIsChangedUpdate("yes");

            AlertDialog_message alertDialog_message = new AlertDialog_message(PasswordReset.this);
            alertDialog_message.showAlertUpdate("Please install Latest version of Qezy\u00aePlay", "Update Available!");
        }

        button_forgot = (Button) findViewById(R.id.button_button_rpass_forgot);

        pm = new PatternMatching();

        // Written on every creation, so the key reads "yes" once this screen has opened.
        SharedPreferences sharedPreferences = getSharedPreferences("resetpass", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("passwordReset", "yes");
        editor.commit();
        editor.apply();


        button_forgot.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                before_enter_email = editText_email_fp.getText().toString().trim();

                // Input passes if it matches either pattern_email or pattern_username. Empty input
                // and input matching neither pattern get a separate message.
                if(before_enter_email.isEmpty())
                {
                    showDialog("Please Enter Registered Username or Email");
                }
                else if (!pm.emailValidator(before_enter_email, pattern_email)
                        && !pm.emailValidator(before_enter_email, pattern_username))
                {
                    showDialog("Please enter valid Username or Email");
                }
                else
                {
                    after_enter_email = before_enter_email;

                    try
                    {
                        AsyncTaskForgotPass asyncTaskForgotPass = new AsyncTaskForgotPass(getApplicationContext());
                        // get() waits on the click thread for the request's string result.
                        response_forgot = asyncTaskForgotPass.execute(after_enter_email).get();

                        JSONObject jsonObject = new JSONObject(response_forgot);

                        response_status_fp = jsonObject.getString("status").toString().trim();

                        // "1" shows the success dialog and clears the field. "0" shows the
                        // server's message, and optString yields "" when that key is absent. Any
                        // other status shows nothing.
                        if(response_status_fp.equals("1"))
                        {
                            Success("Temporary Password is sent to your Registered Email Id,Please check your email");

                            editText_email_fp.setText("");

                        }
                        else if(response_status_fp.equals("0"))
                        {
                            error_message_fp = jsonObject.optString("message");
                            showDialog(error_message_fp);
                        }


                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        showDialog(NO_INTERNET_MESSAGE);
                    }
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Example: the resume right after onCreate makes flag 1 and is skipped; returning from
        // another screen makes it 2 and runs the checks.
        flag++;
        if(flag > 1)
        {
            // An alert is shown again only while its "has shown" flag is false and its IsChanged
            // value is "yes". The force alert is checked before the optional one.
            if(!MyAppData.getInstance().isHasShownAlertDialogForce() &&
                    MyAppData.getInstance().getIsChangedForce().equals("yes"))
            {
                AlertDialog_message alertDialog_message = new AlertDialog_message(PasswordReset.this);
                alertDialog_message.showAlertForceUpdate("Please install Latest version of Qezy\u00aePlay", "Update is Required!");
            }
            else
            if(!MyAppData.getInstance().isHasShownAlertDialogUpdate() &&
                    MyAppData.getInstance().getIsChangedUpdate().equals("yes"))
            {
                AlertDialog_message alertDialog_message = new AlertDialog_message(PasswordReset.this);
                alertDialog_message.showAlertUpdate("Please install Latest version of Qezy\u00aePlay", "Update Available!");
            }
        }
    }


    /**
     * Every message uses the "Forgot Password" title; failures while showing it are only printed.
     */
    private void showDialog(String message)
    {
        try
        {
            AlertDialog_message alertDialog_message = new AlertDialog_message(PasswordReset.this);
            alertDialog_message.showDialog(message,"Forgot Password");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * Wraps the success dialog so an exception while building or showing it is printed and does
     * not propagate.
     */
    private void Success(String message)
    {
        try
        {
            showDialogSignUp(message,"Forgot Password");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    public void showDialogSignUp(String message, String title)
    {

        // The dialog is cancelable, so dismissing it without pressing Ok leaves the user on this
        // screen.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(PasswordReset.this);


        builder1.setTitle(title);
        builder1.setMessage(message);
        builder1.setCancelable(true);
        builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                // Login is started before this activity finishes. Then whatever Login.getInstance
                // returns, if not null, is also finished.
                Intent i = new Intent(getApplicationContext(), Login.class);

                startActivity(i);


                finish();
                Login login = Login.getInstance();
                if(login != null)
                {
                 login.finish();
                }
            }
        });

        AlertDialog alert11 = builder1.create();
        alert11.show();


    }

}
