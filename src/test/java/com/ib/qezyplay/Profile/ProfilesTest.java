/*
 * Exercises the Profile tab: creating profiles, adding channels to one and removing one, renaming,
 * deleting, and the name rules with their four-profile cap. Each test logs a customer in, seeds
 * the catalogue and builds the Profile activity through a controller kept in tab. The test can
 * then pause and stop it while the channel picker runs, and resume it afterwards. Changes are
 * checked in three places: the screen text, the local profiles and profile_vs_channels tables, and
 * the server's profile list. addProfile drives the add dialog, alert reads and dismisses the top
 * alert, and eventually polls for work the app does in the background.
 */
package com.ib.qezyplay.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Screens;
import com.ib.qezyplay.Utils.TabBarActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The Profile tab: profiles and their channels, against the backend stand-in. */
public class ProfilesTest extends WithBackend {
    private String oldId;
    /**
     * Kept beside screen so the test can drive the activity's lifecycle around the picker.
     */
    private ActivityController<Profile> tab;
    private Profile screen;

    @Before
    public void setUp() throws Exception {
        oldId = Screens.loggedInCustomer(server, "ann@example.com", "secret12").getJSONObject("customer").getString("oldId");
        Screens.seedCatalogue();
        tab = Robolectric.buildActivity(Profile.class, Screens.tabIntent(Screens.launch(TabBarActivity.class), "Profile")).setup();
        screen = tab.get();
    }

    @Test
    public void createAProfileAddTwoChannelsAndRemoveOne() throws Exception {
        // A valid add closes the dialog.
        assertFalse(addProfile(2, "Kids").isShowing());
        assertTrue(Screens.describe(screen).contains("\"Kids\""));
        JSONObject onServer = server.profiles(oldId).getJSONObject(0);
        assertEquals("Kids", onServer.getString("name"));
        // Picker picture 2 is sent as the server's profile_images entry 2.
        assertEquals(server.catalogue().getJSONArray("profile_images").getString(2), onServer.getString("image"));
        // The local row carries the server id as pServerId.
        assertEquals("1", Screens.query("select count(*) from profiles where name = 'Kids' and pServerId = " + onServer.getString("id")));
        addProfile(1, "   "); // the server refuses a blank name: this row has no server id
        // Still one row for that server id: the blank add linked no new row to it.
        assertEquals("1", Screens.query("select count(*) from profiles where pServerId = " + onServer.getString("id")));

        // Channel 10's picture lies at the image host's root, with no density in its name
        DataBaseHelper.getDbInstance(screen).getWritableDatabase().execSQL("update channels set imageldpiUrl = 'channel10.png' where id = 132");
        // Tile 0 opens the Kids profile, and its add button starts the channel picker.
        Screens.tapItem(screen.findViewById(R.id.gridView_profile_main_images), 0);
        screen.findViewById(R.id.add_profile_inside).performClick();
        // The tab is paused and stopped as if the picker covered it, and the picker is started
        // from the intent it recorded.
        tab.pause().stop();
        Activity picker = Screens.start(Screens.nextStartedActivity());
        picker.findViewById(R.id.add_channel).performClick();
        // Add with nothing chosen only warns.
        assertEquals("Please select channels to add", alert());
        // Bouquet 0 fills the channel list in the order shown by HomeBrowseTest, so rows 0 and 2
        // are CTVN PLUS and Channel 10.
        Screens.tapItem(picker.findViewById(R.id.bouq_selection), 0);
        AdapterView<?> channels = picker.findViewById(R.id.channel_selection);
        for (int i : new int[]{0, 2}) { // CTVN PLUS, Channel 10
            ((ListAdapter) channels.getAdapter()).getView(i, null, channels).findViewById(R.id.channelradiobtn).performClick();
        }
        picker.findViewById(R.id.add_channel).performClick();
        assertTrue(picker.isFinishing());
        // Resuming and settling lets the tab reload the profile's channels.
        tab.start().resume();
        Screens.settle(500);

        String page = Screens.describe(screen);
        assertTrue(page, page.contains("\"Kids\"") && page.contains("\"CTVN PLUS\"") && page.contains("\"Channel 10\""));
        // Channel ids 82 and 132 are linked in the order they were picked.
        assertEquals("82 132", serverChannels());
        assertEquals("2", Screens.query("select count(*) from profile_vs_channels where profile_id = " + onServer.getString("id")));

        ((ViewGroup) screen.findViewById(R.id.listview_for_channels_profiles)).getChildAt(0).findViewById(R.id.del_channel).performClick();
        // alert confirms with the positive button, so the deletion goes ahead.
        assertEquals("Do you want to delete this Channel?", alert()); // Yes
        assertFalse(Screens.describe(screen).contains("CTVN PLUS"));
        // The server update runs in the background, so it is polled.
        eventually(() -> serverChannels().equals("132"));
        assertEquals("132", Screens.query("select group_concat(channel_id) from profile_vs_channels"));

        Screens.popBackStack(screen); // the grid again, its tile with the picture
        ViewGroup grid = screen.findViewById(R.id.gridView_profile_main_images);
        // The tile's image is set later, so it is polled as well.
        eventually(() -> grid.getChildCount() > 0 && ((ImageView) grid.getChildAt(0).findViewById(R.id.profile_main_images)).getDrawable() != null);
    }

