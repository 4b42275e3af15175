/*
 * Builds each row of the settings list from two parallel arrays of resource ids, string ids for
 * the titles and drawable ids for the icons, placing both into a settings_list_childs row.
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

public class SettingsListAdapter extends ArrayAdapter<Integer>{
    private final Activity context;
    private final Integer[] web;
    private final Integer[] imageId;

    public SettingsListAdapter(Activity context,
                              Integer[] web, Integer[] imageId) {
        // Passing web to the superclass makes the row count equal web.length, so imageId must be
        // at least that long or getView will index past its end.
        super(context, R.layout.settings_list_childs, web);
        this.context = context;
        this.web = web;
        this.imageId = imageId;
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call and the recycled view is never used; with a null
        // root, the attach flag has no effect.
        View rowView = inflater.inflate(R.layout.settings_list_childs, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.settings_text_childs);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.image_settings);

        // setText and setImageResource take the ids directly and resolve them as resources.
        txtTitle.setText(web[position]);
        imageView.setImageResource(imageId[position]);
        return rowView;
    }
}
