/*
 * Shows the About Us menu as a five-row list and, after a session check on each tap, replaces the
 * main frame with the screen for the tapped row: about us, contact us, privacy policy, terms of
 * service or feedback. Labels and icons are parallel arrays of resource IDs given to
 * SettingsAboutUsListAdapter, which reads both at the row's position. Every swap goes on the back
 * stack so Back returns here, while an invalid session logs the user out instead.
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
import com.ib.qezyplay.R;

/**
 * Class to show AboutUs list child items
 * 
 */
public class SettingAboutUsList extends Fragment {
    private SettingsAboutUsListAdapter settingsAboutUsListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settingaboutuslist, null);
        ListView listView = (ListView) view.findViewById(R.id.list_settings_about_us);
        // The label order fixes what each position means in onItemClick, from 0 about us to 4
        // feedback form. Adding or reordering a row needs the matching branch and icon moved with
        // it.
        Integer[] about_us_strings = { R.string.About_us_about_us, R.string.Contact_us_about_us, R.string.Privacy_policy_about_us,
                R.string.Terms_of_service_about_us, R.string.Feedback_form_about_us  };
        // Icons line up index for index with the labels; a shorter array would fail in getView for
        // the rows past its end.
        Integer[] image_about_us = { R.drawable.menu_aboutus, R.drawable.menu_contactus, R.drawable.menu_privacy, R.drawable.menu_terms,
                R.drawable.menu_feedback };

        settingsAboutUsListAdapter = new SettingsAboutUsListAdapter(getActivity(), about_us_strings, image_about_us);
        listView.setAdapter(settingsAboutUsListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A new Login is made on each tap, and it serves both the session check and, when
                // that check fails, LogOut.
                Login login = new Login();
                Boolean sessionValid = login.sessionCheck(getActivity().getApplicationContext(), getActivity());
                if (sessionValid) {
                    // Position 0 goes on the back stack under the name Settings and the other rows
                    // under SettingsFragemnt, so popping the back stack by name treats them
                    // differently.
                    if (position == 0) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        SettingsAboutUs listFragment = new SettingsAboutUs();
                        // replace takes this list out of frame_main_view, and the back-stack entry
                        // restores it when the user presses Back.
                        fragmentTransaction.replace(R.id.frame_main_view, listFragment);
                        fragmentTransaction.addToBackStack("Settings");
                        fragmentTransaction.commit();
                    } else if (position == 1) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        SettingsContactUS listFragment = new SettingsContactUS();
                        fragmentTransaction.replace(R.id.frame_main_view, listFragment);
                        fragmentTransaction.addToBackStack("SettingsFragemnt");
                        fragmentTransaction.commit();
                    } else if (position == 2) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        PrivacyPolicySettingsAboutUs listFragment = new PrivacyPolicySettingsAboutUs();
                        fragmentTransaction.replace(R.id.frame_main_view, listFragment);
                        fragmentTransaction.addToBackStack("SettingsFragemnt");
                        fragmentTransaction.commit();
                    } else if (position == 3) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        TermsOfServiceAboutUS termsFragment = new TermsOfServiceAboutUS();
                        fragmentTransaction.replace(R.id.frame_main_view, termsFragment);
                        fragmentTransaction.addToBackStack("SettingsFragemnt");
                        fragmentTransaction.commit();
                    } else if (position == 4) {
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        SettingsFeedback feedbackFragment = new SettingsFeedback();
                        fragmentTransaction.replace(R.id.frame_main_view, feedbackFragment);
                        fragmentTransaction.addToBackStack("SettingsFragemnt");
                        fragmentTransaction.commit();
                    }
                } else {
                    // No screen opens when the session check fails.
                    login.LogOut(getActivity().getApplicationContext(), getActivity());
                }
            }
        });
        return view;
    }
}
