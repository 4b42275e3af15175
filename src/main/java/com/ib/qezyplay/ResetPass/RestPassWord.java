/*
 * Shows a change-password form and, on each button press, runs a fixed sequence: a session check,
 * a non-empty current password, a blocking login call with the stored email and that password,
 * checks on the new and confirm fields, then a blocking reset call with the new password. Each
 * failed step shows a dialog titled Change Password Failed through showDialog and stops there,
 * while a failed session check logs the user out instead. On a successful login the returned user
 * id and token are saved to the resetPref preferences, but only the first time. A successful reset
 * clears all three fields and shows a separate dialog through showDialogSignUp.
 */
package com.ib.qezyplay.ResetPass;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.EditText;

import com.ib.qezyplay.AsyncTask.AsyncTaskToLoginOne;
import com.ib.qezyplay.AsyncTask.AsyncTaskToResetPass;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.AlertDialog_message;
import com.ib.qezyplay.Utils.PatternMatching;

import org.json.JSONObject;

/**
 * Class to change password.
 * 
 */
public class RestPassWord extends Fragment implements Constants {
    /**
     * Form fields for the current, new and confirm passwords; they are cleared only after a reset
     * the server accepts.
     */
    private EditText editText_temporary, editText_new_pass, editText_confirm_new;
    /**
     * Raw text read from the three fields on each click; after_confirm_pass holds the new password
     * once both copies match, and it is the value the reset request sends.
     */
    private  String before_current_pass, before_new_pass, before_confirm_pass, after_confirm_pass;
    private String LOGTAG = "RestPassWord";
    private PatternMatching pm;
    /**
     * Email sent with the current password in the login check; it is read once in onCreateView, so
     * it stays null when the LoggedIn flag is stored as false.
     */
    private String userEmail;
    private Button btn_reset_pass;
    private Boolean sessionValid;
    private Login login;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.resetpassword, null);
        login = new Login();
        editText_temporary = (EditText) view.findViewById(R.id.text_present_pass);

        editText_new_pass = (EditText) view.findViewById(R.id.text_new_pass);
        editText_confirm_new = (EditText) view.findViewById(R.id.text_cnew_pass);
        btn_reset_pass = (Button) view.findViewById(R.id.button_reset_pass);
        pm = new PatternMatching();
        // Login state and email come from the app-wide preferences file; when LoggedIn is missing
        // the default true still reads the email, and a missing email falls back to an empty
        // string.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);

        if (sharedPreferences.getBoolean("LoggedIn", true)) {
            userEmail = sharedPreferences.getString("email", "");
        }

        btn_reset_pass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The session is checked on every tap rather than once at creation, so a session
                // that ended while the form was open leads to LogOut in the else branch.
                sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                if (sessionValid) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before validation so the dialogs that follow appear
                    // without it.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    before_current_pass = editText_temporary.getText().toString();
                    before_new_pass = editText_new_pass.getText().toString();
                    before_confirm_pass = editText_confirm_new.getText().toString();
                    // Only the current password is checked before the login call; the new and
                    // confirm fields are validated afterwards, so even an empty new password costs
                    // one login round trip.
                    if (before_current_pass.isEmpty()) {
                        showDialog("Please Enter Current Password");
                    } else {
                        AsyncTaskToLoginOne asyncTaskToLoginOne = new AsyncTaskToLoginOne(getActivity().getApplicationContext());
                        try {
                            // get() blocks the UI thread until the login task finishes, so the
                            // screen freezes for the whole network round trip. A null or malformed
                            // result makes the JSONObject constructor throw, and the outer catch
                            // tells the user to check the connection and try again.
                            String result = asyncTaskToLoginOne.execute(userEmail, before_current_pass).get();
                            JSONObject jsonObject = new JSONObject(result);
                            String status = jsonObject.getString("status").toString().trim();
                            // Status "1" means the current password was accepted; any other value
                            // is reported as a wrong current password, not as a network problem.
                            if (status.equals("1")) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                String userId = dataObject.getString("userId").toString().trim();
                                String token = dataObject.getString("id").toString().trim();
                                SharedPreferences resetprefs = getActivity().getSharedPreferences("resetPref", Context.MODE_PRIVATE);
                                // The id and token are written only when no reset key exists, so
                                // the values from the first successful check stay even if later
                                // checks return different ones; commit writes synchronously.
                                if (!resetprefs.contains("reset")) {
                                    SharedPreferences.Editor editor = resetprefs.edit();
                                    editor.putString("id", userId);
                                    editor.putString("atoken", token);
                                    editor.putBoolean("reset", true);
                                    editor.commit();
                                }
                                if (before_new_pass.isEmpty()) {
                                    showDialog("Please Enter New Password");
                                } else {
                                    // As a regular expression, ^.{8,16}$ accepts 8 to 16
                                    // characters: abcd1234 (8) fits, while abcd123 (7) and a
                                    // 17-character string do not. The test itself is done by
                                    // pm.emailValidator.
                                    if (pm.emailValidator(before_new_pass, "^.{8,16}$")) {
                                        if (before_confirm_pass.isEmpty()) {
                                            showDialog("Please Enter Confirm Password");
                                        } else {
                                            // The new password has already passed its length
                                            // check, so a confirm value of the wrong length fails
                                            // here with its own message before any mismatch
                                            // message.
                                            if (pm.emailValidator(before_confirm_pass, "^.{8,16}$")) {
                                                // Equality is exact and case-sensitive, so Secret123
                                                // and secret123 count as a mismatch.
                                                if (before_new_pass.equals(before_confirm_pass)) {
                                                    after_confirm_pass = before_new_pass;
                                                    try {
                                                        AsyncTaskToResetPass asyncTaskToResetPass = new AsyncTaskToResetPass(getActivity().getApplicationContext());
                                                        // Only the new password is passed as an argument,
                                                        // and get() again holds the click handler until the
                                                        // reset response arrives.
                                                        String respo = asyncTaskToResetPass.execute(after_confirm_pass).get();
                                                        JSONObject resetObject = new JSONObject(respo);
                                                        String resetstatus = resetObject.getString("status");
                                                        // The fields are cleared only on status "1". Any other
                                                        // status or a failed request shows an error and the
                                                        // entered text stays in the fields.
                                                        if (resetstatus.equals("1")) {
                                                            showDialogSignUp("Password has changed successfully", "Change Password Success ");
                                                            editText_confirm_new.setText("");
                                                            editText_new_pass.setText("");
                                                            editText_temporary.setText("");
                                                        } else {
                                                            // Shows the server's message when the response has
                                                            // one, and otherwise the no-internet text from
                                                            // Constants.
                                                            showDialog(resetObject.optString("message", NO_INTERNET_MESSAGE));
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        showDialog(NO_INTERNET_MESSAGE);
                                                    }
                                                } else {
                                                    showDialog("Passwords do not match. Please try again ");
                                                }

                                            } else {
                                                showDialog("Confirm Password must be minimum of 8-16 characters. ");
                                            }
                                        }
                                    } else {
                                        showDialog("New Password must be minimum of 8-16 characters. ");
                                    }
                                }
                            } else {
                                showDialog("Please check your current password");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showDialog(NO_INTERNET_MESSAGE);
                        }
                    }
                } else {
                    // With an invalid session the user is logged out and no field is read or
                    // validated.
                    login.LogOut(getActivity().getApplicationContext(), getActivity());
                }
            }
        });

        return view;


    }

    /**
     * Shows a failure dialog titled Change Password Failed; any exception while building or
     * showing it is printed and dropped, so it never escapes the click handler.
     */
    private void showDialog(String message) {
        try {
            new AlertDialog_message(getActivity()).showDialog(message,"Change Password Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a success dialog with the given title and message; the Ok listener is empty, so
     * tapping Ok only closes the dialog, and because it is cancelable Back also dismisses it.
     */
    public void showDialogSignUp(String msg, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
