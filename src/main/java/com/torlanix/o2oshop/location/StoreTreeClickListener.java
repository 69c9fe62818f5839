/*
 * Opens the city/area picker when the store-count header is tapped, using the fragment's
 * cityAreaList, storeId and storeType. A CityAreaDialog holds that data, and nothing opens when
 * its list is null or empty. Otherwise an AlertDialog is shown and stored in
 * CityAreaDialog.sharedDialog, so CityAreaDialog.dismissDialog can close it when a
 * NewStoreTreeEvent arrives. The dialog's window content becomes the store-tree layout, an
 * expandable list inside it gets a CityAreaTreeAdapter, and the expand and collapse listeners
 * receive the same dialog, list, adapter, layout and window. The dialog is then sized, and the
 * list scrolls to the entry for the current storeId and storeType.
 */
package com.torlanix.o2oshop.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import com.torlanix.AppResources;
import com.torlanix.o2oshop.location.area.CityAreaDialog;
import com.torlanix.o2oshop.location.area.CityAreaTreeAdapter;
import com.torlanix.o2oshop.location.area.GroupCollapseListener;
import com.torlanix.o2oshop.location.area.GroupExpandListener;

final class StoreTreeClickListener implements View.OnClickListener {
    final LocationListFragment fragment;
    StoreTreeClickListener(LocationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reads the fragment's fields directly. The listener is only attached in loadCityAreas
        // after cityAreaList has arrived, so the list is set by the time of a tap.
        CityAreaDialog dialog = new CityAreaDialog(fragment.context,
                fragment.cityAreaList, fragment.storeId, fragment.storeType);
        if(dialog.root.getCityAreaListData().getLists() == null ||
                dialog.root.getCityAreaListData().getLists().size() == 0) {
            return;
        }

        AlertDialog alertDialog = new AlertDialog.Builder(dialog.context).create();
        alertDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window content is set, because AlertDialog installs its
        // own layout when first shown and would replace a view set earlier.
        alertDialog.show();
        CityAreaDialog.sharedDialog.dialog = alertDialog;

        View layout = LayoutInflater.from(dialog.context).inflate(
                AppResources.LayoutResource.store_tree_layout, null);
        Window window = alertDialog.getWindow();
        window.setContentView(layout);

        ExpandableListView expandableListView = (ExpandableListView) window.findViewById(
                AppResources.IdResource.store_tree_expandable_list);
        CityAreaTreeAdapter listViewAdapter = new CityAreaTreeAdapter(dialog.context,
                dialog.root, dialog.storeId, dialog.storeType);
        // The adapter's inflater and list view are set before notifyDataSetChanged and before the
        // list receives the adapter.
        listViewAdapter.inflater = (LayoutInflater)
                dialog.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        listViewAdapter.listView = expandableListView;
        listViewAdapter.notifyDataSetChanged();
        expandableListView.setAdapter(listViewAdapter);

        expandableListView.setOnGroupExpandListener(new GroupExpandListener(
                dialog, expandableListView, listViewAdapter, layout, window));
        expandableListView.setOnGroupCollapseListener(new GroupCollapseListener(
                dialog, expandableListView, listViewAdapter, layout, window));
        dialog.resizeDialog(dialog.context, expandableListView, listViewAdapter, layout, window, -1);
        CityAreaDialog.scrollToStore(expandableListView, listViewAdapter, dialog.storeId, dialog.storeType);
    }
}
