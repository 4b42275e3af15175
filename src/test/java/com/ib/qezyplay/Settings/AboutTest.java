/*
 * Tests the About section of Settings for a customer set up with Screens.loggedInCustomer, whose
 * phone and country code are saved on the server with a PUT before Settings opens. setUp taps the
 * first Settings entry. Each test then taps an About list position: 0 for the about page, 1 for
 * Contact Us, 2 for privacy, 3 for terms and 4 for Feedback. The tests check the server-loaded
 * pages, the profile prefill of both forms, the fields each form posts, every validation alert,
 * and the forms when the profile request gets no answer.
 */
package com.ib.qezyplay.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.Spinner;
import android.widget.TextView;

import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Screens;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** Settings → About: the three pages, Contact Us and Feedback, for a logged-in customer whose profile has a phone. */
public class AboutTest extends WithBackend {
    /**
     * The Settings activity, whose frame_main_view holds the fragment currently shown; every test
     * starts from the About list that setUp opened.
     */
    private Settings screen;

    @Before
    public void setUp() throws Exception {
        JSONObject login = Screens.loggedInCustomer(server, "viewer@example.com", "secret12");
        // Contact and countryCode are stored separately. Contact Us later shows them joined as
        // +919876543210, while Feedback splits them into 9876543210 and India(+91).
        Screens.updateCustomer(login, "contact=9876543210&countryCode=91");
        screen = Screens.launch(Settings.class);
        Screens.tapItem(screen.findViewById(R.id.list_settings), 0);
    }

    private static String fields(JSONObject post, String... keys) {
        StringBuilder out = new StringBuilder();
        for (String key : keys) out.append(out.length() == 0 ? "" : "|").append(post.optString(key));
        return out.toString();
    }

    @Test
    public void aboutPrivacyAndTermsShowTheServersPages() {
        Screens.tapItem(screen.findViewById(R.id.list_settings_about_us), 0);
        // The about page is fetched from the server, so the looper gets a second before the text
        // is read.
        Screens.settle(1000);
        assertTrue(Screens.text(screen, R.id.aboutus).contains("About us\n\nThe app brings live channels"));
        Spanned about = (Spanned) ((TextView) screen.findViewById(R.id.aboutus)).getText();
        // The first ImageSpan in the HTML text carries the picture's URL as its source.
        ImageSpan image = about.getSpans(0, about.length(), ImageSpan.class)[0];
        assertEquals("http://api.tvservice.example/static-app/images/about_banner.png", image.getSource());
        assertEquals(8, image.getDrawable().getBounds().width()); // the server's picture arrived
        // popBackStack returns to the About list so the next position can be tapped.
        Screens.popBackStack(screen);
        Screens.tapItem(screen.findViewById(R.id.list_settings_about_us), 2);
        assertTrue(Screens.text(screen, R.id.text_privacy).startsWith("Privacy Policy\n\nWe keep the email"));
        Screens.popBackStack(screen);
        Screens.tapItem(screen.findViewById(R.id.list_settings_about_us), 3);
        assertTrue(Screens.text(screen, R.id.text_terms).startsWith("Terms of Service\n\nBy using the app"));
    }

    @Test
    public void contactUsReachesTheServer() {
        Screens.tapItem(screen.findViewById(R.id.list_settings_about_us), 1);
        assertEquals("viewer|viewer@example.com|+919876543210", Screens.text(screen, R.id.edit_text_edit_first_name_cus) + "|"
                + Screens.text(screen, R.id.edit_text_email_cus) + "|" + Screens.text(screen, R.id.edit_text_contact_num_cus));
        // setField types the message and taps Send.
        Screens.setField(screen, R.id.edit_text_message_cus, "Please add more news channels", R.id.button_send_cus);
        Screens.assertAlert("Contact Us!", "Your request has been sent Successfully");
        List<JSONObject> posts = server.posts("user_contacts");
        assertEquals(1, posts.size());
        // The posted phone keeps the country code joined to the number, as the form showed it.
        assertEquals("viewer|viewer@example.com|+919876543210|Please add more news channels",
                fields(posts.get(0), "name", "email", "phone", "message"));
        // After a successful send, the fragment shown is the About list again.
        assertTrue(screen.getFragmentManager().findFragmentById(R.id.frame_main_view) instanceof SettingAboutUsList);
    }

    @Test
    public void feedbackReachesTheServer() {
        Screens.tapItem(screen.findViewById(R.id.list_settings_about_us), 4);
        // Feedback shows the number without its code and puts the code in the country spinner
        // instead.
        assertEquals("viewer|viewer@example.com|9876543210|India(+91)", Screens.text(screen, R.id.edit_text_edit_name_feedback) + "|"
                + Screens.text(screen, R.id.edit_text_email_feedback) + "|" + Screens.text(screen, R.id.edit_text_contact_num_feedback) + "|"
                + ((Spinner) screen.findViewById(R.id.spinnerFeedBack)).getSelectedItem());
        // The email is changed and the platform spinner is moved to position 2 before sending, so
        // the post must carry the edited email.
        Screens.setField(screen, R.id.edit_text_email_feedback, "viewer@tv-fans.example", 0);
        Screens.setField(screen, R.id.edit_text_qezy_platform, 2, 0);
        Screens.setField(screen, R.id.edit_text_message_feedback, "Playback is smooth", R.id.button_send_feedback);
        Screens.assertAlert("Feedback Success!", "Feedback sent successfully");
        // Extra looper time lets the return to the About list happen after the alert closes.
        Screens.settle(300);
        assertTrue(screen.getFragmentManager().findFragmentById(R.id.frame_main_view) instanceof SettingAboutUsList);
        List<JSONObject> posts = server.posts("user_feedbacks");
        assertEquals(1, posts.size());
        // The country is posted as India without its code, while the phone is sent with +91 joined
        // back on.
        assertEquals("viewer|India|viewer@tv-fans.example|+919876543210|Playback is smooth",
                fields(posts.get(0), "name", "country", "email", "phone", "message"));
        assertTrue(posts.get(0).optString("platform").startsWith("QezyPlay Android App"));
    }

