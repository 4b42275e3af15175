/*
 * Draws each Bouquets row with its name and its id in two text views. The views are looked up once
 * per inflated row and kept in a ViewHolder stored as the row's tag. ProfileBouquetFragment's
 * click handler later reads the id back from the row.
 */
package com.ib.qezyplay.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ib.qezyplay.R;

import java.util.ArrayList;

public class BouquetsAdapter extends ArrayAdapter<Bouquets> {

    private Context context;
    private int resourceId;
    private ArrayList<Bouquets> arrayList = new ArrayList<>();

    public BouquetsAdapter(Context context, int resourceId, ArrayList<Bouquets> arrayList) {
        super(context, resourceId, arrayList);
        this.context = context;
        this.resourceId = resourceId;
        this.arrayList = arrayList;

    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        // Only a new row pays for findViewById; a recycled row gets its cached holder from the
        // tag.
        if(view == null){
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(resourceId,parent,false);

            viewHolder=new ViewHolder();
            viewHolder.textView = (TextView) view.findViewById(R.id.profile_bouq_name);
            viewHolder.textView1 = (TextView)view.findViewById(R.id.profile_bouq_id);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) view.getTag();

        }

        Bouquets bouquets =getItem(position);
        viewHolder.textView.setText(bouquets.getStr_b_name());
        // The id is put into the row so that the item click handler can read it from the row's
        // view.
        viewHolder.textView1.setText(bouquets.getStr_b_id());

        return view;
    }


    static class ViewHolder{

        TextView textView;
        TextView textView1;

    }

}
