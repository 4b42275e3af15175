/*
 * Seeds the app's local SQLite tables with a fixed catalogue and merges server profile data back
 * into them. Four seed methods each fetch a database handle through
 * DataBaseHelper.getDbInstance(context), write hard-coded rows into one table (bouquets, channels,
 * bouquet_vs_channels or versionings), and return the result of their last insert. The tables tie
 * together by id: each bouquet_vs_channels row pairs a bouquet id with a channel id, and
 * versionings holds one row per table name. restore reads the ids already stored in profiles and
 * profile_vs_channels and inserts only map entries whose ids are absent. No method checks a call
 * order, and the seed methods never check whether their rows already exist.
 */
package com.ib.qezyplay.DataBaseConnection;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ib.qezyplay.Constants.DBConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * This is the liveInsertInfo for inserting the values to the local database
 */
public class liveInsertInfo implements DBConstants {
    //creating variables needed
    private Context context;
    /**
     * Shared by every method. Each one reassigns it from the helper before use, so it always holds
     * the handle fetched by the most recent call. insertBouquet and insertChannelInfo close it in
     * their finally blocks; insertBouquetVsChannel, insertVersioning and restore leave it open
     * when they return.
     */
    private SQLiteDatabase db ;
    /**
     * Set again at the start of each method through DataBaseHelper.getDbInstance(context) and read
     * only by the getWritableDatabase call that follows. It carries no state from one method to
     * the next.
     */
    private DataBaseHelper dataBaseHelper;

    /**
     * Stores the context and does no database work. Every method needs that context to be
     * non-null: all of them pass it to DataBaseHelper.getDbInstance, and restore also reads
     * SharedPreferences from it.
     */
    public liveInsertInfo(Context con) {
        context = con;
    }

    /**
     *  inserting bouquet into the local database as static data
     *  @return <code>rowId</code>
     */
    public long insertBouquet() {
        // Holds only the result of the most recent insert. SQLiteDatabase.insert returns the new
        // row id, or -1 when SQLite rejects the row, for example on a duplicate primary key. A
        // return of 7, the last bouquet's id and so its row id, therefore says nothing about
        // whether the first two rows went in.
        long rowsId = 0;
        // The helper and handle are fetched on each call, not once in the constructor, because the
        // finally block at the end of this method closes the handle. A later method must not reuse
        // a closed handle, so each one fetches its own.
        dataBaseHelper = DataBaseHelper.getDbInstance(context);
        db = dataBaseHelper.getWritableDatabase();
        // One ContentValues is reused for every row. Each block below sets the same twenty keys,
        // so no value from an earlier bouquet leaks into a later one. A key added to only one
        // block would be carried into every row after it.
        ContentValues val = new ContentValues();

        // No transaction wraps these inserts, so SQLite commits each row on its own. If an
        // exception stops the block after the first row, that row stays in the table and the rows
        // after it are never tried.
        try {

            // Bouquet 4 is the only paid bouquet written here (is_free 0). It is not VOD and has
            // priority 1. insertBouquetVsChannel links it to channels 82, 129, 132, 135, 138, 185,
            // 514 and 578, the first eight rows that insertChannelInfo writes. It also links it to
            // channel ids that method never writes.
            val.put("id", "4");
            val.put( "name", "Bangla and Bengali Channels");
            // Every value in this method, including numeric-looking ones such as id, is_free,
            // status and priority, goes in as a Java String. How SQLite stores each one depends on
            // the declared type of its column in the bouquets table.
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("imageldpiUrl", "2016/11/bangla_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/bangla_mdpi.png");
            val.put("imagehdpiUrl", "2016/11/bangla_hdpi.png");
            val.put("imagexhdpiUrl", "2016/11/bangla_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/bangla_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/bangla_xxxhdpi.png");
            val.put("imageUrl", "Bangla.png");
            val.put("image2xUrl","Bangla@2x.png");
            val.put("image3xUrl", "Bangla@3x.png");
            val.put("is_free", "0");
            val.put("meta_data", "bangla-bouquet");
            val.put("meta_description", "Shonar Bangla Bouquet contains live Bangla and Bengali channels like Tara TV,Boishakhi TV,Jamuna TV,Channel I,SA TV,Channel10,CTVN PLUS,UttarBangla,..etc");
            val.put("status", "1");
            val.put("priority", "1");
            // SQLite does not validate date text, so this all-zero timestamp is stored exactly as
            // written. Any code that parses created_datetime has to cope with it.
            val.put("created_datetime", "0000-00-00 00:00:00");
            val.put("updated_datetime", "2016-12-13 04:49:27");
            val.put("is_vod", "0");
            // The null nullColumnHack only matters when the ContentValues is empty. val always
            // holds twenty keys here, so it has no effect.
            rowsId = db.insert("bouquets", null, val);

            // Bouquet 6 is free (is_free 1) with priority 2. Its channel links in
            // insertBouquetVsChannel use bouquet_id 6 and point at the Deccan-area channel rows,
            // 682 through 877.
            val.put("id", "6");
            val.put( "name", "Deccan Plateau Channels");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("imageldpiUrl", "2016/11/free_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/free_mdpi.png");
            val.put("imagehdpiUrl", "2016/11/free_hdpi.png");
            val.put("imagexhdpiUrl", "2016/11/free_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/free_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/free_xxxhdpi.png");
            val.put("imageUrl", "free-new.png");
            val.put("image2xUrl","free-new@2x.png");
            val.put("image3xUrl", "free-new@3x.png");
            val.put("is_free", "1");
            val.put("meta_data", "deccan-free-channels");
            val.put("meta_description", "This Bouquet contains popular Deccan plateau free live channels like Sai TV,Deccan TV,Metro TV,Life Changing,Mana Telugu TV,Y TV,N TV,VIJAYA News,..etc");
            val.put("status", "1");
            val.put("priority", "2");
            val.put("created_datetime", "0000-00-00 00:00:00");
            val.put("updated_datetime", "2016-12-13 05:01:21");
            val.put("is_vod", "0");
            rowsId = db.insert("bouquets", null, val);

            // Bouquet 7 is the only row with is_vod 1, and it takes priority 3. In
            // insertBouquetVsChannel it collects the eight channel rows 910 to 936, whose Url and
            // vodUrl both point at an .mp4 file rather than a live stream.
            val.put("id", "7");
            val.put( "name", "Trailer VODs");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("imageldpiUrl", "2016/11/trailers_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/trailers_mdpi.png");
            val.put("imagehdpiUrl", "2016/11/trailers_hdpi.png");
            val.put("imagexhdpiUrl", "2016/11/trailers_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/trailers_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/trailers_xxxhdpi.png");
            // Here imageUrl, image2xUrl and image3xUrl carry the 2016/11/ folder prefix, like the
            // density-specific keys. Bouquets 4 and 6 store bare file names for these three keys,
            // so readers of the table receive both shapes.
            val.put("imageUrl", "2016/11/trailers.png");
            val.put("image2xUrl","2016/11/trailers@2x.png");
            val.put("image3xUrl", "2016/11/trailers@3x.png");
            val.put("is_free", "1");
            val.put("meta_data", "vods");
            val.put("meta_description", "This Bouquet contains trailers of different programs from different channels as vod's");
            val.put("status", "1");
            val.put("priority", "3");
            val.put("created_datetime", "0000-00-00 00:00:00");
            val.put("updated_datetime", "2016-12-13 05:01:21");
            val.put("is_vod", "1");
            // This is the last insert, so its result alone becomes the method's return value. Say
            // a duplicate id rejects it: insert returns -1 and that is what the caller sees, even
            // if rows 4 and 6 went in.
            rowsId = db.insert("bouquets", null, val);

        }
        catch (Exception e)
        {
            // Only exceptions that escape insert reach this point. A row that SQLite rejects makes
            // insert return -1 without throwing, so a rejected bouquet does not stop the rows
            // after it. The method swallows the exception and still returns a value.
            e.printStackTrace();
        }
        finally {
            // Runs both after a normal finish and after a caught exception, so the handle fetched
            // at the top never stays open past this method.
            db.close();
        }

        // The result is 0 only when an exception ended the block before any insert returned,
        // because rowsId starts at 0 and insert yields a row id or -1. If an exception ends the
        // block partway, the result of the last completed insert is returned.
        return rowsId;
    }

