package com.ib.qezyplay.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ib.qezyplay.Backend;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import apiserver.ApiServer;

/** Settings → About: the three pages, Contact Us and Feedback, for a logged-in customer whose profile has a phone. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private ApiServer server;
    private Settings screen;

    @Before
    public void setUp() throws Exception {
        Screens.freshInstall();
        server = Backend.start();
        String oldId = server.register("viewer@example.com", "secret12");
        JSONObject login = server.login("viewer@example.com", "secret12");
        String token = login.getString("id"), userId = login.getString("userId");
        server.setMeta(oldId, "session_restrict", "1");
        server.setMeta(oldId, "sessionkey", "[\"" + token + "\"]");
        HttpURLConnection put = (HttpURLConnection) new URL("http://api.tvservice.example/api/Customers/" + userId
                + "?access_token=" + token).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write("contact=9876543210&countryCode=91".getBytes("UTF-8"));
        put.getInputStream().close();
        screen = Screens.launch(Settings.class);
        screen.getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE).edit().putString("AccessToken", token)
                .putString("userId", userId).putString("oldid", oldId).putString("email", "viewer@example.com")
                .putString("logging", "yes").putBoolean("LoggedIn", true).commit();
        tap(R.id.list_settings, 0);
    }

    @After
    public void tearDown() throws Exception {
        Backend.stop();
    }

    private void tap(int list, int position) {
        ListView view = (ListView) screen.findViewById(list);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        Screens.settle(500);
    }

    private void back() {
        screen.getFragmentManager().popBackStack();
        Screens.settle(300);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Sets an EditText's text or a Spinner's position, then taps the button if one is given. */
    private void set(int id, Object value, int button) {
        View view = screen.findViewById(id);
        if (view instanceof Spinner) ((Spinner) view).setSelection((Integer) value);
        else ((EditText) view).setText((String) value);
        Screens.settle(200);
        if (button != 0) {
            screen.findViewById(button).performClick();
            Screens.settle(300);
        }
    }

    /** The alert showing now has this title and message; OK closes it. */
    private static void assertAlert(String title, String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(title + "|" + message, shadowOf(alert).getTitle() + "|" + shadowOf(alert).getMessage());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** One bad value in one field: the send shows this alert; the field gets its good value back. */
    private void expect(int button, int field, Object bad, String title, String message) {
        View view = screen.findViewById(field);
        Object good = view instanceof Spinner ? (Object) ((Spinner) view).getSelectedItemPosition() : text(field);
        set(field, bad, button);
        assertAlert(title, message);
        set(field, good, 0);
    }

    private static String fields(JSONObject post, String... keys) {
        StringBuilder out = new StringBuilder();
        for (String key : keys) out.append(out.length() == 0 ? "" : "|").append(post.optString(key));
        return out.toString();
    }

    @Test
    public void aboutPrivacyAndTermsShowTheServersPages() {
        tap(R.id.list_settings_about_us, 0);
        Screens.settle(1000);
        assertTrue(text(R.id.aboutus).contains("About us\n\nThe app brings live channels"));
        Spanned about = (Spanned) ((TextView) screen.findViewById(R.id.aboutus)).getText();
        ImageSpan image = about.getSpans(0, about.length(), ImageSpan.class)[0];
        assertEquals("http://api.tvservice.example/static-app/images/about_banner.png", image.getSource());
        assertEquals(8, image.getDrawable().getBounds().width()); // the server's picture arrived
        back();
        tap(R.id.list_settings_about_us, 2);
        assertTrue(text(R.id.text_privacy).startsWith("Privacy Policy\n\nWe keep the email"));
        back();
        tap(R.id.list_settings_about_us, 3);
        assertTrue(text(R.id.text_terms).startsWith("Terms of Service\n\nBy using the app"));
    }

    @Test
    public void contactUsReachesTheServer() {
        tap(R.id.list_settings_about_us, 1);
        assertEquals("viewer|viewer@example.com|+919876543210", text(R.id.edit_text_edit_first_name_cus) + "|"
                + text(R.id.edit_text_email_cus) + "|" + text(R.id.edit_text_contact_num_cus));
        set(R.id.edit_text_message_cus, "Please add more news channels", R.id.button_send_cus);
        assertAlert("Contact Us!", "Your request has been sent Successfully");
        List<JSONObject> posts = server.posts("user_contacts");
        assertEquals(1, posts.size());
        assertEquals("viewer|viewer@example.com|+919876543210|Please add more news channels",
                fields(posts.get(0), "name", "email", "phone", "message"));
        assertTrue(screen.getFragmentManager().findFragmentById(R.id.frame_main_view) instanceof SettingAboutUsList);
    }

    @Test
    public void feedbackReachesTheServer() {
        tap(R.id.list_settings_about_us, 4);
        assertEquals("viewer|viewer@example.com|9876543210|India(+91)", text(R.id.edit_text_edit_name_feedback) + "|"
                + text(R.id.edit_text_email_feedback) + "|" + text(R.id.edit_text_contact_num_feedback) + "|"
                + ((Spinner) screen.findViewById(R.id.spinnerFeedBack)).getSelectedItem());
        set(R.id.edit_text_qezy_platform, 2, 0);
        set(R.id.edit_text_message_feedback, "Playback is smooth", R.id.button_send_feedback);
        assertAlert("Feedback Success!", "Feedback sent successfully");
        Screens.settle(300);
        assertTrue(screen.getFragmentManager().findFragmentById(R.id.frame_main_view) instanceof SettingAboutUsList);
        List<JSONObject> posts = server.posts("user_feedbacks");
        assertEquals(1, posts.size());
        assertEquals("viewer|India|viewer@example.com|+919876543210|Playback is smooth",
                fields(posts.get(0), "name", "country", "email", "phone", "message"));
        assertTrue(posts.get(0).optString("platform").startsWith("QezyPlay Android App"));
    }

    @Test
    public void contactUsAndFeedbackChecks() {
        tap(R.id.list_settings_about_us, 1);
        set(R.id.edit_text_message_cus, "Hello", 0);
        String title = "Contact Us Failed!";
        int send = R.id.button_send_cus;
        expect(send, R.id.edit_text_edit_first_name_cus, " ", title, "Please Enter First Name");
        expect(send, R.id.edit_text_email_cus, "", title, "Please Enter Email Id");
        expect(send, R.id.edit_text_email_cus, "viewer@example", title, "Please Enter Valid Email Address");
        expect(send, R.id.edit_text_contact_num_cus, "", title, "Please Enter Contact Number");
        expect(send, R.id.edit_text_contact_num_cus, "+91987", title, "Contact Number Must be Between 6 - 14 Characters");
        expect(send, R.id.edit_text_contact_num_cus, "+91987654321012", title, "Contact Number Must be Between 6 - 14 Characters");
        expect(send, R.id.edit_text_message_cus, "", title, "Please Enter Message");
        assertEquals(0, server.posts("user_contacts").size());

        back();
        tap(R.id.list_settings_about_us, 4);
        set(R.id.edit_text_qezy_platform, 1, 0);
        set(R.id.edit_text_message_feedback, "Hello", 0);
        title = "Feedback Sent Failed!";
        send = R.id.button_send_feedback;
        expect(send, R.id.edit_text_edit_name_feedback, "", title, "Please Enter Name");
        expect(send, R.id.spinnerFeedBack, 0, title, "Please Select Country");
        expect(send, R.id.edit_text_email_feedback, "", title, "Please Enter Email Id");
        expect(send, R.id.edit_text_email_feedback, "viewer.example.com", title, "Please Enter Valid Email Id");
        expect(send, R.id.edit_text_contact_num_feedback, "", title, "Please Enter Contact Number");
        expect(send, R.id.edit_text_contact_num_feedback, "98765", title, "Contact Number must be between 6 - 14 characters");
        expect(send, R.id.edit_text_contact_num_feedback, "987654321098765", title, "Contact Number must be between 6 - 14 characters");
        expect(send, R.id.edit_text_qezy_platform, 0, title, "Please Select Qezy Platform");
        expect(send, R.id.edit_text_message_feedback, " ", title, "Please Enter Message");
        assertEquals(0, server.posts("user_feedbacks").size());
    }
}
