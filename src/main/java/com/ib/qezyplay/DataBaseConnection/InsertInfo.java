/*
 * Fills a local SQLite database with a fixed catalogue and restores user profiles into it.
 * insertBouquet, insertChannelInfo, insertBouquetVsChannel and insertVersioning each write
 * hard-coded rows into one table: three bouquets, 39 channels, 32 bouquet-to-channel links and
 * five versioning rows. restore adds profiles from caller-supplied maps, skipping server ids
 * already stored, and then writes profile-to-channel links parsed from a JSON array. Every method
 * gets a writable handle through DataBaseHelper.getDbInstance(context), reuses one ContentValues
 * across rows and calls SQLiteDatabase.insert. The link rows refer to bouquet and channel ids
 * written by the other methods, but the code here enforces no call order.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every table and column name below is written as a string literal. The only state the methods
 * read from an instance is the Context passed to the constructor.
 */
public class InsertInfo implements DBConstants
{
    /**
     * Each method uses it to get the database helper, and restore also uses it to open the
     * preferences file that supplies pUserId.
     */
    private Context context;
    SQLiteDatabase db;
    DataBaseHelper dataBaseHelper;

    /**
     * Only stores the context. No database is opened until one of the insert or restore methods
     * runs, and each of those methods requests its own writable handle.
     */
    public InsertInfo(Context context)
    {
        this.context = context;
    }

    /**
     * Writes three fixed bouquets, ids 4, 12 and 13, in that order. It returns the value of the
     * last db.insert call: the new row id, or -1 if that insert failed, because
     * SQLiteDatabase.insert reports SQL errors by returning -1 instead of throwing. A failure on
     * the first or second row is overwritten and never reaches the caller. If the try ends before
     * any insert completes, the method returns 0.
     */
    public long insertBouquet() {
        long result = 0;
        // This handle is obtained outside the try. If opening the database throws, the exception
        // goes straight to the caller and neither the catch nor the finally below runs.
        SQLiteDatabase db = DataBaseHelper.getDbInstance(context).getWritableDatabase();
        // The same ContentValues is reused, so a key not set for a row keeps the previous row's value.
        ContentValues values = new ContentValues();

        // No transaction wraps these inserts, so SQLite commits each row on its own. A failure
        // part way through leaves the rows already written in the table.
        try {
            // Every value is put as a Java String, including numeric-looking ones such as id,
            // is_free, status, priority and is_vod. The column types declared by the bouquets
            // table decide whether SQLite keeps them as text or converts them to numbers.
            values.put("id","4");
            values.put("name","Bangla and Bengali Channels");
            // downloadUrl holds a base address, and the image columns below hold relative paths or
            // file names. The first two bouquets share one base address, and the third uses a
            // different host.
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/bouquets/download/");
            // There is one path for each Android screen-density bucket, ldpi through xxxhdpi.
            // imageUrl, image2xUrl and image3xUrl give a base image and its @2x and @3x scaled
            // variants.
            values.put("imageldpiUrl","2016/11/bangla_ldpi.png");
            values.put("imagemdpiUrl","2016/11/bangla_mdpi.png");
            values.put("imagehdpiUrl","2016/11/bangla_hdpi.png");
            values.put("imagexhdpiUrl","2016/11/bangla_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/bangla_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/bangla_xxxhdpi.png");
            values.put("imageUrl","Bangla.png");
            values.put("image2xUrl","Bangla@2x.png");
            values.put("image3xUrl","Bangla@3x.png");
            // Bouquet 4 is the only one written with is_free 0. The other two rows put 1.
            values.put("is_free","0");
            values.put("meta_data","bangla-bouquet");
            values.put("meta_description","This Bouquet which has live Bangla and Bengali channels like Tara,Boishaki,UttarBangla,Jamuna,ChannelI,SaTv,Channel10,Ctvn, etc.. ");
            // priority takes the values 1, 2 and 3 across the three rows, following insertion
            // order.
            values.put("status","1");
            values.put("priority","1");
            values.put("created_datetime","2016-09-30 02:48:32");
            values.put("updated_datetime","0000-00-00 00:00:00");
            // is_vod is 0 for bouquets 4 and 12. The third row sets it to 1 before its other
            // fields.
            values.put("is_vod","0");
            // If the table or a column name is unknown, insert logs the SQL error and returns -1
            // instead of throwing, so the catch below never sees that case.
            result = db.insert("bouquets", null, values);

            // Row 12 puts again all 19 keys that row 4 set, so nothing from the previous bouquet
            // stays in the reused ContentValues.
            values.put("id","12");
            values.put("name","Deccan Plateau Channels");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/bouquets/download/");
            values.put("imageldpiUrl","2016/11/free_ldpi.png");
            values.put("imagemdpiUrl","2016/11/free_mdpi.png");
            values.put("imagehdpiUrl","2016/11/free_hdpi.png");
            values.put("imagexhdpiUrl","2016/11/free_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/free_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/free_xxxhdpi.png");
            values.put("imageUrl","free-new.png");
            values.put("image2xUrl","free-new@2x.png");
            values.put("image3xUrl","free-new@3x.png");
            values.put("is_free","1");
            values.put("meta_data","deccan-free-channels");
            values.put("meta_description","This Bouquet contains popular deccan plateau free live channels like SaiTv,DeccanTv,MetroTv,Life Changing, etc.. ");
            values.put("status","1");
            values.put("priority","2");
            values.put("created_datetime","2016-09-30 02:48:32");
            values.put("updated_datetime","0000-00-00 00:00:00");
            values.put("is_vod","0");
            result = db.insert("bouquets", null, values);

            // is_vod is put first here, unlike the earlier rows. ContentValues is keyed by column
            // name, so the order of put calls does not change the row written, and all 19 keys are
            // again set.
            values.put("id","13");
            values.put("is_vod","1");
            values.put("name","Trailer VODs");
            // For this bouquet only, imageUrl, image2xUrl and image3xUrl carry the same year/month
            // folder prefix as the density-specific paths. The downloadUrl host here is the one
            // the later channel rows also use.
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("imageldpiUrl","2016/11/trailers_ldpi.png");
            values.put("imagemdpiUrl","2016/11/trailers_mdpi.png");
            values.put("imagehdpiUrl","2016/11/trailers_hdpi.png");
            values.put("imagexhdpiUrl","2016/11/trailers_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/trailers_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/trailers_xxxhdpi.png");
            values.put("imageUrl","2016/11/trailers.png");
            values.put("image2xUrl","2016/11/trailers@2x.png");
            values.put("image3xUrl","2016/11/trailers@3x.png");
            values.put("is_free","1");
            values.put("meta_data","vods");
            values.put("meta_description","This Bouquet contains trailers of different programs from different channels as vod's");
            values.put("status","1");
            values.put("priority","3");
            values.put("created_datetime","0000-00-00 00:00:00");
            values.put("updated_datetime","2016-12-13 05:01:21");
            // On success result now holds bouquet 13's row id, and that is what the method
            // returns.
            result = db.insert("bouquets", null, values);

        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // The handle is closed whether or not an exception was caught. The next method
            // therefore asks the helper for its own writable handle rather than reusing this one.
            db.close();
        }
        // Returns 0 if no insert completed. Otherwise it returns the last insert's row id or -1.
        return result;
    }

