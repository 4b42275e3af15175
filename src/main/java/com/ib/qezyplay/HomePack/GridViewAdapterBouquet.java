/*
 * Fills each bouquet grid cell with an image, title, description and id from an Item. Cells are
 * recycled through a ViewHolder stored as the row's tag, so findViewById runs only when a row is
 * first inflated. The image URL comes from HomeFragment's static channelBouquetURL table keyed by
 * item id, so that table must be filled before the grid draws. The URL's density part is swapped
 * for the screen's before Picasso loads it.
 */
package com.ib.qezyplay.HomePack;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.ib.qezyplay.BouquetChannels.BanglaList;
import com.ib.qezyplay.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GridViewAdapterBouquet extends ArrayAdapter<Item> {
    private Context mContext;
    private int resourceId;
    private ArrayList<Item> data = new ArrayList<>();

    public GridViewAdapterBouquet(Context context, int layoutResourceId, ArrayList<Item> data) {
        super(context, layoutResourceId, data);
        this.mContext = context;
        this.resourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(resourceId, parent, false);
            holder = new ViewHolder();
            holder.imgItem = (ImageView) row.findViewById(R.id.imageItem_bangla_bouquet);
            holder.txtItem = (TextView) row.findViewById(R.id.txtItem_bangla_bouquet);
            holder.txtDescription = (TextView) row.findViewById(R.id.txtItem_bangla_bouquet_description);
            holder.txtId = (TextView) row.findViewById(R.id.txtItem_bangla_bouquet_id);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        Item item = getItem(position);
        // An id missing from the table gives null here, and the substring step below then throws.
        String boquetURL = HomeFragment.channelBouquetURL.get(item.getId());

        String finalurl = boquetURL;

        int dens = FacebookSdk.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        // BanglaList.density maps the screen's densityDpi to the string that is spliced into the
        // URL below.
        String size = BanglaList.density(dens);

        // This swaps the text between the last "_" and the last "." for the density string. For
        // example, ".../news_ldpi.png" becomes ".../news_" + size + ".png". A URL with no "." throws
        // here.
        finalurl = finalurl.substring(0, finalurl.lastIndexOf("_") + 1) + size + finalurl.substring(finalurl.lastIndexOf("."), finalurl.length());

        Picasso.with(getContext()).load(finalurl).into(holder.imgItem);
        holder.txtItem.setText(item.getTitle());

        holder.txtDescription.setText(item.getDescription());
        // HomeFragment's click handler reads this id text back and parses it as an int, so it must
        // stay numeric.
        holder.txtId.setText(item.getId());

        return row;
    }

    static class ViewHolder {
        TextView txtItem;
        ImageView imgItem;
        TextView txtDescription;
        TextView txtId;

    }
}
