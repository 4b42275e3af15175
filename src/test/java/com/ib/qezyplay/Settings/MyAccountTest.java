/*
 * Exercises the My Account part of Settings under Robolectric, against the server that WithBackend
 * starts for each test. setUp logs a customer in, stores a known profile on the server, launches
 * Settings and taps its second row so that R.id.list_my_account is on screen. Each test then opens
 * rows of that list (0 profile, 1 subscription, 2 change password, 3 change email) and checks what
 * the screen shows and what the server now holds. profileShown and assertSubscriptions read a
 * whole page into values that can be compared at once; openChangePassword leaves a valid form for
 * a test to spoil one field at a time.
 */
package com.ib.qezyplay.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Screens;
import com.ib.qezyplay.Subscription.Favourites;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/** Settings → My Account (My Profile, Edit Profile, My Subscription, Change Password) and the subscription tab. */
public class MyAccountTest extends WithBackend {
    /**
     * Login of the customer created in setUp; the expected profile strings and the stored email
     * preference are compared against it.
     */
    private static final String EMAIL = "viewer@example.com";
    /**
     * Read from the login answer so the subscription test can hand it to server.subscribe for this
     * customer.
     */
    private String oldId;
    /**
     * The Settings activity; every fragment's views in these tests are looked up through it.
     */
    private Settings screen;

    @Before
    public void setUp() throws Exception {
        // "secret12" is the password that the change-password checks and the later server.login
        // calls rely on.
        JSONObject login = Screens.loggedInCustomer(server, EMAIL, "secret12");
        oldId = login.getJSONObject("customer").getString("oldId");
        Screens.updateCustomer(login, "firstname=Ann&lastname=Lee&displayname=annie&dob=1990&contact=9876543210"
                + "&countryCode=91&url=http%3A%2F%2Fann.example");
        screen = Screens.launch(Settings.class);
        Screens.tapItem(screen.findViewById(R.id.list_settings), 1);
    }

    /**
     * Returns the header user name followed by eight fields, each prefixed with "|", so a profile
     * with every field empty reads as eight bars, "||||||||".
     */
    private String profileShown() {
        String shown = Screens.text(screen, R.id.myprofile_text_user_name);
        for (int id : new int[]{R.id.edit_text_display_name, R.id.edit_text_first_nme, R.id.edit_text_last_name, R.id.edit_text_dob,
                R.id.edit_text_countrycode, R.id.edit_text_contact_num, R.id.edit_text_email, R.id.edit_text_website})
            shown += "|" + Screens.text(screen, id);
        return shown;
    }

    /**
     * Row 2 opens Change Password; "newsecret1" has 10 characters, inside the 8–16 range, so a
     * later check that changes one field meets only that field's rule.
     */
    private void openChangePassword() {
        Screens.tapItem(screen.findViewById(R.id.list_my_account), 2);
        Screens.setField(screen, R.id.text_present_pass, "secret12", 0);
        Screens.setField(screen, R.id.text_new_pass, "newsecret1", 0);
        Screens.setField(screen, R.id.text_cnew_pass, "newsecret1", 0);
    }

    @Test
    public void editProfileIsSavedAndShown() throws Exception {
        // Row 0 opens My Profile.
        Screens.tapItem(screen.findViewById(R.id.list_my_account), 0);
        assertEquals("annie|annie|Ann|Lee|1990|India(+91)|9876543210|" + EMAIL + "|http://ann.example", profileShown());
        // button_my_profile serves as Edit Profile on My Profile and as Save on Edit Profile,
        // which is why the same id is pressed or passed again below.
        screen.findViewById(R.id.button_my_profile).performClick(); // Edit Profile
        // Waits for the fragment change and any server reply before fields are read.
        Screens.settle(300);
        assertEquals("Ann", Screens.text(screen, R.id.edit_text_edit_first_nme));
        Spinner code = (Spinner) screen.findViewById(R.id.countryCode);
        assertEquals("India(+91)", code.getSelectedItem());
        Screens.setField(screen, R.id.edit_text_display_name_edit_profile, "anna", 0);
        Screens.setField(screen, R.id.edit_text_edit_first_nme, "Anna", 0);
        Screens.setField(screen, R.id.edit_text_last_edit_name, "Lee-Smith", 0);
        Screens.setField(screen, R.id.edit_text_dob_edit_profile, "1985", 0);
        // The spinner is set by position, the adapter's index of the label; the server is expected
        // to store it as countryCode "44".
        Screens.setField(screen, R.id.countryCode, ((ArrayAdapter<String>) code.getAdapter()).getPosition("United Kingdom(+44)"), 0);
        Screens.setField(screen, R.id.edit_text_contact_num, "7700900123", 0);
        // Passing the Save button id instead of 0 submits the form once the website is set, which
        // raises the alert checked next.
        Screens.setField(screen, R.id.edit_text_website, "http://anna.example", R.id.button_my_profile);
        Screens.assertAlert("Profile Update!", "Profile updated successfully");
        Screens.settle(300);
        assertEquals("anna|anna|Anna|Lee-Smith|1985|United Kingdom(+44)|7700900123|" + EMAIL + "|http://anna.example", profileShown());
        // Logs in again to read the record from the server, so the check covers what was saved and
        // not only what the screen shows.
        JSONObject saved = server.login(EMAIL, "secret12").getJSONObject("customer");
        // Expected joined value: "Anna" + " " + "Lee-Smith" + " " + "44".
        assertEquals("Anna Lee-Smith 44", saved.getString("firstname") + " " + saved.getString("lastname") + " " + saved.getString("countryCode"));
    }

