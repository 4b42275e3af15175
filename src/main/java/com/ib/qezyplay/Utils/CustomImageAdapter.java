package com.ib.qezyplay.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ib.qezyplay.BouquetChannels.BanglaList;
import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.HomePack.Item;
import com.ib.qezyplay.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adapter over channel Items; the rows shown come from the list passed to super, while filter and
 * categoryFilter rebuild searchChannelList from the snapshot in arraylist.
 */
public class CustomImageAdapter extends ArrayAdapter<Item> implements DBConstants {
    private Context mContext;
    private int resourceId;
    private ArrayList<Item> arrayListChannel = new ArrayList<Item>();
    private ArrayList<Item> arraylist;
    private List<Item> searchChannelList = null;
    private ArrayList<String> channelCategory = new ArrayList<String>();
    private boolean noResultflag = true;

    static class ViewHolder
    {
        TextView txtItem;
        TextView txtItem2;
        TextView txtItem3;
        TextView txtItem4;
        TextView txtItem5;
        TextView txtItem6;
        ImageView imgItem;
    }

    public CustomImageAdapter(Context context,
                              int layoutResourceId,
                              ArrayList<Item> arrayListChannel,List<Item> searchChannelList,ArrayList<String>channelCategory)
    {
        super(context, layoutResourceId,arrayListChannel);

        this.mContext = context;
        this.resourceId = layoutResourceId;
        this.arrayListChannel = arrayListChannel;
        this.searchChannelList=searchChannelList;
        // Snapshot of searchChannelList taken once here; filters always restart from it, so items
        // added to the source list later are never searched.
        this.arraylist = new ArrayList<Item>();
        this.arraylist.addAll(searchChannelList);
        this.channelCategory = channelCategory;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row1 = convertView;
        ViewHolder holder1 = null;
        this.notifyDataSetChanged();
        if(row1 == null)
        {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            row1 = inflater.inflate(resourceId, parent, false);

            holder1 = new ViewHolder();

            holder1.imgItem = (ImageView)row1.findViewById(R.id.image_channel);
            holder1.txtItem = (TextView)row1.findViewById(R.id.channel_name);
            holder1.txtItem2 = (TextView)row1.findViewById(R.id.channel_name_description);
            holder1.txtItem3 = (TextView)row1.findViewById(R.id.channel_url);
            holder1.txtItem4 = (TextView)row1.findViewById(R.id.channel_meta_data);
            holder1.txtItem5 = (TextView)row1.findViewById(R.id.channel_id);
            holder1.txtItem6 = (TextView)row1.findViewById(R.id.channle_image_path);



            row1.setTag(holder1);
        }
        else
        {
            holder1 = (ViewHolder)row1.getTag();
        }
        // The holder's views are filled on every call because a recycled row still shows the
        // previous item's data.
        Item item = getItem(position);

        for(Map.Entry<String, String> m:BanglaList.channelURL.entrySet()) {
            String key = m.getKey();
            String val = m.getValue();
            System.err.println(" key : " + key + " value : " + val);
        }
        System.err.println(" tester1 : " +item.getChannel_img_path());
        // With no "/" in the path, lastIndexOf gives -1 and the substring starts at 0, so the
        // whole path becomes the key.
        System.err.println(" tester : " +item.getChannel_img_path().substring(item.getChannel_img_path().lastIndexOf("/") + 1));
        // Image URLs are keyed by the file name of the channel image path
        String imageurl = BanglaList.channelURL.get(item.getChannel_img_path().substring(item.getChannel_img_path().lastIndexOf("/") + 1));
        String finalurl = imageurl;
        System.err.println(" finalurl : " +finalurl);
        Picasso.with(getContext()).load(finalurl).into(holder1.imgItem);
        holder1.txtItem.setText(item.getTitle());
        holder1.txtItem2.setText(item.getDescription());
        holder1.txtItem3.setText(item.getUrl());
        holder1.txtItem4.setText(item.getMeta_data());
        holder1.txtItem5.setText(item.getChannel_id());
        holder1.txtItem6.setText(item.getChannel_img_path());




        return row1;
    }


    // Filters the list by title
    public void filter(String charText) {
        String charText1 = charText.toLowerCase(Locale.getDefault());
        searchChannelList.clear();
        if (charText1.length() == 0) {
            searchChannelList.addAll(arraylist);
        } else {
            for (Item wp : arraylist) {
                if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText1)) {
                    searchChannelList.add(wp);
                    // The flag lets the "No Results Found" toast show only once for a run of empty
                    // searches, until some search matches again.
                    noResultflag = true;
                }
            }
            if (searchChannelList.size() == 0 && noResultflag) {
                Toast.makeText(mContext, "No Results Found", Toast.LENGTH_SHORT).show();
                noResultflag = false;
            }
        }
        notifyDataSetChanged();
    }
    // Filters the list by category
    public void categoryFilter(String charText) {
        // Lower-casing uses the default locale, which changeLocale can set, so the same text can
        // match differently after a language change.
        String charText1 = charText.toLowerCase(Locale.getDefault());
        searchChannelList.clear();
        if (charText1.length() == 0 || charText1.equals("all")) {
            searchChannelList.addAll(arraylist);
        } else {
            for (Item wp : arraylist) {
                if (wp.getChannel_cat().toLowerCase(Locale.getDefault()).contains(charText1)) {
                    searchChannelList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
