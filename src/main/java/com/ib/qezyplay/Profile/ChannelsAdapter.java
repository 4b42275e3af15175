/*
 * Shows each Channels as a checkbox labelled with its name. A click with a valid session stores
 * the new tick in that Channels object and adds the name to, or removes it from,
 * MyAppData.channels_profile_add. AdapterForBouquets reads that list when the user adds channels.
 */
package com.ib.qezyplay.Profile;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.MyAppData;

import java.util.ArrayList;

public class ChannelsAdapter extends ArrayAdapter<Channels> {

    private ArrayList<Channels> arrayList = new ArrayList<>();
    private Context context;
    private int resourceId;
    private Activity activity;

    public ChannelsAdapter(Context context, int resourceId, ArrayList<Channels> arrayList, Activity activity) {
        super(context, resourceId, arrayList);
        this.context = context;
        this.resourceId = resourceId;
        this.arrayList = arrayList;
        this.activity = activity;

    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Holder viewHolder;
        if(view == null){
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(resourceId,parent,false);

            viewHolder=new Holder();
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.channelradiobtn);
            // The listener is attached once per inflated row. It finds its current channel through
            // the checkbox tag that each bind resets, so a recycled row acts on the item it now
            // shows.
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Login login = new Login();
                    // If the session has ended, the user is logged out and the new tick is not
                    // recorded in the Channels object or the shared list.
                    Boolean sessionValid = login.sessionCheck(context,activity);
                    if(sessionValid) {
                        CheckBox cb = (CheckBox) view;
                        Channels channel = (Channels) cb.getTag();
                        // Storing the state in the model lets the row show the same tick when it
                        // is rebound after scrolling.
                        channel.setState(cb.isChecked());

                        if (cb.isChecked()) {
                            MyAppData.channels_profile_add.add(cb.getText().toString());


                        } else {

                            // The name is the key, and remove drops its first match.
                            if (MyAppData.channels_profile_add.contains(cb.getText().toString())) {
                                MyAppData.channels_profile_add.remove(cb.getText().toString());
                            }

                        }
                    }else{
                        login.LogOut(context,activity);
                    }

                }
            });
            view.setTag(viewHolder);
        }else{
            viewHolder=(Holder) view.getTag();

        }

        Channels channels =getItem(position);
        viewHolder.checkBox.setText(channels.getChannel_name_profile());
        // setChecked does not fire an OnClickListener, so binding a row does not change the shared
        // selection.
        viewHolder.checkBox.setChecked(channels.getState());
        // The tag must be set on every bind, not only when the row is inflated, because the click
        // handler reads it.
        viewHolder.checkBox.setTag(channels);

        return view;
    }


    static class Holder{

        TextView textView;
        CheckBox checkBox;

    }

}