    @Test
    public void contactUsAndFeedbackChecks() {
        Screens.tapItem(screen.findViewById(R.id.list_settings_about_us), 1);
        // The message starts empty, so one is typed first to keep it valid for the other cases.
        Screens.setField(screen, R.id.edit_text_message_cus, "Hello", 0);
        String title = "Contact Us Failed!";
        int send = R.id.button_send_cus;
        Screens.assertRejects(screen, send, R.id.edit_text_edit_first_name_cus, " ", title, "Please Enter First Name");
        Screens.assertRejects(screen, send, R.id.edit_text_email_cus, "", title, "Please Enter Email Id");
        Screens.assertRejects(screen, send, R.id.edit_text_email_cus, "viewer@example", title, "Please Enter Valid Email Address");
        Screens.assertRejects(screen, send, R.id.edit_text_contact_num_cus, "", title, "Please Enter Contact Number");
        // "+9198" has 5 characters and "+91987654321012" has 15, just outside 6–14 with the plus
        // sign counted.
        Screens.assertRejects(screen, send, R.id.edit_text_contact_num_cus, "+9198", title, "Contact Number Must be Between 6 - 14 Characters");
        Screens.assertRejects(screen, send, R.id.edit_text_contact_num_cus, "+91987654321012", title,
                "Contact Number Must be Between 6 - 14 Characters");
        Screens.assertRejects(screen, send, R.id.edit_text_message_cus, "", title, "Please Enter Message");
        // No rejected attempt posted anything.
        assertEquals(0, server.posts("user_contacts").size());

        Screens.popBackStack(screen);
        Screens.tapItem(screen.findViewById(R.id.list_settings_about_us), 4);
        // Platform position 0 is the rejected choice, so position 1 is set before the checks.
        Screens.setField(screen, R.id.edit_text_qezy_platform, 1, 0);
        Screens.setField(screen, R.id.edit_text_message_feedback, "Hello", 0);
        title = "Feedback Sent Failed!";
        send = R.id.button_send_feedback;
        Screens.assertRejects(screen, send, R.id.edit_text_edit_name_feedback, "", title, "Please Enter Name");
        Screens.assertRejects(screen, send, R.id.spinnerFeedBack, 0, title, "Please Select Country");
        Screens.assertRejects(screen, send, R.id.edit_text_email_feedback, "", title, "Please Enter Email Id");
        Screens.assertRejects(screen, send, R.id.edit_text_email_feedback, "viewer.example.com", title, "Please Enter Valid Email Id");
        Screens.assertRejects(screen, send, R.id.edit_text_contact_num_feedback, "", title, "Please Enter Contact Number");
        // "98765" has 5 digits and "987654321098765" has 15, just outside 6–14.
        Screens.assertRejects(screen, send, R.id.edit_text_contact_num_feedback, "98765", title,
                "Contact Number must be between 6 - 14 characters");
        Screens.assertRejects(screen, send, R.id.edit_text_contact_num_feedback, "987654321098765", title,
                "Contact Number must be between 6 - 14 characters");
        Screens.assertRejects(screen, send, R.id.edit_text_qezy_platform, 0, title, "Please Select Qezy Platform");
        Screens.assertRejects(screen, send, R.id.edit_text_message_feedback, " ", title, "Please Enter Message");
        assertEquals(0, server.posts("user_feedbacks").size());
    }

    @Test
    @Config(qualifiers = "fr")
    public void feedbackListsTheCountriesUnderAnotherLanguage() {
        Screens.tapItem(screen.findViewById(R.id.list_settings_about_us), 4);
        // Under the fr qualifier, the profile's code still preselects the exact entry India(+91).
        assertEquals("India(+91)", ((Spinner) screen.findViewById(R.id.spinnerFeedBack)).getSelectedItem());
    }

    @Test
    public void contactUsAndFeedbackCheckTheFormWhenTheProfileFails() {
        Screens.prefs("com.ib.qezyplay").edit().putString("userId", "").commit(); // the profile request gets no answer
        Screens.tapItem(screen.findViewById(R.id.list_settings_about_us), 1);
        Screens.setField(screen, R.id.edit_text_message_cus, "Hello", R.id.button_send_cus);
        // With no profile answer the name field stays empty, so the first check fires even though
        // a message was typed.
        Screens.assertAlert("Contact Us Failed!", "Please Enter First Name");
        Screens.popBackStack(screen);
        Screens.tapItem(screen.findViewById(R.id.list_settings_about_us), 4);
        Screens.setField(screen, R.id.edit_text_message_feedback, "Hello", R.id.button_send_feedback);
        Screens.assertAlert("Feedback Sent Failed!", "Please Enter Name");
    }
}
