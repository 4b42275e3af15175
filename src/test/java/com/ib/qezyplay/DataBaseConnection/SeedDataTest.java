/*
 * Checks that the four first-install insert steps leave the expected seed catalogue once they have
 * run in order on a fresh install. It counts the rows in the bouquet, channel, link and version
 * tables, and checks the version map and active-image cursor that GetInfo reads back. The count
 * helper pastes its argument after "from", so a caller can add a where clause to the table name.
 */
package com.ib.qezyplay.DataBaseConnection;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ib.qezyplay.Screens;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeedDataTest {

    @Test
    public void firstInstallFillLeavesTheSeedCatalogueAndItsVersions() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Screens.freshInstall();
        new liveInsertInfo(context).insertBouquet();
        new liveInsertInfo(context).insertChannelInfo();
        new liveInsertInfo(context).insertBouquetVsChannel();
        // Bouquets and channels are filled first, then the bouquet-to-channel links, then the
        // version rows; the counts below assume all four steps have run.
        new liveInsertInfo(context).insertVersioning();

        SQLiteDatabase db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
        assertEquals(3, count(db, "bouquets"));
        assertEquals(39, count(db, "channels"));
        assertEquals(46, count(db, "bouquet_vs_channels"));
        assertEquals(5, count(db, "versionings"));
        // only the eight channels that give a short clip store one, and every VOD address is a stream address
        assertEquals(8, count(db, "channels where short_vodUrl is not null"));
        assertEquals(0, count(db, "channels where vodUrl <> '' and vodUrl not like 'prirono://%'"));

        // getInfo yields one key per versionings row, so the five seed rows give a five-key
        // object.
        JSONObject versions = new GetInfo(context).getInfo();
        assertEquals(5, versions.length());
        assertEquals("1987-09-10 00:00:00", versions.getString("channels"));
        assertEquals("1987-09-10 00:00:00", versions.getString("profiles"));
        // The cursor holds three rows here; it is closed by hand since nothing else owns it.
        Cursor active = new GetInfo(context).getImageName();
        assertEquals(3, active.getCount());
        active.close();
    }

    /**
     * The argument is concatenated after "from", so "channels where vodUrl <> ''" works as well as
     * a bare table name. count(*) always returns one row, read from column 0, and the cursor is
     * closed before the number is returned.
     */
    private static int count(SQLiteDatabase db, String table) {
        Cursor c = db.rawQuery("select count(*) from " + table, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }
}
