/*
 * Shows a terms text that the launching intent passes in as HTML, rendered into a single TextView;
 * the extra key is "response", not the one PrivacyPolicy reads.
 */
package com.ib.qezyplay.Conditions;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.ib.qezyplay.R;

public class TermsOfServices extends Activity {
    TextView textView_terms_of_service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.termsofservice);

        textView_terms_of_service = (TextView) findViewById(R.id.text_terms);
        String response_terms   = getIntent().getStringExtra("response");
        // Parsing with Html.fromHtml renders links, bold and paragraphs from the HTML instead of
        // displaying raw tags.
        textView_terms_of_service.setText(Html.fromHtml(response_terms));
    }
}
