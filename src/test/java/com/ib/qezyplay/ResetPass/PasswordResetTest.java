/*
 * Exercises the forgot-password screen reached from Login against the test server. A request for
 * the registered account issues a temporary password that then logs in while the old one stops
 * working. The field's checks, an unknown account and a stopped server each show their own message
 * in the Forgot Password dialog. open and ask are the two steps the tests repeat: open reaches the
 * reset screen from Login, and ask submits one value and returns what the dialog says.
 */
package com.ib.qezyplay.ResetPass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Screens;
import com.ib.qezyplay.Utils.SelectProfile;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PasswordResetTest extends WithBackend {
    private static final String EMAIL = "reset.user@mail.example";
    /**
     * The exact success text, including its comma with no following space, as the dialog message
     * is compared in full.
     */
    private static final String SENT = "Temporary Password is sent to your Registered Email Id,Please check your email";

    @Before
    public void setUp() throws Exception {
        // Each test starts with this account registered under the password Secret123.
        server.register(EMAIL, "Secret123");
    }

    @Test
    public void forgotPasswordGivesATemporaryPasswordThatReplacesTheOldOne() throws Exception {
        Login login = Screens.launch(Login.class);
        Activity reset = open(login);
        assertEquals(SENT, ask(reset, EMAIL));
        // tempPassword reads what the server issued for this email, and null means nothing was
        // issued.
        String temporary = server.tempPassword(EMAIL);
        assertNotNull(temporary);

        // OK on the success dialog closes both the reset screen and Login and starts a new Login.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(200);
        assertTrue(reset.isFinishing());
        assertTrue(login.isFinishing());
        Intent next = Screens.nextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the new Login is built from it by hand.
        Activity again = Screens.start(next);

        Screens.signIn(again, EMAIL, "Secret123");
        Screens.settle(3000);
        // The old password is refused and no activity is started.
        Screens.assertAlert("Login Failed!", "Invalid email/username or password");
        assertNull(Screens.nextStartedActivity());
        // The temporary password succeeds: Login finishes and profile selection is started.
        Screens.signIn(again, EMAIL, temporary);
        Screens.settle(3000);
        assertTrue(again.isFinishing());
        assertEquals(SelectProfile.class.getName(), Screens.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFieldIsCheckedAndAnyRegisteredUsernameOrEmailIsAccepted() throws Exception {
        Activity reset = open(Screens.launch(Login.class));
        // Whitespace alone counts as an empty field.
        assertEquals("Please Enter Registered Username or Email", ask(reset, "  "));
        assertEquals("Please enter valid Username or Email", ask(reset, "bad name"));
        assertEquals("Please enter valid Username or Email", ask(reset, "resetuser_name16"));
        // A well-formed but unregistered email gets the server's not-found message, and the
        // registered account still has no temporary password.
        assertEquals("No account found for that email or username", ask(reset, "nobody@mail.example"));
        assertNull(server.tempPassword(EMAIL));
        // The account's username is accepted in place of the email, and the password is issued for
        // that account.
        assertEquals(SENT, ask(reset, "resetuser"));
        assertNotNull(server.tempPassword(EMAIL));
        // With the server stopped, the request fails and the connection message is shown.
        server.stop();
        assertEquals("Please check your internet and try again", ask(reset, EMAIL));
    }

    /** Login's Forgot password button opens the reset screen. */
    private static Activity open(Activity login) {
        login.findViewById(R.id.button_forgot_password).performClick();
        Intent next = Screens.nextStartedActivity();
        assertEquals(PasswordReset.class.getName(), next.getComponent().getClassName());
        return Screens.start(next);
    }

    /** Types the name or email, taps the button and returns the message of the dialog shown. */
    private static String ask(Activity reset, String nameOrEmail) {
        ((EditText) reset.findViewById(R.id.text_email_forgotpass)).setText(nameOrEmail);
        // settle lets the request run before the newest alert is read, so each call checks the
        // dialog raised by its own tap.
        reset.findViewById(R.id.button_button_rpass_forgot).performClick();
        Screens.settle(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Forgot Password", shadowOf(dialog).getTitle().toString());
        return shadowOf(dialog).getMessage().toString();
    }
}
