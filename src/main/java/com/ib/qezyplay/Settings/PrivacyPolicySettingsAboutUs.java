/*
 * Fetches the privacy policy with AsyncTaskPrivacyPolicy while the view is being created and shows
 * it in a text view, rendered from HTML.
 */
package com.ib.qezyplay.Settings;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ib.qezyplay.AsyncTask.AsyncTaskPrivacyPolicy;
import com.ib.qezyplay.R;

/**
 * Class to load the PrivacyPolicy from Qezy server and disaply it
 * 
 */
public class PrivacyPolicySettingsAboutUs extends Fragment {
    private TextView textView_privacy_policy_about_us;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.privacypolicy, null);
        textView_privacy_policy_about_us = (TextView) view.findViewById(R.id.text_privacy);
        AsyncTaskPrivacyPolicy asyncTaskPrivacyPolicy = new AsyncTaskPrivacyPolicy(getActivity().getApplicationContext());
        try {
            // get() holds view creation until the fetch finishes, and the returned string is
            // parsed as HTML so its markup becomes styled text. Any exception is printed, and the
            // view is returned without the policy text.
            String response_privacy_policy = asyncTaskPrivacyPolicy.execute().get();
            textView_privacy_policy_about_us.setText(Html.fromHtml(response_privacy_policy));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