    /**
     * inserting channels into local data base as static data
     * @return <code>rowId</code>
     */
    public long insertChannelInfo(){
        // Same contract as insertBouquet: the result of the last insert, -1 if SQLite rejected
        // that row, or 0 if an exception ended the block before any insert returned.
        long rowsId =0;
        dataBaseHelper = DataBaseHelper.getDbInstance(context);
        db = dataBaseHelper.getWritableDatabase();
        // The same ContentValues carries over across all channel rows. From the Deccan TV row
        // onward the blocks no longer set short_vodUrl, so it is removed there and those rows
        // store none. A block that omits any other key inherits the previous channel's value for it.
        ContentValues val = new ContentValues();
        // The block writes 39 channel rows, each committed on its own because no transaction wraps
        // them. The fixed order matters because of the carried-over ContentValues: each block must
        // set every key it wants to change, or it inherits the previous row's value.
        try {
            // Channel 82 opens the eight rows that set all 24 keys, including short_vodUrl and
            // short_vod_octo_js. In these rows short_vodUrl points at the same ch-numbered .mp4
            // file as vodUrl.
            val.put("id", "82");
            val.put("name", "CTVN PLUS");
            // For the first eight channels, the number in the live path (ib-ch29 here) matches the
            // number in that channel's vodUrl file name (ch29-vod.mp4). This is how a live row and
            // its VOD file line up in the seed data.
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch29/auto");
            // Every row sets octo_js, vod_octo_js and short_vod_octo_js to the empty string. The
            // table therefore holds "" in these columns rather than NULL, and any check for a
            // missing value must test for "".
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/ch29-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("short_vodUrl","prirono://streams.prirono.net/streamco/vod/QP/ch29-vod.mp4");
            val.put("short_vod_octo_js", "");
            val.put("imageUrl", "ctvn-plus");
            val.put("meta_data", "high-news");
            val.put("meta_description", "Is one of the major and most famous news TV");
            val.put("status", "1");
            val.put("created_datetime", "2016-09-30 06:04:51");
            val.put("updated_datetime", "2016-12-13 04:47:29");
            val.put("image2xUrl", "ctvn-plus@2x.png");
            val.put("image3xUrl", "ctvn-plus@3x.png");
            val.put("imagehdpiUrl", "2016/11/ctvn_hdpi.png");
            val.put("imageldpiUrl", "2016/11/ctvn_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/ctvn_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/ctvn_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/ctvn_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/ctvn_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            // category must be set in every block. The first six rows all use Entertainment, but
            // Jamuna TV changes it to News. Without that put, News would not be written, and later
            // blocks would also keep whatever the last one set.
            val.put("category", "Entertainment");
            // The result of each insert overwrites rowsId, so only the final block's outcome
            // reaches the caller. A rejected row in the middle, for example a duplicate id, leaves
            // no trace in the return value.
            rowsId = db.insert("channels", null, val);


            val.put("id", "129");
            val.put("name", "Tara TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch51/auto");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/ch51-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("short_vodUrl","prirono://streams.prirono.net/streamco/vod/QP/ch51-vod.mp4");
            val.put("short_vod_octo_js", "");
            val.put("imageUrl", "taratv.png");
            val.put("meta_data", "tara-tv");
            val.put("meta_description", "The first ever 24 hour Bengali music channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-07-27 11:43:10");
            val.put("updated_datetime", "2016-12-13 04:47:29");
            val.put("image2xUrl", "taratv@2x.png");
            val.put("image3xUrl", "taratv@3x.png");
            val.put("imagehdpiUrl", "2016/11/tara_hdpi.png");
            val.put("imageldpiUrl", "2016/11/tara_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/tara_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/tara_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/tara_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/tara_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "Entertainment");
            rowsId = db.insert("channels", null, val);


            val.put("id", "132");
            val.put("name", "Channel 10");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch12/auto");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/ch12-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("short_vodUrl","prirono://streams.prirono.net/streamco/vod/QP/ch12-vod.mp4");
            val.put("short_vod_octo_js", "");
            val.put("imageUrl", "channel-10.png");
            val.put("meta_data", "channel-10");
            val.put("meta_description", "Bengali News Channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-11-02 04:36:55");
            val.put("updated_datetime", "2016-12-13 04:47:31");
            val.put("image2xUrl", "channel-10@2x.png");
            val.put("image3xUrl", "channel-10@3x.png");
            val.put("imagehdpiUrl", "2016/11/channel_10_hdpi.png");
            val.put("imageldpiUrl", "2016/11/channel_10_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/channel_10_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/channel_10_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/channel_10_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/channel_10_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "Entertainment");
            rowsId = db.insert("channels", null, val);


            // Jamuna TV is the first row with category News. From here the category alternates
            // between News and Entertainment, one explicit put per block.
            val.put("id", "135");
            val.put("name", "Jamuna TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch37/auto");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/Ch37-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("short_vodUrl","prirono://streams.prirono.net/streamco/vod/QP/ch37-vod.mp4");
            val.put("short_vod_octo_js", "");
            val.put("imageUrl", "jamuna.png");
            val.put("meta_data", "jamuna-tv");
            val.put("meta_description", "Is most popular News channel in Bangladesh");
            val.put("status", "1");
            val.put("created_datetime", "2016-11-02 04:36:56");
            val.put("updated_datetime", "2016-12-13 04:47:31");
            val.put("image2xUrl", "jamuna@2x.png");
            val.put("image3xUrl", "jamuna@3x.png");
            val.put("imagehdpiUrl", "2016/11/jamuna_hdpi.png");
            val.put("imageldpiUrl", "2016/11/jamuna_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/jamuna_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/jamuna_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/jamuna_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/jamuna_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "News");
            rowsId = db.insert("channels", null, val);

            val.put("id", "138");
            val.put("name", "Channel I");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch46/auto");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/Ch46-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("short_vodUrl","prirono://streams.prirono.net/streamco/vod/QP/ch46-vod.mp4");
            val.put("short_vod_octo_js", "");
            val.put("imageUrl", "channel-i.png");
            val.put("meta_data", "channel-i");
            val.put("meta_description", "Bangla News Channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-11-02 04:36:56");
            val.put("updated_datetime", "2016-12-13 04:47:31");
            val.put("image2xUrl", "channel-i@2x.png");
            val.put("image3xUrl", "channel-i@3x.png");
            val.put("imagehdpiUrl", "2016/11/channel_i_hdpi.png");
            val.put("imageldpiUrl", "2016/11/channel_i_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/channel_i_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/channel_i_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/channel_i_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/channel_i_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "News");
            rowsId = db.insert("channels", null, val);

            val.put("id", "185");
            val.put("name", "SA TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch47/auto");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/ch47-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("short_vodUrl","prirono://streams.prirono.net/streamco/vod/QP/ch47-vod.mp4");
            val.put("short_vod_octo_js", "");
            val.put("imageUrl", "satv.png");
            val.put("meta_data", "sa-tv");
            val.put("meta_description", "Is one of the popular Bangla channel, It promotes Bengali culture and language to the mass viewers");
            val.put("status", "1");
            val.put("created_datetime", "2016-11-02 04:36:57");
            val.put("updated_datetime", "2016-12-30 06:47:25");
            val.put("image2xUrl", "satv@2x.png");
            val.put("image3xUrl", "satv@3x.png");
            val.put("imagehdpiUrl", "2016/11/satv_hdpi.png");
            val.put("imageldpiUrl", "2016/11/satv_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/satv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/satv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/satv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/satv_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "News");
            rowsId = db.insert("channels", null, val);




            // Uttar Bangla is channel 514, linked to bouquet 4 by link row 24.
            val.put("id", "514");
            val.put("name", "Uttar Bangla");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch52/auto");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/ch52-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("short_vodUrl","prirono://streams.prirono.net/streamco/vod/QP/ch52-vod.mp4");
            val.put("short_vod_octo_js", "");
            val.put("imageUrl", "uttarbangla.png");
            val.put("meta_data", "uttar-bangla");
            val.put("meta_description", "Best music channel ,this is testing channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-07-27 11:38:08");
            val.put("updated_datetime", "2016-12-13 05:11:56");
            val.put("image2xUrl", "uttarbangla@2x.png");
            val.put("image3xUrl", "uttarbangla@3x.png");
            val.put("imagehdpiUrl", "2016/11/uttarbangla_hdpi.png");
            val.put("imageldpiUrl", "2016/11/uttarbangla_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/uttarbangla_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/uttarbangla_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/uttarbangla_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/uttarbangla_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "Entertainment");
            rowsId = db.insert("channels", null, val);

            // Boishakhi TV is the last row that stores a short_vodUrl. The next block removes that
            // key before its insert.
            val.put("id", "578");
            val.put("name", "Boishakhi TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch54/auto");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/Ch54-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("short_vodUrl","prirono://streams.prirono.net/streamco/vod/QP/ch54-vod.mp4");
            val.put("short_vod_octo_js", "");
            val.put("imageUrl", "boishakhi-tv.png");
            val.put("meta_data", "boishakhi-tv");
            val.put("meta_description", "Popular  entertainment channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-09-30 06:01:32");
            val.put("updated_datetime", "2016-12-13 05:09:12");
            val.put("image2xUrl", "boishakhi-tv@2x.png");
            val.put("image3xUrl", "boishakhi-tv@3x.png");
            val.put("imagehdpiUrl", "2016/11/boishakhitv_hdpi.png");
            val.put("imageldpiUrl", "2016/11/boishakhitv_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/boishakhitv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/boishakhitv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/boishakhitv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/boishakhitv_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "News");
            // After this insert val still holds Boishakhi TV's short_vodUrl. The next block has to
            // drop it, because its own puts do not overwrite that key.
            rowsId = db.insert("channels", null, val);


            val.put("id", "702");
            // After remove, the insert leaves out the short_vodUrl column, so SQLite fills it with
            // the column default, which is NULL unless the table declares another.
            // short_vod_octo_js is never removed, so every later row still writes "" for it.
            val.remove("short_vodUrl");
            val.put("name", "Deccan TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch5/auto");
            val.put("octo_js","");
            // From Deccan TV onward, rows without a VOD store vodUrl as the empty string, not
            // NULL. They also leave short_vodUrl absent, so the two VOD columns signal "none" in
            // different ways.
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "deccan-tv.png");
            val.put("meta_data", "deccan-tv");
            val.put("meta_description", "Telugu News Channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-10-21 07:18:14");
            val.put("updated_datetime", "2016-12-30 06:47:25");
            val.put("image2xUrl", "deccan-tv@2x.png");
            val.put("image3xUrl", "deccan-tv@3x.png");
            val.put("imagehdpiUrl", "2016/11/deccan_hdpi.png");
            val.put("imageldpiUrl", "2016/11/deccan_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/deccan_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/deccan_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/deccan_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/deccan_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            // Deccan TV is channel 702, which bouquet 6 links through link row 40.
            val.put("category", "News");
            rowsId = db.insert("channels", null, val);

            val.put("id", "700");
            val.put("name", "Life Changing TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch22/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "Life-Changing.png");
            val.put("meta_data", "life-changing-tv");
            val.put("meta_description", "Telugu Religious Channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-10-21 07:18:39");
            val.put("updated_datetime", "2016-12-30 06:47:26");
            val.put("image2xUrl", "Life-Changing@2x.png");
            val.put("image3xUrl", "Life-Changing@3x.png");
            val.put("imagehdpiUrl", "2016/11/lifechanging_hdpi.png");
            val.put("imageldpiUrl", "2016/11/lifechanging_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/lifechanging_mhdpi.png");
            val.put("imagexhdpiUrl", "2016/11/lifechanging_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/lifechanging_xxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            // Life Changing TV is the first row with category Religious.
            val.put("category", "Religious");
            rowsId = db.insert("channels", null, val);

            val.put("id", "688");
            val.put("name", "Mana Telugu");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch36/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "mana-telugu.png");
            val.put("meta_data", "mana-telugu-tv");
            val.put("meta_description", "Entertainement channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-10-21 09:25:11");
            val.put("updated_datetime", "2016-12-30 06:47:27");
            val.put("image2xUrl", "mana-telugu@2x.png");
            val.put("image3xUrl", "mana-telugu@3x.png");
            val.put("imagehdpiUrl", "2016/11/manatelugu_hdpi.png");
            val.put("imageldpiUrl", "2016/11/manatelugu_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/manatelugu_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/manatelugu_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/manatelugu_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/manatelugu_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "Entertainment");
            // Mana Telugu is channel 688, which bouquet 6 links through link row 32.
            rowsId = db.insert("channels", null, val);


            val.put("id", "698");
            val.put("name", "News One");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch34/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "news1.png");
            val.put("meta_data", "news-one");
            val.put("meta_description", "Kannada News channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-10-21 09:24:14");
            val.put("updated_datetime", "2016-12-13 05:09:17");
            val.put("image2xUrl", "news1@2x.png");
            val.put("image3xUrl", "news1@3x.png");
            val.put("imagehdpiUrl", "2016/11/news1_hdpi.png");
            val.put("imageldpiUrl", "2016/11/news1_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/news1_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/news1_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/news1_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/news1_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "News");
            // News One is channel 698, linked to bouquet 6 by link row 38.
            rowsId = db.insert("channels", null, val);


            val.put("id", "696");
            val.put("name", "Metro TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch4/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "metro.png");
            val.put("meta_data", "metro-tv");
            val.put("meta_description", "Is an Info and Entertainment Television in Telugu");
            val.put("status", "1");
            val.put("created_datetime", "2016-10-21 09:24:23");
            val.put("updated_datetime", "2016-12-30 06:47:26");
            val.put("image2xUrl", "metro@2x.png");
            val.put("image3xUrl", "metro@3x.png");
            val.put("imagehdpiUrl", "2016/11/metro_hdpi.png");
            val.put("imageldpiUrl", "2016/11/metro_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/metro_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/metro_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/metro_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/metro_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "Entertainment");
            // Metro TV is channel 696, linked to bouquet 6 by link row 37.
            rowsId = db.insert("channels", null, val);

            val.put("id", "694");
            val.put("name", "Sai TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch10/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "sai-tv.png");
            val.put("meta_data", "sai-tv");
            val.put("meta_description", "Telugu Religious Channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-10-21 09:24:41");
            val.put("updated_datetime", "2016-12-13 05:09:16");
            val.put("image2xUrl", "sai-tv@2x.png");
            val.put("image3xUrl", "sai-tv@3x.png");
            val.put("imagehdpiUrl", "2016/11/saitv_hdpi.png");
            val.put("imageldpiUrl", "2016/11/saitv_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/saitv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/saitv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/saitv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/saitv_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "Religious");
            // Sai TV is channel 694, linked to bouquet 6 by link row 36.
            rowsId = db.insert("channels", null, val);

            val.put("id", "692");
            val.put("name", "S TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch18-1/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "stv.png");
            val.put("meta_data", "s-tv");
            val.put("meta_description", "Kannada entertainment channel");
            // S TV is the only channel row written with status 0. Its bouquet link, row 35 in
            // insertBouquetVsChannel, is still written with status 1, so the link and the channel
            // record carry different statuses.
            val.put("status", "0");
            val.put("created_datetime", "2016-10-20 14:54:55");
            val.put("updated_datetime", "2016-12-13 05:09:15");
            val.put("image2xUrl", "stv@2x.png");
            val.put("image3xUrl", "stv@3x.png");
            val.put("imagehdpiUrl", "2016/11/stv_hdpi.png");
            val.put("imageldpiUrl", "2016/11/stv_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/stv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/stv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/stv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/stv_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "Entertainment");
            rowsId = db.insert("channels", null, val);

            val.put("id", "690");
            val.put("name", "V TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch16-1/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "vtv.png");
            val.put("meta_data", "v-tv");
            val.put("meta_description", "Tamil Entertainment channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-10-20 14:52:58");
            val.put("updated_datetime", "2016-12-13 05:09:15");
            val.put("image2xUrl", "vtv@2x.png");
            val.put("image3xUrl", "vtv@3x.png");
            val.put("imagehdpiUrl", "2016/11/vtv_hdpi.png");
            val.put("imageldpiUrl", "2016/11/vtv_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/vtv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/vtv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/vtv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/vtv_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "Entertainment");
            // V TV is channel 690, linked to bouquet 6 by link row 34.
            rowsId = db.insert("channels", null, val);

            val.put("id", "686");
            val.put("name", "N24");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch17-1/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "n24.png");
            val.put("meta_data", "n24");
            val.put("meta_description", "Telugu News channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-10-22 06:34:28");
            val.put("updated_datetime", "2016-12-13 05:09:14");
            val.put("image2xUrl", "n24@2x.png");
            val.put("image3xUrl", "n24@3x.png");
            val.put("imagehdpiUrl", "2016/11/n24_hdpi.png");
            val.put("imageldpiUrl", "2016/11/n24_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/n24_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/n24_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/n24_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/n24_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "News");
            // N24 is channel 686, the first channel that bouquet 6's links name after channel 822.
            rowsId = db.insert("channels", null, val);

            val.put("id", "684");
            val.put("name", "P TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch8-1/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "ptv.png");
            val.put("meta_data", "p-tv");
            val.put("meta_description", "Telugu News Channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-10-20 14:54:23");
            val.put("updated_datetime", "2016-12-30 17:57:04");
            val.put("image2xUrl", "ptv@2x.png");
            val.put("image3xUrl", "ptv@3x.png");
            val.put("imagehdpiUrl", "2016/11/ptv_hdpi.png");
            val.put("imageldpiUrl", "2016/11/ptv_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/ptv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/ptv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/ptv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/ptv_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "News");
            // P TV is channel 684, linked to bouquet 6 by link row 30.
            rowsId = db.insert("channels", null, val);

            val.put("id", "682");
            val.put("name", "Y TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch30/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "ytv.png");
            val.put("meta_data", "y-tv-hd");
            val.put("meta_description", "English Entertainment channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-10-20 14:52:50");
            val.put("updated_datetime", "2016-12-13 05:09:12");
            val.put("image2xUrl", "ytv@2x.png");
            val.put("image3xUrl", "ytv@3x.png");
            val.put("imagehdpiUrl", "2016/11/ytv_hdpi.png");
            val.put("imageldpiUrl", "2016/11/ytv_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/ytv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/ytv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/ytv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/ytv_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "Entertainment");
            // Y TV is channel 682, linked to bouquet 6 by link row 33.
            rowsId = db.insert("channels", null, val);

            // Vijaya News is channel 789, linked to bouquet 6 by link row 31.
            val.put("id", "789");
            val.put("name", "Vijaya News");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch9-1/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "vijayanews.png");
            val.put("meta_data", "vijaya-news");
            val.put("meta_description", "kanada news channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-11-01 07:23:50");
            val.put("updated_datetime", "2016-12-13 05:09:18");
            val.put("image2xUrl", "vijayanews@2x.png");
            val.put("image3xUrl", "vijayanews@3x.png");
            val.put("imagehdpiUrl", "2016/11/vijaya_hdpi.png");
            val.put("imageldpiUrl", "2016/11/vijaya_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/vijaya_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/vijaya_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/vijaya_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/vijaya_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "News");
            rowsId = db.insert("channels", null, val);

            // Big J TV is channel 819, linked to bouquet 6 by link row 41.
            val.put("id", "819");
            val.put("name", "Big J TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch56/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "bigj.png");
            val.put("meta_data", "big-j-tv");
            val.put("meta_description", "Kannda Religious channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-11-03 04:23:03");
            val.put("updated_datetime", "2016-12-13 05:09:19");
            val.put("image2xUrl", "bigj@2x.png");
            val.put("image3xUrl", "bigj@3x.png");
            val.put("imagehdpiUrl", "2016/11/bigt_hdpi.png");
            val.put("imageldpiUrl", "2016/11/bigt_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/bigt_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/bigt_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/bigt_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/bigt_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "Religious");
            rowsId = db.insert("channels", null, val);

            // BN TV is channel 822. Its link row 42 is inserted ahead of link rows 29 to 41 in
            // insertBouquetVsChannel.
            val.put("id", "822");
            val.put("name", "BN TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch32/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            // This block puts empty strings for imageUrl, image2xUrl and image3xUrl instead of
            // leaving them out. Leaving them out would store Big J TV's bigj file names in this
            // row.
            val.put("imageUrl", "");
            val.put("meta_data", "bn-tv");
            val.put("meta_description", "One of the top news channel dedicated to karnataka people");
            val.put("status", "1");
            // Like bouquets 4, 6 and 7, this row carries the all-zero created_datetime text, which
            // SQLite stores unchecked.
            val.put("created_datetime", "0000-00-00 00:00:00");
            val.put("updated_datetime", "2016-12-13 05:09:19");
            val.put("image2xUrl", "");
            val.put("image3xUrl", "");
            val.put("imagehdpiUrl", "2016/11/bntv_hdpi.png");
            val.put("imageldpiUrl", "2016/11/bntv_ldpi.png");
            val.put("imagemdpiUrl", "2016/11/bntv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/11/bntv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/11/bntv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/11/bntv_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "Religious");
            rowsId = db.insert("channels", null, val);

            // J TV News is channel 829. It starts the run of rows that store an empty category.
            val.put("id", "829");
            val.put("name", "J TV News");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch19-1/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/11/kannadatv.png");
            val.put("meta_data", "j-tv-news");
            val.put("meta_description", "Kannada news channel");
            val.put("status", "1");
            val.put("created_datetime", "0000-00-00 00:00:00");
            val.put("updated_datetime", "2016-12-31 02:43:04");
            val.put("image2xUrl", "");
            val.put("image3xUrl", "");
            val.put("imagehdpiUrl", "2016/12/jtv_hdpi.png");
            val.put("imageldpiUrl", "2016/12/jtv_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/jtv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/jtv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/jtv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/jtv_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            // From here through Super TV, category is the empty string. It is still put explicitly
            // each time, since an omitted key would keep the previous row's value; the final block
            // sets Religious again.
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // AP 9 TV is channel 843. Its link row 46 ties it to bouquet 6.
            val.put("id", "843");
            val.put("name", "AP 9 TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch43/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/11/aptv9.png");
            val.put("meta_data", "ap-tv-9");
            val.put("meta_description", "Telugu News Channel. Earlier Go 9");
            val.put("status", "1");
            val.put("created_datetime", "0000-00-00 00:00:00");
            val.put("updated_datetime", "2016-12-31 02:43:03");
            val.put("image2xUrl", "2016/12/ap9tv@2x.png");
            val.put("image3xUrl", "2016/12/ap9tv@3x.png");
            val.put("imagehdpiUrl", "2016/12/ap9tv_hdpi.png");
            val.put("imageldpiUrl", "2016/12/ap9tv_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/ap9tv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/ap9tv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/ap9tv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/ap9tv_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // SN News is channel 845 and is linked to bouquet 6 by link row 47. Its
            // meta_description is stored as an empty string.
            val.put("id", "845");
            val.put("name", "SN News");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch50/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/11/SN-NEWS.png");
            val.put("meta_data", "sn-news");
            val.put("meta_description", "");
            val.put("status", "1");
            val.put("created_datetime", "2016-11-28 05:28:31");
            val.put("updated_datetime", "2016-12-30 17:57:01");
            val.put("image2xUrl", "2016/12/sn-news@2x.png");
            val.put("image3xUrl", "2016/12/sn-news@3x.png");
            val.put("imagehdpiUrl", "2016/12/snnews_hdpi.png");
            val.put("imageldpiUrl", "2016/12/snnews_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/snnews_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/snnews_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/snnews_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/snnews_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // First of eight VOD rows, ids 910 to 936. Each one reuses a live channel's
            // ch-numbered .mp4 file (Ch37 here, as in Jamuna TV's vodUrl) and is linked to bouquet
            // 7, the is_vod bouquet.
            val.put("id", "914");
            val.put("name", "Jamuna TV - News Hour");
            // For these VOD rows Url holds the same .mp4 address as vodUrl. A reader that plays
            // Url gets the recorded file, not a live stream.
            val.put("Url", "prirono://streams.prirono.net/streamco/vod/QP/Ch37-vod.mp4");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/Ch37-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/jamunavod1.png");
            val.put("meta_data", "jamuna-vod1");
            val.put("meta_description", "News Hour from Jamuna TV");
            val.put("status", "1");
            val.put("created_datetime", "2016-11-01 08:30:03");
            val.put("updated_datetime", "2016-12-31 04:12:59");
            // Empty strings again replace the 2x and 3x names. They stop the SN News
            // folder-prefixed names from carrying into this row.
            val.put("image2xUrl", "");
            val.put("image3xUrl", "");
            val.put("imagehdpiUrl", "2016/12/jamunavod1_hdpi.png");
            val.put("imageldpiUrl", "2016/12/jamunavod1_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/jamunavod1_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/jamunavod1_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/jamunavod1_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/jamunavod1_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // Channel 936, linked to bouquet 7 by link row 64, the last link that
            // insertBouquetVsChannel writes.
            val.put("id", "936");
            val.put("name", "Boishakhi TV - Tri nation big show performance");
            val.put("Url", "prirono://streams.prirono.net/streamco/vod/QP/Ch54-vod.mp4");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/Ch54-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/boishakhivod1.png");
            val.put("meta_data", "boishakhi-vod1");
            val.put("meta_description", "Akshay Kumar with Mousumi in Dhaka for Tri nation big show performance");
            val.put("status", "1");
            val.put("created_datetime", "2016-12-08 00:20:24");
            val.put("updated_datetime", "2016-12-31 02:43:02");
            val.put("image2xUrl", "2016/12/boishakhivod1@2x.png");
            val.put("image3xUrl", "2016/12/boishakhivod1@3x.png");
            val.put("imagehdpiUrl", "2016/12/boishakhivod1_hdpi.png");
            val.put("imageldpiUrl", "2016/12/boishakhivod1_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/boishakhivod1_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/boishakhivod1_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/boishakhivod1_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/boishakhivod1_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // Channel 910, linked to bouquet 7 by link row 60. Its Url reuses SA TV's ch47 file.
            val.put("id", "910");
            val.put("name", "SA TV- Bangladeshi Idol");
            val.put("Url", "prirono://streams.prirono.net/streamco/vod/QP/ch47-vod.mp4");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/ch47-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/savod1.png");
            val.put("meta_data", "sa-vod1");
            val.put("meta_description", "Bangladeshi Idol -popular reality show");
            val.put("status", "1");
            val.put("created_datetime", "2016-12-08 00:04:03");
            val.put("updated_datetime", "2016-12-31 02:43:01");
            val.put("image2xUrl", "2016/12/satvvod1@2x.png");
            val.put("image3xUrl", "2016/12/satvvod1@3x.png");
            val.put("imagehdpiUrl", "2016/12/satvvod1_hdpi.png");
            val.put("imageldpiUrl", "2016/12/satvvod1_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/satvvod1_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/satvvod1_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/satvvod1_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/satvvod1_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // Channel 917, linked to bouquet 7 by link row 58. Its Url reuses Uttar Bangla's ch52
            // file.
            val.put("id", "917");
            val.put("name", "Uttar Bangla - PaMaGaReSa Music Program");
            val.put("Url", "prirono://streams.prirono.net/streamco/vod/QP/ch52-vod.mp4");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/ch52-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/uttarbanglavod1.png");
            val.put("meta_data", "uttarbangla-vod1");
            val.put("meta_description", "Popular Music program in UttarBangla channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-12-08 00:04:03");
            val.put("updated_datetime", "2016-12-31 02:43:00");
            val.put("image2xUrl", "2016/12/uttarbanglavod1@2x.png");
            val.put("image3xUrl", "2016/12/uttarbanglavod1@3x.png");
            val.put("imagehdpiUrl", "2016/12/uttarbanglavod1_hdpi.png");
            val.put("imageldpiUrl", "2016/12/uttarbanglavod1_mdpi.png");
            val.put("imagemdpiUrl", "2016/12/uttarbanglavod1_ldpi.png");
            val.put("imagexhdpiUrl", "2016/12/uttarbanglavod1_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/uttarbanglavod1_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/uttarbanglavod1_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // Channel 921, linked to bouquet 7 by link row 57. Its Url reuses Tara TV's ch51 file.
            val.put("id", "921");
            val.put("name", "Tara TV - Take A Break");
            val.put("Url", "prirono://streams.prirono.net/streamco/vod/QP/ch51-vod.mp4");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/ch51-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/taravod1.png");
            val.put("meta_data", "taratv-vod1");
            val.put("meta_description", "Nice Program in Tara TV");
            val.put("status", "1");
            val.put("created_datetime", "2016-12-08 00:04:03");
            val.put("updated_datetime", "2016-12-31 02:43:00");
            val.put("image2xUrl", "2016/12/taravod1@2x.png");
            val.put("image3xUrl", "2016/12/taravod1@3x.png");
            val.put("imagehdpiUrl", "2016/12/taravod1_hdpi.png");
            val.put("imageldpiUrl", "2016/12/taravod1_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/taravod1_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/taravod1_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/taravod1_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/taravod1_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // Channel 924, linked to bouquet 7 by link row 56. Its Url reuses Channel I's Ch46
            // file, and its meta_description is empty.
            val.put("id", "924");
            val.put("name", "Channel I - HERO");
            val.put("Url", "prirono://streams.prirono.net/streamco/vod/QP/Ch46-vod.mp4");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/Ch46-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/channelivod1.png");
            val.put("meta_data", "channeli-vod1");
            val.put("meta_description", "");
            val.put("status", "1");
            val.put("created_datetime", "2016-12-08 00:04:03");
            val.put("updated_datetime", "2016-12-31 02:42:59");
            val.put("image2xUrl", "2016/12/channelivod1@2x.png");
            val.put("image3xUrl", "2016/12/channelivod1@3x.png");
            val.put("imagehdpiUrl", "2016/12/channelivod1_hdpi.png");
            val.put("imageldpiUrl", "2016/12/channelivod1_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/channelivod1_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/channelivod1_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/channelivod1_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/channelivod1_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // Channel 927, linked to bouquet 7 by link row 55. Its Url reuses CTVN PLUS's ch29
            // file.
            val.put("id", "927");
            val.put("name", "CTVN - Likkhe Jo Khat Tujhe Audition");
            val.put("Url", "prirono://streams.prirono.net/streamco/vod/QP/ch29-vod.mp4");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/ch29-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/ctvnvod1.png");
            val.put("meta_data", "ctvn-vod1");
            val.put("meta_description", "Likkhe Jo Khat Tujhe At CTVN Uttar Bangla By SampleSinger");
            val.put("status", "1");
            val.put("created_datetime", "2016-12-08 00:04:03");
            val.put("updated_datetime", "2016-12-31 02:42:58");
            val.put("image2xUrl", "2016/12/ctvnvod1@2x.png");
            val.put("image3xUrl", "2016/12/ctvnvod1@3x.png");
            val.put("imagehdpiUrl", "2016/12/ctvnvod1_hdpi.png");
            val.put("imageldpiUrl", "2016/12/ctvnvod1_mdpi.png");
            val.put("imagemdpiUrl", "2016/12/ctvnvod1_ldpi.png");
            val.put("imagexhdpiUrl", "2016/12/ctvnvod1_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/ctvnvod1_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/ctvnvod1_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // Channel 933 is the last VOD row, linked to bouquet 7 by link row 50. Its Url reuses
            // Channel 10's ch12 file.
            val.put("id", "933");
            val.put("name", "Channel 10 -  Poets of the Fall");
            val.put("Url", "prirono://streams.prirono.net/streamco/vod/QP/ch12-vod.mp4");
            val.put("octo_js","");
            val.put("vodUrl", "prirono://streams.prirono.net/streamco/vod/QP/ch12-vod.mp4");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/channel10vod1.png");
            val.put("meta_data", "channel10-vod1");
            val.put("meta_description", "Poets of the Fall: THE Festival Chapter I");
            val.put("status", "1");
            val.put("created_datetime", "2016-12-08 00:04:03");
            val.put("updated_datetime", "2016-12-31 02:42:56");
            val.put("image2xUrl", "2016/12/channel10vod1@2x.png");
            val.put("image3xUrl", "2016/12/channel10vod1@3x.png");
            val.put("imagehdpiUrl", "2016/12/channel10vod1_hdpi.png");
            val.put("imageldpiUrl", "2016/12/channel10vod1_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/channel10vod1_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/channel10vod1_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/channel10vod1_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/channel10vod1_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // S 10 News, channel 868, returns to live streams after the VOD rows and is linked to
            // bouquet 6 by link row 61.
            val.put("id", "868");
            val.put("name", "S 10 News");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch33-1/auto");
            val.put("octo_js","");
            // This reset to "" is required after the VOD rows. Without it, this live channel would
            // store Channel 10's ch12 .mp4 as its vodUrl.
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/S10News.png");
            val.put("meta_data", "s-10-news");
            val.put("meta_description", "");
            val.put("status", "1");
            val.put("created_datetime", "2016-12-08 00:25:52");
            val.put("updated_datetime", "2016-12-31 02:42:55");
            val.put("image2xUrl", "2016/12/s10@2x.png");
            val.put("image3xUrl", "2016/12/s10@3x.png");
            val.put("imagehdpiUrl", "2016/12/s10_hdpi.png");
            val.put("imageldpiUrl", "2016/12/s10_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/s10_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/s10_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/s10_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/s10_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // Lakshya TV is channel 876, linked to bouquet 6 by link row 49.
            val.put("id", "876");
            val.put("name", "Lakshya TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch25-1/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/LakshyaTV.png");
            val.put("meta_data", "lakshya-tv");
            val.put("meta_description", "Gujarati Religious Channel");
            val.put("status", "1");
            val.put("created_datetime", "016-12-09 04:33:39");
            val.put("updated_datetime", "2016-12-31 02:42:55");
            val.put("image2xUrl", "2016/12/lakshya@2x.png");
            val.put("image3xUrl", "2016/12/lakshya@3x.png");
            val.put("imagehdpiUrl", "2016/12/lakshya_hdpi.png");
            val.put("imageldpiUrl", "2016/12/lakshya_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/lakshya_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/lakshya_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/lakshya_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/lakshya_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // Mayura TV is channel 877, linked to bouquet 6 by link row 53.
            val.put("id", "877");
            val.put("name", "Mayura TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch40-1/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/MayuraTV.png");
            val.put("meta_data", "mayura-tv");
            val.put("meta_description", "Kannada News Channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-12-09 04:33:39");
            val.put("updated_datetime", "2016-12-31 02:42:54");
            val.put("image2xUrl", "2016/12/mayura@2x.png");
            val.put("image3xUrl", "2016/12/mayura@3x.png");
            val.put("imagehdpiUrl", "2016/12/mayura_hdpi.png");
            val.put("imageldpiUrl", "2016/12/mayura_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/mayura_ndpi.png");
            val.put("imagexhdpiUrl", "2016/12/mayura_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/mayura_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/mayura_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // YashTel is channel 883, linked to bouquet 6 by link row 62.
            val.put("id", "883");
            val.put("name", "YashTel");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch41/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/yashtel.png");
            val.put("meta_data", "yashtel");
            val.put("meta_description", "Kannada Entertainment Channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-12-21 22:09:23");
            val.put("updated_datetime", "2016-12-30 17:56:52");
            val.put("image2xUrl", "2016/12/yastel@2x.png");
            val.put("image3xUrl", "2016/12/yastel@3x.png");
            val.put("imagehdpiUrl", "2016/12/yeshtel_hdpi.png");
            val.put("imageldpiUrl", "2016/12/yeshtel_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/yeshtel_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/yeshtel_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/yeshtel_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/yeshtel_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // Super TV is channel 884, linked to bouquet 6 by link row 63.
            val.put("id", "884");
            val.put("name", "Super TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch59/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/super-tv.png");
            val.put("meta_data", "super-tv");
            val.put("meta_description", "Telugu Infotainment Channel");
            val.put("status", "1");
            val.put("created_datetime", "2016-12-21 22:09:23");
            val.put("updated_datetime", "2016-12-31 02:42:53");
            val.put("image2xUrl", "2016/12/supertv@2x.png");
            val.put("image3xUrl", "2016/12/supertv@3x.png");
            val.put("imagehdpiUrl", "2016/12/supertv_hdpi.png");
            val.put("imageldpiUrl", "2016/12/supertv_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/supertv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/supertv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/supertv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/supertv_xxxhdpi.png");
            val.put("downloadUrl", "https://media.example/wp-content/upload");
            val.put("category", "");
            rowsId = db.insert("channels", null, val);

            // Prarthana TV, channel 950, is not named by any bouquet_vs_channels row that
            // insertBouquetVsChannel writes.
            val.put("id", "950");
            val.put("name", "Prarthana TV");
            val.put("Url", "prirono://streams.prirono.net/streamco/live/ib-ch58/auto");
            val.put("octo_js","");
            val.put("vodUrl", "");
            val.put("vod_octo_js", "");
            val.put("imageUrl", "2016/12/prarthanatv.png");
            val.put("meta_data", "prarthana-tv");
            val.put("meta_description", "Telugu Religious Channel");
            val.put("status", "1");
            // These two timestamps use the T and Z form, while every other row uses a
            // space-separated date and time. Both are stored as plain text, so code that parses
            // these columns receives both formats.
            val.put("created_datetime", "2017-01-09T02:04:08.000Z");
            val.put("updated_datetime", "2017-01-31T04:10:40.000Z");
            val.put("image2xUrl", "2016/12/prarthanatv@2x.png");
            val.put("image3xUrl", "2016/12/prarthanatv@3x.png");
            val.put("imagehdpiUrl", "2016/12/prarthanatv_hdpi.png");
            val.put("imageldpiUrl", "2016/12/prarthanatv_ldpi.png");
            val.put("imagemdpiUrl", "2016/12/prarthanatv_mdpi.png");
            val.put("imagexhdpiUrl", "2016/12/prarthanatv_xhdpi.png");
            val.put("imagexxhdpiUrl", "2016/12/prarthanatv_xxhdpi.png");
            val.put("imagexxxhdpiUrl", "2016/12/prarthanatv_xxxhdpi.png");
            // This downloadUrl differs from the one every earlier channel row stores: it uses http
            // and ends in uploads/ with a trailing slash.
            val.put("downloadUrl", "http://media.example/wp-content/uploads/");
            val.put("category", "Religious");
            // Last of the 39 channel inserts; its result is what the method returns.
            rowsId = db.insert("channels", null, val);
        }
        catch (Exception e)
        {
            // As in insertBouquet, only exceptions thrown outside insert's own error handling
            // reach this point. A rejected row returns -1 and the loop of blocks continues.
            e.printStackTrace();
        }
        finally {
            // Closes the shared handle on every path, so callers cannot use the db field
            // afterwards without fetching a new handle first.
            db.close();
        }

        // Example: if every row goes in, the caller gets the row id of Prarthana TV's row. If only
        // that final row is rejected, the caller gets -1 even though the other 38 rows were
        // written.
        return rowsId;
    }

    /**
     * inserting the bouquetvschannel as static data
     * @return <code>rowID</code>
     */
    public long insertBouquetVsChannel(){
        // Holds only the latest insert's result, as in the two methods above.
        long rowsId = 0;
        dataBaseHelper = DataBaseHelper.getDbInstance(context);
        // Unlike insertBouquet and insertChannelInfo, this method has no finally block, so the
        // handle it fetches stays open after it returns.
        db = dataBaseHelper.getWritableDatabase();
        // Each block sets the same six keys, so nothing from one link row carries into the next,
        // and no key is ever removed.
        ContentValues val = new ContentValues();

        // The 41 link rows go in as separate autocommitted inserts. The order of the blocks does
        // not need to follow the id order.
        try {
            // Link 4 points at channel 31, which is not among the channel ids insertChannelInfo
            // writes. The link row is stored regardless, because nothing here checks the channel
            // id against the channels table.
            val.put("id", "4");
            val.put("bouquet_id", "4");
            val.put("channel_id", "31");
            // created_datetime is the empty string in every link up to id 43. From id 44 onward
            // each block puts a real timestamp text.
            val.put("created_datetime", "");
            // The timestamp key here is updatedDatetime, while the bouquets and channels rows use
            // updated_datetime. ContentValues keys are used verbatim as column names, so this key
            // has to match the bouquet_vs_channels column exactly.
            val.put("updatedDatetime", "2016-09-30 11:03:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Link 7 joins bouquet 4 to channel 82, CTVN PLUS, the first row of insertChannelInfo.
            val.put("id", "7");
            val.put("bouquet_id", "4");
            val.put("channel_id", "82");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-09-30 04:03:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Channel 89 is another id that insertChannelInfo does not write.
            val.put("id", "10");
            val.put("bouquet_id", "4");
            val.put("channel_id", "89");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-09-30 04:03:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "12");
            val.put("bouquet_id", "4");
            val.put("channel_id", "129");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-09-30 04:03:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "14");
            val.put("bouquet_id", "4");
            val.put("channel_id", "132");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-09-30 04:03:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "16");
            val.put("bouquet_id", "4");
            val.put("channel_id", "135");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-09-30 04:03:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "18");
            val.put("bouquet_id", "4");
            val.put("channel_id", "138");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-09-30 04:03:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "20");
            val.put("bouquet_id", "4");
            val.put("channel_id", "185");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-09-30 04:03:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Channel 247 is not written by insertChannelInfo either.
            val.put("id", "22");
            val.put("bouquet_id", "4");
            val.put("channel_id", "247");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-09-30 04:03:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "24");
            val.put("bouquet_id", "4");
            val.put("channel_id", "514");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-09-30 04:03:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Link 26 joins bouquet 4 to channel 578, Boishakhi TV. It is the last bouquet 4 link
            // in the run that started at id 4.
            val.put("id", "26");
            val.put("bouquet_id", "4");
            val.put("channel_id", "578");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:17");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);


            // Link 42 is inserted before links 29 to 41. Insert order does not affect the stored
            // ids; only a repeated id would be rejected, assuming id is a key of this table.
            val.put("id", "42");
            val.put("bouquet_id", "6");
            val.put("channel_id", "822");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:24");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);


            // First of the bouquet 6 links in id order, joining it to channel 686, N24.
            val.put("id", "29");
            val.put("bouquet_id", "6");
            val.put("channel_id", "686");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:19");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "30");
            val.put("bouquet_id", "6");
            val.put("channel_id", "684");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:18");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "31");
            val.put("bouquet_id", "6");
            val.put("channel_id", "789");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:23");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "32");
            val.put("bouquet_id", "6");
            val.put("channel_id", "688");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:19");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "33");
            val.put("bouquet_id", "6");
            val.put("channel_id", "682");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:17");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "34");
            val.put("bouquet_id", "6");
            val.put("channel_id", "690");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:20");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Link 35 ties bouquet 6 to channel 692, the one channel row written with status 0.
            val.put("id", "35");
            val.put("bouquet_id", "6");
            val.put("channel_id", "692");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:20");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "36");
            val.put("bouquet_id", "6");
            val.put("channel_id", "694");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:21");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "37");
            val.put("bouquet_id", "6");
            val.put("channel_id", "696");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:21");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "38");
            val.put("bouquet_id", "6");
            val.put("channel_id", "698");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:22");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "39");
            val.put("bouquet_id", "6");
            val.put("channel_id", "700");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:22");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "40");
            val.put("bouquet_id", "6");
            val.put("channel_id", "702");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:23");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);


            val.put("id", "41");
            val.put("bouquet_id", "6");
            val.put("channel_id", "819");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:24");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);


            val.put("id", "43");
            val.put("bouquet_id", "6");
            val.put("channel_id", "829");
            val.put("created_datetime", "");
            val.put("updatedDatetime", "2016-12-13 05:18:25");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Bouquet 1 is not among the bouquets insertBouquet writes (4, 6 and 7), and channel
            // 1221 is not among the written channels. This row and link 45 name only ids outside
            // the seed data.
            val.put("id", "44");
            val.put("bouquet_id", "1");
            val.put("channel_id", "1221");
            val.put("created_datetime", "2016-11-18 21:30:37");
            val.put("updatedDatetime", "2016-11-18 21:30:37");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "45");
            val.put("bouquet_id", "1");
            val.put("channel_id", "1223");
            val.put("created_datetime", "2016-11-18 21:51:00");
            val.put("updatedDatetime", "2016-11-18 21:51:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Links 46 and 47 add AP 9 TV and SN News to bouquet 6.
            val.put("id", "46");
            val.put("bouquet_id", "6");
            val.put("channel_id", "843");
            val.put("created_datetime", "2016-11-27 21:51:00");
            val.put("updatedDatetime", "2016-12-13 05:18:25");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "47");
            val.put("bouquet_id", "6");
            val.put("channel_id", "845");
            val.put("created_datetime", "2016-11-28 21:51:00");
            val.put("updatedDatetime", "2016-12-13 05:18:26");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Channel 1238 gets two links: this one to bouquet 4 and link 52 to bouquet 14. A
            // channel can belong to several bouquets because each link has its own id.
            val.put("id", "48");
            val.put("bouquet_id", "4");
            val.put("channel_id", "1238");
            val.put("created_datetime", "0000-00-00 00:00:00");
            val.put("updatedDatetime", "2016-12-02 10:14:24");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "49");
            val.put("bouquet_id", "6");
            val.put("channel_id", "876");
            val.put("created_datetime", "2016-12-08 07:20:24");
            val.put("updatedDatetime", "2016-12-13 05:18:27");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Links 50, 55 to 60 and 64 join bouquet 7 to all eight VOD channel rows, 910 to 936.
            val.put("id", "50");
            val.put("bouquet_id", "7");
            val.put("channel_id", "933");
            val.put("created_datetime", "2016-12-08 07:20:24");
            val.put("updatedDatetime", "2016-12-30 07:07:02");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Bouquet 14 is not written by insertBouquet, and channel 1499 is not among the
            // written channels.
            val.put("id", "51");
            val.put("bouquet_id", "14");
            val.put("channel_id", "1499");
            val.put("created_datetime", "2016-12-05 10:15:00");
            val.put("updatedDatetime", "2016-12-05 10:15:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "52");
            val.put("bouquet_id", "14");
            val.put("channel_id", "1238");
            val.put("created_datetime", "2016-12-05 10:15:00");
            val.put("updatedDatetime", "2016-12-05 10:15:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "53");
            val.put("bouquet_id", "6");
            val.put("channel_id", "877");
            val.put("created_datetime", "2016-12-06 12:15:00");
            val.put("updatedDatetime", "2016-12-13 05:18:28");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "55");
            val.put("bouquet_id", "7");
            val.put("channel_id", "927");
            val.put("created_datetime", "2016-12-08 07:20:24");
            val.put("updatedDatetime", "2016-12-30 07:07:01");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "56");
            val.put("bouquet_id", "7");
            val.put("channel_id", "924");
            val.put("created_datetime", "2016-12-08 07:20:24");
            val.put("updatedDatetime", "2016-12-30 07:07:00");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "57");
            val.put("bouquet_id", "7");
            val.put("channel_id", "921");
            val.put("created_datetime", "2016-12-08 07:20:24");
            val.put("updatedDatetime", "2016-12-30 07:06:59");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "58");
            val.put("bouquet_id", "7");
            val.put("channel_id", "917");
            val.put("created_datetime", "2016-12-08 07:20:24");
            val.put("updatedDatetime", "2016-12-30 07:06:59");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "59");
            val.put("bouquet_id", "7");
            val.put("channel_id", "914");
            val.put("created_datetime", "2016-12-08 07:20:24");
            val.put("updatedDatetime", "2016-12-30 07:06:58");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "60");
            val.put("bouquet_id", "7");
            val.put("channel_id", "910");
            val.put("created_datetime", "2016-12-08 07:20:24");
            val.put("updatedDatetime", "2016-12-30 07:06:58");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Links 61 to 63 add S 10 News, YashTel and Super TV to bouquet 6.
            val.put("id", "61");
            val.put("bouquet_id", "6");
            val.put("channel_id", "868");
            val.put("created_datetime", "2016-12-08 11:20:24");
            val.put("updatedDatetime", "2016-12-13 05:18:27");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "62");
            val.put("bouquet_id", "6");
            val.put("channel_id", "883");
            val.put("created_datetime", "2016-12-22 05:18:27");
            val.put("updatedDatetime", "2016-12-22 05:18:27");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            val.put("id", "63");
            val.put("bouquet_id", "6");
            val.put("channel_id", "884");
            val.put("created_datetime", "2016-12-22 05:18:27");
            val.put("updatedDatetime", "2016-12-22 05:18:27");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

            // Last link inserted; its result, or -1 if SQLite rejects it, is returned.
            val.put("id", "64");
            val.put("bouquet_id", "7");
            val.put("channel_id", "936");
            val.put("created_datetime", "2016-12-08 07:20:24");
            val.put("updatedDatetime", "2016-12-30 07:07:01");
            val.put("status", "1");
            rowsId = db.insert("bouquet_vs_channels", null, val);

        }
        catch (Exception e){
            // The exception is logged and swallowed. There is no finally, so the handle stays open
            // on this path as well.
            e.printStackTrace();
        }
        // Returns 0 only if an exception ended the block before the first insert returned.
        return rowsId;
    }

    /**
     * inserting versioning as static data
     * @return <code>rowID</code>
     */
    public long insertVersioning(){
        // Follows the same last-result convention as the other seed methods.
        long rowsId = 0;
        dataBaseHelper = DataBaseHelper.getDbInstance(context);
        db = dataBaseHelper.getWritableDatabase();
        // Each block sets all three keys, so no value carries between rows.
        ContentValues val = new ContentValues();
        // Writes five rows, one for each table name given below. Three of them name tables the
        // other seed methods fill, one names versionings itself, and one names profiles, which
        // restore writes to.
        try {

            val.put("id", "2");
            val.put("tablename", "channels");
            // All five rows store this same version text, and SQLite keeps it as written without
            // checking it as a date.
            val.put("version", "1987-09-10 00:00:00");
            rowsId = db.insert("versionings", null, val);

            val.put("id", "3");
            val.put("tablename", "bouquets");
            val.put("version", "1987-09-10 00:00:00");
            rowsId = db.insert("versionings", null, val);

            val.put("id", "4");
            val.put("tablename", "bouquet_vs_channels");
            val.put("version", "1987-09-10 00:00:00");
            rowsId = db.insert("versionings", null, val);

            val.put("id", "5");
            // This row records a version for the versionings table itself.
            val.put("tablename", "versionings");
            val.put("version", "1987-09-10 00:00:00");
            rowsId = db.insert("versionings", null, val);

            val.put("id", "6");
            // profiles has no seed method here; restore is the only method that writes to it.
            val.put("tablename", "profiles");
            val.put("version", "1987-09-10 00:00:00");
            rowsId = db.insert("versionings", null, val);

        }
        catch (Exception e)
        {
            // Logged and swallowed; with no finally block, the handle stays open.
            e.printStackTrace();
        }
        // Example: if all five rows go in, the caller gets the row id of the profiles row, the
        // last insert.
        return rowsId;
    }

    /**
     * Re-inserts the profiles and profile-channel links that are not yet in the local database.
     */
    public void restore(LinkedHashMap pName, LinkedHashMap pImage, LinkedHashMap pChannelProfileId, LinkedHashMap pProfileChannelsId) {
        // Collects every pServerId already stored, read as strings. The membership test below uses
        // String.equals, so a stored "7" matches the key "7" but not "07".
        ArrayList<String> serverId = new ArrayList<>();
        // Collects every channel_id already linked in profile_vs_channels. The test is on channel
        // id alone, whichever profile the stored link belongs to.
        ArrayList<String> channelId = new ArrayList<>();
        // Reused for each new profile row. All four keys are put before every insert, so no value
        // leaks from one profile into the next.
        ContentValues val = new ContentValues();
        // A separate ContentValues for link rows, so profile keys never end up in a
        // profile_vs_channels insert.
        ContentValues linkValues = new ContentValues();
        // If "oldid" was never saved, every restored profile gets an empty pUserId.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
        // pUserId comes from this stored preference and not from the maps, so every profile
        // restored in one call gets the same pUserId.
        String oldId = sharedPreferences.getString("oldid","");
        String select = " select pServerId from profiles";
        dataBaseHelper = DataBaseHelper.getDbInstance(context);
        db = dataBaseHelper.getWritableDatabase();
        // The query has no placeholders, which is why selectionArgs is null.
        Cursor cur = db.rawQuery(select,null);
        // The cursor starts before its first row, so the first moveToNext lands on row 0. With
        // zero rows moveToNext returns false at once; the count test only makes that skip
        // explicit.
        if (cur.getCount() > 0)
            while (cur.moveToNext())
                serverId.add(cur.getString(cur.getColumnIndex("pServerId")));
        String selectChannelIds = " select channel_id from profile_vs_channels";
        dataBaseHelper = DataBaseHelper.getDbInstance(context);
        db = dataBaseHelper.getWritableDatabase();
        // cur now points at the second result, so the profiles cursor is no longer reachable
        // through this variable.
        cur = db.rawQuery(selectChannelIds,null);
        if (cur.getCount() > 0)
            while (cur.moveToNext())
                channelId.add(cur.getString(cur.getColumnIndex("channel_id")));
        // pName is a LinkedHashMap, so keys come out in the order the caller inserted them, and
        // new profiles are written in that order.
        for (Iterator localIterator = pName.keySet().iterator(); localIterator.hasNext(); ) {
            // Keys must be Strings. Any other type throws ClassCastException, which nothing here
            // catches, and profiles inserted before it remain in the table.
            String id = (String) localIterator.next();
            // Example: if profiles already stores pServerId "3" and pName holds "3" and "5", only
            // "5" is inserted. Keys are unique within the map, so one call cannot insert a server
            // id twice.
            if(!serverId.contains(id))
            {
                String name = (String) pName.get(id);
                // If pImage has no entry for this id, get returns null and profileImage is put as
                // null. The row then stores NULL, or insert returns -1 if the column forbids it.
                String imgId = (String) pImage.get(id);
                val.put("pUserId",oldId);
                val.put("pServerId",id);
                val.put("name", name);
                val.put("profileImage", imgId);
                // The result is ignored, so a rejected profile is skipped silently and the loop
                // continues.
                db.insert("profiles", null, val);
            }
        }
        // Keys of pChannelProfileId are channel ids, and each value is the profile id for that
        // channel. pProfileChannelsId supplies pcCreatedId under the same channel key. Because the
        // maps are keyed by channel, each channel can be restored with at most one profile.
        for (Iterator channelIterator = pChannelProfileId.keySet().iterator(); channelIterator.hasNext(); ) {
            // Like the profile keys, each channel key must be a String or the cast throws before
            // any remaining links are written.
            String channel_Id = (String) channelIterator.next();
            // Example: if profile_vs_channels already links channel "82" and the map holds "82"
            // and "129", only "129" is inserted. "82" is skipped even if the map assigns it to a
            // different profile.
            if (!channelId.contains(channel_Id)) {
                String profile_Id = (String) pChannelProfileId.get(channel_Id);
                // If pProfileChannelsId has no entry for this channel, pcCreatedId is put as null.
                String combId = (String) pProfileChannelsId.get(channel_Id);
                linkValues.put("pcCreatedId", combId);
                linkValues.put("channel_id", channel_Id);
                linkValues.put("profile_id", profile_Id);
                // Profiles are inserted in the loop above before any links in this one. Within one
                // call, a link's profile row is written first if it was missing. As with profiles,
                // a rejected insert is not reported.
                db.insert("profile_vs_channels", null, linkValues);
            }
        }
    }
}
