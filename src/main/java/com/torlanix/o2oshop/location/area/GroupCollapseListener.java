/*
 * Resizes the city area dialog whenever a group collapses. It passes -1, so no child rows are
 * added to the height. It keeps the dialog, list, adapter, content view and window that
 * CityAreaDialog.resizeDialog needs.
 */
package com.torlanix.o2oshop.location.area;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

public final class GroupCollapseListener implements android.widget.ExpandableListView.OnGroupCollapseListener {

    final CityAreaDialog cityAreaDialog;

    final ExpandableListView listView;

    final CityAreaTreeAdapter adapter;

    final View dialogView;

    final Window window;
    
    public GroupCollapseListener(final CityAreaDialog cityAreaDialog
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
    public void onGroupCollapse(int groupPosition) {
        // When a row click collapses one group and opens another, this resize runs first, and the
        // expand listener's resize, if registered, then sets the final height.
        cityAreaDialog.resizeDialog(cityAreaDialog.context, listView, adapter, dialogView, window, -1);
    }
}
