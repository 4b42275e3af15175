/*
 * Holds the app's SQLite schema and one shared helper. getDbInstance builds a single
 * DataBaseHelper on first use. SQLiteOpenHelper then calls onCreate the first time the file is
 * opened, to build the tables. It calls onUpgrade when DATABSE_VERSION is raised above the stored
 * version, which drops and rebuilds them. getDatabaseConnection and closeDatabaseConnection open
 * and close one writable handle cached in the instance, while readers such as GetInfo ask the
 * singleton for a readable database directly.
 */
package com.ib.qezyplay.DataBaseConnection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ib.qezyplay.Constants.DBConstants;

public class DataBaseHelper extends SQLiteOpenHelper implements DBConstants {
    /**
     * Writable handle cached by getDatabaseConnection; it stays null until that call succeeds.
     */
    private SQLiteDatabase db;
    /**
     * The only instance; it keeps whichever Context reached getDbInstance first, and contexts
     * passed on later calls are ignored.
     */
    private static DataBaseHelper dataBaseHelper;
    private Context context;
    /**
     * id is NOT NULL with no default, so every insert must supply it; is_free, status and is_vod
     * fall back to the text values '0', '1' and '0'.
     */
    private static final String CREATE_TABLE_FOR_BOUQUETS ="CREATE TABLE bouquets(id INTEGER NOT NULL,  name varchar(50) NOT NULL, downloadUrl varchar(100) NOT NULL, imageldpiUrl varchar(100) NOT NULL, imagemdpiUrl varchar(100) NOT NULL, imagehdpiUrl varchar(100) NOT NULL, imagexhdpiUrl varchar(100) NOT NULL, imagexxhdpiUrl varchar(100) NOT NULL, imagexxxhdpiUrl varchar(100) NOT NULL, imageUrl varchar(50), image2xUrl varchar(50), image3xUrl varchar(50), meta_data varchar(250) NOT NULL, meta_description varchar(200) NOT NULL, is_free varchar(45) DEFAULT '0', status varchar(45) DEFAULT '1', priority varchar(45) NOT NULL, created_datetime varchar(550) NOT NULL, updated_datetime varchar(550) NOT NULL,is_vod varchar(550) DEFAULT '0',  PRIMARY KEY ('id') )";
    private static final String CREATE_TABLE_CHANNELS =" CREATE TABLE channels(id int(20) NOT NULL , name varchar(50) NOT NULL, Url varchar(145) DEFAULT NULL, octo_js varchar(550) NOT NULL, vodUrl varchar(145) DEFAULT NULL, vod_octo_js varchar(550) DEFAULT NULL, short_vodUrl varchar(145) DEFAULT NULL, short_vod_octo_js varchar(550) DEFAULT NULL, imageUrl varchar(50), meta_data varchar(100) NOT NULL, meta_description varchar(100) NOT NULL, status varchar(45) DEFAULT '1', is_vod varchar(45) DEFAULT '1', created_datetime  varchar(100) NOT NULL, updated_datetime  varchar(100) NOT NULL,  image2xUrl varchar(50), image3xUrl varchar(50), imagehdpiUrl varchar(100) NOT NULL, imageldpiUrl varchar(100) NOT NULL, imagemdpiUrl varchar(100) NOT NULL, imagexhdpiUrl varchar(100) NOT NULL, imagexxhdpiUrl varchar(100) NOT NULL, imagexxxhdpiUrl varchar(100) NOT NULL, downloadUrl varchar(100) NOT NULL, category  varchar(45) DEFAULT NULL,  PRIMARY KEY ('id') )";
    /**
     * Link rows pairing a bouquet id with a channel id; id must be supplied by the inserter, as in
     * the other non-AUTOINCREMENT tables.
     */
    private static final String CREATE_TABLE_BOUQUETS_VS_CHANNEL ="CREATE TABLE bouquet_vs_channels(id int(11) NOT NULL , bouquet_id int(11) NOT NULL, channel_id int(11) NOT NULL, updatedDatetime varchar(550) NOT NULL,created_datetime varchar(550) NOT NULL, status varchar(550) DEFAULT '1',  PRIMARY KEY ('id') )";
    /**
     * version takes the current timestamp when an insert omits it; GetInfo.getInfo reads these
     * values keyed by tablename.
     */
    private static final String CREATE_TABLE_VERSIONING = " CREATE TABLE versionings (id int(11) NOT NULL  , tablename varchar(45) DEFAULT NULL, version timestamp NULL DEFAULT CURRENT_TIMESTAMP,    PRIMARY KEY ('id') )";
    /**
     * AUTOINCREMENT lets SQLite assign id and stops ids of deleted rows from being reused, so
     * inserts leave id out.
     */
    private static final String CREATE_TABLE_PROFILES =" CREATE TABLE profiles ( id INTEGER PRIMARY KEY  AUTOINCREMENT ,name varchar(45) NOT NULL, pUserId varchar(45) NOT NULL, pServerId varchar(45) NOT NULL, created_datetime timestamp NULL DEFAULT CURRENT_TIMESTAMP, profileImage varchar(45) NOT NULL,  downloadurl varchar(45) NOT NULL,  updated_datetime timestamp NULL DEFAULT NULL, unlock varchar(45) DEFAULT NULL, favouriteChannel varchar(45) DEFAULT NULL )";
    private static final String CREATE_TABLE_PROFILE_VS_CHANNEL =" CREATE TABLE profile_vs_channels ( id INTEGER PRIMARY KEY  AUTOINCREMENT , profile_id varchar(45) NOT NULL, channel_id varchar(45) DEFAULT NULL, pcCreatedId varchar(45) DEFAULT NULL, created_datetime timestamp NULL DEFAULT CURRENT_TIMESTAMP, updated_datetime timestamp NULL DEFAULT NULL )";

