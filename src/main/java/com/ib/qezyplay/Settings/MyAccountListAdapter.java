/*
 * Builds the account menu rows, each showing the string resource and the drawable resource found
 * at the same index of two parallel arrays.
 */
package com.ib.qezyplay.Settings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ib.qezyplay.R;

public class MyAccountListAdapter extends ArrayAdapter<Integer> {
    private final Activity context;
    /**
     * String resource IDs; this array is given to the superclass, so its length sets the row
     * count.
     */
    private final Integer[] web;
    /**
     * Drawable IDs read at the same position as web, so this array must be at least as long.
     */
    private final Integer[] imageId;

    public MyAccountListAdapter(Activity context, Integer[] web, Integer[] imageId) {
        super(context, R.layout.settings_list_childs,web);
        this.context = context;
        this.web = web;
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        View rowView = layoutInflater.inflate(R.layout.myaccount_child_item, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.settings_text_childs_my_account);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.image_settings_my_account);
        // setText and setImageResource receive resource IDs here, not literal text or bitmaps.
        txtTitle.setText(web[position]);
        imageView.setImageResource(imageId[position]);
        return rowView;
    }
}
