/*
 * Shows the channels of the bouquet chosen on the home grid as a filterable list and starts
 * playback when a channel is tapped. onCreateView reads the bouquet name and its active channel
 * rows from the local database, then builds the category strip and the static image-URL map. It
 * also wires the list, category, search and text listeners. onResume queries the same channels
 * again into id-keyed SparseArrays, turns each one into an Item in arrayListChannel, and replaces
 * the list adapter. A tap checks the network, session and subscription, and for a live channel
 * asks the stream-status service whether to play the channel link or a VOD fallback before it
 * starts the player.
 */
package com.ib.qezyplay.BouquetChannels;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ib.qezyplay.AsyncTask.AsyncTaskStreamCheck;
import com.ib.qezyplay.Constants.Constants;
import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.DataBaseConnection.GetInfo;
import com.ib.qezyplay.HomePack.GridPoistion;
import com.ib.qezyplay.HomePack.Item;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.MiniAndroidPlayer;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.AlertDialog_message;
import com.ib.qezyplay.Utils.CustomImageAdapter;
import com.ib.qezyplay.Utils.HorizontalListView;
import com.ib.qezyplay.Utils.MyAdapter;
import com.ib.qezyplay.Utils.MyAppData;
import com.ib.qezyplay.Utils.ServiceManager;
import com.ib.qezyplay.vod.SubscriptionCheck;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class BanglaList extends Fragment implements DBConstants, TextWatcher, Constants {

    /**
     * Static, so it is shared by every instance of this fragment. It maps a density-free image
     * file name such as "news.png" to the full download URL for this screen's density, and entries
     * are only ever added.
     */
    public static Hashtable<String, String> channelURL = new Hashtable<String, String>();
    /**
     * Made visible just before the player activity is started from a tapped row.
     */
    public static ProgressBar progressBar;
    /**
     * Write position into arrayListChannel for every channel, with or without an image. It is
     * reset in onResume so that a repeat pass overwrites slots in place instead of appending.
     */
    private int index = 0;
    private TextView textView;
    private ListView gridViewChannels;
    private GetInfo getInfo;
    private SQLiteDatabase db;
    private SubscriptionCheck subscriptionCheck;
    private TextView selectChannel;
    private ArrayList<Item> arrayListChannel = new ArrayList<>();
    /**
     * The category label now drawn red; it is set by the category strip and turned back to black
     * whenever the search text changes.
     */
    private TextView highlightedCategory = null;
    /**
     * Each of these arrays holds one column from the channel query, keyed by channel id, so a
     * repeat put overwrites the entry instead of duplicating it, and keyAt walks the ids in
     * ascending order.
     */
    private SparseArray<String> Sparse_f_channel = new SparseArray<>();
    private SparseArray<String> Sparse_b_channel = new SparseArray<>();
    private SparseArray<String> Sparse_b_channel_url = new SparseArray<>();
    private SparseArray<String> Sparse_meta_channel = new SparseArray<>();
    private SparseArray<String> Sparse_description = new SparseArray<>();
    private SparseArray<String> Sparse_channel_category = new SparseArray<>();
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Category names for the strip: "All" at position 0, then each distinct category in the order
     * first seen, with the text "null" skipped.
     */
    private ArrayList<String> horizontal = new ArrayList<>();
    private HorizontalListView Gallery_category;
    private MyAdapter myAdapter;
    private EditText inputSearch;
    private LinkedHashMap<String, String> channel_category = new LinkedHashMap<>();
    private ImageView searchImg;
    private CustomImageAdapter customImageAdapter;
    /**
     * Stream URL chosen by the last tap and passed to the player as "channel link"; it is null
     * when the stream check fails.
     */
    private String final_url;
    private String vodUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        System.gc();
        View view = inflater.inflate(R.layout.channels, null);
        subscriptionCheck = new SubscriptionCheck();
        gridViewChannels = (ListView) view.findViewById(R.id.grid);
        textView = (TextView) view.findViewById(R.id.bouq_names);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_login);
        getInfo = new GetInfo(getActivity().getApplicationContext());
        // Put first so that a tap on strip position 0 passes "All" to categoryFilter.
        horizontal.add(0, "All");
        Gallery_category = (HorizontalListView) view.findViewById(R.id.category);
        // Folder that holds the channel image files; onResume builds every image path under it.
        SharedPreferences prefs = getActivity().getSharedPreferences("ExternalFolder", Context.MODE_PRIVATE);
        String path = prefs.getString("path", "");
        selectChannel = (TextView) view.findViewById(R.id.textView);
        searchImg = (ImageView) view.findViewById(R.id.search);
        inputSearch = (EditText) view.findViewById(R.id.inputSearch);
        // Both stream flags start false, and streamCheck sets them again for each live channel
        // that is played.
        MyAppData.getInstance().setCheck_streamLive(false);
        MyAppData.getInstance().setCheck_streamVod(false);
        inputSearch.setVisibility(View.INVISIBLE);
        System.err.println(path);

        int bouquet_id = GridPoistion.getInstance().getGRID_BOUQUET_ID();
        try {
            String GET_BOU_NAME = "select name from bouquets where id = " + bouquet_id;
            db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
            Cursor cursor1 = db.rawQuery(GET_BOU_NAME, null);
            // If several rows come back, the name from the last row stays on screen.
            if (cursor1.getCount() > 0) {
                while (cursor1.moveToNext()) {
                    textView.setText(cursor1.getString(cursor1.getColumnIndex("name")));
                }
            }
            // Keeps only rows that are active both in channels and in this bouquet's link table;
            // downloadUrl is read only here, to build channelURL.
            String GET_CHANNEL_INFO = "select  a.id ,  a.name ,  a.imageldpiUrl ,  a.meta_data ,  a.meta_description, a.Url, a.category , a.downloadUrl from channels a inner join bouquet_vs_channels b on  a.id = b. channel_id where a.status = 1 and b.bouquet_id = " + bouquet_id + " and b.status = 1 ";
            System.err.println("GET_CHANNEL_INFO-->" + GET_CHANNEL_INFO);
            db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
            Cursor cursor = db.rawQuery(GET_CHANNEL_INFO, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // The id comes back as text and is parsed; a non-numeric id throws, and the
                    // catch below ends the whole load.
                    int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
                    Sparse_f_channel.put(id, cursor.getString(cursor.getColumnIndex("name")));
                    Sparse_b_channel.put(id, cursor.getString(cursor.getColumnIndex("imageldpiUrl")));
                    String download_url = cursor.getString(cursor.getColumnIndex("downloadUrl"));
                    String imageurl = cursor.getString(cursor.getColumnIndex("imageldpiUrl"));
                    // A channel with no image (an empty or "null" URL, as onResume treats it) gets
                    // no entry. Other names are assumed to look like "<name>_<density>.<ext>"; a
                    // URL without "_" or "." throws and stops the loop.
                    if (imageurl.length() != 0 && !imageurl.equals("null")) {
                        // For imageurl "img/news_ldpi.png" on a 320 dpi screen: lastString is
                        // "news_ldpi.png", size is "xhdpi", imageurl becomes "img/news_xhdpi.png",
                        // and channelURL maps "news.png" to download_url + "img/news_xhdpi.png".
                        String lastString = imageurl.substring(imageurl.lastIndexOf("/") + 1);
                        int dens = getActivity().getApplicationContext().getResources().getDisplayMetrics().densityDpi;
                        // A density outside the six listed values yields "", which leaves a name
                        // such as "img/news_.png".
                        String size = density(dens);
                        // replace the density suffix of the image name with the one for this device
                        imageurl = imageurl.substring(0, imageurl.lastIndexOf("_") + 1) + size + imageurl.substring(imageurl.lastIndexOf("."), imageurl.length());
                        // The key drops the density suffix the same way localFileName does, so the
                        // image paths onResume builds use these same file names.
                        channelURL.put(lastString.substring(0, lastString.lastIndexOf("_")) + lastString.substring(lastString.lastIndexOf("."), lastString.length()), download_url + imageurl);
                    }
                    Sparse_description.put(id, cursor.getString(cursor.getColumnIndex("meta_description")));
                    Sparse_b_channel_url.put(id, cursor.getString(cursor.getColumnIndex("Url")));
                    Sparse_meta_channel.put(id, cursor.getString(cursor.getColumnIndex("meta_data")));
                    Sparse_channel_category.put(id, cursor.getString(cursor.getColumnIndex("category")));
                    String category = cursor.getString(cursor.getColumnIndex("category"));
                    // A SQL NULL category makes equals throw, and the catch then ends the load.
                    if (!category.equals("null") && !horizontal.contains(category))
                        horizontal.add(category);
                }
            }
            inputSearch = (EditText) view.findViewById(R.id.inputSearch);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs every image-name-to-URL pair in the static map, including pairs added by earlier
        // instances.
        for (Map.Entry<String, String> entry : channelURL.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            System.err.println(" banglaList key : " + key + " banglaList value : " + value);

        }


        // The list is empty at this point; onResume fills arrayListChannel and installs a fresh
        // adapter. The same list is passed for both list arguments.
        customImageAdapter = new CustomImageAdapter(getActivity().getApplicationContext(), R.layout.grid_channel_info_and_paly_button, arrayListChannel, arrayListChannel, horizontal);
        gridViewChannels.setAdapter(customImageAdapter);
        gridViewChannels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                try {

                    ServiceManager serv = new ServiceManager(getActivity().getApplicationContext());
                    if (serv.checkNetworkOn()) {

                        // Every branch below sets canPlay: no subscription gets the prompt, one or
                        // more plays, a VOD bouquet's channel through the third branch.
                        Boolean canPlay = null;
                        Login login = new Login();
                        // An invalid session logs the user out instead of playing the channel.
                        Boolean sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                        if (sessionValid) {

                            // Seconds since the epoch, used only to stamp the session id.
                            long unixTime = System.currentTimeMillis() / 1000L;
                            SharedPreferences prefs = getActivity().getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE);
                            // The count returned here picks the branch below: 0 shows the
                            // subscribe prompt, and 1 or more may play.
                            int subscribed = subscriptionCheck.subCheck();
                            // For example, token "abc" at second 1000 gives "abc-1000", which is
                            // stored as the session id for this playback.
                            String SESSION_ID = prefs.getString("AccessToken", "") + "-" + unixTime;
                            MyAppData.getInstance().setSESSION_TIME(SESSION_ID);

                            String image_path = null;
                            // The channel details come from text views inside the tapped row,
                            // which the adapter fills for each item.
                            TextView textView = (TextView) view.findViewById(R.id.channel_name);
                            TextView textView1 = (TextView) view.findViewById(R.id.channel_url);
                            TextView textView2 = (TextView) view.findViewById(R.id.channel_meta_data);
                            TextView textView4 = (TextView) view.findViewById(R.id.channel_id);
                            TextView textView5 = (TextView) view.findViewById(R.id.channle_image_path);
                            String channel_name = textView.getText().toString();
                            String channel_meta_data = textView2.getText().toString();
                            String channel_id = textView4.getText().toString();

                            MyAppData.getInstance().setCHANNEL_META_DATA(channel_meta_data);
                            // An empty image path stays null, so the player then gets a null
                            // "channelimage" extra.
                            if (!textView5.getText().toString().isEmpty()) {
                                image_path = textView5.getText().toString();
                            }
                            System.err.println("channel_id-->" + channel_id);
                            // The VOD flag is looked up by channel id, and a null result is
                            // treated as not VOD.
                            String isVod = subscriptionCheck.isVodBouquet(channel_id);
                            System.err.println("isVod-->" + isVod);

                            if (isVod == null) {
                                isVod = "";
                            }

                            // A subscribed, non-VOD channel goes through streamCheck, which may
                            // replace the live link with a VOD URL; final_url is null if that
                            // check fails.
                            if (subscribed >= 1 && !isVod.equalsIgnoreCase("1")) {
                                String channel_link = textView1.getText().toString();
                                final_url = streamCheck(channel_id, channel_link);
                                System.err.println(" subscribed==1 final url : " + final_url);

                                canPlay = true;
                            } else if (subscribed == 0 && (isVod.equalsIgnoreCase("1") || !isVod.equalsIgnoreCase("1"))) {

                                // The isVod test in this branch holds for every value, so any
                                // unsubscribed user gets the subscribe prompt whatever the channel
                                // type.
                                canPlay = false;
                                AlertDialog_message alertDialog_message;
                                try {

                                    alertDialog_message = new AlertDialog_message(getActivity());
                                    alertDialog_message.showDialogChannel("Please Subscribe To View Channels", "Please Subscribe");

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (isVod.equals("1") && subscribed >= 1) {

                                // Reached only for subscribed VOD-bouquet channels, since the
                                // first branch took every other subscribed one; the link is played
                                // as it is and the Vod flag is set.
                                canPlay = true;
                                MyAppData.getInstance().setVod(true);
                                String channel_link = textView1.getText().toString();
                                final_url = channel_link;
                                System.err.println(" isVod.equals(\"1\") final url : " + final_url);

                            }
                            ImageView imageView = (ImageView) view.findViewById(R.id.image_channel);
                            int imageid = imageView.getId();
                            if (canPlay) {
                                Intent intent = new Intent(getActivity().getApplicationContext(), MiniAndroidPlayer.class);
                                progressBar.setVisibility(View.VISIBLE);
                                // The player receives the chosen URL, id, name and image path
                                // under these keys, spaces included.
                                intent.putExtra("channel link", final_url);
                                intent.putExtra("channel id", channel_id);
                                intent.putExtra("channel name", channel_name);
                                intent.putExtra("channelimage", image_path);

                                getActivity().startActivity(intent);
                            }
                        } else {
                            login.LogOut(getActivity().getApplicationContext(), getActivity());
                        }

                    } else {
                        // With no network, an alert is shown and the session check is skipped.
                        AlertDialog_message alertDialog_message = new AlertDialog_message(getActivity());
                        alertDialog_message.showDialog("Please check your internet and try again", "Network Failure ! ");


                    }
                } catch (Exception e) {
                    // Any exception in the tap handling is only printed, so the tap then does
                    // nothing further.
                    e.printStackTrace();
                }
            }
        });
        myAdapter = new MyAdapter(getActivity().getApplicationContext(), R.layout.grid_channel_info_and_paly_button, arrayListChannel, arrayListChannel, horizontal);
        Gallery_category.setAdapter(myAdapter);
        Gallery_category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The label highlighted by the previous tap, reset to black on the next tap.
            TextView previousView = null;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hides the keyboard that the search field may have left open.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if (previousView != null) {
                    previousView.setTextColor(Color.BLACK);
                }
                inputSearch.setVisibility(View.INVISIBLE);
                // Clearing the text fires the search watcher first, which calls filter("") and
                // shows the strip again; the category filter below is applied after it, so the
                // category filter is what remains.
                inputSearch.setText("");
                selectChannel.setVisibility(View.VISIBLE);
                searchImg.setVisibility(View.VISIBLE);
                TextView textView1 = (TextView) view.findViewById(R.id.channel_category);
                // A position past the end of horizontal changes neither the filter nor the
                // highlight.
                if (position < horizontal.size()) {
                    customImageAdapter.categoryFilter(horizontal.get(position));
                    textView1.setTextColor(Color.RED);
                    previousView = textView1;
                    highlightedCategory = textView1;
                }

            }
        });
        searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the channel label and search icon for the input field; a category tap
                // swaps them back.
                inputSearch.setVisibility(View.VISIBLE);
                selectChannel.setVisibility(View.INVISIBLE);
                searchImg.setVisibility(View.INVISIBLE);
            }
        });
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters the list again with the full current text and un-highlights
                // the chosen category. It also hides the category strip while any text is present.
                customImageAdapter.filter(s.toString());
                if (highlightedCategory != null) {
                    highlightedCategory.setTextColor(Color.BLACK);
                }
                if (s.toString().length() == 0) {
                    Gallery_category.setVisibility(View.VISIBLE);
                } else {
                    Gallery_category.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    /**
     * Asks the stream-status service whether channel_id is live and returns the URL to play.
     * execute(...).get() blocks the calling thread, here the UI thread of the tap, until the task
     * ends. If the response's "status" is not "1", status stays null, the next test throws, and
     * the catch makes the method return null.
     */
    private String streamCheck(String channel_id, String channel_link) {
        System.err.println(" in stream check  : " + channel_id);
        String stremCheck_final_url = null;
        String status = null;
        AsyncTaskStreamCheck asyncTaskStreamCheck;
        try {
            asyncTaskStreamCheck = new AsyncTaskStreamCheck(getActivity().getApplicationContext());
            String response = asyncTaskStreamCheck.execute(new String[]{channel_id}).get();
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equals("1")) {
                status = jsonObject.getJSONObject("data").getString("status");
            }
            System.err.println(" streamCheck status-->" + status);
            // A data status of "0" means the channel is not live: the flags switch to VOD, the
            // system status becomes 0, and the channel's vodUrl column is used instead of the
            // link.
            if (status.equals("0")) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity().getApplicationContext(), "Channel will be LIVE shortly. Till then Enjoy this VOD", Toast.LENGTH_SHORT).show();
                    }
                });
                MyAppData.getInstance().setCheck_streamLive(false);
                MyAppData.getInstance().setCheck_streamVod(true);
                MyAppData.getInstance().setSystem_status(0);
                System.err.println("****vodUrl " + vodUrl);
                String GET_VOD_URL = "select vodUrl from channels where id = " + channel_id;
                db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
                System.err.println(GET_VOD_URL);
                Cursor cursor = db.rawQuery(GET_VOD_URL, null);
                Log.v("getImageName", "" + cursor.getCount());
                if (cursor.getCount() > 0) {
                    // With several rows the last one wins; with no rows the result stays null.
                    while (cursor.moveToNext()) {
                        String str = cursor.getString(cursor.getColumnIndex("vodUrl"));
                        System.err.println("channel_link" + "prirono://streams.prirono.net/ideabytes/vod/QP/ib-ch0.mp4");
                        // A missing vodUrl, whether SQL NULL or the text "null", falls back to a
                        // fixed VOD URL.
                        if (str == null || str.equals("null")) {
                            stremCheck_final_url = "prirono://streams.prirono.net/ideabytes/vod/QP/ib-ch0.mp4";
                        } else {
                            stremCheck_final_url = str;
                        }
                    }
                }

            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                // Any other status counts as live: the live flag and system status 1 are set, and
                // the original link is returned.
                MyAppData.getInstance().setCheck_streamLive(true);
                MyAppData.getInstance().setSystem_status(1);
                stremCheck_final_url = channel_link;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stremCheck_final_url;
    }

    /**
     * Turns an image URL into the local file name of the cached image by dropping the density
     * suffix, so "img/news_ldpi.png" gives "news.png". An empty URL, or one without "/", gives "".
     * Without "_", only the extension remains (".png"); without ".", only the part before the last
     * "_" remains ("news").
     */
    public String localFileName(String url) {
        String fstStr = "";
        String secStr = "";
        String total_str = "";
        int len = url.length();
        if (len > 0) {
            int slashIndex = url.lastIndexOf("/");

            if (slashIndex != -1) {
                String newstr = url.substring(slashIndex + 1, len);
                int len1 = newstr.length();

                int underscoreIndex = newstr.lastIndexOf("_");
                if (underscoreIndex != -1)
                    fstStr = newstr.substring(0, underscoreIndex);
                int dotIndex = newstr.lastIndexOf(".");
                if (dotIndex != -1)
                    secStr = newstr.substring(dotIndex, len1);
                total_str = fstStr.concat(secStr);
            }
        }
        return total_str;
    }

    @Override
    public void onResume() {
        // Reset so the channel loop below overwrites arrayListChannel from the start.
        index = 0;
        super.onResume();
        // The image folder is read again, for the paths built below.
        SharedPreferences prefs = getActivity().getSharedPreferences("ExternalFolder", Context.MODE_PRIVATE);
        String path = prefs.getString("path", "");

        try {
            int bouquet_id = GridPoistion.getInstance().getGRID_BOUQUET_ID();
            // This is the onCreateView query without downloadUrl. It reuses the db opened there,
            // which the fragment lifecycle guarantees has happened because onCreateView runs
            // before onResume.
            String GET_CHANNEL_INFO = "select  a.id ,  a.name ,  a.imageldpiUrl ,  a.meta_data ,  a.meta_description, a.Url, a.category from channels a inner join bouquet_vs_channels b on  a.id = b. channel_id where a.status = 1 and b.bouquet_id = " + bouquet_id + " and b.status = 1 ";
            Cursor cursor = db.rawQuery(GET_CHANNEL_INFO, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
                    Sparse_f_channel.put(id, cursor.getString(cursor.getColumnIndex("name")));
                    Sparse_b_channel.put(id, cursor.getString(cursor.getColumnIndex("imageldpiUrl")));
                    Sparse_description.put(id, cursor.getString(cursor.getColumnIndex("meta_description")));
                    Sparse_b_channel_url.put(id, cursor.getString(cursor.getColumnIndex("Url")));
                    Sparse_meta_channel.put(id, cursor.getString(cursor.getColumnIndex("meta_data")));
                    Sparse_channel_category.put(id, cursor.getString(cursor.getColumnIndex("category")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Builds one Item per channel, in ascending id order.
        for (int i = 0; i < Sparse_f_channel.size(); i++) {
            System.gc();
            String result = "";
            String total_path = "";
            int key = Sparse_f_channel.keyAt(i);
            String value = Sparse_f_channel.get(key);
            String url = Sparse_b_channel.get(key);
            String channel_url = Sparse_b_channel_url.get(key);
            String channelCategory = Sparse_channel_category.get(key);
            Item item;
            if (url.length() == 0 || url.equals("null")) {
                // A channel without an image URL gets the bitmap decoded from no_image.png in the
                // folder and an empty image path; if that file is missing, the bitmap stays null.
                String _path = path.concat("/");
                System.err.println("c8: " + _path);
                total_path = _path.concat("no_image.png");
                System.err.println("c9: " + total_path);
                String desc = Sparse_description.get(key);
                String meta_ = Sparse_meta_channel.get(key);
                File imgFile = new File(path, "no_image.png");
                Bitmap myBitmap = null;
                try {
                    FileInputStream fis = new FileInputStream(imgFile);
                    myBitmap = BitmapFactory.decodeStream(new FileInputStream(imgFile));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                item = new Item(value, desc, myBitmap, channel_url, meta_, "" + key, "", channelCategory);
            } else {
                // A channel with an image gets no bitmap, only a file path under the folder: a
                // folder "dir" and the URL "img/news_ldpi.png" give "dir/news.png".
                result = localFileName(url);
                String _path = path.concat("/");
                total_path = _path.concat(result);

                String desc = Sparse_description.get(key);
                String meta_ = Sparse_meta_channel.get(key);
                Bitmap myBitmap = null;
                System.err.println(" total_path : " + total_path);
                item = new Item(value, desc, myBitmap, channel_url, meta_, "" + key, total_path, channelCategory);
            }
            // Every channel, with or without an image, takes the slot at index and advances it, so
            // a repeat pass overwrites each channel in place.
            if (arrayListChannel.size() > index) {
                arrayListChannel.remove(index);
            }
            arrayListChannel.add(index++, item);
        }
        // A new adapter over the refreshed list replaces the one set in onCreateView, so the list
        // shows these items.
        customImageAdapter = new CustomImageAdapter(getActivity().getApplicationContext(), R.layout.grid_channel_info_and_paly_button, arrayListChannel, arrayListChannel, horizontal);
        gridViewChannels.setAdapter(customImageAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Goes through the adapter's android.widget.Filter, which filters off the UI thread;
        // afterTextChanged instead calls the adapter's own filter method.
        customImageAdapter.getFilter().filter(s.toString());
    }

    /**
     * Maps an exact densityDpi value to its drawable bucket name, for example 320 to "xhdpi"; any
     * other value, such as 213 or 420, returns "".
     */
    public static String density(int density) {
        String size = "";
        switch (density) {
            case 120:
                size = "ldpi";
                break;


            case 160:
                size = "mdpi";
                break;

            case 240:
                size = "hdpi";
                break;

            case 320:
                size = "xhdpi";
                break;

            case 480:
                size = "xxhdpi";
                break;

            case 640:
                size = "xxxhdpi";
                break;

        }
        return size;
    }

    @Override
    public void afterTextChanged(Editable s) {
        customImageAdapter.filter(s.toString());
    }
}
