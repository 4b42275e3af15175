/*
 * Runs DailySync.sync against the test server, starting from the database that
 * Screens.seedCatalogue fills in firstStart. The first test reads the version table through
 * GetInfo, spot-checks catalogue rows and then opens HomeActivity to see the new bouquets and
 * channels on screen. The second compares full table dumps to show that a failed answer, or a
 * second sync with nothing newer, leaves the database as it was. The tall-screen qualifier matters
 * because the grid checks only see child views that have been laid out.
 */
package com.ib.qezyplay.SyncCall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.DataBaseConnection.GetInfo;
import com.ib.qezyplay.HomePack.HomeActivity;
import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Screens;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The daily catalogue sync against the stand-in, whose catalogue is newer than the first start's. */
@Config(qualifiers = "h1200dp")
public class DailySyncTest extends WithBackend {
    /**
     * Version the server reports for the bouquets, channels and bouquet_vs_channels tables.
     */
    private static final String SERVER_VERSION = "2017-01-10 08:00:00";
    private Context app;

    @Before
    public void firstStart() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.seedCatalogue();
    }

    @Test
    public void syncBringsTheNewerCatalogueToTheDatabaseAndTheHomeTab() throws Exception {
        sync();
        JSONObject versions = new GetInfo(app).getInfo();
        for (String table : new String[]{"bouquets", "channels", "bouquet_vs_channels"})
            assertEquals(SERVER_VERSION, versions.getString(table));
        // The versionings row takes the sync's own time instead of keeping the seeded value.
        assertNotEquals("1987-09-10 00:00:00", versions.getString("versionings")); // stamped with this sync's time
        assertEquals("40", Screens.query("select count(*) from channels"));
        assertEquals("Deccan Live Channels", Screens.query("select name from bouquets where id = 6"));
        // Channel 578 is expected to have status "0" after the sync.
        assertEquals("0", Screens.query("select status from channels where id = 578"));
        assertEquals("Harbor TV", Screens.query(
                "select a.name from channels a join bouquet_vs_channels b on a.id = b.channel_id where b.bouquet_id = 4 and a.id = 960"));

        Screens.loggedInCustomer(server, "ann@example.com", "secret12");
        Activity home = Screens.launch(HomeActivity.class); // the Home tab's activity
        Screens.settle(500);
        AdapterView<?> grid = home.findViewById(R.id.gridView_bouqets);
        // Child 1 is the second bouquet tile laid out in the grid.
        assertEquals("Deccan Live Channels", ((TextView) grid.getChildAt(1).findViewById(R.id.txtItem_bangla_bouquet)).getText().toString());
        Screens.tapItem(grid, 0);
        List<String> channels = names(home.findViewById(R.id.grid));
        assertTrue(channels.toString(), channels.contains("Harbor TV"));
        // The channel list of the tapped bouquet must no longer show this seeded channel.
        assertFalse(channels.contains("Boishakhi TV"));
    }

    @Test
    public void aFailedAnswerOrNothingNewerLeavesTheDatabaseAsItWas() throws Exception {
        String seeded = dump();
        // The removed value is kept so it can be put back before the second sync.
        Object versions = server.catalogue().remove("versions"); // the server fails: checkUpdates answers status "0"
        sync();
        assertEquals(seeded, dump());

        server.catalogue().put("versions", versions);
        sync();
        String synced = dump();
        // Once the versions are back the sync changes the database; a second sync with the same
        // versions must then change nothing.
        assertNotEquals(seeded, synced);
        sync();
        assertEquals(synced, dump());
    }

    /** Runs the sync as Login and SignUp do: off the main thread, waiting for the answer. */
    private void sync() throws Exception {
        // A one-element array lets the lambda hand its throwable back, since the lambda can only
        // capture effectively final locals.
        Throwable[] failure = new Throwable[1];
        Thread t = new Thread(() -> {
            try {
                new DailySync().sync(app);
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        t.start();
        // join waits for the sync to finish, so the checks after it see every write.
        t.join();
        // A failure inside the thread is rethrown as an AssertionError that keeps it as the cause,
        // so the test fails with it.
        if (failure[0] != null) throw new AssertionError(failure[0]);
    }

    /** Every catalogue row and version, as text. */
    private String dump() {
        StringBuilder out = new StringBuilder();
        for (String table : new String[]{"bouquets", "channels", "bouquet_vs_channels", "versionings"})
            try (Cursor c = DataBaseHelper.getDbInstance(app).getReadableDatabase().rawQuery("select * from " + table + " order by id", null)) {
                while (c.moveToNext())
                    for (int i = 0; i < c.getColumnCount(); i++) out.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "|" : "\n");
            }
        return out.toString();
    }

    private static List<String> names(AdapterView<?> list) {
        List<String> names = new ArrayList<>();
        // getChildCount counts only the child views that are laid out, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.channel_name)).getText().toString());
        return names;
    }
}
