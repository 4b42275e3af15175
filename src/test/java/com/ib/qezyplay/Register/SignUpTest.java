/*
 * Drives the sign-up screen through Robolectric against the test backend held in WithBackend's
 * server field. The first test walks from the first-launch screen through a valid form to the
 * subscription screen and then the tab bar, and checks what the server, the app's prefs and its
 * database hold afterwards. The second test runs each invalid form and a taken email through the
 * same fill helper and checks the alert each one raises. The third checks the country list under a
 * French locale. fill sets every field on every call, so a single SignUp activity can be reused
 * across all the cases.
 */
package com.ib.qezyplay.Register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Screens;
import com.ib.qezyplay.SignInSignUpAfterInstallation;
import com.ib.qezyplay.Utils.TabBarActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

public class SignUpTest extends WithBackend {
    @Test
    public void newCustomerSignsUpAndReachesTheSubscriptionScreen() throws Exception {
        // The ANDROID_ID and the push token are stored before any screen starts, so the device
        // registration made later can carry that token.
        Screens.giveDeviceIds("a1b2c3d4e5f60718");
        Activity first = Screens.launch(SignInSignUpAfterInstallation.class);
        first.findViewById(R.id.button_signup_first).performClick();
        // follow keeps settling and starting whatever activity was launched until none has been
        // started for about two seconds, then returns the last one, here the sign-up screen.
        Activity signUp = Screens.follow(first);

        fill(signUp, "new.user@mail.example", "secret123", "India(+91)", "9876543210", true);
        // Registration goes over the network, so the looper and real time both move on for about
        // 1.5 s before the alert is read.
        Screens.settle(1500);
        Screens.assertAlert("Success!", "Registered Successfully!");
        // assertAlert has already clicked OK, and follow then picks up the screen the app goes to
        // after registering.
        Activity next = Screens.follow(signUp);

        assertTrue(next instanceof FirstSubscription);
        JSONObject login = server.login("new.user@mail.example", "secret123");
        assertNotNull(login);
        // The stored phone is the chosen country's code followed by the number: India(+91) and
        // 9876543210 give +919876543210.
        assertEquals("+919876543210", login.getJSONObject("customer").getString("phone"));
        assertEquals(0, login.getInt("subscribed"));
        SharedPreferences prefs = Screens.prefs("com.ib.qezyplay");
        // The -1 default means a missing key fails the check, since the expected stored value is
        // 0.
        assertEquals(0, prefs.getInt("subscribed", -1));
        String token = prefs.getString("AccessToken", "");
        // The customer's sessionkey meta must be a JSON array holding just the access token this
        // device stored.
        assertEquals("[\"" + token + "\"]", server.meta(login.getJSONObject("customer").getString("oldId"), "sessionkey"));
        assertEquals("Harbor TV", Screens.query("select name from channels where id = 960"));
        // The first-launch screen's own prefs file records no once sign-up has gone through.
        assertEquals("no", Screens.prefs("SignInSignUpAfterInstallation").getString("SignInSignUp", ""));
        List<JSONObject> devices = server.posts("registerdevices");
        // Exactly one device registration is posted, and its device_id is the push token that
        // giveDeviceIds stored.
        assertEquals(1, devices.size());
        assertEquals(Screens.prefs("Fcm_token_shared_pref").getString("fcmToken", null),
                devices.get(0).getString("device_id"));

        next.findViewById(R.id.button_subscription_continue).performClick();
        assertTrue(Screens.follow(next) instanceof TabBarActivity);
    }

    @Test
    public void eachCheckShowsItsMessageAndATakenEmailShowsTheServerMessage() throws Exception {
        server.register("taken@mail.example", "secret123");
        SignUp signUp = Screens.launch(SignUp.class);
        // Each row holds email, password, country, phone and the expected alert message; every row
        // is valid apart from the one field named by its message. "short12" has 7 characters and
        // "a-much-too-long-1" has 17, just outside 8–16. "12345" has 5 digits and "123456789012"
        // has 12, just outside 6–11. The phone messages start with a space because they must match
        // the app's text exactly.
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
            Screens.assertAlert("Alert Message", c[4]);
        }
        // With every field valid, the unticked terms box is the only fault left.
        fill(signUp, "ok@mail.example", "secret123", "India(+91)", "9876543210", false);
        Screens.assertAlert("Alert Message", "Please check Terms of service and Privacy policy");

        // The taken email passes every local check, so the alert shows the server's refusal.
        fill(signUp, "taken@mail.example", "secret123", "India(+91)", "9876543210", true);
        Screens.settle(1500);
        Screens.assertAlert("Registration Failed!", "Email already exists");
        assertNull(server.login("ok@mail.example", "secret123"));
    }

    @Test
    @Config(qualifiers = "fr")
    public void theCountryListKeepsItsCountriesUnderAnotherLanguage() {
        Spinner countries = Screens.launch(SignUp.class).findViewById(R.id.spinner1);
        boolean india = false;
        // |= keeps the flag true once any position matches, without leaving the loop early.
        for (int i = 0; i < countries.getCount(); i++) india |= countries.getItemAtPosition(i).equals("India(+91)");
        assertTrue(india);
    }

    /** Types the form and taps Sign Up. */
    private static void fill(Activity signUp, String email, String password, String country, String phone, boolean terms) {
        ((EditText) signUp.findViewById(R.id.edit_text_email_reg)).setText(email);
        ((EditText) signUp.findViewById(R.id.edit_text_password_reg)).setText(password);
        Spinner countries = signUp.findViewById(R.id.spinner1);
        // Items are matched by exact text. If nothing matches, the selection stays where it was,
        // and a later match would override an earlier one.
        for (int i = 0; i < countries.getCount(); i++) {
            if (countries.getItemAtPosition(i).equals(country)) countries.setSelection(i);
        }
        ((EditText) signUp.findViewById(R.id.edit_text_contact_reg)).setText(phone);
        ((CheckBox) signUp.findViewById(R.id.chechbox_reg)).setChecked(terms);
        signUp.findViewById(R.id.button_sign_up_registration).performClick();
    }
}