    private static final String CREATE_TABLE_APP_SETTINGS =" CREATE TABLE app_settings (id int(11) NOT NULL, alaram_setting varchar(45) NOT NULL, contact_form varchar(45) NOT NULL, feedback_form varchar(45) NOT NULL, about-us varchar(45) NOT NULL, my-account varchar(45) NOT NULL, change password varchar(45) NOT NULL, mysubscription list varchar(45) NOT NULL, theme-setting varchar(45) NOT NULL, sub-title varchar(45) NOT NULL, language varchar(45) NOT NULL, logout varchar(45) DEFAULT NULL,  PRIMARY KEY ('id') )";


    private DataBaseHelper(Context context) {
        // Nothing is opened here; SQLiteOpenHelper creates or upgrades the file only on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABSE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Six tables are created; none declares a foreign key, so the order of these statements
        // does not matter.
        db.execSQL(CREATE_TABLE_FOR_BOUQUETS);
        db.execSQL(CREATE_TABLE_BOUQUETS_VS_CHANNEL);
        db.execSQL(CREATE_TABLE_CHANNELS);
        db.execSQL(CREATE_TABLE_VERSIONING);
        db.execSQL(CREATE_TABLE_PROFILES);
        db.execSQL(CREATE_TABLE_PROFILE_VS_CHANNEL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every stored row in these tables, including local profiles; IF EXISTS
        // keeps a missing table from aborting the upgrade.
        db.execSQL("DROP TABLE IF EXISTS bouquets");
        db.execSQL("DROP TABLE IF EXISTS bouquet_vs_channels");
        db.execSQL("DROP TABLE IF EXISTS channels");
        db.execSQL("DROP TABLE IF EXISTS versionings");
        db.execSQL("DROP TABLE IF EXISTS profiles");
        db.execSQL("DROP TABLE IF EXISTS profile_vs_channels");

        // Recreates the empty schema so the upgraded database matches a fresh install.
        onCreate(db);
    }

    /**
     * Synchronized so two threads making the first call at once cannot build two helpers over the
     * same file.
     */
    public static synchronized DataBaseHelper getDbInstance(Context context){
        if (dataBaseHelper == null ){
            dataBaseHelper = new DataBaseHelper(context);
        }
        return dataBaseHelper;
    }

    public void getDatabaseConnection(){
        try {
            if  ( db == null ){
                // Reads the static instance, so getDbInstance must have run before this; if
                // opening fails the error is only printed, db stays null and the next call
                // retries.
                db = dataBaseHelper.getWritableDatabase();
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public void closeDatabaseConnection(){
        try {
            // If no handle was ever opened, db is null and the resulting exception is caught and
            // printed.
            db.close();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
