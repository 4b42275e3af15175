package com.ib.qezyplay.vod;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ib.qezyplay.AsyncTask.AsyncTaskSubscription;
import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.Utils.MyAppData;

import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks whether a channel's bouquet is free or VOD, and counts the user's subscriptions.
 */
public class SubscriptionCheck implements DBConstants {
    private String LOGTAG_GETINFO = "SubscriptionCheck";
    private Context context = MyAppData.getContext();
    private SQLiteDatabase db;

    /**
     * Free bouquet check
     *
     * @param channel_id get the id by using channel_id
     * @return the is_free value of the channel's bouquet
     */
    public String freeBouqCheck(String channel_id) {

        // Find bouquet id from bouquet_vs_channels table for the particular channel_id
        String bouq_id = null;
        // Stays null if the query throws, so both steps depend on rawQuery succeeding.
        Cursor cursor = null;
        String GET_CHANNEL_LINK = "select bouquet_id from bouquet_vs_channels where channel_id = ? and status = 1 ";
        try {
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
            cursor = db.rawQuery(GET_CHANNEL_LINK, new String[]{String.valueOf(channel_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With several matching rows, the last bouquet_id read wins; with none, bouq_id stays
        // null.
        while (cursor.moveToNext()) {
            bouq_id = cursor.getString(cursor.getColumnIndex("bouquet_id"));
        }

        // check bouquet is free or not
        String channel_type = null;
        // Reuses the same variable for the second query; cursor is reassigned to the new result.
        GET_CHANNEL_LINK = "select is_free from bouquets where id = ?";
        try {
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
            cursor = db.rawQuery(GET_CHANNEL_LINK, new String[]{String.valueOf(bouq_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null when no bouquet row matches; otherwise the is_free value of the last row,
        // as stored.
        while (cursor.moveToNext()) {
            channel_type = cursor.getString(cursor.getColumnIndex("is_free"));
        }
        return channel_type;
    }

    /**
     * VOD bouquet check
     *
     * @param channel_id get the id by using channel_id
     * @return the is_vod value of the channel's bouquet
     */
    public String isVodBouquet(String channel_id) {
        // Same two-step lookup as freeBouqCheck, but reads is_vod instead of is_free.
        System.err.println(channel_id);
        // Find bouquet id from bouquet_vs_channels table for the particular channel_id
        String bouq_id = null;
        Cursor cursor = null;
        String GET_CHANNEL_LINK = "select bouquet_id from bouquet_vs_channels where channel_id = ? and status = 1 ";
        try {
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
            cursor = db.rawQuery(GET_CHANNEL_LINK, new String[]{String.valueOf(channel_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        while (cursor.moveToNext()) {
            bouq_id = cursor.getString(cursor.getColumnIndex("bouquet_id"));
        }
        // check bouquet is vod or not
        String channel_type = null;
        Cursor cursor1 = null;
        GET_CHANNEL_LINK = "select is_vod from bouquets where id = ?";
        try {
            db = DataBaseHelper.getDbInstance(context).getReadableDatabase();
            cursor1 = db.rawQuery(GET_CHANNEL_LINK, new String[]{String.valueOf(bouq_id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null result means no bouquets row matched the bouquet id found above.
        while (cursor1.moveToNext()) {
            channel_type = cursor1.getString(cursor1.getColumnIndex("is_vod"));
        }
        return channel_type;
    }

    /**
     * user info to check user subscribe the bouquet or not
     *
     * @return number of entries in the subscription data, 0 on failure
     */
    public int subCheck() {
        int responseCount = 0;

        // Missing preference yields an empty id, which is still sent to the task.
        String usr_id = context.getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE).getString("oldid", "");
        AsyncTaskSubscription asyncTaskSubscription = new AsyncTaskSubscription(context);
        try {
            // get() blocks the calling thread until the task finishes, so this must not run where
            // blocking is not allowed.
            String usr_bouquet = asyncTaskSubscription.execute(usr_id).get();
            JSONObject jsonObject = new JSONObject(usr_bouquet);
            String status = jsonObject.getString("status");
            // Only status "1" counts; any other status, bad JSON or interruption leaves the count
            // at 0.
            if (status.equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                responseCount = jsonArray.length();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseCount;
    }
}
