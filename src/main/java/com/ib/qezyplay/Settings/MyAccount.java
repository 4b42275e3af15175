/*
 * Shows the account settings menu as a list and, after a session check on each tap, swaps the main
 * frame for the screen that matches the tapped row. Labels and icons come from two parallel arrays
 * of resource IDs handed to MyAccountListAdapter, so the list position is also the index into both
 * arrays. Each swap is added to the back stack, so Back returns to this list, while an invalid
 * session logs the user out instead.
 */
package com.ib.qezyplay.Settings;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ib.qezyplay.Login.Login;
import com.ib.qezyplay.MyProfile.MyProfile;
import com.ib.qezyplay.R;
import com.ib.qezyplay.ResetPass.ChangeEmail;
import com.ib.qezyplay.ResetPass.RestPassWord;

/**
 * Class to show Settings list child items
 * 
 */
public class MyAccount extends Fragment {
    private MyAccountListAdapter myAccountListAdapter;
    private Boolean sessionValid;
    private Login login;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.myaccount, null);
        ListView listView = (ListView) view.findViewById(R.id.list_my_account);
        login = new Login();
        // Row labels by position: 0 profile, 1 subscription, 2 change password. This order must
        // match the branches in onItemClick and the icon array below, since both are indexed by
        // the same position.
        Integer[] my_account_strings = { R.string.my_account_my_profile, R.string.my_account_my_subscription, R.string.my_account_change_password };
        // Icons are in the same order as the labels; the adapter reads both arrays at each
        // position, so they need equal length.
        Integer[] imageId_my_account = { R.drawable.about, R.drawable.my_subscriptions, R.drawable.change_password };

        myAccountListAdapter = new MyAccountListAdapter(getActivity(), my_account_strings, imageId_my_account);
        listView.setAdapter(myAccountListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The session is checked at tap time, so a session that ended while the menu was
                // open leads to LogOut instead of navigation.
                sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                if (sessionValid) {
                    if (position == 0) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        MyProfile listFragment = new MyProfile();
                        // replace removes the fragment in frame_main_view, this list included, and
                        // shows the chosen screen; addToBackStack under the name SettingsFragemnt
                        // lets Back undo the swap and bring the list back.
                        fragmentTransaction.replace(R.id.frame_main_view, listFragment);
                        fragmentTransaction.addToBackStack("SettingsFragemnt");
                        fragmentTransaction.commit();
                    } else if (position == 1) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        MySubscription listFragment = new MySubscription();
                        fragmentTransaction.replace(R.id.frame_main_view, listFragment);
                        fragmentTransaction.addToBackStack("SettingsFragemnt");
                        fragmentTransaction.commit();
                    } else if (position == 2) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        RestPassWord listFragment = new RestPassWord();
                        fragmentTransaction.replace(R.id.frame_main_view, listFragment);
                        fragmentTransaction.addToBackStack("SettingsFragemnt");
                        fragmentTransaction.commit();
                    } else if (position == 3) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        ChangeEmail listFragment = new ChangeEmail();
                        fragmentTransaction.replace(R.id.frame_main_view, listFragment);
                        fragmentTransaction.addToBackStack("SettingsFragemnt");
                        fragmentTransaction.commit();
                    }
                } else {
                    // No screen is opened when the session is invalid.
                    login.LogOut(getActivity().getApplicationContext(), getActivity());
                }

            }

        });

        return view;

    }

}
