package com.torlanix.o2oshop.location.area;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

/**
 * Resizes the dialog whenever a group collapses, measuring only the group rows.
 */
public final class GroupCollapseListener implements android.widget.ExpandableListView.OnGroupCollapseListener {

    final CityAreaDialog cityAreaDialog;

    final ExpandableListView listView;

    final CityAreaTreeAdapter adapter;

    final View dialogView;

    final Window window;
    
    public GroupCollapseListener(final CityAreaDialog cityAreaDialog1
            , final ExpandableListView listView1
            , final CityAreaTreeAdapter adapter1
            , final View dialogView1
            , final Window window1) {
        this.cityAreaDialog = cityAreaDialog1;
        this.listView = listView1;
        this.adapter = adapter1;
        this.dialogView = dialogView1;
        this.window = window1;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        // Passing -1 leaves out all child rows, since no group is expanded after this one
        // collapses.
        cityAreaDialog.resizeDialog(cityAreaDialog.context, listView, adapter, dialogView, window, -1);
    }
}
