/*
 * Shows a policy text that the launching intent passes in as HTML under the extra key
 * "response_privacy", rendered into a single TextView.
 */
package com.ib.qezyplay.Conditions;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.ib.qezyplay.R;

public class PrivacyPolicy extends Activity {

    TextView textView_privacy_policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacypolicy);

        textView_privacy_policy = (TextView) findViewById(R.id.text_privacy);
        String response_p_p = getIntent().getStringExtra("response_privacy");
        // Html.fromHtml turns the markup into styled text, so tags in the extra are rendered
        // rather than shown literally; the caller must put the HTML under exactly this key.
        textView_privacy_policy.setText(Html.fromHtml(response_p_p));
    }
}
