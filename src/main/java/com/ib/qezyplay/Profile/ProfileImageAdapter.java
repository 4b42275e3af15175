/*
 * Shows a list of ImageProfile items as image-only rows, loading each picture from the item's URL
 * with Picasso. Recycled rows are reused. A newly inflated row stores its single ImageView in a
 * ViewHolder tag, so later rows skip the view lookup.
 */
package com.ib.qezyplay.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.ib.qezyplay.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProfileImageAdapter extends ArrayAdapter<ImageProfile>
{
    private ArrayList<ImageProfile> arrayList = new ArrayList<>();
    private Context mContext;
    private int resourceId;


    public ProfileImageAdapter(Context context, int layoutResourceId, ArrayList<ImageProfile> rowdata) {
        super(context, layoutResourceId, rowdata);

        mContext = context;
        resourceId = layoutResourceId;
        arrayList = rowdata;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder = null;

        if(row == null)
        {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(resourceId, parent, false);

            holder = new ViewHolder();

            // The holder caches the view only for rows created here; a recycled row supplies it
            // through getTag below.
            holder.imgItem = row.findViewById(R.id.profile_choose_images);

            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)row.getTag();
        }

        ImageProfile rowdata = getItem(position);


        // Picasso loads asynchronously. A new into() call on the same recycled ImageView replaces
        // that view's earlier pending request, so a scrolled row does not end up showing an older
        // image.
        Picasso.with(getContext()).load(rowdata.getUrl()).into(holder.imgItem);

        return row;
    }

    static class ViewHolder
    {
        ImageView imgItem;

    }
}
