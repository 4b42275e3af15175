/*
 * Fragment that, on every resume, asks the server for the memberships of the stored "oldid" user
 * and shows one line per membership. The status text and the hint reflect whether any were found.
 * Views are looked up once in onCreateView and reused by each onResume.
 */
package com.ib.qezyplay.Subscription;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ib.qezyplay.AsyncTask.AsyncTaskSubscription;
import com.ib.qezyplay.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The subscription screen: the user's memberships from the server, or that there is none.
 */
public class Subscription1 extends Fragment {
    private TextView status;
    private TextView hint;
    private ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription, container, false);
        status = (TextView) view.findViewById(R.id.text_subscription_status);
        hint = (TextView) view.findViewById(R.id.text_subscription_hint);
        list = (ListView) view.findViewById(R.id.list_subscriptions);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<String> memberships = new ArrayList<>();
        String userId = getActivity().getSharedPreferences("com.ib.qezyplay", Context.MODE_PRIVATE).getString("oldid", "");
        try {
            // get() waits for the task's result; a null body makes the JSONObject constructor
            // throw, and the catch leaves the list empty.
            JSONObject answer = new JSONObject(new AsyncTaskSubscription(getActivity()).execute(userId).get());
            // Only status "1" counts as success; any other value leaves the list empty.
            if (answer.getString("status").equals("1")) {
                JSONArray data = answer.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject m = data.getJSONObject(i);
                    // A membership with id 3 and status active gives "Plan 3 (active)" and a
                    // second line "From <startdate> to <enddate>"; an entry missing a field
                    // throws, keeping the lines added before it.
                    memberships.add("Plan " + m.getString("membership_id") + " (" + m.getString("status") + ")\nFrom "
                            + m.getString("startdate") + " to " + m.getString("enddate"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also runs after any failure, so an error shows as not subscribed, with the hint visible.
        status.setText(memberships.isEmpty() ? "You are not subscribed" : "Your subscriptions");
        hint.setVisibility(memberships.isEmpty() ? View.VISIBLE : View.GONE);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, memberships));
    }
}
