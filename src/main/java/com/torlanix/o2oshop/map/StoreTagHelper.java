/*
 * Turns a store's feature flags into label views appended to a StackLayout. It collects string ids
 * in a fixed order (pickup, credit card, wifi, parking), then builds one TextView per id, with red
 * text and its own background for pickup and grey text for the rest.
 */
package com.torlanix.o2oshop.map;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.ui.StackLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides tag management for o2o store
 */
public final class StoreTagHelper {

    /**
     * Adds a tag view to the layout for each feature the store offers.
     */
    public final void addTags(Context context, StackLayout layoutTag, final LocationListDataList l) {
        List<Integer> tags = new ArrayList<>();
        // Credit card, wifi and parking count only when equal to 1, so 0 or 2 add no tag.
        if (l.getIsAvailableLocationPickup()) {
            tags.add(AppResources.AppStringIds.storedetail_locationpickup);
        }
        if (l.getCreditCard() == 1) {
            tags.add(AppResources.AppStringIds.storedetail_creditcard);
        }
        if (l.getWifi() == 1) {
            tags.add(AppResources.AppStringIds.storedetail_wifi);
        }
        if (l.getParking() == 1) {
            tags.add(AppResources.AppStringIds.storedetail_parking);
        }
        // All tags share one params object, each sized to its text.
        StackLayout.ChildLayoutParams layoutParams = new StackLayout.ChildLayoutParams(StackLayout.ChildLayoutParams.WRAP_CONTENT,
                StackLayout.ChildLayoutParams.WRAP_CONTENT);
        for (int tag : tags) {
            TextView txtTag = new TextView(context);
            // The string id is both the text shown and the check that picks the pickup style.
            if (tag == AppResources.AppStringIds.storedetail_locationpickup) {
                txtTag.setTextColor(Color.parseColor("#ff5353"));
                txtTag.setBackgroundResource(AppResources.DrawableResource.store_locationpickup_tag);
            } else {
                txtTag.setTextColor(Color.parseColor("#595959"));
                txtTag.setBackgroundResource(AppResources.DrawableResource.store_other_tag);
            }
            txtTag.setText(tag);
            // The size is in scaled pixels, TextView's default unit.
            txtTag.setTextSize(12);
            txtTag.setLayoutParams(layoutParams);
            layoutTag.addView(txtTag);
        }
    }
}