    @Test
    @Config(qualifiers = "fr")
    public void editProfileListsTheCountriesUnderAnotherLanguage() {
        Screens.tapItem(screen.findViewById(R.id.list_my_account), 0);
        screen.findViewById(R.id.button_my_profile).performClick(); // Edit Profile
        Screens.settle(300);
        assertEquals("India(+91)", ((Spinner) screen.findViewById(R.id.countryCode)).getSelectedItem());
    }

    @Test
    public void profileScreensShowTheirFormWhenTheProfileFails() {
        Screens.prefs("com.ib.qezyplay").edit().putString("userId", "").commit(); // the profile request gets no answer
        Screens.tapItem(screen.findViewById(R.id.list_my_account), 0);
        // The profile page must still render, with every field empty.
        assertEquals("||||||||", profileShown());
        screen.findViewById(R.id.button_my_profile).performClick(); // Edit Profile
        Screens.settle(300);
        screen.findViewById(R.id.button_my_profile).performClick(); // Save
        Screens.settle(300);
        // Although all text fields are empty too, the expected message is the country-code one.
        Screens.assertAlert("Update Profile Failed!", "Please select Country code");
        // Back from Edit Profile, My Profile must show the same empty form again.
        Screens.popBackStack(screen); // My Profile resumes
        assertEquals("||||||||", profileShown());
    }

    @Test
    public void changePasswordChangesItOnTheServer() throws Exception {
        openChangePassword();
        // Setting the confirm field again with the reset button id submits the valid form that
        // openChangePassword filled.
        Screens.setField(screen, R.id.text_cnew_pass, "newsecret1", R.id.button_reset_pass);
        Screens.assertAlert("Change Password Success ", "Password has changed successfully");
        // On success all three password fields are cleared, so their concatenation is "".
        assertEquals("", Screens.text(screen, R.id.text_present_pass) + Screens.text(screen, R.id.text_new_pass)
                + Screens.text(screen, R.id.text_cnew_pass));
        // The server accepts the new password and gives null for the old one.
        assertNotNull(server.login(EMAIL, "newsecret1"));
        assertNull(server.login(EMAIL, "secret12"));
    }

    @Test
    public void editProfileAndChangePasswordChecks() throws Exception {
        Screens.tapItem(screen.findViewById(R.id.list_my_account), 0);
        screen.findViewById(R.id.button_my_profile).performClick(); // Edit Profile
        Screens.settle(300);
        String title = "Update Profile Failed!";
        int save = R.id.button_my_profile;
        // A single space is rejected the same way as an empty first name.
        Screens.assertRejects(screen, save, R.id.edit_text_edit_first_nme, " ", title, "Please Enter First Name");
        Screens.assertRejects(screen, save, R.id.edit_text_last_edit_name, "", title, "Please Enter Last Name");
        Screens.assertRejects(screen, save, R.id.edit_text_display_name_edit_profile, "", title, "Please Enter Display Name");
        Screens.assertRejects(screen, save, R.id.edit_text_dob_edit_profile, "", title, "Please Enter Year Of Birth");
        // "199" has three digits, so it fails the four-digit rule.
        Screens.assertRejects(screen, save, R.id.edit_text_dob_edit_profile, "199", title, "Year Of Birth must be 4 digits");
        // The current year itself is rejected, so the year of birth must be strictly below it.
        Screens.assertRejects(screen, save, R.id.edit_text_dob_edit_profile, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), title,
                "Year Of Birth should be less than the current year");
        // 1899 is rejected with the "greater than 1900" message.
        Screens.assertRejects(screen, save, R.id.edit_text_dob_edit_profile, "1899", title, "Year Of Birth should be greater than 1900");
        // Spinner position 0 counts as no country code selected.
        Screens.assertRejects(screen, save, R.id.countryCode, 0, title, "Please select Country code");
        Screens.assertRejects(screen, save, R.id.edit_text_contact_num, "", title, "Please enter Contact Number");
        // "+919876543" is ten characters, inside the length range, yet the plus sign makes it an
        // invalid number.
        Screens.assertRejects(screen, save, R.id.edit_text_contact_num, "+919876543", title, "Please enter valid Contact number");
        // Five digits is below the 6–11 range; the next line's twelve digits is above it.
        Screens.assertRejects(screen, save, R.id.edit_text_contact_num, "98765", title, "Contact number must be between 6 - 11 characters");
        Screens.assertRejects(screen, save, R.id.edit_text_contact_num, "987654321012", title, "Contact number must be between 6 - 11 characters");
        // None of the rejected saves reached the server: the first name is still "Ann".
        assertEquals("Ann", server.login(EMAIL, "secret12").getJSONObject("customer").getString("firstname"));

