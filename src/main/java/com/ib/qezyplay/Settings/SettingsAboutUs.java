/*
 * Fetches the About Us HTML with AsyncTaskAboutUs during view creation and shows it in a text
 * view, handing img tags to URLImageParser.
 */
package com.ib.qezyplay.Settings;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ib.qezyplay.AsyncTask.AsyncTaskAboutUs;
import com.ib.qezyplay.R;

/**
 * Class to load the AboutUS from Qezy server and disaply it
 * 
 */
public class SettingsAboutUs extends Fragment {
    private TextView textView_about_us;
    private String LOGTAG = "AboutUS";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aboutus, null);
        textView_about_us = (TextView) view.findViewById(R.id.aboutus);

        AsyncTaskAboutUs asyncTaskAboutUs = new AsyncTaskAboutUs(getActivity().getApplicationContext());
        try {
            // get() holds view creation until the fetch returns, so the text is ready before the
            // view is returned.
            String response_about_us = asyncTaskAboutUs.execute().get();
            new ImageLoaders(getActivity().getApplicationContext());
            // The text is set twice: first rendered with Html's default image handling, then
            // replaced by a rendering whose image getter is URLImageParser, which Html calls for
            // each img tag; the null tag handler leaves unknown tags to Html.
            textView_about_us.setText(Html.fromHtml(response_about_us));
            URLImageParser urlParser = new URLImageParser(textView_about_us,getActivity().getApplicationContext());
            Spanned htmlSpan = Html.fromHtml(response_about_us, urlParser, null);
            textView_about_us.setText(htmlSpan);
        } catch (Exception e) {
            // Any exception from the fetch or the rendering is printed, and the view is returned
            // with whatever text was already set.
            e.printStackTrace();
        }
        return view;
    }
}
