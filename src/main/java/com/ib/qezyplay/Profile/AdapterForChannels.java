/*
 * Lists the active channels of one bouquet as checkboxes. It reads the bouquet id and name that
 * ProfileBouquetFragment saved in the "bouquetid" preferences just before replacing itself with
 * this fragment. It queries the channels linked to that id and hands them to ChannelsAdapter,
 * which records ticks in shared state. The bouquet name at the top also acts as a back control:
 * with a valid session it pops back to the bouquet list.
 */
package com.ib.qezyplay.Profile;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;

import java.util.ArrayList;

public class AdapterForChannels  extends Fragment implements DBConstants{


    private SQLiteDatabase db;
    private Cursor cursor = null;
    private ArrayList<Channels> channelsArrayList = new ArrayList<>();
    private ArrayList<String> channels = new ArrayList<>();
    private ListView listView;
    private ChannelsAdapter adapterForChannels;
    private TextView textView;
    private String bou_Id,bou_name;
    private Activity activity;
    private Boolean sessionValid = false;
    private Login login;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profileinsidechannels,null);

        login = new Login();
        activity = getActivity();
        listView = (ListView)view.findViewById(R.id.channel_selection);
        textView = (TextView)view.findViewById(R.id.select_option);

        // The file name and keys must match what ProfileBouquetFragment writes; both values are
        // read fresh on each onCreateView.
        SharedPreferences sharedPreferences =getActivity().getSharedPreferences("bouquetid", Context.MODE_PRIVATE);
        bou_Id = sharedPreferences.getString("bouId","");
        bou_name = sharedPreferences.getString("bouName","");
        textView.setText(bou_name);

        // The list is a field and outlives the view, so it is emptied when the view is rebuilt;
        // otherwise the rows would be added twice.
        if(channelsArrayList.size() >0){
            channelsArrayList.clear();
        }

        // Only rows where the channel and its bouquet link both have status 1 are returned; the
        // bouquet id is bound to the ? placeholder rather than pasted into the SQL.
        String get_channels = "select a.name from channels a inner join bouquet_vs_channels b on  a.id = b.channel_id where a.status =1 and b.bouquet_id = ? and b.status = 1 ";
        db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
        cursor = db.rawQuery(get_channels, new String[]{bou_Id});

        if(cursor.getCount() >0){
            // moveToNext starts before the first row, so each row is read exactly once.
            while(cursor.moveToNext()){
                channels.add(cursor.getString(cursor.getColumnIndex("name")));
                channelsArrayList.add(new Channels(cursor.getString(cursor.getColumnIndex("name"))));
            }
        }
        cursor.close();


        // The adapter shares channelsArrayList, and its click handler writes each box's state back
        // into these Channels objects.
        adapterForChannels = new ChannelsAdapter(getActivity().getApplicationContext(),R.layout.profileex2child,channelsArrayList, activity);
        listView.setAdapter(adapterForChannels);

        // The header text showing the bouquet name is what the user taps to go back.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                sessionValid = login.sessionCheck(getActivity().getApplicationContext(),activity);
                System.err.println(" HomeFragment : "+String.valueOf(sessionValid));
                if(sessionValid)
                {
                    // Undoes the replace that ProfileBouquetFragment added under
                    // "AdapterForBouquets", bringing the bouquet list back.
                    getActivity().getFragmentManager().popBackStack();
                }
                else
                {
                    // With an expired session the user is logged out instead of being sent back.
                    login.LogOut(getActivity().getApplicationContext(),getActivity());
                }

            }

        });



        return view;
    }

    @Override
    public void onResume() {

        super.onResume();
    }
}