    @Test
    public void profileNameChecks() throws Exception {
        screen.findViewById(R.id.add_profile).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // Add with no picture chosen is refused; the dialog's other button then closes it.
        add.findViewById(R.id.add_button_profile).performClick();
        assertEquals("Please choose image", alert());
        add.findViewById(R.id.delete_button_profile).performClick();
        String length = "Profile name should be 3 to 10 alpha numeric characters";
        String digit = "Profile name cannot start with number and cannot contain special character";
        // A null message means the name is accepted. "ab" (2) and "abcdefghijk" (11) fall outside
        // 3 to 10. "kids" after "Kids" is refused, so the clash check ignores case. Four names are
        // accepted.
        String[][] cases = {{"", "Please enter Profile name"}, {"ab", length}, {"abcdefghijk", length}, {"1abc", digit},
                {"Kids", null}, {"kids", "Profile name already exists"}, {"Mom", null}, {"Dad", null}, {"Gran", null}};
        for (String[] c : cases) {
            add = addProfile(0, c[0]);
            // The dialog stays open exactly when an alert is expected; the name is the failure
            // message.
            assertEquals(c[0], c[1] != null, add.isShowing());
            if (c[1] != null) {
                assertEquals(c[1], alert());
                add.findViewById(R.id.delete_button_profile).performClick();
            }
        }
        screen.findViewById(R.id.add_profile).performClick();
        // A fifth add is refused before any dialog, and the server holds four.
        assertEquals("you cannot create more than Four profiles", alert());
        assertEquals(4, server.profiles(oldId).length());

        Screens.tapItem(screen.findViewById(R.id.gridView_profile_main_images), 0);
        screen.findViewById(R.id.rename_profile).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // "mom" clashes with Mom ignoring case; the dialog stays open after each refusal.
        for (String[] c : new String[][]{{"", "Please enter Profile name"}, {"ab", length}, {"1abc", digit}, {"mom", "Profile Name already exists."}}) {
            ((EditText) rename.findViewById(R.id.edit_text_rename_profile)).setText(c[0]);
            rename.findViewById(R.id.rename_done_profile).performClick();
            assertEquals(c[1], alert());
        }
        assertTrue(rename.isShowing());
    }

    @Test
    public void renameAndDeleteAProfile() throws Exception {
        addProfile(0, "Kids");
        Screens.tapItem(screen.findViewById(R.id.gridView_profile_main_images), 0);
        screen.findViewById(R.id.rename_profile).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_text_rename_profile)).setText("Family");
        rename.findViewById(R.id.rename_done_profile).performClick();
        // A good rename closes the dialog; the local name changes at once and the server name
        // follows later.
        assertFalse(rename.isShowing());
        assertTrue(Screens.describe(screen).contains("\"Family\""));
        eventually(() -> server.profiles(oldId).getJSONObject(0).getString("name").equals("Family"));
        assertEquals("Family", Screens.query("select name from profiles"));

        Screens.popBackStack(screen);
        // Deleting needs the profile's name typed. Empty and unknown names are refused, and
        // "family" matches "Family" ignoring case, so the last case deletes it locally and on the
        // server.
        for (String[] c : new String[][]{{"", "Please enter Profile name"}, {"nobody", "Profile name does not exists"}, {"family", null}}) {
            screen.findViewById(R.id.delete_profile).performClick();
            Dialog delete = ShadowDialog.getLatestDialog();
            ((EditText) delete.findViewById(R.id.edit_text_delete_profile)).setText(c[0]);
            delete.findViewById(R.id.delete_yes_profile).performClick();
            Screens.settle(200);
            if (c[1] != null) {
                assertEquals(c[1], alert());
                delete.findViewById(R.id.delete_no_profile).performClick();
            }
        }
        assertFalse(Screens.describe(screen).contains("Family"));
        assertEquals("0", Screens.query("select count(*) from profiles"));
        eventually(() -> server.profiles(oldId).length() == 0);
    }

    /** Add Profile: picks the picker's picture at {@code picture}, types the name, taps Add; returns the add dialog. */
    private Dialog addProfile(int picture, String name) {
        screen.findViewById(R.id.add_profile).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // The image button opens a second dialog, which is then the latest; its grid tap picks the
        // picture before the name is typed.
        add.findViewById(R.id.profile_add_images).performClick();
        Screens.tapItem(ShadowDialog.getLatestDialog().findViewById(R.id.gridView_profile_images), picture);
        ((EditText) add.findViewById(R.id.edit_test_add_profile)).setText(name);
        add.findViewById(R.id.add_button_profile).performClick();
        Screens.settle(300);
        return add;
    }

    /** The message of the alert on top, which is then closed with its positive button. */
    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The message is read after the click; closing the dialog leaves it readable through the
        // shadow.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle(200);
        return shadowOf(dialog).getMessage().toString();
    }

    private interface Check {
        boolean holds() throws Exception;
    }

    /** Lets the app run until the check holds (work it does not wait for, e.g. a server call); fails after ten seconds. */
    private static void eventually(Check check) throws Exception {
        for (int i = 0; i < 100 && !check.holds(); i++) Screens.settle(100);
        // The check runs once more after the loop, so the last state decides pass or fail.
        assertTrue(check.holds());
    }

    /** The channel ids the server links to the customer's first profile. */
    private String serverChannels() throws Exception {
        JSONArray links = server.profiles(oldId).getJSONObject(0).getJSONArray("profileVsChannels");
        StringBuilder ids = new StringBuilder();
        // Ids are joined by single spaces: links to 82 and 132 give "82 132", and no links give
        // "".
        for (int i = 0; i < links.length(); i++) ids.append(i > 0 ? " " : "").append(links.getJSONObject(i).getString("channel_id"));
        return ids.toString();
    }
}
