/*
 * Launch screen that waits SPLASH_DISPLAY_LENGTH ms and then routes to first-run, Login or profile
 * selection, based on several preference files. When "SignInSignUp" is "no" and a previous sync
 * time is stored, a DailySync runs once at least 24 whole hours have passed, and the new time is
 * saved. Any other value except "yes", including a missing key, is treated as first launch: an
 * external folder is created, "activity_executed" is set, and seed data is inserted through
 * liveInsertInfo. Without network, no routing is scheduled, and only the dialog's Ok closes the
 * activity.
 */
package com.ib.qezyplay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.DataBaseConnection.liveInsertInfo;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.Profile.ProfilesSync;
import com.ib.qezyplay.SyncCall.DailySync;
import com.ib.qezyplay.Utils.ExternalFolder;
import com.ib.qezyplay.Utils.SelectProfile;
import com.ib.qezyplay.Utils.ServiceManager;
import com.ib.qezyplay.Utils.toGetOsVersion;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;

public class SplashScreen extends Activity implements Constants {

	public static Context context;
	/**
	 * The delay is in milliseconds and is applied through postDelayed.
	 */
	private final int SPLASH_DISPLAY_LENGTH = 500;
	private String LOGTAG = "SplashScreen";
	private ProfilesSync profilesSync;
	private DailySync dailySync;
	private Calendar calendar=null;
	private Timestamp ourJavaTimestampObject;
	private Timestamp ourTimestampObject;
	private Handler handler = new Handler();
	private toGetOsVersion toGetOsVersion;
	private ExternalFolder externalFolder;
	@Override
	public void onCreate(Bundle icicle) {
		SharedPreferences pre = getSharedPreferences("com.ideabytes.qezyplay.qezyplay_new_reg",Context.MODE_PRIVATE);
		SharedPreferences timePrefs = getSharedPreferences("syncCall", Context.MODE_PRIVATE);
		SharedPreferences signIN = getSharedPreferences("SignInSignUpAfterInstallation",MODE_PRIVATE);
		SharedPreferences signInSignUp = getSharedPreferences("SignInSignUpAfter",MODE_PRIVATE);
		SharedPreferences pref = getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE);
		SharedPreferences refs = getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
		profilesSync= new ProfilesSync();
		super.onCreate(icicle);
		setContentView(R.layout.splash);
		toGetOsVersion =new toGetOsVersion();
		// When offline, the else branch is skipped, so nothing navigates away from this screen.
		boolean isInternetPresent = new ServiceManager(getApplicationContext()).checkNetworkOn();
		if(!isInternetPresent){
			showDialog("Please check your internet and try again");
		}
		else{ 
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

							// Three cases on the stored value: "no" runs the sync and session
							// checks, "yes" always goes to Login, and anything else counts as
							// first launch.
							if(signIN.getString("SignInSignUp", "").equals("no")){

								if(pref.getBoolean("activity_executed", false)){
									// The sync check is skipped when no previous time is stored,
									// because the default "" has length 0.
									if(timePrefs.getString("Time", "").length()>0){

										calendar = Calendar.getInstance();
										ourJavaTimestampObject = new Timestamp(calendar.getTime().getTime());
										String time = timePrefs.getString("Time", "");
										DateFormat formatter ; 
										// The stored text comes from String.valueOf(Timestamp)
										// further down, and this pattern parses it back.
										formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
										java.util.Date date = null;
										try {
											date = formatter.parse(time);
										} catch (ParseException e) {
											e.printStackTrace();
										}
										Timestamp timeStampDate = new Timestamp(date.getTime());
										// Gives whole elapsed hours. For example, 23 h 59 m gives
										// 23, which is not enough to trigger a sync.
										long result = printDifference(timeStampDate, ourJavaTimestampObject);
										System.out.println(" result :"+result);
										if(result >= 24){
											dailySync = new DailySync();
											try {
												dailySync.sync(getApplicationContext());
												// Reuses the calendar captured before the sync, so
												// the saved time is when the check began, not when
												// the sync finished.
												ourTimestampObject = new Timestamp(calendar.getTime().getTime());
												SharedPreferences.Editor editor = timePrefs.edit();
												// The time is saved only if sync throws no
												// JSONException. After a failure, the next launch
												// still sees 24 or more hours and retries.
												editor.putString("Time", String.valueOf(ourTimestampObject));
												editor.commit();
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}
									}
									// Profile selection requires "logging"="yes" and a "SignIn"
									// flag that is true or absent, because the default is true.
									// Otherwise Login opens.
									if(refs.getString("logging", "").equals("yes") && signInSignUp.getBoolean("SignIn", true)){
										Intent intent =new Intent(SplashScreen.this.getApplication() , SelectProfile.class);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(intent);
										SplashScreen.this.finish();
									}
									else{
											Intent intent =new Intent(SplashScreen.this.getApplicationContext(), Login.class);
										startActivity(intent);
										SplashScreen.this.finish();


									}

								}

							}
							else if(signIN.getString("SignInSignUp", "").equals("yes")){
								Intent intent =new Intent(SplashScreen.this.getApplicationContext(), Login.class);
								startActivity(intent);
								SplashScreen.this.finish();

							}
							else {
								// First-launch path.
								externalFolder=new ExternalFolder();
								externalFolder.creatingExternalFolder(getApplicationContext());
								SharedPreferences.Editor ed = pref.edit();
								// Saving this flag lets the "no" branch of later launches go on to
								// the sync and login checks.
								ed.putBoolean("activity_executed",true);
								ed.commit();
								Intent intent =new Intent(SplashScreen.this.getApplicationContext(), SignInSignUpAfterInstallation.class);
								startActivity(intent);
								// finish only schedules destruction, so the inserts below still
								// run inside this runnable.
								SplashScreen.this.finish();
								// Each insert uses its own instance built on the application
								// context rather than on the finishing activity.
								new liveInsertInfo(getApplicationContext()).insertBouquet();
								new liveInsertInfo(getApplicationContext()).insertChannelInfo();
								new liveInsertInfo(getApplicationContext()).insertBouquetVsChannel();
								new liveInsertInfo(getApplicationContext()).insertVersioning();

							}
				}

			}, SPLASH_DISPLAY_LENGTH);
		}
		
		


	}
	/**
	 * Returns whole hours from date to date2. For example, 1 day 3 h 45 m gives 1*24+3 = 27.
	 * Minutes and seconds are computed but dropped. A negative gap truncates toward zero, so -90
	 * min gives -1.
	 */
	public long printDifference(java.util.Date date, java.util.Date date2) {
		//milliseconds
		long totalHours=0;
		long different = date2.getTime() - date.getTime();

		long secondsInMilli = 1000;
		long minutesInMilli = secondsInMilli * 60;
		long hoursInMilli = minutesInMilli * 60;
		long daysInMilli = hoursInMilli * 24;

		long elapsedDays = different / daysInMilli;
		different = different % daysInMilli;

		long elapsedHours = different / hoursInMilli;
		different = different % hoursInMilli;

		long elapsedMinutes = different / minutesInMilli;
		different = different % minutesInMilli;

		long elapsedSeconds = different / secondsInMilli;

		totalHours=elapsedDays*24+elapsedHours;

		return totalHours;

	}
	/**
	 * Ok cancels the dialog and finishes the activity. Because the dialog is cancelable, pressing
	 * back only dismisses it and the activity stays open.
	 */
	public void showDialog(String message) {

		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		builder1.setTitle("Network Alert!");
		builder1.setMessage(message);
		builder1.setCancelable(true);
		builder1.setPositiveButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						finish();
					}
				});
		AlertDialog alert11 = builder1.create();
		alert11.show();

	}
}
