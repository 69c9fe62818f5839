/*
 * Feeds a list widget referee location entries, mixing heading rows and selectable location rows
 * in one list. Which positions are headings depends on the position, on the LBS feature flag and
 * location being enabled, and on the extraRowVisible flag passed to setLocations. Each row's
 * holder implements RowBinder, so getView inflates by type once and then binds through the holder
 * without switching again. The row at selectedPosition gets a white background.
 */
package com.torlanix.referee.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.FeatureFlags;
import com.torlanix.data.model.referee.RefereeLocationListInfo;
import com.torlanix.module.base.location.LocationProvider;

import java.util.ArrayList;

public final class RefereeLocationAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    int selectedPosition;
    ArrayList<RefereeLocationListInfo> locations;
    private LocationProvider featureSettings;
    /**
     * Static, so it is shared by every adapter instance: setLocations on one changes the heading
     * positions of all.
     */
    private static boolean extraRowVisible;

    public RefereeLocationAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        locations = new ArrayList<>();
        featureSettings = LocationProvider.getInstance();
     }

    public final void setLocations(ArrayList<RefereeLocationListInfo> objects,
                                   boolean extraRowVisible) {
        // Keeps the caller's list object itself; notifyDataSetChanged makes the list redraw with
        // the new rows and heading rule.
        locations = objects;
        RefereeLocationAdapter.extraRowVisible = extraRowVisible;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return locations.size();
    }

    @Override
    public final Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return locations.get(position).Id;
    }

    @Override
    public final int getViewTypeCount() {
        // Two types let the list recycle heading and location rows separately, which keeps the tag
        // cast in getView matching the layout.
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        int result;

        // Example with LBS and location both on: if extraRowVisible is false, positions 0 and 2
        // are headings and 1, 3, 4 are locations; if true, only 0 is a heading. Otherwise only
        // position 0 is a heading.
        if (FeatureFlags.hasLbs() && LocationProvider.isLocationEnabled()) {
            if (position == 0) {
                result = TYPE_TITLE;
            }else if (position == 2 && extraRowVisible==false) {
                result = TYPE_TITLE;
            } else {
                result = TYPE_LOCATION;
            }
        } else {
            if (position == 0) {
                result = TYPE_TITLE;
            } else {
                result = TYPE_LOCATION;
            }
        }

        return result;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RowBinder holder = null;
        int type = getItemViewType(position);

        if (convertView == null) {
            switch (type) {
                case TYPE_TITLE:
                    holder = new TitleViewHolder();
                    convertView =
                            inflater.inflate(AppResources.LayoutResource.referee_location_list_item_title, parent,
                                    false);
                    ((TitleViewHolder) holder).titleText = (TextView) convertView
                            .findViewById(AppResources.IdResource.referee_location_list_item_title);
                    convertView.setTag(holder);
                    break;
                case TYPE_LOCATION:
                    holder = new ItemViewHolder();
                    convertView =
                            inflater.inflate(AppResources.LayoutResource.referee_location_list_item, parent,
                                    false);
                    ((ItemViewHolder) holder).nameText = (TextView) convertView
                            .findViewById(AppResources.IdResource.referee_location_list_item_text);
                    ((ItemViewHolder) holder).rowLayout = (RelativeLayout) convertView
                            .findViewById(AppResources.IdResource.referee_item_layout);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            // Works because recycling is per view type, so the tag holds the holder made for this
            // row's type.
            holder = (RowBinder) convertView.getTag();
        }

        // Heading rows also receive a location entry and show its Name; they ignore both
        // positions.
        holder.bindRow(locations.get(position), position, selectedPosition);

        return convertView;
    }

    interface RowBinder {
        void bindRow(RefereeLocationListInfo location, int position, int selectedPosition);
    }

    static final class TitleViewHolder implements RowBinder {
        TextView titleText;

        @Override
        public final void bindRow(RefereeLocationListInfo location, int position, int selectedPosition) {
            titleText.setText(location.Name);
        }
    }

    static final class ItemViewHolder implements RowBinder {
        TextView nameText;
        RelativeLayout rowLayout;

        @Override
        public final void bindRow(RefereeLocationListInfo location, int position, int selectedPosition) {
            nameText.setText(location.Name);
            // Clears the background when not selected, since a recycled row may still be white.
            // selectedPosition starts at 0, which is always a heading, so no location is
            // highlighted until it is set.
            rowLayout.setBackgroundColor(position == selectedPosition ? Color.WHITE : Color.TRANSPARENT);

        }
    }

    private static final int TYPE_LOCATION = 0x01;
    private static final int TYPE_TITLE = 0x00;
}
