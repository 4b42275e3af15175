/*
 * Feeds an expandable list in which each group is a Bouquets and its children are that bouquet's
 * Channels, shown as checkboxes. The ticked children are kept in MyAppData.BouqHashmap, which maps
 * each group position to the list of ticked child positions. The same ticks are also kept by name
 * in MyAppData.channels_profile_add. getChildView expects BouqHashmap to hold a list for every
 * group it draws, and each group's getItems() to be non-null. Without either, the lookups return
 * null and the calls on them throw.
 */
package com.ib.qezyplay.Profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ib.qezyplay.R;
import com.ib.qezyplay.Utils.MyAppData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BoquetExpandablelist extends BaseExpandableListAdapter{

    private Context context;
    private ArrayList<Bouquets> groups;
    /**
     * Scratch field, reset on each getChildView call and then pointed at the stored list when a
     * tick changes.
     */
    private List<Integer> list = null;

    public BoquetExpandablelist(Context context, ArrayList<Bouquets> groups) {
        System.err.println(context);
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getItems() is null until setItems is called on the Bouquets, so every group must have
        // its channel list set before the list is drawn.
        ArrayList<Channels> chList = groups.get(groupPosition).getItems();
        return chList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        ArrayList<Channels> chList = groups.get(groupPosition).getItems();
        return chList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which shift if groups change, so hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        Bouquets group = (Bouquets) getGroup(groupPosition);
        // convertView is reused when Android passes back a row that has scrolled away; a new row
        // is inflated only when there is none.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.profileex1child, null);

        }
        TextView tv = (TextView) convertView.findViewById(R.id.profile_bouq_name);
        tv.setText(group.getStr_b_name());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final Channels child = (Channels) getChild(groupPosition, childPosition);
        // This is the same map object as MyAppData.BouqHashmap, so changes to its lists are
        // visible to every reader at once.
        final HashMap<Integer, List<Integer>> bHashMap = MyAppData.BouqHashmap;
        list = new ArrayList<>();

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.profileex2child, null);

        }

        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.channelradiobtn);

        checkBox.setText(child.getChannel_name_profile().toString());
        // A recycled row still has the listener of the child it showed before; it is dropped
        // first, so setting this child's state does not change that child's selection.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(child.getState());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a change from the stored selection gets through this guard: a check or an
                // uncheck by the user, not the setChecked below that shows the stored state.
                if (b != bHashMap.get(groupPosition).contains(childPosition)) {
                    // The list taken from the map is changed in place. Example: ticking child 3 in
                    // group 2 adds 3 to BouqHashmap.get(2) and adds the channel name to
                    // channels_profile_add; unticking removes both.
                    list = bHashMap.get(groupPosition);
                    if (b) {
                        list.add(childPosition);
                        // Names serve as the key in channels_profile_add, so a name appears there
                        // at most once however many bouquets it is ticked in.
                        if (!MyAppData.channels_profile_add.contains(child.getChannel_name_profile().toString())) {
                            MyAppData.channels_profile_add.add(child.getChannel_name_profile().toString());
                        }
                    } else {

                        if (MyAppData.channels_profile_add.contains(child.getChannel_name_profile().toString())) {
                            MyAppData.channels_profile_add.remove(child.getChannel_name_profile().toString());
                        }
                        // The Integer cast makes remove match by value, not by index: for [5, 0],
                        // remove((Integer) 0) leaves [5], while remove(0) would leave [0].
                        list.remove((Integer) childPosition);


                    }
                    // Puts back the same list and assigns the same map, so these two lines change
                    // no references.
                    bHashMap.put(groupPosition, list);
                    MyAppData.BouqHashmap = bHashMap;
                }
            }
        });

        // The check state stored in the map wins over Channels.getState(); setting it runs the
        // listener, whose guard then finds nothing changed.
        List<Integer> checkedPositions = bHashMap.get(groupPosition);

        if (checkedPositions.contains(childPosition)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets clicks on child rows reach the list's child click handling.
        return true;
    }


}
