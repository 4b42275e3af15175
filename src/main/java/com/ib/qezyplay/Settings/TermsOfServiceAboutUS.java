/*
 * Shows the terms-of-service text: it runs AsyncTaskTermsOfService, waits for its string result
 * and renders it into the text view as HTML.
 */
package com.ib.qezyplay.Settings;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ib.qezyplay.AsyncTask.AsyncTaskTermsOfService;
import com.ib.qezyplay.R;

public class TermsOfServiceAboutUS extends Fragment {

    TextView textView_tos_about_us;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.termsofservice, null);

        textView_tos_about_us = (TextView) view.findViewById(R.id.text_terms);

        AsyncTaskTermsOfService asyncTaskTermsOfService = new AsyncTaskTermsOfService(getActivity().getApplicationContext());

        try
        {
            // get() waits for the task before the view is returned; if it throws, the text view
            // keeps whatever the layout gave it.
            String response_tos = asyncTaskTermsOfService.execute().get();
            textView_tos_about_us.setText(Html.fromHtml(response_tos));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return view;
    }

}