    /**
     * Writes 39 fixed channel rows into channels in the order listed and returns the result of the
     * final insert, id 1215. That result is its row id, -1 if it failed, or 0 if nothing
     * completed. The outcomes of the 38 earlier rows are discarded. The first row sets 22 columns,
     * and later rows put the same names again through the shared ContentValues.
     */
    public long insertChannelInfo() {
        long result = 0;
        SQLiteDatabase db = DataBaseHelper.getDbInstance(context).getWritableDatabase();
        // The same ContentValues is reused, so a key not set for a row keeps the previous row's value.
        ContentValues values = new ContentValues();

        // No transaction covers the 39 inserts, so each one commits separately. If the channels
        // table enforces unique ids, running this method a second time makes each repeated row
        // return -1 while rows from the first run stay.
        try {
            // The first nine rows are the channels that insertBouquetVsChannel links to bouquet 4.
            // Each of them carries both a live Url and a separate recorded vodUrl.
            values.put("id","586");
            values.put("name","High News");
            // In all nine of these rows, the channel number in the Url path matches the one in
            // vodUrl. Some vodUrl paths capitalise it (for example Ch37), and because URL paths
            // are case-sensitive these strings must be kept as written.
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch27/auto");
            // octo_js and vod_octo_js are put as empty strings in every row of this method, never
            // left out, so the columns always hold a value.
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/ch27-vod6.flv");
            values.put("vod_octo_js","");
            values.put("imageUrl","high-news.png");
            values.put("meta_data","high-news");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:36:54");
            values.put("updated_datetime","2016-09-30 06:04:51");
            values.put("image2xUrl","high-news@2x.png");
            values.put("image3xUrl","high-news@3x.png");
            values.put("imagehdpiUrl","2016/11/high_news_hdpi.png");
            values.put("imageldpiUrl","2016/11/high_news_ldpi.png");
            values.put("imagemdpiUrl","2016/11/high_news_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/high_news_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/high_news_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/high_news_xxxhdpi.png");
            // Rows up to id 1104 share this channels download base. From id 1399 on, rows switch
            // to the same host as bouquet 13's downloadUrl.
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            // category values are not case-normalised: both news and News appear. An equality
            // comparison under SQLite's default BINARY collation treats them as different values.
            values.put("category","news");
            result = db.insert("channels", null, values);

            values.put("id","82");
            values.put("name","CTVN PLUS");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch29/auto");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/ch29-vod.flv");
            values.put("vod_octo_js","");
            values.put("imageUrl","ctvn-plus");
            values.put("meta_data","high-news");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-09-30 03:58:51");
            values.put("updated_datetime","2016-09-30 06:03:57");
            values.put("image2xUrl","ctvn-plus@2x.png");
            values.put("image3xUrl","ctvn-plus@3x.png");
            values.put("imagehdpiUrl","2016/11/ctvn_hdpi.png");
            values.put("imageldpiUrl","2016/11/ctvn_ldpi.png");
            values.put("imagemdpiUrl","2016/11/ctvn_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/ctvn_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/ctvn_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/ctvn_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Entertainment");
            result = db.insert("channels", null, values);

            // Rows 129, 132, 135, 138 and 185 follow the same 22-column layout. Only the
            // identifiers, stream paths, image names and category change from row to row.
            values.put("id","129");
            values.put("name","Tara TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch51/auto");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/ch51-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","taratv.png");
            values.put("meta_data","tara-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-09-30 03:58:53");
            values.put("updated_datetime","2016-07-27 11:43:10");
            values.put("image2xUrl","taratv@2x.png");
            values.put("image3xUrl","taratv@3x.png");
            values.put("imagehdpiUrl","2016/11/tara_hdpi.png");
            values.put("imageldpiUrl","2016/11/tara_ldpi.png");
            values.put("imagemdpiUrl","2016/11/tara_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/tara_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/tara_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/tara_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Entertainment");
            result = db.insert("channels", null, values);

            values.put("id","132");
            values.put("name","Channel 10");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch12/auto");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/ch12-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","channel-10.png");
            values.put("meta_data","channel-10");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:36:55");
            values.put("updated_datetime","2016-07-27 11:42:41");
            values.put("image2xUrl","channel-10@2x.png");
            values.put("image3xUrl","channel-10@3x.png");
            values.put("imagehdpiUrl","2016/11/channel_10_hdpi.png");
            values.put("imageldpiUrl","2016/11/channel_10_ldpi.png");
            values.put("imagemdpiUrl","2016/11/channel_10_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/channel_10_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/channel_10_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/channel_10_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","News");
            result = db.insert("channels", null, values);

            values.put("id","135");
            values.put("name","Jamuna TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch37/auto");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/Ch37-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","jamuna.png");
            values.put("meta_data","jamuna-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:36:56");
            values.put("updated_datetime","2016-07-27 11:42:04");
            values.put("image2xUrl","jamuna@2x.png");
            values.put("image3xUrl","jamuna@3x.png");
            values.put("imagehdpiUrl","2016/11/jamuna_hdpi.png");
            values.put("imageldpiUrl","2016/11/jamuna_ldpi.png");
            values.put("imagemdpiUrl","2016/11/jamuna_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/jamuna_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/jamuna_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/jamuna_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","News");
            result = db.insert("channels", null, values);

