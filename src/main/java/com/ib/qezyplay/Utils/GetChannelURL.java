/*
 * Reads channel data from the local SQLite database. getchannelurl finds a bouquet for one
 * channel, then for each active channel in that bouquet builds an image URL sized for the device's
 * screen density and stores it in the static channelURL2 table, keyed by the file name without its
 * density suffix. channelStatus looks up the link status of one channel.
 */
package com.ib.qezyplay.Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.FacebookSdk;
import com.ib.qezyplay.BouquetChannels.BanglaList;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.HomePack.GridPoistion;

import java.util.Hashtable;

public class GetChannelURL {

    private SQLiteDatabase db;
    static int size=0;
    private Cursor cursor = null;
    private Cursor bouquetCursor = null;
    public static Hashtable<String, String> channelURL2 = new Hashtable<String, String>();
    public void getchannelurl(Context context,String id) {

        GridPoistion.getInstance().getGRID_BOUQUET_ID();
        db = DataBaseHelper.getDbInstance(context)
                .getReadableDatabase();

        String GET_BOUQETS_ID = "select bouquet_id from bouquet_vs_channels where channel_id = ?";
        bouquetCursor = db.rawQuery(GET_BOUQETS_ID, new String[] { id });
        String bouqets_ID = "";

        // If the channel is in several bouquets only the last row read is kept; if it is in none,
        // bouqets_ID stays empty.
        if (bouquetCursor.getCount() > 0) {
            while (bouquetCursor.moveToNext()) {

                bouqets_ID = bouquetCursor.getString(bouquetCursor
                        .getColumnIndex("bouquet_id"));
            }
        }
        bouquetCursor.close();

        String GET_CHANNEL_INFO = "select  a.id ,  a.name ,  a.imageldpiUrl ,  a.meta_data ,  a.meta_description, a.Url, a.category , a.downloadUrl from channels a inner join bouquet_vs_channels b on  a.id = b. channel_id where a.status = 1 and b.bouquet_id = ? and b.status = 1 ";

        cursor = db.rawQuery(GET_CHANNEL_INFO, new String[] { bouqets_ID });

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                String download_url = cursor.getString(cursor
                        .getColumnIndex("downloadUrl"));

                String imageurl=cursor.getString(cursor
                        .getColumnIndex("imageldpiUrl"));

                String lastString = imageurl.substring(imageurl.lastIndexOf("/") + 1);
                // A channel with no image, or a file name without "_" or ".", gives no key.
                if (lastString.lastIndexOf("_") == -1 || lastString.lastIndexOf(".") == -1) continue;

                // The dpi is read from the FacebookSdk application context, not the passed
                // context; BanglaList.density maps it to the suffix string.
                int dens=FacebookSdk.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
                String size= BanglaList.density(dens);

                // Swap the density suffix of the image name for the device's density
                imageurl= imageurl.substring(0,imageurl.lastIndexOf("_") + 1) +size+ imageurl.substring(imageurl.lastIndexOf("."),imageurl.length());
                // Example: 'img/jamuna_ldpi.png' with density string s becomes 'img/jamuna_' + s +
                // '.png', prefixed with downloadUrl and stored under key 'jamuna.png'. The table
                // is static and never cleared here, so entries from earlier calls remain and a
                // repeated key is overwritten.
                channelURL2.put(lastString.substring(0,lastString.lastIndexOf("_")) + lastString.substring(lastString.lastIndexOf("."),lastString.length()),download_url+imageurl);

            }
        }
        cursor.close();
    }

    /**
     * Returns the status of the last matching bouquet link as a string, or '0' when the channel is
     * in no bouquet.
     */
    public String channelStatus(Context context , String channelid){

        db = DataBaseHelper.getDbInstance(context)
                .getReadableDatabase();

        String GET_CHANNELSTATUS = "select status from bouquet_vs_channels where channel_id = ?";
        Cursor statusCursor = db.rawQuery(GET_CHANNELSTATUS, new String[] { channelid });
        String channel_Status = "0";

        if (statusCursor.getCount() > 0) {
            while (statusCursor.moveToNext()) {

                channel_Status = statusCursor.getString(statusCursor
                        .getColumnIndex("status"));
            }
        }
        return channel_Status;
    }
}
