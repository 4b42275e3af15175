/*
 * Builds the About Us menu rows, each showing the string resource and the drawable found at the
 * same index of two parallel arrays.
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

public class SettingsAboutUsListAdapter extends ArrayAdapter<Integer>{
    private final Activity context;
    /**
     * String resource IDs; this array is passed to the superclass, so its length sets how many
     * rows the list shows.
     */
    private final Integer[] web;
    /**
     * Drawable IDs read at the same position as web, so this array needs at least as many entries.
     */
    private final Integer[] imageId;

    public SettingsAboutUsListAdapter(Activity context, Integer[] web, Integer[] imageId) {
        super(context, R.layout.settings_list_childs,web);
        this.context = context;
        this.web = web;
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        View rowView = layoutInflater.inflate(R.layout.settings_list_about_us_childs, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.settings_text_childs_about_us_inside);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.image_settings_about_us_inside);
        // Both setters take resource IDs, which are resolved through the row's context.
        txtTitle.setText(web[position]);
        imageView.setImageResource(imageId[position]);
        return rowView;
    }
}
