/*
 * Shows the subscription list fragment inside this screen's layout, with a Continue button that
 * opens TabBarActivity.
 */
package com.ib.qezyplay.Register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ib.qezyplay.R;
import com.ib.qezyplay.Subscription.Subscription1;
import com.ib.qezyplay.Utils.TabBarActivity;

/**
 * Shown after a sign-up without a subscription: the subscription screen, and Continue to the tabs.
 */
public class FirstSubscription extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_subscription);
        // Subscription1 fills frame_main_view and loads the memberships in its own onResume.
        getFragmentManager().beginTransaction().add(R.id.frame_main_view, new Subscription1()).commit();
        findViewById(R.id.button_subscription_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstSubscription.this, TabBarActivity.class));
                // finish removes this screen from the back stack, so Back from the tabs does not
                // come back here.
                finish();
            }
        });
    }
}
