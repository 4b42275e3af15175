package com.ib.qezyplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.DataBaseConnection.liveInsertInfo;
import com.ib.qezyplay.FCM.MyFirebaseInstanceIDService;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import apiserver.ApiServer;

/**
 * Runs the app as its user would see it: the main looper with time moving on, each activity it starts, taps and
 * alerts; and sets up what earlier use leaves behind (the seed catalogue, device ids, a logged-in customer).
 */
public final class Screens {
    private Screens() {
    }

    /** A fresh install: no database helper left from an earlier run in this JVM. */
    public static void freshInstall() throws Exception {
        // Clears the static helper by reflection so the next getDbInstance builds a new one. This
        // breaks if the field is renamed.
        java.lang.reflect.Field instance = DataBaseHelper.class.getDeclaredField("dataBaseHelper");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The catalogue the first start stores, as SplashScreen fills it. */
    public static void seedCatalogue() {
        Context app = RuntimeEnvironment.getApplication();
        new liveInsertInfo(app).insertBouquet();
        new liveInsertInfo(app).insertChannelInfo();
        new liveInsertInfo(app).insertBouquetVsChannel();
        new liveInsertInfo(app).insertVersioning();
    }

    /** Gives the device this ANDROID_ID and a push token, stored as the push SDK's first token refresh stores it. */
    public static void giveDeviceIds(String androidId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // setupService creates the service with a context before onTokenRefresh runs.
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
    }

    /**
     * A registered customer logged in on this device as Login leaves it: the token in the customer's session keys
     * (one device allowed) and the login's prefs. Returns the server's login answer (id = token, userId, customer).
     */
    public static JSONObject loggedInCustomer(ApiServer server, String email, String password) throws Exception {
        server.register(email, password);
        JSONObject login = server.login(email, password), customer = login.getJSONObject("customer");
        String oldId = customer.getString("oldId"), token = login.getString("id");
        // session_restrict "1" allows one device. sessionkey is a JSON array holding only this
        // login's token.
        server.setMeta(oldId, "session_restrict", "1");
        server.setMeta(oldId, "sessionkey", "[\"" + token + "\"]");
        // commit writes synchronously, so an activity launched right after reads these values.
        prefs("com.ib.qezyplay").edit().putString("AccessToken", token).putString("userId", login.getString("userId"))
                .putString("oldid", oldId).putString("email", customer.getString("email"))
                .putString("username", customer.getString("username")).putString("phone", customer.getString("phone"))
                .putString("logging", "yes").putInt("subscribed", login.getInt("subscribed")).putBoolean("LoggedIn", true).commit();
        return login;
    }

    /** Saves these profile fields (a form body) on the server for the logged-in customer: PUT /api/Customers/{userId}. */
    public static void updateCustomer(JSONObject login, String form) throws Exception {
        // The customer is named by userId in the path and authenticated by the login id passed as
        // access_token.
        HttpURLConnection put = (HttpURLConnection) new URL("http://api.tvservice.example/api/Customers/" + login.getString("userId")
                + "?access_token=" + login.getString("id")).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(form.getBytes("UTF-8"));
        // Reading the response completes the PUT. An error status throws here and fails the test.
        put.getInputStream().close();
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The first column of the query's first row in the app's database. */
    public static String query(String sql, String... args) {
        // stringForQuery throws when the query returns no row.
        return DatabaseUtils.stringForQuery(DataBaseHelper.getDbInstance(RuntimeEnvironment.getApplication()).getReadableDatabase(),
                sql, args);
    }

    public static <T extends Activity> T launch(Class<T> type) {
        // setup drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Lets background work and posted messages run for about the given time. */
    public static void settle(long millis) {
        // Idles the looper and also sleeps real time, so HTTP on background threads can progress.
        // The time rounds up to 50 ms steps: 120 becomes 3 steps, or 150 ms.
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Follows each activity that gets started until none is started for two seconds; returns the last. */
    public static Activity follow(Activity current) {
        // The quiet count restarts on each start: 20 × 100 ms gives two quiet seconds. The total
        // wait has no bound while screens keep starting.
        for (int quiet = 0; quiet < 20; quiet++) {
            settle(100);
            Intent next = nextStartedActivity();
            if (next != null) {
                current = start(next);
                quiet = 0;
            }
        }
        return current;
    }

    /** The intent of the next activity started, or null. */
    public static Intent nextStartedActivity() {
        // Each call consumes one recorded intent, so a second call returns the next one or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent of the tab with this tag: Robolectric's TabHost records the tabs but starts no tab activity. */
    public static Intent tabIntent(TabActivity tabs, String tag) {
        return shadowOf(shadowOf(tabs.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // The intent must name an explicit component. Without one, getComponent() is null and
            // this throws.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the item at this position of a ListView or GridView, as the adapter makes its view. */
    public static void tapItem(View list, int position) {
        AdapterView<?> view = (AdapterView<?>) list;
        // The item view comes from the adapter because no layout pass has made one.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, view.getItemIdAtPosition(position));
        settle(500);
    }

    /** Back, as Activity.onBackPressed does it on a device (Robolectric's shadow only finishes): pops the fragment back stack. */
    public static void popBackStack(Activity activity) {
        // If the back stack is empty, nothing is popped.
        activity.getFragmentManager().popBackStackImmediate();
        settle(300);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the user name or email and the password into the Login screen and taps its Login button. */
    public static void signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edit_text_useremail_login)).setText(user);
        ((EditText) login.findViewById(R.id.edit_text_password_login)).setText(password);
        login.findViewById(R.id.button_login).performClick();
    }

    /** Sets an EditText's text or a Spinner's position, then taps the button if one is given. */
    public static void setField(Activity screen, int id, Object value, int button) {
        View view = screen.findViewById(id);
        // value must be an Integer position for a Spinner and a String for an EditText. A button
        // of 0 means no tap.
        if (view instanceof Spinner) ((Spinner) view).setSelection((Integer) value);
        else ((EditText) view).setText((String) value);
        settle(200);
        if (button != 0) {
            screen.findViewById(button).performClick();
            settle(300);
        }
    }

    /** The alert showing now has this title and message; OK closes it. */
    public static void assertAlert(String title, String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Fails if the latest alert was already closed, so a stale alert from an earlier step
        // can't pass.
        assertTrue(alert.isShowing());
        // Title and message are compared as one string so a failure shows both.
        assertEquals(title + "|" + message, shadowOf(alert).getTitle() + "|" + shadowOf(alert).getMessage());
        // Closes the alert so the next check must find a new one showing.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** One bad value in one field: tapping the button shows this alert; the field gets its good value back. */
    public static void assertRejects(Activity screen, int button, int field, Object bad, String title, String message) {
        View view = screen.findViewById(field);
        // Keeps the current value so the field is restored and later checks start from a valid
        // form.
        Object good = view instanceof Spinner ? (Object) ((Spinner) view).getSelectedItemPosition() : text(screen, field);
        setField(screen, field, bad, button);
        assertAlert(title, message);
        setField(screen, field, good, 0);
    }

    /** The screen's visible texts and [buttons], and the dialog on top if one shows. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(":");
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("\n  dialog:");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                // Button extends TextView, so it is told apart here: buttons go in brackets and
                // other texts in quotes.
                out.append(view instanceof Button ? " [" + text + "]" : " \"" + text + "\"");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
