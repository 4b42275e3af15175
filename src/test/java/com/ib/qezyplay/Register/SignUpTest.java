package com.ib.qezyplay.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.ib.qezyplay.Backend;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.FCM.MyFirebaseInstanceIDService;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Screens;
import com.ib.qezyplay.SignInSignUpAfterInstallation;
import com.ib.qezyplay.Utils.TabBarActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        Screens.freshInstall();
        server = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    @Test
    public void newCustomerSignsUpAndReachesTheSubscriptionScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        Activity first = Screens.launch(SignInSignUpAfterInstallation.class);
        first.findViewById(R.id.button_signup_first).performClick();
        Activity signUp = Screens.follow(first);

        fill(signUp, "new.user@mail.example", "secret123", "India(+91)", "9876543210", true);
        Screens.settle(1500);
        assertEquals("Registered Successfully!", message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity next = Screens.follow(signUp);

        assertTrue(next instanceof FirstSubscription);
        JSONObject login = server.login("new.user@mail.example", "secret123");
        assertNotNull(login);
        assertEquals("+919876543210", login.getJSONObject("customer").getString("phone"));
        assertEquals(0, login.getInt("subscribed"));
        SharedPreferences prefs = app.getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
        assertEquals(0, prefs.getInt("subscribed", -1));
        String token = prefs.getString("AccessToken", "");
        assertEquals("[\"" + token + "\"]", server.meta(login.getJSONObject("customer").getString("oldId"), "sessionkey"));
        assertEquals("Harbor TV", DatabaseUtils.stringForQuery(DataBaseHelper.getDbInstance(app).getReadableDatabase(),
                "select name from channels where id = 960", null));
        assertEquals("no", app.getSharedPreferences("SignInSignUpAfterInstallation", Context.MODE_PRIVATE).getString("SignInSignUp", ""));
        List<JSONObject> devices = server.posts("registerdevices");
        assertEquals(1, devices.size());
        assertEquals(app.getSharedPreferences("Fcm_token_shared_pref", Context.MODE_PRIVATE).getString("fcmToken", null),
                devices.get(0).getString("device_id"));

        next.findViewById(R.id.button_subscription_continue).performClick();
        assertTrue(Screens.follow(next) instanceof TabBarActivity);
    }

    @Test
    public void eachCheckShowsItsMessageAndATakenEmailShowsTheServerMessage() throws Exception {
        server.register("taken@mail.example", "secret123");
        SignUp signUp = Screens.launch(SignUp.class);
        String[][] cases = {
                {"", "secret123", "India(+91)", "9876543210", "Please Enter Email Id"},
                {"someone@mail", "secret123", "India(+91)", "9876543210", "Please Enter Valid Email Address"},
                {"ok@mail.example", " ", "India(+91)", "9876543210", "Please Enter Password"},
                {"ok@mail.example", "short12", "India(+91)", "9876543210", "Password Must be Between 8 - 16 Characters"},
                {"ok@mail.example", "a-much-too-long-1", "India(+91)", "9876543210", "Password Must be Between 8 - 16 Characters"},
                {"ok@mail.example", "secret123", "Select Country", "9876543210", "Please Select Country"},
                {"ok@mail.example", "secret123", "India(+91)", "", "Please Enter Contact Number"},
                {"ok@mail.example", "secret123", "India(+91)", "12345", " Contact Number Must be Between 6 - 11 Numbers"},
                {"ok@mail.example", "secret123", "India(+91)", "123456789012", " Contact Number Must be Between 6 - 11 Numbers"},
        };
        for (String[] c : cases) {
            fill(signUp, c[0], c[1], c[2], c[3], true);
            assertEquals(c[0] + "/" + c[1] + "/" + c[3], c[4], message());
            assertEquals("Alert Message", title());
        }
        fill(signUp, "ok@mail.example", "secret123", "India(+91)", "9876543210", false);
        assertEquals("Please check Terms of service and Privacy policy", message());

        fill(signUp, "taken@mail.example", "secret123", "India(+91)", "9876543210", true);
        Screens.settle(1500);
        assertEquals("Registration Failed!", title());
        assertEquals("Email already exists", message());
        assertNull(server.login("ok@mail.example", "secret123"));
    }

    /** Types the form and taps Sign Up, after closing the last message so each check must show its own. */
    private static void fill(Activity signUp, String email, String password, String country, String phone, boolean terms) {
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        if (shown != null) shown.dismiss();
        ((EditText) signUp.findViewById(R.id.edit_text_email_reg)).setText(email);
        ((EditText) signUp.findViewById(R.id.edit_text_password_reg)).setText(password);
        Spinner countries = signUp.findViewById(R.id.spinner1);
        for (int i = 0; i < countries.getCount(); i++) {
            if (countries.getItemAtPosition(i).equals(country)) countries.setSelection(i);
        }
        ((EditText) signUp.findViewById(R.id.edit_text_contact_reg)).setText(phone);
        ((CheckBox) signUp.findViewById(R.id.chechbox_reg)).setChecked(terms);
        signUp.findViewById(R.id.button_sign_up_registration).performClick();
    }

    private static String message() {
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static String title() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
