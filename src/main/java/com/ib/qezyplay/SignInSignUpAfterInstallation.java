/*
 * First-run screen that offers sign-in or sign-up. Before it wires the buttons, it shows at most
 * one pending update dialog that is flagged in the MyAppData singleton, and clears that flag. Both
 * buttons write "SignInSignUp"="yes" into the "SignInSignUpAfterInstallation" preference file.
 * SplashScreen reads that file, so later launches go straight to Login.
 */
package com.ib.qezyplay;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.Register.SignUp;
import com.ib.qezyplay.Utils.AlertDialog_message;
import com.ib.qezyplay.Utils.MyAppData;

@SuppressWarnings("deprecation")
public class SignInSignUpAfterInstallation extends Activity {

private Button button_sign_in_first,button_sign_up_first;
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		
		setContentView(R.layout.signinsignup);
		// The force-update flag takes priority. If both flags are set, only the force dialog
		// appears and the update flag stays set for a later visit.
		if(MyAppData.getInstance().isHasShownAlertDialogForce()){
			// The flag is cleared before the dialog is shown, so recreating this activity, for
			// example on rotation, does not show the dialog again.
			MyAppData.getInstance().setHasShownAlertDialogForce(false);
			MyAppData.getInstance().setIsChangedForce("yes");
			new AlertDialog_message(SignInSignUpAfterInstallation.this).showAlertForceUpdate("Please install Latest version of Qezy®Play", "Update is Required!");
			
		}
		else if(MyAppData.getInstance().isHasShownAlertDialogUpdate()){
			MyAppData.getInstance().setHasShownAlertDialogUpdate(false);
			MyAppData.getInstance().setIsChangedUpdate("yes");
			new AlertDialog_message(SignInSignUpAfterInstallation.this).showAlertUpdate("Please install Latest version of Qezy®Play", "Update Available!");
			
		}
		
		// This is the same file and key that SplashScreen checks to choose between Login and this
		// first-run screen.
		final SharedPreferences sharedPreferences = getSharedPreferences("SignInSignUpAfterInstallation", MODE_PRIVATE);
		button_sign_in_first=(Button)findViewById(R.id.button_signin_first);
		button_sign_up_first=(Button)findViewById(R.id.button_signup_first);
		button_sign_in_first.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {

				
				SharedPreferences.Editor editor = sharedPreferences.edit(); //Get the editor
				editor.putString("SignInSignUp", "yes"); //Add a value to the editor.
				// commit writes synchronously, so the "yes" value is saved before Login starts.
				editor.commit(); //commit the changes.
				
				if(sharedPreferences.contains("SignInSignUp")) {
				}
				Intent intent =new Intent(SignInSignUpAfterInstallation.this.getApplicationContext(), Login.class);
				startActivity(intent);
				// Finishing removes this screen from the back stack, so pressing back from Login
				// does not return here.
				finish();

			}});
		button_sign_up_first.setOnClickListener(new View.OnClickListener(){
			@SuppressWarnings("deprecation")
			public void onClick(View view) {

			SharedPreferences.Editor editor = sharedPreferences.edit(); //Get the editor
			editor.putString("SignInSignUp", "yes"); //Add a value to the editor.
			editor.commit(); //commit the changes.
			// Unlike sign-in, this does not call finish, so pressing back from SignUp returns to
			// this screen.
			Intent intent =new Intent(SignInSignUpAfterInstallation.this.getApplicationContext(),SignUp.class);
			startActivity(intent);						

			}});
		
	}

	
}