        // Two pops leave Edit Profile and then My Profile, returning to the My Account list.
        Screens.popBackStack(screen);
        Screens.popBackStack(screen);
        openChangePassword();
        title = "Change Password Failed";
        save = R.id.button_reset_pass;
        Screens.assertRejects(screen, save, R.id.text_present_pass, "", title, "Please Enter Current Password");
        // A current password that differs from the login password "secret12".
        Screens.assertRejects(screen, save, R.id.text_present_pass, "secret13", title, "Please check your current password");
        Screens.assertRejects(screen, save, R.id.text_new_pass, "", title, "Please Enter New Password");
        // "short12" has 7 characters; the next line's "newsecret1newsecr" has 17, both outside
        // 8–16.
        Screens.assertRejects(screen, save, R.id.text_new_pass, "short12", title, "New Password must be minimum of 8-16 characters. ");
        Screens.assertRejects(screen, save, R.id.text_new_pass, "newsecret1newsecr", title, "New Password must be minimum of 8-16 characters. ");
        Screens.assertRejects(screen, save, R.id.text_cnew_pass, "", title, "Please Enter Confirm Password");
        Screens.assertRejects(screen, save, R.id.text_cnew_pass, "short12", title, "Confirm Password must be minimum of 8-16 characters. ");
        // "newsecret2" has a valid length but differs from the new password "newsecret1".
        Screens.assertRejects(screen, save, R.id.text_cnew_pass, "newsecret2", title, "Passwords do not match. Please try again ");
        // The old password still works, so no rejected attempt changed it.
        assertNotNull(server.login(EMAIL, "secret12"));
    }

    @Test
    public void changeEmailOpensAndKeepsTheStoredEmail() throws Exception {
        ((ListView) screen.findViewById(R.id.list_my_account)).performItemClick(null, 3, 3); // My Account's Change Email branch
        Screens.settle(500);
        // The change-email form's alert is expected to carry the title "Change Password".
        Screens.assertRejects(screen, R.id.button_change_email, R.id.text_present_pass_email, "", "Change Password",
                "Please Enter Current Password");
        // The email kept in the app's preferences is still the login email.
        assertEquals(EMAIL, Screens.prefs("com.ib.qezyplay").getString("email", ""));
    }

    /**
     * Checks one subscription page: the status text, the hint (required when no rows are given and
     * hidden or empty otherwise), the list size and the start of each row.
     */
    private static void assertSubscriptions(View page, String status, String... rows) {
        assertEquals(status, ((TextView) page.findViewById(R.id.text_subscription_status)).getText().toString());
        TextView hint = (TextView) page.findViewById(R.id.text_subscription_hint);
        // A hidden hint counts as "".
        assertEquals(rows.length == 0 ? "Please Subscribe To View Channels" : "", hint.isShown() ? hint.getText().toString() : "");
        ListView list = (ListView) page.findViewById(R.id.list_subscriptions);
        assertEquals(rows.length, list.getCount());
        // startsWith is used because each row goes on after "From " with text the test does not
        // fix.
        for (int i = 0; i < rows.length; i++) assertTrue(list.getItemAtPosition(i).toString().startsWith(rows[i]));
    }

    @Test
    public void subscriptionScreensShowUnpaidThenTheMembership() throws Exception {
        // setup() takes the Favourites activity through create, start and resume, so its page is
        // laid out before the first check.
        ActivityController<Favourites> tab = Robolectric.buildActivity(Favourites.class).setup();
        Screens.tapItem(screen.findViewById(R.id.list_my_account), 1);
        assertSubscriptions(tab.get().getWindow().getDecorView(), "You are not subscribed");
        assertSubscriptions(screen.getWindow().getDecorView(), "You are not subscribed");

        // Gives this customer plan 2 on the server.
        server.subscribe(oldId, "2");
        // pause and resume make the tab show the new state, while popping and tapping row 1 again
        // reopens the Settings page.
        tab.pause().resume();
        Screens.popBackStack(screen);
        Screens.tapItem(screen.findViewById(R.id.list_my_account), 1);
        assertSubscriptions(tab.get().getWindow().getDecorView(), "Your subscriptions", "Plan 2 (active)\nFrom ");
        assertSubscriptions(screen.getWindow().getDecorView(), "Your subscriptions", "Plan 2 (active)\nFrom ");
    }
}
