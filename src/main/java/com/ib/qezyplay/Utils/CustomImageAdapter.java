/*
 * Binds channel items to list rows and narrows the shown channels by title or category text.
 * getView reuses rows through a ViewHolder tag, finds each channel's image URL in
 * BanglaList.channelURL, loads it with Picasso, and copies the item's text fields into six
 * TextViews. filter and categoryFilter both refill the caller's search list in place from a
 * snapshot taken in the constructor, then notify the adapter so the rows redraw. Items added to
 * the caller's list after construction are not in that snapshot, so the next filter call drops
 * them.
 */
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

public class CustomImageAdapter extends ArrayAdapter<Item> implements DBConstants {
    private Context mContext;
    private int resourceId;
    private ArrayList<Item> arrayListChannel = new ArrayList<Item>();
    /**
     * Copy of the search list made once in the constructor; both filters only read it, so the full
     * set can be restored at any time.
     */
    private ArrayList<Item> arraylist;
    /**
     * Caller-owned list that the filters clear and refill; it is stored, not copied, so the caller
     * sees every change.
     */
    private List<Item> searchChannelList = null;
    private ArrayList<String> channelCategory = new ArrayList<String>();
    /**
     * Keeps the 'No Results Found' toast from repeating: it is cleared once the toast is shown and
     * set again only when a title search finds a match.
     */
    private boolean noResultflag = true;

    /**
     * Cached child views of one inflated row, kept as the row's tag so a recycled row skips the
     * findViewById lookups.
     */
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
        this.arraylist = new ArrayList<Item>();
        this.arraylist.addAll(searchChannelList);
        this.channelCategory = channelCategory;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        ViewHolder holder = null;
        this.notifyDataSetChanged();
        // A null convertView means no row is free for reuse, so a new one is inflated without
        // attaching it to parent, because the list attaches it itself.
        if(row == null)
        {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            row = inflater.inflate(resourceId, parent, false);

            holder = new ViewHolder();

            holder.imgItem = (ImageView)row.findViewById(R.id.image_channel);
            holder.txtItem = (TextView)row.findViewById(R.id.channel_name);
            holder.txtItem2 = (TextView)row.findViewById(R.id.channel_name_description);
            holder.txtItem3 = (TextView)row.findViewById(R.id.channel_url);
            holder.txtItem4 = (TextView)row.findViewById(R.id.channel_meta_data);
            holder.txtItem5 = (TextView)row.findViewById(R.id.channel_id);
            holder.txtItem6 = (TextView)row.findViewById(R.id.channle_image_path);



            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)row.getTag();
        }
        Item item = getItem(position);

        for(Map.Entry<String, String> m:BanglaList.channelURL.entrySet()) {
            String key = m.getKey();
            String val = m.getValue();
            System.err.println(" key : " + key + " value : " + val);
        }
        System.err.println(" tester1 : " +item.getChannel_img_path());
        // The lookup key is the text after the last slash, e.g. 'img/jamuna.png' gives
        // 'jamuna.png'; a path with no slash is used whole, since lastIndexOf returns -1 and the
        // substring starts at 0.
        System.err.println(" tester : " +item.getChannel_img_path().substring(item.getChannel_img_path().lastIndexOf("/") + 1));
        // Image URLs are keyed by the file name of the channel image path
        String imageurl = BanglaList.channelURL.get(item.getChannel_img_path().substring(item.getChannel_img_path().lastIndexOf("/") + 1));
        System.err.println(" finalurl : " +imageurl);
        // Picasso loads asynchronously, and a new request for the same reused ImageView replaces
        // any load still pending for it.
        Picasso.with(getContext()).load(imageurl).into(holder.imgItem);
        holder.txtItem.setText(item.getTitle());
        holder.txtItem2.setText(item.getDescription());
        holder.txtItem3.setText(item.getUrl());
        holder.txtItem4.setText(item.getMeta_data());
        holder.txtItem5.setText(item.getChannel_id());
        holder.txtItem6.setText(item.getChannel_img_path());




        return row;
    }


    // Filters the list by title
    public void filter(String charText) {
        // Matching is a case-insensitive substring test in the default locale, so 'jam' matches a
        // title 'Jamuna TV'.
        String charText1 = charText.toLowerCase(Locale.getDefault());
        searchChannelList.clear();
        if (charText1.length() == 0) {
            searchChannelList.addAll(arraylist);
        } else {
            for (Item wp : arraylist) {
                if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText1)) {
                    searchChannelList.add(wp);
                    noResultflag = true;
                }
            }
            // Example: a search for 'xyz' with no matches shows the toast once and clears the
            // flag; a second failed search stays silent until a later search finds a title.
            if (searchChannelList.size() == 0 && noResultflag) {
                Toast.makeText(mContext, "No Results Found", Toast.LENGTH_SHORT).show();
                noResultflag = false;
            }
        }
        notifyDataSetChanged();
    }
    // Filters the list by category
    public void categoryFilter(String charText) {
        String charText1 = charText.toLowerCase(Locale.getDefault());
        searchChannelList.clear();
        // Empty text or 'all' in any case restores every item; otherwise items whose category
        // contains the text are kept, so 'news' keeps a category 'Bangla News'. No toast is shown
        // here when nothing matches.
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
