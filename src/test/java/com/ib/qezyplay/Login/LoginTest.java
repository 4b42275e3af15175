/*
 * Runs login screens against the backend. A subscribed customer with two profiles, a two-device
 * limit and two old session keys signs in, lands on profile choice and picks one. The other test
 * covers the input checks, an unreachable server, remember-me and the forgot-password and sign-up
 * links. logIn sets the remember box, signs in and waits, returning the same screen so it can be
 * passed to Screens.follow. addProfile posts a form straight to the profiles endpoint to arrange
 * server data before the app starts.
 */
package com.ib.qezyplay.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Register.SignUp;
import com.ib.qezyplay.ResetPass.PasswordReset;
import com.ib.qezyplay.Screens;
import com.ib.qezyplay.SignInSignUpAfterInstallation;
import com.ib.qezyplay.Utils.SelectProfile;
import com.ib.qezyplay.Utils.TabBarActivity;

import org.json.JSONObject;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoginTest extends WithBackend {
    @Test
    public void subscribedCustomerLogsInAndChoosesOneOfTwoProfiles() throws Exception {
        Screens.giveDeviceIds("a1b2c3d4e5f60718");
        // register returns the user's old id, which keys the subscription, the profiles and the
        // meta values set next.
        String oldId = server.register("viewer@mail.example", "secret123");
        server.subscribe(oldId, "2");
        addProfile(oldId, "Dad", "profile_men1.png");
        String kidId = addProfile(oldId, "Kid", "profile_kid1.png");
        server.setMeta(oldId, "session_restrict", "2");
        // With a limit of 2 and two keys already stored, this login has to push one key out.
        server.setMeta(oldId, "sessionkey", "[\"old1\",\"old2\"]");
        Activity first = Screens.launch(SignInSignUpAfterInstallation.class);
        first.findViewById(R.id.button_signin_first).performClick();
        Activity login = Screens.follow(first);

        Activity next = Screens.follow(logIn(login, "viewer@mail.example", "secret123", false));

        assertTrue(next instanceof SelectProfile);
        // describe lists both profile names quoted and in creation order.
        assertTrue(Screens.describe(next), Screens.describe(next).contains("\"Dad\" \"Kid\""));
        SharedPreferences prefs = Screens.prefs("com.ib.qezyplay");
        String token = prefs.getString("AccessToken", "");
        assertEquals(oldId, prefs.getString("oldid", ""));
        assertEquals("yes", prefs.getString("logging", ""));
        assertEquals(1, prefs.getInt("subscribed", -1));
        // From ["old1","old2"] with a limit of 2, the oldest key old1 is dropped and the new
        // access token is appended, giving ["old2", token].
        assertEquals("[\"old2\", \"" + token + "\"]", server.meta(oldId, "sessionkey"));
        assertEquals(Screens.prefs("Fcm_token_shared_pref").getString("fcmToken", null),
                server.posts("registerdevices").get(0).getString("device_id"));
        assertEquals("Dad,Kid",
                Screens.query("select group_concat(name) from (select name from profiles where pUserId = ? order by id)", oldId));
        // Channel 960 being present shows the catalogue was loaded during login.
        assertEquals("Harbor TV", Screens.query("select name from channels where id = 960"));
        // the access token, session keys and device registration went to the service hosts over TLS
        assertFalse(server.plain().toString(), server.plain().toString().contains("tvservice.example"));

        // Grid index 1 is Kid. Choosing it opens the tab screen and stores Kid's server id as pSID
        // and its name as Selectedprofile.
        Screens.tapItem(next.findViewById(R.id.gridView_select_profile), 1);
        assertTrue(Screens.follow(next) instanceof TabBarActivity);
        assertEquals(kidId, Screens.prefs("profilenmae").getString("pSID", ""));
        assertEquals("Kid", prefs.getString("Selectedprofile", ""));
    }

    @Test
    public void checksWrongPasswordAndRememberMe() throws Exception {
        server.register("viewer@mail.example", "secret123");
        Login login = Screens.launch(Login.class);
        // Each row gives the username, the password and the expected alert message; the first
        // message has two spaces, matched as it stands.
        String[][] cases = {
                {"", "", "Please Enter Registered  Username or Email"},
                {"viewer", "", "Please Enter Password "},
                {"", "secret123", "Please Enter Username or Email"},
                {"viewer", "wrong-pass", "Invalid email/username or password"},
        };
        for (String[] c : cases) {
            logIn(login, c[0], c[1], false);
            Screens.assertAlert("Login Failed!", c[2]);
        }
        // The progress indicator is hidden again after each failed attempt.
        assertEquals(View.GONE, login.findViewById(R.id.progress_login).getVisibility());
        server.stop(); // the backend can't be reached: the login fails with a message
        logIn(login, "viewer", "secret123", false);
        Screens.assertAlert("Login Failed!", "Please check your internet and try again");
        assertEquals(View.GONE, login.findViewById(R.id.progress_login).getVisibility());

        // The server is stopped, so this attempt fails too, yet with the box checked both fields
        // and the box are restored on the next Login screen.
        logIn(login, "viewer", "wrong-pass", true);
        Login again = Screens.launch(Login.class);
        assertEquals("viewer", Screens.text(again, R.id.edit_text_useremail_login));
        assertEquals("wrong-pass", Screens.text(again, R.id.edit_text_password_login));
        assertTrue(((CheckBox) again.findViewById(R.id.chechbox_login)).isChecked());
        // Unchecking the box on a later attempt clears what was saved.
        logIn(again, "viewer", "wrong-pass", false);
        Login third = Screens.launch(Login.class);
        assertEquals("", Screens.text(third, R.id.edit_text_useremail_login));
        assertFalse(((CheckBox) third.findViewById(R.id.chechbox_login)).isChecked());

        third.findViewById(R.id.button_forgot_password).performClick();
        // getNextStartedActivity takes the intent off the queue, so each click is checked against
        // its own started activity.
        assertEquals(PasswordReset.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        third.findViewById(R.id.button_signup).performClick();
        assertEquals(SignUp.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    private static Activity logIn(Activity login, String user, String password, boolean remember) {
        ((CheckBox) login.findViewById(R.id.chechbox_login)).setChecked(remember);
        Screens.signIn(login, user, password);
        // The 1500 ms settle gives the network round trip and the follow-up screen time to happen.
        Screens.settle(1500);
        return login;
    }

    /** Adds a profile on the server as the app's profile screen would (POST /api/profiles); returns its id. */
    private static String addProfile(String oldId, String name, String image) throws Exception {
        // The fields are joined without URL encoding, so names and image values must not contain &
        // or =. The profile id is read from data.id in the JSON reply.
        HttpURLConnection conn = (HttpURLConnection) new URL("http://api.tvportal.example/api/profiles").openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(("user_id=" + oldId + "&name=" + name + "&image=" + image).getBytes("UTF-8"));
        }
        String body = new String(conn.getInputStream().readAllBytes(), "UTF-8");
        return new JSONObject(body).getJSONObject("data").getString("id");
    }
}
