/*
 * Shows a list of FirstProfile items as rows, each with an image from the item's bitmap and a
 * caption from its text. The list view passes in recycled rows when it has them. A new row is
 * inflated from the layout given to the constructor, and its two child views are stored in a
 * ViewHolder kept as the row's tag. Later calls read them back from the tag instead of searching
 * the row again.
 */
package com.ib.qezyplay.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ib.qezyplay.R;

import java.util.ArrayList;

public class ProfileFirstImageAdapter extends ArrayAdapter<FirstProfile>
{
    private ArrayList<FirstProfile> arrayList = new ArrayList<>();
    private Context mContext;
    private int resourceId;


    public ProfileFirstImageAdapter(Context context, int layoutResourceId, ArrayList<FirstProfile> rowdata) {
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
            // Passing parent with attachToRoot false lets the layout's params resolve against the
            // list while leaving the list to add the row itself.
            row = inflater.inflate(resourceId, parent, false);

            holder = new ViewHolder();

            holder.imgItem = row.findViewById(R.id.profile_first_main_images);
            holder.txtView = row.findViewById(R.id.profile_first_main_name);

            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)row.getTag();
        }

        // getItem reads from the list handed to super, not from the arrayList field.
        FirstProfile rowdata = getItem(position);

        holder.imgItem.setImageBitmap(rowdata.getImage());
        holder.txtView.setText(rowdata.getText());

        return row;
    }

    static class ViewHolder
    {
        ImageView imgItem;
        TextView txtView;
    }
}