            values.put("id","138");
            values.put("name","Channel I");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch46/auto");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/Ch46-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","channel-i.png");
            values.put("meta_data","channel-i");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:36:56");
            values.put("updated_datetime","2016-07-27 11:41:40");
            values.put("image2xUrl","channel-i@2x.png");
            values.put("image3xUrl","channel-i@3x.png");
            values.put("imagehdpiUrl","2016/11/channel_i_hdpi.png");
            values.put("imageldpiUrl","2016/11/channel_i_ldpi.png");
            values.put("imagemdpiUrl","2016/11/channel_i_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/channel_i_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/channel_i_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/channel_i_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","News");
            result = db.insert("channels", null, values);

            values.put("id","185");
            values.put("name","SA TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch47/auto");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/ch47-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","satv.png");
            values.put("meta_data","sa-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:36:57");
            values.put("updated_datetime","2016-08-04 09:01:37");
            values.put("image2xUrl","satv@2x.png");
            values.put("image3xUrl","satv@3x.png");
            values.put("imagehdpiUrl","2016/11/satv_hdpi.png");
            values.put("imageldpiUrl","2016/11/satv_ldpi.png");
            values.put("imagemdpiUrl","2016/11/satv_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/satv_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/satv_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/satv_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","News");
            result = db.insert("channels", null, values);

            // Row 26 is the lowest id in the table but is inserted eighth. Nothing here relies on
            // rows being stored in id order.
            values.put("id","26");
            values.put("name","Uttar Bangla");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch52/auto");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/ch52-vod.flv");
            values.put("vod_octo_js","");
            values.put("imageUrl","uttarbangla.png");
            values.put("meta_data","uttar-bangla");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:36:57");
            values.put("updated_datetime","2016-07-27 11:38:08");
            values.put("image2xUrl","uttarbangla@2x.png");
            values.put("image3xUrl","uttarbangla@3x.png");
            values.put("imagehdpiUrl","2016/11/uttarbangla_hdpi.png");
            values.put("imageldpiUrl","2016/11/uttarbangla_ldpi.png");
            values.put("imagemdpiUrl","2016/11/uttarbangla_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/uttarbangla_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/uttarbangla_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/uttarbangla_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Entertainment");
            result = db.insert("channels", null, values);

            values.put("id","514  ");
            values.put("name","Boishakhi TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch54/auto");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/Ch54-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","boishakhi-tv.png");
            values.put("meta_data","boishakhi-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:36:58");
            values.put("updated_datetime","2016-09-30 06:01:32");
            values.put("image2xUrl","boishakhi-tv@2x.png");
            values.put("image3xUrl","boishakhi-tv@3x.png");
            values.put("imagehdpiUrl","2016/11/boishakhitv_hdpi.png");
            values.put("imageldpiUrl","2016/11/boishakhitv_ldpi.png");
            values.put("imagemdpiUrl","2016/11/boishakhitv_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/boishakhitv_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/boishakhitv_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/boishakhitv_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Entertainment");
            result = db.insert("channels", null, values);

            // The next thirteen rows, 756 through 1062, are the channels linked to bouquet 12.
            // Their vodUrl is put as an empty string rather than left out, so the previous row's
            // recorded stream address is not carried into them.
            values.put("id","756");
            values.put("name","Deccan TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch5/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","deccan-tv.png");
            values.put("meta_data","deccan-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:09");
            values.put("updated_datetime","2016-10-21 07:18:14");
            values.put("image2xUrl","deccan-tv@2x.png");
            values.put("image3xUrl","deccan-tv@3x.png");
            values.put("imagehdpiUrl","2016/11/deccan_hdpi.png");
            values.put("imageldpiUrl","2016/11/deccan_ldpi.png");
            values.put("imagemdpiUrl","2016/11/deccan_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/deccan_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/deccan_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/deccan_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","News");
            result = db.insert("channels", null, values);

            values.put("id","758");
            values.put("name","Life Changing TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch22/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","Life-Changing.png");
            values.put("meta_data","life-changing-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:08");
            values.put("updated_datetime","2016-10-21 07:18:39");
            values.put("image2xUrl","Life-Changing@2x.png");
            values.put("image3xUrl","Life-Changing@3x.png");
            values.put("imagehdpiUrl","2016/11/lifechanging_hdpi.png");
            values.put("imageldpiUrl","2016/11/lifechanging_ldpi.png");
            values.put("imagemdpiUrl","2016/11/lifechanging_mhdpi.png");
            values.put("imagexhdpiUrl","2016/11/lifechanging_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/lifechanging_xxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Religious");
            result = db.insert("channels", null, values);

            values.put("id","770");
            values.put("name","Mana Telugu");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch36/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","mana-telugu.png");
            values.put("meta_data","mana-telugu-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:05");
            values.put("updated_datetime","2016-10-21 09:25:11");
            values.put("image2xUrl","mana-telugu@2x.png");
            values.put("image3xUrl","mana-telugu@3x.png");
            values.put("imagehdpiUrl","2016/11/manatelugu_hdpi.png");
            values.put("imageldpiUrl","2016/11/manatelugu_ldpi.png");
            values.put("imagemdpiUrl","2016/11/manatelugu_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/manatelugu_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/manatelugu_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/manatelugu_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Entertainment");
            result = db.insert("channels", null, values);

            values.put("id","760");
            values.put("name","News One");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch34/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","news1.png");
            values.put("meta_data","news-one");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:08");
            values.put("updated_datetime","2016-10-21 09:24:14");
            values.put("image2xUrl","news1@2x.png");
            values.put("image3xUrl","news1@3x.png");
            values.put("imagehdpiUrl","2016/11/news1_hdpi.png");
            values.put("imageldpiUrl","2016/11/news1_ldpi.png");
            values.put("imagemdpiUrl","2016/11/news1_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/news1_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/news1_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/news1_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","News");
            result = db.insert("channels", null, values);

            values.put("id","762");
            values.put("name","Metro TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch4/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","metro.png");
            values.put("meta_data","metro-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:07");
            values.put("updated_datetime","2016-10-21 09:24:23");
            values.put("image2xUrl","metro@2x.png");
            values.put("image3xUrl","metro@3x.png");
            values.put("imagehdpiUrl","2016/11/metro_hdpi.png");
            values.put("imageldpiUrl","2016/11/metro_ldpi.png");
            values.put("imagemdpiUrl","2016/11/metro_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/metro_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/metro_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/metro_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Entertainment");
            result = db.insert("channels", null, values);

            values.put("id","764");
            values.put("name","Sai TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch10/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","sai-tv.png");
            values.put("meta_data","sai-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:07");
            values.put("updated_datetime","2016-10-21 09:24:41");
            values.put("image2xUrl","sai-tv@2x.png");
            values.put("image3xUrl","sai-tv@3x.png");
            values.put("imagehdpiUrl","2016/11/saitv_hdpi.png");
            values.put("imageldpiUrl","2016/11/saitv_ldpi.png");
            values.put("imagemdpiUrl","2016/11/saitv_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/saitv_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/saitv_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/saitv_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Religious");
            result = db.insert("channels", null, values);

            values.put("id","766");
            values.put("name","S TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch18-1/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","stv.png");
            values.put("meta_data","s-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:06");
            values.put("updated_datetime","2016-10-20 14:54:55");
            values.put("image2xUrl","stv@2x.png");
            values.put("image3xUrl","stv@3x.png");
            values.put("imagehdpiUrl","2016/11/stv_hdpi.png");
            values.put("imageldpiUrl","2016/11/stv_ldpi.png");
            values.put("imagemdpiUrl","2016/11/stv_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/stv_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/stv_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/stv_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Entertainment");
            result = db.insert("channels", null, values);

            values.put("id","768");
            values.put("name","V TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch16-1/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","vtv.png");
            values.put("meta_data","v-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:05");
            values.put("updated_datetime","2016-10-20 14:52:58");
            values.put("image2xUrl","vtv@2x.png");
            values.put("image3xUrl","vtv@3x.png");
            values.put("imagehdpiUrl","2016/11/vtv_hdpi.png");
            values.put("imageldpiUrl","2016/11/vtv_ldpi.png");
            values.put("imagemdpiUrl","2016/11/vtv_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/vtv_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/vtv_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/vtv_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Entertainment");
            result = db.insert("channels", null, values);

            values.put("id","772");
            values.put("name","N24");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch17-1/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","n24.png");
            values.put("meta_data","n24");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:04");
            values.put("updated_datetime","2016-10-22 06:34:28");
            values.put("image2xUrl","n24@2x.png");
            values.put("image3xUrl","n24@3x.png");
            values.put("imagehdpiUrl","2016/11/n24_hdpi.png");
            values.put("imageldpiUrl","2016/11/n24_ldpi.png");
            values.put("imagemdpiUrl","2016/11/n24_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/n24_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/n24_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/n24_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","News");
            result = db.insert("channels", null, values);

            values.put("id","774");
            values.put("name","P TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch8-1/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","ptv.png");
            values.put("meta_data","p-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:04");
            values.put("updated_datetime","2016-10-20 14:54:23");
            values.put("image2xUrl","ptv@2x.png");
            values.put("image3xUrl","ptv@3x.png");
            values.put("imagehdpiUrl","2016/11/ptv_hdpi.png");
            values.put("imageldpiUrl","2016/11/ptv_ldpi.png");
            values.put("imagemdpiUrl","2016/11/ptv_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/ptv_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/ptv_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/ptv_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","News");
            result = db.insert("channels", null, values);

            values.put("id","776");
            values.put("name","Y TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch30/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","ytv.png");
            values.put("meta_data","y-tv-hd");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:03");
            values.put("updated_datetime","2016-10-20 14:52:50");
            values.put("image2xUrl","ytv@2x.png");
            values.put("image3xUrl","ytv@3x.png");
            values.put("imagehdpiUrl","2016/11/ytv_hdpi.png");
            values.put("imageldpiUrl","2016/11/ytv_ldpi.png");
            values.put("imagemdpiUrl","2016/11/ytv_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/ytv_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/ytv_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/ytv_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Entertainment");
            result = db.insert("channels", null, values);

            values.put("id","959");
            values.put("name","Vijaya News");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch9-1/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","vijayanews.png");
            values.put("meta_data","vijaya-news");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-02 04:23:03");
            values.put("updated_datetime","2016-11-01 07:23:50");
            values.put("image2xUrl","vijayanews@2x.png");
            values.put("image3xUrl","vijayanews@3x.png");
            values.put("imagehdpiUrl","2016/11/vijaya_hdpi.png");
            values.put("imageldpiUrl","2016/11/vijaya_ldpi.png");
            values.put("imagemdpiUrl","2016/11/vijaya_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/vijaya_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/vijaya_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/vijaya_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","News");
            result = db.insert("channels", null, values);

            values.put("id","1062");
            values.put("name","Big J TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch56/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","bigj.png");
            values.put("meta_data","big-j-tv");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-03 04:23:03");
            values.put("updated_datetime","2016-11-03 04:23:03");
            values.put("image2xUrl","bigj@2x.png");
            values.put("image3xUrl","bigj@3x.png");
            values.put("imagehdpiUrl","2016/11/bigt_hdpi.png");
            values.put("imageldpiUrl","2016/11/bigt_ldpi.png");
            values.put("imagemdpiUrl","2016/11/bigt_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/bigt_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/bigt_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/bigt_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Religious");
            result = db.insert("channels", null, values);

            // Row 1104 is not referenced by any link that insertBouquetVsChannel writes. Its
            // imageUrl, image2xUrl and image3xUrl are empty strings, so only the density-specific
            // paths name an image for it.
            values.put("id","1104");
            values.put("name","BN TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch32/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","");
            values.put("meta_data","bn-tv");
            values.put("meta_description","One of the top news channel dedicated to karnataka people");
            values.put("status","1");
            values.put("created_datetime","2016-11-27 22:51:49");
            values.put("updated_datetime","0000-00-00 00:00:00");
            values.put("image2xUrl","");
            values.put("image3xUrl","");
            values.put("imagehdpiUrl","2016/11/bntv_hdpi.png");
            values.put("imageldpiUrl","2016/11/bntv_ldpi.png");
            values.put("imagemdpiUrl","2016/11/bntv_mdpi.png");
            values.put("imagexhdpiUrl","2016/11/bntv_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/11/bntv_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/11/bntv_xxxhdpi.png");
            values.put("downloadUrl","http://203.0.113.10:6363/api/FileStorageMongos/channels/download/");
            values.put("category","Religious");
            result = db.insert("channels", null, values);

            // From here on, category is an empty string and image paths sit in a year/month
            // folder. Of rows 1399 to 1152, only 1330 is linked to a bouquet, bouquet 12 through
            // link 62. The others are not referenced by any link written in this class.
            values.put("id","1399");
            values.put("name","Super TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch59/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/super-tv.png");
            values.put("meta_data","super-tv");
            values.put("meta_description","Telugu Infotainment Channel");
            values.put("status","1");
            values.put("created_datetime","2016-12-21 22:09:23");
            values.put("updated_datetime","2016-12-31 02:42:53");
            values.put("image2xUrl","2016/12/supertv@2x.png");
            values.put("image3xUrl","2016/12/supertv@3x.png");
            values.put("imagehdpiUrl","2016/12/supertv_hdpi.png");
            values.put("imageldpiUrl","2016/12/supertv_ldpi.png");
            values.put("imagemdpiUrl","2016/12/supertv_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/supertv_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/supertv_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/supertv_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1398");
            values.put("name","YashTel");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch41/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/yashtel.png");
            values.put("meta_data","yashtel");
            values.put("meta_description","Kannada Entertainment Channel");
            values.put("status","1");
            values.put("created_datetime","2016-12-21 22:09:23");
            values.put("updated_datetime","2016-12-30 17:56:52");
            values.put("image2xUrl","2016/12/yastel@2x.png");
            values.put("image3xUrl","2016/12/yastel@3x.png");
            values.put("imagehdpiUrl","2016/12/yeshtel_hdpi.png");
            values.put("imageldpiUrl","2016/12/yeshtel_ldpi.png");
            values.put("imagemdpiUrl","2016/12/yeshtel_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/yeshtel_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/yeshtel_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/yeshtel_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1331");
            values.put("name","Mayura TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch40-1/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/MayuraTV.png");
            values.put("meta_data","mayura-tv");
            values.put("meta_description","Kannada News Channel");
            values.put("status","1");
            values.put("created_datetime","2016-12-09 04:33:39");
            values.put("updated_datetime","2016-12-31 02:42:54");
            values.put("image2xUrl","2016/12/mayura@2x.png");
            values.put("image3xUrl","2016/12/mayura@3x.png");
            values.put("imagehdpiUrl","2016/12/mayura_hdpi.png");
            values.put("imageldpiUrl","2016/12/mayura_ldpi.png");
            values.put("imagemdpiUrl","2016/12/mayura_ndpi.png");
            values.put("imagexhdpiUrl","2016/12/mayura_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/mayura_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/mayura_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1330");
            values.put("name","Lakshya TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch25-1/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/LakshyaTV.png");
            values.put("meta_data","lakshya-tv");
            values.put("meta_description","Gujarati Religious Channel");
            values.put("status","");
            values.put("created_datetime","016-12-09 04:33:39");
            values.put("updated_datetime","2016-12-31 02:42:55");
            values.put("image2xUrl","2016/12/lakshya@2x.png");
            values.put("image3xUrl","2016/12/lakshya@3x.png");
            values.put("imagehdpiUrl","2016/12/lakshya_hdpi.png");
            values.put("imageldpiUrl","2016/12/lakshya_ldpi.png");
            values.put("imagemdpiUrl","2016/12/lakshya_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/lakshya_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/lakshya_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/lakshya_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1300");
            values.put("name","S 10 News");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch33-1/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/S10News.png");
            values.put("meta_data","s-10-news");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-12-08 00:25:52");
            values.put("updated_datetime","2016-12-31 02:42:55");
            values.put("image2xUrl","2016/12/s10@2x.png");
            values.put("image3xUrl","2016/12/s10@3x.png");
            values.put("imagehdpiUrl","2016/12/s10_hdpi.png");
            values.put("imageldpiUrl","2016/12/s10_ldpi.png");
            values.put("imagemdpiUrl","2016/12/s10_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/s10_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/s10_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/s10_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1237");
            values.put("name","SN News");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch50/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/11/SN-NEWS.png");
            values.put("meta_data","sn-news");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-11-28 05:28:31");
            values.put("updated_datetime","2016-12-30 17:57:01");
            values.put("image2xUrl","2016/12/sn-news@2x.png");
            values.put("image3xUrl","2016/12/sn-news@3x.png");
            values.put("imagehdpiUrl","2016/12/snnews_hdpi.png");
            values.put("imageldpiUrl","2016/12/snnews_ldpi.png");
            values.put("imagemdpiUrl","2016/12/snnews_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/snnews_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/snnews_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/snnews_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1231");
            values.put("name","AP 9 TV");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch43/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/11/aptv9.png");
            values.put("meta_data","ap-tv-9");
            values.put("meta_description","Telugu News Channel. Earlier Go 9");
            values.put("status","1");
            values.put("created_datetime","0000-00-00 00:00:00");
            values.put("updated_datetime","2016-12-31 02:43:03");
            values.put("image2xUrl","2016/12/ap9tv@2x.png");
            values.put("image3xUrl","2016/12/ap9tv@3x.png");
            values.put("imagehdpiUrl","2016/12/ap9tv_hdpi.png");
            values.put("imageldpiUrl","2016/12/ap9tv_ldpi.png");
            values.put("imagemdpiUrl","2016/12/ap9tv_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/ap9tv_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/ap9tv_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/ap9tv_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1152");
            values.put("name","J TV News");
            values.put("Url","prirono://streams.prirono.net/exampleco/live/ib-ch19-1/auto");
            values.put("octo_js","");
            values.put("vodUrl","");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/11/kannadatv.png");
            values.put("meta_data","j-tv-news");
            values.put("meta_description","Kannada news channel");
            values.put("status","1");
            values.put("created_datetime","0000-00-00 00:00:00");
            values.put("updated_datetime","2016-12-31 02:43:04");
            values.put("image2xUrl","");
            values.put("image3xUrl","");
            values.put("imagehdpiUrl","2016/12/jtv_hdpi.png");
            values.put("imageldpiUrl","2016/12/jtv_ldpi.png");
            values.put("imagemdpiUrl","2016/12/jtv_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/jtv_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/jtv_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/jtv_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            // The last eight rows, ids 940, 1217, 938, 1197, 1202, 1208, 1210 and 1215, are
            // recorded items. In each, Url equals vodUrl, and all eight are linked to bouquet 13,
            // the bouquet written with is_vod 1.
            values.put("id","940");
            values.put("name","Jamuna TV - News Hour");
            // Each recorded item reuses the vodUrl of one of the first nine live channels. For
            // example, 940 plays the same file as 135, 938 the same as 185, and 1215 the same as
            // 132.
            values.put("Url","prirono://streams.prirono.net/exampleco/vod/QP/Ch37-vod.mp4");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/Ch37-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/jamunavod1.png");
            values.put("meta_data","jamuna-vod1");
            values.put("meta_description","News Hour from Jamuna TV");
            values.put("status","1");
            values.put("created_datetime","2016-11-01 08:30:03");
            values.put("updated_datetime","2016-12-31 04:12:59");
            // image2xUrl and image3xUrl are explicitly emptied here. Without that, the reused
            // ContentValues would still hold the values from the row before.
            values.put("image2xUrl","");
            values.put("image3xUrl","");
            values.put("imagehdpiUrl","2016/12/jamunavod1_hdpi.png");
            values.put("imageldpiUrl","2016/12/jamunavod1_ldpi.png");
            values.put("imagemdpiUrl","2016/12/jamunavod1_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/jamunavod1_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/jamunavod1_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/jamunavod1_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1217");
            values.put("name","Boishakhi TV - Tri nation big show performance");
            values.put("Url","prirono://streams.prirono.net/exampleco/vod/QP/Ch54-vod.mp4");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/Ch54-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/boishakhivod1.png");
            values.put("meta_data","boishakhi-vod1");
            values.put("meta_description","Akshay Kumar with Mousumi in Dhaka for Tri nation big show performance");
            values.put("status","1");
            values.put("created_datetime","2016-12-08 00:20:24");
            values.put("updated_datetime","2016-12-31 02:43:02");
            values.put("image2xUrl","2016/12/boishakhivod1@2x.png");
            values.put("image3xUrl","2016/12/boishakhivod1@3x.png");
            values.put("imagehdpiUrl","2016/12/boishakhivod1_hdpi.png");
            values.put("imageldpiUrl","2016/12/boishakhivod1_ldpi.png");
            values.put("imagemdpiUrl","2016/12/boishakhivod1_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/boishakhivod1_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/boishakhivod1_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/boishakhivod1_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","938");
            values.put("name","SA TV- Bangladeshi Idol");
            values.put("Url","prirono://streams.prirono.net/exampleco/vod/QP/ch47-vod.mp4");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/ch47-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/savod1.png");
            values.put("meta_data","sa-vod1");
            values.put("meta_description","Bangladeshi Idol -popular reality show");
            values.put("status","1");
            values.put("created_datetime","2016-12-08 00:04:03");
            values.put("updated_datetime","2016-12-31 02:43:01");
            values.put("image2xUrl","2016/12/satvvod1@2x.png");
            values.put("image3xUrl","2016/12/satvvod1@3x.png");
            values.put("imagehdpiUrl","2016/12/satvvod1_hdpi.png");
            values.put("imageldpiUrl","2016/12/satvvod1_ldpi.png");
            values.put("imagemdpiUrl","2016/12/satvvod1_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/satvvod1_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/satvvod1_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/satvvod1_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1197");
            values.put("name","Uttar Bangla - PaMaGaReSa Music Program");
            values.put("Url","prirono://streams.prirono.net/exampleco/vod/QP/ch52-vod.flv");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/ch52-vod.flv");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/uttarbanglavod1.png");
            values.put("meta_data","uttarbangla-vod1");
            values.put("meta_description","Popular Music program in UttarBangla channel");
            values.put("status","1");
            values.put("created_datetime","2016-12-08 00:04:03");
            values.put("updated_datetime","2016-12-31 02:43:00");
            values.put("image2xUrl","2016/12/uttarbanglavod1@2x.png");
            values.put("image3xUrl","2016/12/uttarbanglavod1@3x.png");
            values.put("imagehdpiUrl","2016/12/uttarbanglavod1_hdpi.png");
            values.put("imageldpiUrl","2016/12/uttarbanglavod1_mdpi.png");
            values.put("imagemdpiUrl","2016/12/uttarbanglavod1_ldpi.png");
            values.put("imagexhdpiUrl","2016/12/uttarbanglavod1_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/uttarbanglavod1_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/uttarbanglavod1_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1202");
            values.put("name","Tara TV - Take A Break");
            values.put("Url","prirono://streams.prirono.net/exampleco/vod/QP/ch51-vod.mp4");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/ch51-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/taravod1.png");
            values.put("meta_data","taratv-vod1");
            values.put("meta_description","Nice Program in Tara TV");
            values.put("status","1");
            values.put("created_datetime","2016-12-08 00:04:03");
            values.put("updated_datetime","2016-12-31 02:43:00");
            values.put("image2xUrl","2016/12/taravod1@2x.png");
            values.put("image3xUrl","2016/12/taravod1@3x.png");
            values.put("imagehdpiUrl","2016/12/taravod1_hdpi.png");
            values.put("imageldpiUrl","2016/12/taravod1_ldpi.png");
            values.put("imagemdpiUrl","2016/12/taravod1_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/taravod1_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/taravod1_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/taravod1_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1208");
            values.put("name","Channel I - HERO");
            values.put("Url","prirono://streams.prirono.net/exampleco/vod/QP/Ch46-vod.mp4");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/Ch46-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/channelivod1.png");
            values.put("meta_data","channeli-vod1");
            values.put("meta_description","");
            values.put("status","1");
            values.put("created_datetime","2016-12-08 00:04:03");
            values.put("updated_datetime","2016-12-31 02:42:59");
            values.put("image2xUrl","2016/12/channelivod1@2x.png");
            values.put("image3xUrl","2016/12/channelivod1@3x.png");
            values.put("imagehdpiUrl","2016/12/channelivod1_hdpi.png");
            values.put("imageldpiUrl","2016/12/channelivod1_ldpi.png");
            values.put("imagemdpiUrl","2016/12/channelivod1_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/channelivod1_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/channelivod1_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/channelivod1_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);

            values.put("id","1210");
            values.put("name","CTVN - Likkhe Jo Khat Tujhe Audition");
            values.put("Url","prirono://streams.prirono.net/exampleco/vod/QP/ch29-vod.flv");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/ch29-vod.flv");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/ctvnvod1.png");
            values.put("meta_data","ctvn-vod1");
            values.put("meta_description","Likkhe Jo Khat Tujhe At CTVN Uttar Bangla By SampleSinger");
            values.put("status","1");
            values.put("created_datetime","2016-12-08 00:04:03");
            values.put("updated_datetime","2016-12-31 02:42:58");
            values.put("image2xUrl","2016/12/ctvnvod1@2x.png");
            values.put("image3xUrl","2016/12/ctvnvod1@3x.png");
            values.put("imagehdpiUrl","2016/12/ctvnvod1_hdpi.png");
            values.put("imageldpiUrl","2016/12/ctvnvod1_mdpi.png");
            values.put("imagemdpiUrl","2016/12/ctvnvod1_ldpi.png");
            values.put("imagexhdpiUrl","2016/12/ctvnvod1_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/ctvnvod1_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/ctvnvod1_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            result = db.insert("channels", null, values);


            values.put("id","1215");
            values.put("name","Channel 10 -  Poets of the Fall");
            values.put("Url","prirono://streams.prirono.net/exampleco/vod/QP/ch12-vod.mp4");
            values.put("octo_js","");
            values.put("vodUrl","prirono://streams.prirono.net/exampleco/vod/QP/ch12-vod.mp4");
            values.put("vod_octo_js","");
            values.put("imageUrl","2016/12/channel10vod1.png");
            values.put("meta_data","channel10-vod1");
            values.put("meta_description","Poets of the Fall: THE Festival Chapter I");
            values.put("status","1");
            values.put("created_datetime","2016-12-08 00:04:03");
            values.put("updated_datetime","2016-12-31 02:42:56");
            values.put("image2xUrl","2016/12/channel10vod1@2x.png");
            values.put("image3xUrl","2016/12/channel10vod1@3x.png");
            values.put("imagehdpiUrl","2016/12/channel10vod1_hdpi.png");
            values.put("imageldpiUrl","2016/12/channel10vod1_ldpi.png");
            values.put("imagemdpiUrl","2016/12/channel10vod1_mdpi.png");
            values.put("imagexhdpiUrl","2016/12/channel10vod1_xhdpi.png");
            values.put("imagexxhdpiUrl","2016/12/channel10vod1_xxhdpi.png");
            values.put("imagexxxhdpiUrl","2016/12/channel10vod1_xxxhdpi.png");
            values.put("downloadUrl","https://media.example/wp-content/upload");
            values.put("category","");
            // On success this is the row id of channel 1215, the value the method returns.
            result = db.insert("channels", null, values);

        }catch(Exception e){
            e.printStackTrace();
        }finally{
            // The handle is closed on both the success and the exception path, as in
            // insertBouquet.
            db.close();
        }
        return result;
    }

    /**
     * Writes 32 link rows into bouquet_vs_channels: nine for bouquet 4, fourteen for bouquet 12
     * and nine for bouquet 13. It returns the row id of the last insert, link 62, or -1 if that
     * insert failed, or 0 if none completed. Nothing here checks that the referenced bouquet and
     * channel rows exist, so the links are accepted in any call order unless the schema enforces
     * foreign keys.
     */
    public long insertBouquetVsChannel() {
        long result = 0;
        // There is no finally block in this method, unlike insertBouquet and insertChannelInfo, so
        // this handle is still open when the method returns.
        SQLiteDatabase db = DataBaseHelper.getDbInstance(context).getWritableDatabase();
        // Every row below sets all six keys, so no value carries over from the previous link
        // through this reused ContentValues.
        ContentValues values = new ContentValues();

        try {
            // Link ids are fixed and not contiguous: 1, 7, 12, 14 and so on. If id is a key
            // column, a second run collides with the first run's rows and each insert returns -1.
            values.put("id","1");
            values.put("bouquet_id","4");
            values.put("channel_id","26");
            // created_datetime is an empty string for the links of bouquets 4 and 12 and a
            // timestamp for bouquet 13 and link 62. This table's update column is spelled
            // updatedDatetime, unlike updated_datetime in the other tables. The key must match the
            // table's real column name, or insert returns -1.
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-09-30 04:03:00");
            values.put("status","1");
            // result is overwritten by each link. Only the last insert's outcome reaches the
            // return statement.
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","7");
            values.put("bouquet_id","4");
            values.put("channel_id","82");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-09-30 04:03:00");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);


            values.put("id","12");
            values.put("bouquet_id","4");
            values.put("channel_id","129");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-09-30 04:03:00");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","14");
            values.put("bouquet_id","4");
            values.put("channel_id","132");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-09-30 04:03:00");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","16");
            values.put("bouquet_id","4");
            values.put("channel_id","135");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-09-30 04:03:00");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","18");
            values.put("bouquet_id","4");
            values.put("channel_id","138");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-09-30 04:03:00");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","20");
            values.put("bouquet_id","4");
            values.put("channel_id","185");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-09-30 04:03:00");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","24");
            values.put("bouquet_id","4");
            values.put("channel_id","514");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-09-30 04:03:00");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","26");
            values.put("bouquet_id","4");
            values.put("channel_id","586");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-09-30 04:03:00");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            // Links 29 to 41 attach the thirteen channels 756 to 1062 to bouquet 12. Their order
            // here differs from the order in which insertChannelInfo wrote those channels.
            values.put("id","29");
            values.put("bouquet_id","12");
            values.put("channel_id","760");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","30");
            values.put("bouquet_id","12");
            values.put("channel_id","758");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","31");
            values.put("bouquet_id","12");
            values.put("channel_id","959");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","32");
            values.put("bouquet_id","12");
            values.put("channel_id","762");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","33");
            values.put("bouquet_id","12");
            values.put("channel_id","756");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","34");
            values.put("bouquet_id","12");
            values.put("channel_id","764");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","35");
            values.put("bouquet_id","12");
            values.put("channel_id","766");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","36");
            values.put("bouquet_id","12");
            values.put("channel_id","768");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","37");
            values.put("bouquet_id","12");
            values.put("channel_id","770");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","38");
            values.put("bouquet_id","12");
            values.put("channel_id","772");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","39");
            values.put("bouquet_id","12");
            values.put("channel_id","774");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","40");
            values.put("bouquet_id","12");
            values.put("channel_id","776");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","41");
            values.put("bouquet_id","12");
            values.put("channel_id","1062");
            values.put("created_datetime","");
            values.put("updatedDatetime","2016-11-02 03:33:36");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            // Links 49, 50 and 54 to 60 attach the recorded items to bouquet 13, listed by
            // descending channel id. They all share one timestamp for both created_datetime and
            // updatedDatetime.
            values.put("id","49");
            values.put("bouquet_id","13");
            values.put("channel_id","1217");
            values.put("created_datetime","2016-12-08 07:20:24");
            values.put("updatedDatetime","2016-12-08 07:20:24");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","50");
            values.put("bouquet_id","13");
            values.put("channel_id","1215");
            values.put("created_datetime","2016-12-08 07:20:24");
            values.put("updatedDatetime","2016-12-08 07:20:24");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","54");
            values.put("bouquet_id","13");
            values.put("channel_id","1213");
            values.put("created_datetime","2016-12-08 07:20:24");
            values.put("updatedDatetime","2016-12-08 07:20:24");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","55");
            values.put("bouquet_id","13");
            values.put("channel_id","1210");
            values.put("created_datetime","2016-12-08 07:20:24");
            values.put("updatedDatetime","2016-12-08 07:20:24");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","56");
            values.put("bouquet_id","13");
            values.put("channel_id","1208");
            values.put("created_datetime","2016-12-08 07:20:24");
            values.put("updatedDatetime","2016-12-08 07:20:24");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","57");
            values.put("bouquet_id","13");
            values.put("channel_id","1202");
            values.put("created_datetime","2016-12-08 07:20:24");
            values.put("updatedDatetime","2016-12-08 07:20:24");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","58");
            values.put("bouquet_id","13");
            values.put("channel_id","1197");
            values.put("created_datetime","2016-12-08 07:20:24");
            values.put("updatedDatetime","2016-12-08 07:20:24");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","59");
            values.put("bouquet_id","13");
            values.put("channel_id","940");
            values.put("created_datetime","2016-12-08 07:20:24");
            values.put("updatedDatetime","2016-12-08 07:20:24");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            values.put("id","60");
            values.put("bouquet_id","13");
            values.put("channel_id","938");
            values.put("created_datetime","2016-12-08 07:20:24");
            values.put("updatedDatetime","2016-12-08 07:20:24");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);

            // Link 62 adds channel 1330 to bouquet 12 apart from the other bouquet 12 links. As
            // the last insert, its row id is the method's return value on success.
            values.put("id","62");
            values.put("bouquet_id","12");
            values.put("channel_id","1330");
            values.put("created_datetime","2016-12-09 11:31:34");
            values.put("updatedDatetime","2016-12-09 11:31:34");
            values.put("status","1");
            result = db.insert("bouquet_vs_channels", null, values);


        }catch(Exception e){
            // The exception is only printed and the method returns normally. The handle is not
            // closed on this path either, and result keeps the value of the last insert that
            // completed.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes five rows into versionings, ids 2 to 6, each naming a table and giving it the same
     * fixed version string. It returns the last insert's row id, -1 if that insert failed, or 0 if
     * none completed. As in insertBouquetVsChannel, the handle is not closed before returning.
     */
    public long insertVersioning() {
        long result = 0;
        SQLiteDatabase db = DataBaseHelper.getDbInstance(context).getWritableDatabase();
        // Each row puts all three keys again, so no value from the previous row carries over.
        ContentValues values = new ContentValues();

        try {
            // The fixed ids start at 2. If id is a unique column, a second call makes every insert
            // return -1, and the rows from the first call are kept.
            values.put("id","2");
            values.put("tablename","channels");
            // All five rows get the same constant version literal, not the current time. Any
            // comparison of versions therefore treats these five entries as equal until other code
            // updates them.
            values.put("version","1987-09-10 00:00:00");
            result = db.insert("versionings", null, values);

            values.put("id","3");
            values.put("tablename","bouquets");
            values.put("version","1987-09-10 00:00:00");
            result = db.insert("versionings", null, values);

            values.put("id","4");
            values.put("tablename","bouquet_vs_channels");
            values.put("version","1987-09-10 00:00:00");
            result = db.insert("versionings", null, values);

            values.put("id","5");
            // tablename is free text stored exactly as written. Code that looks up a row by name
            // must use these exact strings, for example versioning and profile, which are not the
            // table names versionings and profiles.
            values.put("tablename","versioning");
            values.put("version","1987-09-10 00:00:00");
            result = db.insert("versionings", null, values);

            values.put("id","6");
            values.put("tablename","profile");
            values.put("version","1987-09-10 00:00:00");
            result = db.insert("versionings", null, values);

        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Restores profiles and their channel links. profileNames maps a server profile id to its
     * name, and profileImages and profileDownloadUrls map the same key to the image URL and the
     * download URL. Every inserted profile gets pUserId from the "oldid" preference, or "" if
     * that preference is unset.
     */
    public void restore(LinkedHashMap profileNames,LinkedHashMap profileImages,LinkedHashMap profileDownloadUrls ,JSONArray profiles) {
        // Filled with every pServerId already in profiles. contains compares with String.equals
        // against each key of profileNames, so a stored id must have exactly the key's text: "7"
        // matches "7", but "07" does not.
        ArrayList<String> storedServerIds = new ArrayList<String>();
        ArrayList<String> linkedChannelIds = new ArrayList<String>();

        // values is reused for every profile, and each profile insert puts all five of its keys,
        // so no field comes from the previous profile. linkValues is a separate object, so link
        // columns never mix into a profile row.
        ContentValues values = new ContentValues();
        ContentValues linkValues = new ContentValues();

        Iterator itr;
        String key, name;
        SharedPreferences pref  = context.getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
        // Read once before any insert, so every profile written during this call gets the same
        // pUserId, even if the preference changes while restore runs.
        String id  = pref.getString("oldid", "");
        String selectServerIds = " select pServerId from profiles";
        // The handle is opened outside any try. A failure while opening, in the two queries or in
        // the profile inserts goes to the caller, and only the JSON link loop below is guarded.
        // restore never closes this handle.
        SQLiteDatabase db = DataBaseHelper.getDbInstance(context).getWritableDatabase();
        // The query has no WHERE clause, so the skip check below compares against profiles of
        // every user, not only the user named by oldid.
        Cursor serverIdCursor = db.rawQuery(selectServerIds, null);
        // When the table is empty the list stays empty, and every key of profileNames is then
        // inserted.
        if (serverIdCursor.getCount() > 0) {
            while (serverIdCursor.moveToNext()) {
                // getString returns the column's text even when SQLite stores the value as an
                // integer. That is what makes the later comparison with String keys work.
                storedServerIds.add(serverIdCursor.getString(serverIdCursor.getColumnIndex("pServerId")));
            }
        }
        // The ids are already copied into the list, so the cursor is closed before the next query
        // runs.
        serverIdCursor.close();

        // Channel ids already linked to profiles are collected into linkedChannelIds.
        String selectChannelIds = " select channel_id from profile_vs_channels";
        // The helper is asked for the writable handle again. This handle serves the query below
        // and every insert that follows in this method.
        db = DataBaseHelper.getDbInstance(context).getWritableDatabase();
        Cursor channelIdCursor = db.rawQuery(selectChannelIds, null);
        if (channelIdCursor.getCount() > 0) {
            while (channelIdCursor.moveToNext()) {
                linkedChannelIds.add(channelIdCursor.getString(channelIdCursor.getColumnIndex("channel_id")));
            }
        }
        // As with the first cursor, the values are kept in the list before the cursor is closed.
        channelIdCursor.close();
        // Keys are visited in the LinkedHashMap's insertion order. A key missing from profileImages
        // or profileDownloadUrls yields null, which is put as a NULL column value.
        itr = profileNames.keySet().iterator();

        // Insert only the profiles whose server id is not stored yet.
        while (itr.hasNext()) {
            // The raw map is cast to String. A non-String key, name, image or download value
            // throws ClassCastException, which is not caught here and ends restore before any link
            // is written.
            key = (String) itr.next();
            // Map keys are unique, so skipping keys already stored is enough to avoid duplicate
            // profiles within one call, and the list is not updated after each insert. For
            // example, with storedServerIds holding "3" and profileNames being {"3": "Home", "5":
            // "Kids"}, only "5" is inserted.
            if (!storedServerIds.contains(key)) {
                name = (String) profileNames.get(key);
                String imageURl = (String) profileImages.get(key);
                String downloadUrl = (String) profileDownloadUrls.get(key);
                // Every inserted profile carries the oldid value read above, including the empty
                // string when the preference was never set.
                values.put("pUserId", id);
                values.put("pServerId", key);
                values.put("name", name);
                values.put("profileImage", imageURl);
                values.put("downloadurl", downloadUrl);
                // The returned row id is ignored. A failed profile insert returns -1, and the loop
                // moves on to the next key without reporting it.
                db.insert("profiles", null, values);
            }
        }
        // Each element of profiles must hold a "profileVsChannels" array. A missing key or
        // field throws JSONException, which ends the whole loop, and links inserted before that
        // point stay.
        try{
            // If profiles is null, length() throws NullPointerException inside this try. The catch
            // absorbs it, so the profiles inserted above stay and no link is written.
            for(int i = 0; i <profiles.length(); i++) {
                // getJSONObject throws JSONException if an element is not an object, which stops
                // all remaining elements.
                JSONObject results = profiles.getJSONObject(i);
                JSONArray getProfileChannels = results.getJSONArray("profileVsChannels");
                for(int j =0; j<getProfileChannels.length(); j++) {
                    JSONObject getChannelObject = getProfileChannels.getJSONObject(j);
                    // org.json's getString also accepts numeric values and returns their text. For
                    // example, {"id": 9, "profile_id": 5, "channel_id": 26} is stored as
                    // profile_id "5", channel_id "26" and pcCreatedId "9".
                    linkValues.put("profile_id",getChannelObject.getString("profile_id"));
                    linkValues.put("channel_id",getChannelObject.getString("channel_id"));
                    // The server's link id goes into pcCreatedId. No id key is put, so any id
                    // column of profile_vs_channels is left to the table's default.
                    linkValues.put("pcCreatedId",getChannelObject.getString("id"));
                    // No existing link rows are consulted before this insert. Passing the same
                    // JSON twice writes each link twice unless the table itself rejects
                    // duplicates.
                    db.insert("profile_vs_channels",null,linkValues);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
