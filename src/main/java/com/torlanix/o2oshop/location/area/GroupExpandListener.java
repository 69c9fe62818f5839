/*
 * Resizes the city area dialog whenever a group expands. It passes the expanded position so
 * resizeDialog adds that group's child rows to the group rows and the content view.
 */
package com.torlanix.o2oshop.location.area;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

public final class GroupExpandListener implements android.widget.ExpandableListView.OnGroupExpandListener {

    final CityAreaDialog cityAreaDialog;

    final ExpandableListView listView;

    final CityAreaTreeAdapter adapter;

    final View dialogView;

    final Window window;

    public GroupExpandListener(final CityAreaDialog cityAreaDialog
            , final ExpandableListView listView
            , final CityAreaTreeAdapter adapter
            , final View dialogView
            , final Window window) {
        this.cityAreaDialog = cityAreaDialog;
        this.listView = listView;
        this.adapter = adapter;
        this.dialogView = dialogView;
        this.window = window;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Only the newly expanded group's children are counted, together with every group row and
        // the dialog view, and the total is capped at 400 dp.
        cityAreaDialog.resizeDialog(cityAreaDialog.context, listView, adapter, dialogView, window, groupPosition);
    }
}
