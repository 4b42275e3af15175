/*
 * Read-side queries over the tables built by DataBaseHelper. Each Cursor method takes a readable
 * database from the shared helper, runs one fixed query and returns the open Cursor, so the caller
 * owns it and must close it. Any failure is printed and null is returned instead. getInfo reads
 * the versionings table fully into a JSONObject mapping table name to version, and closes its own
 * cursor.
 */
package com.ib.qezyplay.DataBaseConnection;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ib.qezyplay.Constants.DBConstants;

import org.json.JSONObject;

public class GetInfo implements DBConstants {
    private Context context;
    /**
     * Overwritten by every query method and never closed here, since it is the handle the shared
     * helper caches.
     */
    private SQLiteDatabase db;
    private DataBaseHelper dataBaseHelper;

    public GetInfo(Context context) {
        this.context = context;
    }

    public Cursor getBouquetInfo(){
        Cursor cursor = null;
        try {
             // status is a varchar column, so SQLite applies text affinity to the literal 1; rows
             // whose status is the text '1', the column default, match.
             String GET_NAME = "select meta_description,name from bouquets where status = 1 ";
            Log.v(LOGTAG_GETINFO,GET_NAME);
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
            cursor = db.rawQuery(GET_NAME,null);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor ;
    }

    public Cursor getSubBouquet (){
        Cursor cursor = null;
        try {
            String GET_NAME = "select name,is_free,imageldpiUrl from bouquets where status =  1";
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
            cursor = db.rawQuery(GET_NAME,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor ;
    }

    public Cursor getBouquetIdBouq () {
        Cursor cursor = null;
        try {
            String GET_NAME = "select id from bouquets where status =  1";
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
            cursor = db.rawQuery(GET_NAME,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor ;

    }

    public Cursor getChannelInfo(){
        Cursor cursor = null;
        try {
            // No status filter, unlike the bouquet queries, so every channel row is returned.
            String GET_CHANNEL_INFO = "select name,Url from channels";
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
            cursor =db.rawQuery(GET_CHANNEL_INFO,null);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return cursor;
    }

    public Cursor getChannelDetails(){
        Cursor cursor = null;
        try {
            String  GET_CHANNEL_LINK = "select id,name,meta_data from channels";
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
            cursor=db.rawQuery(GET_CHANNEL_LINK,null);
        } catch (Exception e) {
           e.printStackTrace();
        }
        return cursor ;

    }

    public JSONObject getInfo (){
          JSONObject jsonObject_version = new JSONObject();
        try {
            Cursor cursor = null;
            // The <> test also drops rows whose tablename is NULL, because a comparison with NULL
            // is never true, so each key passed to put is non-null.
            String GET_VERSION = "select version,tablename from versionings where tablename<>'versioning'";
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
            cursor = db.rawQuery(GET_VERSION, null);
            while (cursor.moveToNext()) {
                String version_table_name = cursor.getString(cursor.getColumnIndex("tablename"));
                String version_id = cursor.getString(cursor.getColumnIndex("version"));
                // When two rows share a tablename, the later row's version replaces the earlier
                // one.
                jsonObject_version.put(version_table_name, version_id);


            }
            cursor.close();
        } catch (Exception e)
        {
            // An exception mid-loop skips the close above and returns whatever entries were
            // already added; if the query itself fails, the object is empty.
            e.printStackTrace();
        }
        return jsonObject_version;
    }

    public Cursor getImageName(){
        Cursor cursor = null;
        try {
            // priority is a varchar, so the order is textual: '10' sorts before '2'.
            String get_name = "select id,name , meta_description , imageldpiUrl , downloadUrl from bouquets where status = 1 ORDER BY priority";
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
             cursor = db.rawQuery(get_name,null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }
}
