/*
 * Feeds a list widget one text row per employee, showing each entry's FullName and reporting its
 * Id as the row id. Every position reports the same view type, so rows come from the location item
 * layout, and a holder kept in each row's tag saves repeated findViewById lookups when views are
 * recycled.
 */
package com.torlanix.referee.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.referee.RefereeEmployeeListInfo;

import java.util.ArrayList;

public final class RefereeEmployeeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    ArrayList<RefereeEmployeeListInfo> items;

    public RefereeEmployeeAdapter(Context context, ArrayList<RefereeEmployeeListInfo> objects) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<RefereeEmployeeListInfo>();
        // Holds the caller's list object itself, so changes the caller makes to that list are seen
        // by every later call here; a null list makes getCount throw.
        items = objects;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return items.get(position).Id;
    }

    @Override
    public final int getViewTypeCount() {
        // One type, matching the single value getItemViewType returns, so any recycled row can be
        // reused for any position.
        return 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return TYPE_LOCATION;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TitleHolder titleHolder = null;
        ItemHolder itemHolder = null;
        int type = getItemViewType(position);

        // A fresh row is inflated and its holder tagged only when nothing is recycled; otherwise
        // the holder is read back from the tag.
        if (convertView == null) {
            switch (type) {
                case TYPE_LOCATION:
                    itemHolder = new ItemHolder();
                    convertView = inflater.inflate(AppResources.LayoutResource.referee_location_list_item,
                            parent, false);
                    itemHolder.itemText = (TextView) convertView
                            .findViewById(AppResources.IdResource.referee_location_list_item_text);
                    convertView.setTag(itemHolder);
                    break;

                case TYPE_TITLE:
                    titleHolder = new TitleHolder();
                    convertView = inflater.inflate(AppResources.LayoutResource.referee_location_list_item_title,
                            parent, false);
                    titleHolder.titleText = (TextView) convertView
                            .findViewById(AppResources.IdResource.referee_location_list_item_title);
                    convertView.setTag(titleHolder);
                    break;
            }

        } else {
            switch (type) {
                case TYPE_LOCATION:
                    itemHolder = (ItemHolder) convertView.getTag();
                    break;

                case TYPE_TITLE:
                    titleHolder = (TitleHolder) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case TYPE_LOCATION:
                // Rebinds the text on every call, since a recycled row still shows the name from
                // its previous position.
                itemHolder.itemText.setText(items.get(position).FullName);
                break;
            case TYPE_TITLE:
                titleHolder.titleText.setText(items.get(position).FullName);
                break;
        }
        return convertView;
    }

    /**
     * Caches the row's text view so binding skips a lookup.
     */
    static final class ItemHolder {
        TextView itemText;
    }

    static final class TitleHolder {
        TextView titleText;
    }

    private static final int TYPE_LOCATION = 0x01;
    private static final int TYPE_TITLE = 0x00;
}
