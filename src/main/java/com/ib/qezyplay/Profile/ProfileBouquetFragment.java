/*
 * Lists the active bouquets from the local database and opens one bouquet's channels on tap. Rows
 * are read into a LinkedHashMap keyed by id, then turned into Bouquets for BouquetsAdapter. A tap
 * with a valid session saves the row's id and name to the "bouquetid" preferences. It then
 * replaces this fragment with AdapterForChannels on the back stack. AdapterForChannels reads those
 * preferences when it builds its view and pops back here.
 */
package com.ib.qezyplay.Profile;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class ProfileBouquetFragment  extends Fragment implements DBConstants{

    private ListView listView;
    private SQLiteDatabase db;
    /**
     * Keyed by bouquet id and kept in insertion order. A repeated id keeps its first position, but
     * its name is overwritten by the later row.
     */
    private LinkedHashMap<String,String> linkedHashMap = new LinkedHashMap<>();
    private ArrayList<Bouquets> bouquetsArrayList = new ArrayList<>();
    private BouquetsAdapter bouquetsAdapter;
    private Login login;
    private Boolean sessionValid = false;


    /**
     * Android recreates fragments through a public no-argument constructor, so one must exist.
     */
    public ProfileBouquetFragment(){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profileinsideaddbutnclick,null);
        login = new Login();
        listView = (ListView)view.findViewById(R.id.bouq_selection);

        // The list is a field that survives a return from the back stack, which reruns
        // onCreateView; it is emptied so rows are not doubled.
        if(bouquetsArrayList.size() >0){
            bouquetsArrayList.clear();
        }

        // Any failure while querying or binding is printed, and the view is still returned,
        // possibly with an empty list.
        try {



            // No ORDER BY is given, so rows come in whatever order SQLite returns them.
            String get_name = "select name ,id from bouquets where status = 1 ";
            db = DataBaseHelper.getDbInstance(getActivity().getApplicationContext()).getReadableDatabase();
            Cursor cursor = db.rawQuery(get_name, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    linkedHashMap.put(cursor.getString(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("name")));
                }
            }
            cursor.close();

            // The map is walked in insertion order, and each entry becomes Bouquets(name, id),
            // with the name first as that constructor expects.
            Iterator<String> keys = linkedHashMap.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = linkedHashMap.get(key);
                bouquetsArrayList.add(new Bouquets(value, key));
            }

            // The row layout must contain both profile_bouq_name and profile_bouq_id, which the
            // adapter fills and the click handler reads.
            bouquetsAdapter = new BouquetsAdapter(getActivity().getApplicationContext(), R.layout.profileex1child, bouquetsArrayList);
            listView.setAdapter(bouquetsAdapter);


            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                    if (sessionValid) {
                        // The id and name are read from the tapped row's text views, not looked up
                        // in the list by position i.
                        TextView textView = (TextView) view.findViewById(R.id.profile_bouq_id);
                        TextView textView1 = (TextView) view.findViewById(R.id.profile_bouq_name);
                        String bou_id = textView.getText().toString();
                        String bou_name = textView1.getText().toString();

                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("bouquetid", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("bouId", bou_id);
                        editor.putString("bouName", bou_name);
                        // commit writes the values at once, so AdapterForChannels finds them when
                        // it reads the preferences during onCreateView.
                        editor.commit();
                        editor.apply();

                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        AdapterForChannels listFragment = new AdapterForChannels();
                        // replace removes this fragment from b_main_view. addToBackStack lets a
                        // later popBackStack or Back press restore it.
                        fragmentTransaction.replace(R.id.b_main_view, listFragment);
                        fragmentTransaction.addToBackStack("AdapterForBouquets");
                        fragmentTransaction.commit();

                    } else {
                        login.LogOut(getActivity().getApplicationContext(), getActivity());
                    }
                }

            });

        }catch (Exception exc){
            exc.printStackTrace();
        }
        return view;
    }
}
