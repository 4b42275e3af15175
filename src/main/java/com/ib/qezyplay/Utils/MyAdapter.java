/*
 * Shows channel category names in list rows and can narrow a caller-supplied item list by title.
 * getView reuses rows through a ViewHolder tag and takes each row's text from channelCategory by
 * position, not from the items, while the row count comes from the item list given to the
 * superclass. filter refills the caller's list in place from a snapshot made in the constructor
 * and then notifies the adapter.
 */
package com.ib.qezyplay.Utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.HomePack.Item;
import com.ib.qezyplay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyAdapter extends ArrayAdapter<Item> implements DBConstants {
	private Context mContext;
	private int resourceId;
	private ArrayList<Item> arraylist;
	private List<Item> searchChannelList = null;
	private ArrayList<String> channelCategory = new ArrayList<String>();

	public MyAdapter(Context context, int layoutResourceId,
			ArrayList<Item> arrayListChannel, List<Item> searchChannelList,
			ArrayList<String> channelCategory) {
		super(context, layoutResourceId, arrayListChannel);

		this.mContext = context;
		this.resourceId = layoutResourceId;
		this.searchChannelList = searchChannelList;
		this.arraylist = new ArrayList<>();
		this.arraylist.addAll(searchChannelList);
		this.channelCategory = channelCategory;

	}

	public static class ViewHolder {
		public TextView category;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		ViewHolder holder = null;

		if (row == null) {

			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			row = inflater.inflate(resourceId, parent, false);

			holder = new ViewHolder();

			holder.category = (TextView) row
					.findViewById(R.id.channel_category);
			row.setTag(holder);

		} else {
			holder = (ViewHolder) row.getTag();
		}

		// Positions past the end of channelCategory leave the text as inflated or, on a recycled
		// row, as it was last set.
		if (channelCategory.size() > position) {

			holder.category.setText(channelCategory.get(position));
		}

		return row;
	}

	// Filters the list by title
	public void filter(String charText) {
		// Case-insensitive substring match in the default locale; empty text restores every
		// snapshot item.
		charText = charText.toLowerCase(Locale.getDefault());
		searchChannelList.clear();
		if (charText.length() == 0) {
			searchChannelList.addAll(arraylist);
		} else {
			for (Item wp : arraylist) {
				if (wp.getTitle().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					searchChannelList.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}

}
