/*
 * Takes the catalogue update returned by AsyncTaskDailySync and mirrors it into local SQLite
 * tables. sync sends the value from GetInfo, waits for the JSON reply and, when status is "1",
 * walks each key under data.versions. Bouquets, channels and bouquet-to-channel links are upserted
 * row by row, through one compiled INSERT OR REPLACE statement per key, and versioning entries
 * update the versionings table. For each bouquet and channel row, download_Image receives the
 * image name that matches the screen density; it reads a folder from shared preferences and relies
 * on remove1 to shorten that name into a local file name.
 */
package com.ib.qezyplay.SyncCall;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.ib.qezyplay.AsyncTask.AsyncTaskDailySync;
import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.DataBaseConnection.GetInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailySync implements DBConstants {

	ProgressDialog progress;
	DataBaseHelper dataBaseHelper;
	/**
	 * Assigned by download_Image; sync works on its own local db instead, which shadows this
	 * field.
	 */
	SQLiteDatabase db;

	ByteArrayOutputStream bytearrayoutputstream;
	FileOutputStream fileoutputstream;
	File file;

	/**
	 * A missing field in any row throws JSONException out of this method and stops the sync there.
	 * Rows already executed stay written, because no transaction is opened here.
	 */
	public void sync(Context context) throws JSONException {
		// Local variable that shadows the db field; every statement in sync runs on this writable
		// handle.
		SQLiteDatabase db = DataBaseHelper.getDbInstance(context).getWritableDatabase();

		@SuppressWarnings("unused")
		ArrayList<String> data_names = new ArrayList<String>();
		GetInfo getInfoObj = new GetInfo(context);

		JSONObject request = new JSONObject();

		// The request body is a single field, inputVersion, carrying the value that
		// GetInfo.getInfo returns.
		request.put("inputVersion", getInfoObj.getInfo());

		try {

			AsyncTaskDailySync mAsyncTaskSync = new AsyncTaskDailySync();

			// get() blocks the calling thread until the task finishes and yields its String
			// result, so the sync runs synchronously even though it uses an AsyncTask.
			String datas = mAsyncTaskSync.execute(request).get();

			System.err
					.println(" AsyncTaskDailySync response : " + datas);

			// A reply that is not valid JSON, or that has no status, throws JSONException.
			// Android's getString coerces values, so a numeric 1 also matches below; any other
			// status leaves the database untouched.
			JSONObject jsonObj = new JSONObject(datas);
			String jsonObjStatus = jsonObj.getString("status");

			if (jsonObjStatus.equals("1")) {

				JSONObject jsonObjdata = jsonObj.getJSONObject("data");

				JSONObject jsonObjversions = jsonObjdata
						.getJSONObject("versions");

				@SuppressWarnings("rawtypes")
				Iterator iter = jsonObjversions.keys();
				// Each key is tested against every branch below, which are plain ifs using exact,
				// case-sensitive matches; keys that match none are skipped.
				while (iter.hasNext()) {
					String key = ((String) iter.next());
					key.toLowerCase();
					if (key.equals("bouquets")) {

						JSONArray jsonObjBouquets = jsonObjversions
								.getJSONArray(key);

						// The column order here fixes bind indices 1 to 20 below, so adding a
						// column means renumbering the binds. A row that clashes on a unique
						// constraint is replaced, so resending an id overwrites it rather than
						// failing.
						String query = "INSERT OR REPLACE INTO bouquets ( id,name,downloadUrl,imageldpiUrl,imagemdpiUrl,imagehdpiUrl,imagexhdpiUrl,imagexxhdpiUrl,imagexxxhdpiUrl,imageUrl,image2xUrl,image3xUrl,is_free,meta_data,meta_description,status,priority,created_datetime,updated_datetime ,is_vod) VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
						// Compiled once and reused for every bouquet in the array.
						SQLiteStatement stmt = db.compileStatement(query);

						for (int bouquetsPosition = 0; bouquetsPosition < jsonObjBouquets
								.length(); bouquetsPosition++) {

							stmt.bindString(1, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("id"));
							stmt.bindString(2, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("name"));
							stmt.bindString(3, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("downloadUrl"));
							stmt.bindString(4, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("imageldpiUrl"));
							stmt.bindString(5, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("imagemdpiUrl"));
							stmt.bindString(6, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("imagehdpiUrl"));
							stmt.bindString(7, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("imagexhdpiUrl"));
							stmt.bindString(8, jsonObjBouquets.getJSONObject(
									bouquetsPosition)
									.getString("imagexxhdpiUrl"));
							stmt.bindString(9, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString(
									"imagexxxhdpiUrl"));
							// For bouquets the imageUrl column is always written as an empty
							// string rather than taken from the JSON.
							stmt.bindString(10, "");

							stmt.bindString(11, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("image2xUrl"));
							stmt.bindString(12, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("image3xUrl"));
							stmt.bindString(13, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("is_free"));
							stmt.bindString(14, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("meta_data"));
							stmt.bindString(15, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString(
									"meta_description"));
							stmt.bindString(16, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("status"));

							stmt.bindString(17, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("priority"));
							stmt.bindString(18, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString(
									"created_datetime"));
							stmt.bindString(19, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString(
									"updated_datetime"));
							stmt.bindString(20, jsonObjBouquets.getJSONObject(
									bouquetsPosition).getString("is_vod"));

							// Pick the image matching the screen density
							DisplayMetrics metrics = context.getResources()
									.getDisplayMetrics();
							int density = metrics.densityDpi;
							// Only the six listed densities call download_Image; any other
							// densityDpi value matches no case and the row is still written.
							// Example: a 320 dpi screen is DENSITY_XHIGH, so url = downloadUrl +
							// imagexhdpiUrl, e.g. "cdn/" + "img/logo_xh.png" gives
							// "cdn/img/logo_xh.png", and name is "img/logo_xh.png".
							switch (density) {
							case DisplayMetrics.DENSITY_LOW:
								download_Image(
										context,
										(jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"downloadUrl") + jsonObjBouquets
												.getJSONObject(bouquetsPosition)
												.getString("imageldpiUrl")),
										jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"imageldpiUrl"),
										jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"id"));
								break;
							case DisplayMetrics.DENSITY_MEDIUM:
								download_Image(
										context,
										(jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"downloadUrl") + jsonObjBouquets
												.getJSONObject(bouquetsPosition)
												.getString("imagemdpiUrl")),
										jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"imagemdpiUrl"),
										jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"id"));

								break;
							case DisplayMetrics.DENSITY_HIGH:
								download_Image(
										context,
										(jsonObjBouquets.getJSONObject(bouquetsPosition).getString(
												"downloadUrl") + jsonObjBouquets
	
												.getJSONObject(bouquetsPosition)
												.getString("imagehdpiUrl")),
										jsonObjBouquets.getJSONObject(bouquetsPosition).getString(
												"imagehdpiUrl"),
										jsonObjBouquets.getJSONObject(bouquetsPosition).getString(
												"id"));
								break;
							case DisplayMetrics.DENSITY_XHIGH:
								download_Image(
										context,
										(jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"downloadUrl") + jsonObjBouquets
												.getJSONObject(bouquetsPosition)
												.getString("imagexhdpiUrl")),
										jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"imagexhdpiUrl"),
										jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"id"));

								break;
							case DisplayMetrics.DENSITY_XXHIGH:

								download_Image(
										context,
										(jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"downloadUrl") + jsonObjBouquets
												.getJSONObject(bouquetsPosition)
												.getString("imagexxhdpiUrl")),
										jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"imagexxhdpiUrl"),
										jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"id"));

								break;
							case DisplayMetrics.DENSITY_XXXHIGH:

								download_Image(
										context,
										(jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"downloadUrl") + jsonObjBouquets
												.getJSONObject(bouquetsPosition)
												.getString("imagexxxhdpiUrl")),
										jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"imagexxxhdpiUrl"),
										jsonObjBouquets.getJSONObject(
												bouquetsPosition).getString(
												"id"));

								break;

							}

							// Writes this one row; each bouquet is its own write, with no
							// surrounding transaction.
							stmt.execute();

							// Resets every parameter to null so no value carries over into the
							// next row.
							stmt.clearBindings();

						}

					}

					if (key.equals("channels")) {

						JSONArray jsonObjChannels = jsonObjversions
								.getJSONArray(key);

						// Takes 25 columns. Several JSON field names are lowercase forms of the
						// column names, e.g. column Url reads "url", vodUrl reads "vodurl" and
						// downloadUrl reads "downloadurl", so renaming either side breaks the
						// match.
						String query = "INSERT OR REPLACE INTO channels ( id,name,Url,octo_js,vodUrl , vod_octo_js, short_vodUrl , short_vod_octo_js, imageUrl , meta_data , meta_description , status , created_datetime , updated_datetime , image2xUrl , image3xUrl , imagehdpiUrl , imageldpiUrl , imagemdpiUrl , imagexhdpiUrl , imagexxhdpiUrl , imagexxxhdpiUrl , is_vod , downloadUrl , category) VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
						SQLiteStatement stmt = db.compileStatement(query);

						for (int channelsPosition = 0; channelsPosition < jsonObjChannels
								.length(); channelsPosition++) {

							stmt.bindString(1, jsonObjChannels.getJSONObject(
									channelsPosition).getString("id"));
							stmt.bindString(2, jsonObjChannels.getJSONObject(
									channelsPosition).getString("name"));
							stmt.bindString(3, jsonObjChannels.getJSONObject(
									channelsPosition).getString("url"));
							stmt.bindString(4, jsonObjChannels.getJSONObject(
									channelsPosition).getString("octo_js"));
							stmt.bindString(5, jsonObjChannels.getJSONObject(
									channelsPosition).getString("vodurl"));
							stmt.bindString(6, jsonObjChannels.getJSONObject(
									channelsPosition).getString("vod_octo_js"));
							stmt.bindString(7, jsonObjChannels.getJSONObject(
									channelsPosition).getString("short_vodurl"));
							stmt.bindString(8, jsonObjChannels.getJSONObject(
									channelsPosition).getString(
									"short_vod_octo_js"));
							// The imageUrl column at index 9 is filled from the JSON field
							// imagexurl.
							stmt.bindString(9, jsonObjChannels.getJSONObject(
									channelsPosition).getString("imagexurl"));
							stmt.bindString(10, jsonObjChannels.getJSONObject(
									channelsPosition).getString("meta_data"));
							stmt.bindString(
									11,
									jsonObjChannels
											.getJSONObject(channelsPosition)
											.getString("meta_description"));
							stmt.bindString(12, jsonObjChannels.getJSONObject(
									channelsPosition).getString("status"));
							stmt.bindString(
									13,
									jsonObjChannels
											.getJSONObject(channelsPosition)
											.getString("created_datetime"));
							stmt.bindString(
									14,
									jsonObjChannels
											.getJSONObject(channelsPosition)
											.getString("updated_datetime"));
							stmt.bindString(
									15,
									jsonObjChannels
											.getJSONObject(channelsPosition)
											.getString("image2xurl"));
							stmt.bindString(
									16,
									jsonObjChannels
											.getJSONObject(channelsPosition)
											.getString("image3xurl"));
							stmt.bindString(
									17,
									jsonObjChannels
											.getJSONObject(channelsPosition)
											.getString("imagehdpiurl"));
							stmt.bindString(
									18,
									jsonObjChannels
											.getJSONObject(channelsPosition)
											.getString("imageldpiurl"));
							stmt.bindString(
									19,
									jsonObjChannels
											.getJSONObject(channelsPosition)
											.getString("imagemdpiurl"));
							stmt.bindString(
									20,
									jsonObjChannels
											.getJSONObject(channelsPosition)
											.getString("imagexhdpiurl"));
							stmt.bindString(
									21,
									jsonObjChannels
											.getJSONObject(channelsPosition)
											.getString("imagexxhdpiurl"));
							stmt.bindString(
									22,
									jsonObjChannels
											.getJSONObject(channelsPosition)
											.getString("imagexxxhdpiurl"));
							stmt.bindString(23, jsonObjChannels.getJSONObject(
									channelsPosition).getString("is_vod"));
							stmt.bindString(24, jsonObjChannels.getJSONObject(
									channelsPosition)
									.getString("downloadurl"));
							// category is the last column in the query, so it binds at index 25.
							stmt.bindString(25,
									jsonObjChannels.getJSONObject(channelsPosition).getString("category"));

							DisplayMetrics metrics = context.getResources()
									.getDisplayMetrics();
							int density = metrics.densityDpi;
							// Makes the same density choice as for bouquets, but with the
							// lowercase field names; e.g. DENSITY_XXHIGH (480 dpi) joins
							// downloadurl with imagexxhdpiurl.
							switch (density) {
							case DisplayMetrics.DENSITY_LOW:
								download_Image(
										context,
										(jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"downloadurl") + jsonObjChannels
												.getJSONObject(channelsPosition)
												.getString("imageldpiurl")),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"imageldpiurl"),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"id"));
								break;
							case DisplayMetrics.DENSITY_MEDIUM:
								download_Image(
										context,
										(jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"downloadurl") + jsonObjChannels
												.getJSONObject(channelsPosition)
												.getString("imagemdpiurl")),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"imagemdpiurl"),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"id"));

								break;

							case DisplayMetrics.DENSITY_HIGH:

								download_Image(
										context,
										(jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"downloadurl") + jsonObjChannels
												.getJSONObject(channelsPosition)
												.getString("imagehdpiurl")),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"imagehdpiurl"),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"id"));
								break;
							case DisplayMetrics.DENSITY_XHIGH:
								download_Image(
										context,
										(jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"downloadurl") + jsonObjChannels
												.getJSONObject(channelsPosition)
												.getString("imagexhdpiurl")),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"imagexhdpiurl"),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"id"));

								break;
							case DisplayMetrics.DENSITY_XXHIGH:

								download_Image(
										context,
										(jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"downloadurl") + jsonObjChannels
												.getJSONObject(channelsPosition)
												.getString("imagexxhdpiurl")),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"imagexxhdpiurl"),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"id"));

								break;
							case DisplayMetrics.DENSITY_XXXHIGH:

								download_Image(
										context,
										(jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"downloadurl") + jsonObjChannels
												.getJSONObject(channelsPosition)
												.getString("imagexxxhdpiurl")),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"imagexxxhdpiurl"),
										jsonObjChannels.getJSONObject(
												channelsPosition).getString(
												"id"));
								break;
							}

							// Upserts this channel, then resets all 25 parameters to null before
							// the next row.
							stmt.execute();
							stmt.clearBindings();

						}

					}

					// The link array may arrive under either spelling of the key; both go into the
					// same table.
					if (key.equals("bouquet_vs_channels")
							|| key.equals("BouquetVsChannels")) {

						JSONArray jsonObjBvs = jsonObjversions
								.getJSONArray(key);

						// Here the JSON field is updatedDatetime in camel case, unlike the
						// updated_datetime read for bouquets and channels.
						String query = "INSERT OR REPLACE INTO bouquet_vs_channels ( id,bouquet_id,channel_id,updatedDatetime,created_datetime , status) VALUES ( ?,?,?,?,?,?)";
						SQLiteStatement stmt = db.compileStatement(query);

						ContentValues bvsCV = new ContentValues();
						for (int bvsPosition = 0; bvsPosition < jsonObjBvs
								.length(); bvsPosition++) {

							stmt.bindString(1, jsonObjBvs.getJSONObject(
									bvsPosition).getString("id"));
							stmt.bindString(2, jsonObjBvs.getJSONObject(
									bvsPosition).getString("bouquet_id"));
							stmt.bindString(3, jsonObjBvs.getJSONObject(
									bvsPosition).getString("channel_id"));
							stmt.bindString(
									4,
									jsonObjBvs.getJSONObject(bvsPosition)
											.getString("updatedDatetime"));
							stmt.bindString(
									5,
									jsonObjBvs.getJSONObject(bvsPosition)
											.getString("created_datetime"));
							stmt.bindString(6, jsonObjBvs.getJSONObject(
									bvsPosition).getString("status"));

							stmt.execute();
							stmt.clearBindings();

						}

					}
					// Each entry pairs a tablename with a version string. Only rows already
					// present in versionings change, since this branch updates but never inserts.
					if (key.equals("versionings") || key.equals("versioning")) {

						JSONArray jsonObjVersioning = jsonObjversions
								.getJSONArray(key);
						
						// The current local time is captured once, before the loop;
						// Timestamp.toString renders it as yyyy-mm-dd hh:mm:ss.fffffffff.
						Calendar calendar = Calendar.getInstance();
						Timestamp ourJavaTimestampObject = new Timestamp(calendar
								.getTime().getTime());
						ContentValues VersioningCV = new ContentValues();
						VersioningCV.put("version",
								ourJavaTimestampObject.toString());
						for (int VersioningPosition = 0; VersioningPosition < jsonObjVersioning
								.length(); VersioningPosition++) {

							JSONObject json = jsonObjVersioning
									.getJSONObject(VersioningPosition);
							String tablename = json.getString("tablename");
							String version = json.getString("version");
							// Uses bound parameters; a tablename with no matching row updates
							// nothing and raises no error.
							db.execSQL("UPDATE versionings set version = ?"
									+ "  where "
									+ "tablename" + " = ?",
									new Object[] { version, tablename });

						}

						// Runs after the loop, so the versionings row ends with the local
						// timestamp even if the server array held its own entry for versionings.
						db.execSQL("UPDATE versionings set version = '"
								+ ourJavaTimestampObject + "'" + "  where "
								+ "tablename" + " = '"
								+ "versionings" + "'");

					}

				}

			}

		} catch (InterruptedException e) {
			// An interruption, or a failure inside the task, happens before any write, so it is
			// printed and sync returns with nothing stored.
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}

	}	
	
	
	
	
	 /**
	  * Takes the full image URL, the density-specific name and the row id. Every exception,
	  * including any from remove1, is caught and dropped, so a bad name never stops sync.
	  */
	 private Bitmap download_Image(Context ctx,String url, String name,String id) {
		    Bitmap bmp =null;
		    int flag=0;
		    // The destination folder is the value stored under the key path in the ExternalFolder
		    // preferences file.
		    SharedPreferences sharedPreferences = ctx.getSharedPreferences("ExternalFolder", Context.MODE_PRIVATE);

		    try {
		        String path = sharedPreferences.getString("path", "");
				
		        // remove1 returns null or throws for names that lack a slash, underscore or dot,
		        // so the local file name depends on that exact shape.
		        String modifiedUrlName = remove1(name);
		        if (flag==0)
		        {
		                // Joins the folder with the shortened name, e.g. "img/logo_xh.png" becomes
		                // logo.png inside that folder.
		                File mypath = new File(path,(modifiedUrlName));
		                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		                String updateQuery  = "UPDATE channels set"  + " imageldpiUrl"
		 			    		   + " = '" + mypath +"'"+ " where id = '"+id+"'";
		                // Stores a readable handle in the db field, not in the local handle that
		                // sync uses.
		                db = DataBaseHelper.getDbInstance(ctx.getApplicationContext()).getReadableDatabase();
		        }

		    } catch (Exception e) {
		    }
			 return bmp;
		    

		    }

	 // Turns ".../name_suffix.ext" into "name.ext".
	 private String remove1(String str) {
		 // All three start null and stay null unless their separator is found, so an empty string,
		 // or one without a slash, returns null.
		 String baseName = null;
		 String extension = null;
		 String total_str = null;
		 int len = str.length();
		 if(len >0)
		 {
			 // Only the part after the last slash is kept: "img/logo_xh.png" leaves "logo_xh.png".
			 int endIndex = str.lastIndexOf("/");
			 if (endIndex != -1)  
		     {
				 String newstr = str.substring(endIndex+1, len); 
					int len1 = newstr.length();

				 // The base name ends at the last underscore, dropping the suffix: "logo_xh.png"
				 // gives "logo".
				 int end = newstr.lastIndexOf("_");
				 if (end != -1)  
			     {
					 baseName = newstr.substring(0, end); 
			     }
				 // extension keeps the dot, so it is appended as ".png" rather than "png".
				 int end1 = newstr.lastIndexOf(".");
				 if (end1 != -1)  
			     {
					 // Ends at len1, the length of the trimmed name, because end1 indexes into
					 // newstr rather than str.
					 extension = newstr.substring(end1, len1); 
			     }
				 // Without an underscore, baseName is null and this call throws; without a dot,
				 // extension is null and concat throws too. Otherwise "logo" + ".png" gives
				 // "logo.png".
				 total_str = baseName.concat(extension);
		     }
			
		 }
		
		 return total_str;
	 }
	 
}
