/*
 * Builds the bouquet grid from the rows returned by GetInfo.getImageName. Each row's name keys
 * three insertion-ordered maps holding image path, description and id. The static
 * channelBouquetURL table maps each id to download URL plus image path for GridViewAdapterBouquet
 * to load. Local bitmaps are read from the folder saved under "path" in the "ExternalFolder"
 * preferences. A tap checks the login session, records the position and id in GridPoistion, then
 * swaps this fragment for BanglaList on the back stack, or logs the user out when no session is
 * active.
 */
package com.ib.qezyplay.HomePack;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ib.qezyplay.BouquetChannels.BanglaList;
import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.DataBaseConnection.GetInfo;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class HomeFragment extends Fragment implements DBConstants
{
    private GridView gridView;
    private ProgressBar progressBar;
    private ArrayList<Item> data = new ArrayList();
    /**
     * The table is static, so entries from earlier views stay in it, and a repeated id overwrites
     * its URL.
     */
    public static Hashtable<String, String> channelBouquetURL = new Hashtable();

    private LinkedHashMap<String, String> b_channel = new LinkedHashMap();
    private LinkedHashMap<String, String> deschashmap = new LinkedHashMap();
    private LinkedHashMap<String, String> b_id_hashmap =new LinkedHashMap();

    private GridViewAdapterBouquet gridviewAdapter;

    private GetInfo getInfo;

    private String name;
    private TextView textView;
    final ArrayList<String> arrayList_Bouquet_Name = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View root = inflater.inflate(R.layout.bouquetimages, null);
        gridView = (GridView) root.findViewById(R.id.gridView_bouqets);
        getInfo=new GetInfo(getActivity().getApplicationContext());
        SharedPreferences prefs = getActivity().getSharedPreferences("ExternalFolder", Context.MODE_PRIVATE);
        String path = prefs.getString("path", "");
        Cursor cursor = getInfo.getImageName();
        if(cursor.getCount() > 0)
        {
            while (cursor.moveToNext())
            {
                arrayList_Bouquet_Name.add(cursor.getString(cursor.getColumnIndex("name")));
                name= cursor.getString(cursor.getColumnIndex("imageldpiUrl"));
                String boquetchannelURL = cursor.getString(cursor.getColumnIndex("imageldpiUrl"));
                String boquedownloadURL = cursor.getString(cursor.getColumnIndex("downloadUrl"));
                // The maps are keyed by name, so a duplicate name keeps its first position in the
                // grid but takes the last row's values.
                b_channel.put(cursor.getString(cursor.getColumnIndex("name")),boquetchannelURL);
                deschashmap.put(cursor.getString(cursor.getColumnIndex("name")),cursor.getString(cursor.getColumnIndex("meta_description")));
                b_id_hashmap.put(cursor.getString(cursor.getColumnIndex("name")),cursor.getString(cursor.getColumnIndex("id")));
                channelBouquetURL.put(cursor.getString(cursor.getColumnIndex("id")),boquedownloadURL+boquetchannelURL);
            }
        }
        cursor.close();
        // onCreateView runs again when this fragment returns from the back stack, so earlier items
        // are dropped before the list is rebuilt.
        if(data.size() > 0) {
            data.clear();
        }
            for (Iterator<String> myVeryOwnIterator = b_channel.keySet().iterator(); myVeryOwnIterator.hasNext(); )
            {
                String key = myVeryOwnIterator.next();
                String desc = deschashmap.get(key);
                String value = b_channel.get(key);
                // An empty path or the literal text "null" counts as no image and falls back to
                // no_image.png in the same folder.
                if(value.length() != 0 && !value.equals("null"))
                {
                    String id = b_id_hashmap.get(key);
                    // localFileName drops the folder and the text from the last "_" up to the
                    // extension to get the local file name.
                    String fileName=localFileName(value);
                    File f = new File(path, fileName);
                    Bitmap b = null;
                    try {
                        // A missing file prints the trace and leaves the bitmap null, and the item
                        // is still added.
                        b = BitmapFactory.decodeStream(new FileInputStream(f));
                    } catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                    }data.add(new Item(key, desc, b,id));
                }
                else
                {
                    String id = b_id_hashmap.get(key);
                    File f = new File(path, "no_image.png");
                    Bitmap b = null;
                    try {
                        b = BitmapFactory.decodeStream(new FileInputStream(f));
                    } catch (FileNotFoundException e)
                    {
                        e.printStackTrace();
                    }
                    data.add(new Item(key,desc,b,id));
                }
            }

        gridviewAdapter = new GridViewAdapterBouquet(getActivity().getApplicationContext(), R.layout.bangla_bouquet_child_item,data);
        gridView.setAdapter(gridviewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try
                {
                    Login login = new Login();
                    Boolean sessionActive = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if(sessionActive)
                    {
                        //Creating Bangla list fragment
                        GridPoistion.getInstance().setGridPosition(position);

                        TextView bouqetid = (TextView) view.findViewById(R.id.txtItem_bangla_bouquet_id);
                        TextView bouqetname = (TextView) view.findViewById(R.id.txtItem_bangla_bouquet);
                        // The progress bar inside the tapped cell is shown while the BanglaList
                        // transaction is committed.
                        progressBar= (ProgressBar) view.findViewById(R.id.progress_boque);
                        String s_ID = bouqetid.getText().toString();
                        bouqetname.getText().toString();
                        // A non-numeric id throws NumberFormatException, which the catch below
                        // only prints, so the tap then does nothing.
                        GridPoistion.getInstance().setGRID_BOUQUET_ID(Integer.parseInt(s_ID));
                        progressBar.setVisibility(View.VISIBLE);
                        FragmentManager fm=getFragmentManager();
                        FragmentTransaction ft=fm.beginTransaction();
                        BanglaList banglaList=new BanglaList();
                        ft.replace(R.id.frame_main_view, banglaList);
                        // Adding the transaction to the back stack lets Back pop BanglaList and
                        // recreate this fragment's view.
                        ft.addToBackStack("HomeFragment");
                        ft.commit();
                    }
                    else
                    {
                        login.LogOut(getActivity().getApplicationContext(),getActivity());
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        return root;
    }

 // Turns ".../name_suffix.ext" into "name.ext"
 public String localFileName(String str) {
 String total_str;
 int i, j,k,len;
 len = str.length();
 String fstStr = "", secStr = "";
 if (len > 0) {
  // A string with no "/" returns "", so a bare file name never maps to a local file.
  k = str.lastIndexOf("/");
  if (k != -1) {
   str = str.substring(k + 1, len);
   len = str.length();
   // With no "_" the first part stays empty, so "img/logo.png" returns ".png"; with no "." the
   // extension part is empty.
   i = str.lastIndexOf("_");
   if (i != -1) {
    fstStr = str.substring(0, i);

   }
   j = str.lastIndexOf(".");
   if (j != -1) {
    // Worked example: "img/sports_ldpi.png" is cut to "sports_ldpi.png", where i is 6 and j is 11,
    // so "sports" plus ".png" gives "sports.png".
    secStr = str.substring(j, len);
   }
   total_str = fstStr.concat(secStr);
  } else {
   total_str = "";

  }
 } else {
  total_str = "";

 }
 return total_str;
}

    @Override
    public void onResume() {
        super.onResume();
    }
}
