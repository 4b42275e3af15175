/*
 * Shows ImageMainProfile items as rows with a remote image and a caption. Rows are recycled
 * through a ViewHolder kept in each row's tag. The caption is set at once, while Picasso fetches
 * the picture from the item's image URL in the background.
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProfileImageMainAdapter extends ArrayAdapter<ImageMainProfile>
{

    private ArrayList<ImageMainProfile> arrayList = new ArrayList<>();
    private Context mContext;
    private int resourceId;


    public ProfileImageMainAdapter(Context context, int layoutResourceId, ArrayList<ImageMainProfile> rowdata) {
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

            holder.imgItem = row.findViewById(R.id.profile_main_images);
            // Both child ids must exist in the layout passed to the constructor; otherwise these
            // fields stay null and the setters below fail.
            holder.txtView = row.findViewById(R.id.profile_main_name);

            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)row.getTag();
        }

        ImageMainProfile rowdata = getItem(position);


        // Picasso is given the context saved in the constructor, and the request is asynchronous.
        // The text on the next line is therefore visible before the image arrives.
        Picasso.with(mContext).load(rowdata.getImgUrl()).into(holder.imgItem);
        holder.txtView.setText(rowdata.getText());




        return row;
    }

    static class ViewHolder
    {
        ImageView imgItem;
        TextView  txtView;
    }
}
