/*
 * Feeds a RecyclerView with delivery option rows, where each item's temperatureType string decides
 * the row kind. A row can be an option for a temperature, a header for a temperature, a spacer or
 * a fallback. getItemViewType maps the string to a view type number, onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder hands the item to that holder's bind.
 * Option holders capture listener when they are created, so it must be set before rows are built.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;
import com.torlanix.module.shoppingcart.R;

import java.util.ArrayList;
import java.util.List;

public final class DeliveryOptionAdapter extends RecyclerView.Adapter {
    private final boolean showTemperature;
    /**
     * Read only when option holders are created; holders that already exist keep the value they
     * captured.
     */
    OnOptionSelectedListener listener;

    /**
     * Holds the list passed to the constructor, not a copy, so the caller's changes to that list
     * show up here.
     */
    List<DeliveryOptionItem> items;


    public DeliveryOptionAdapter(ArrayList<DeliveryOptionItem> items, boolean showTemperature) {
        this.items = items;
        this.showTemperature = showTemperature;
    }

    @Override
    public final int getItemViewType(int position) {
        // temperatureType must be non-null, or equals throws. Option items carry a
        // TemperatureTypeDef name, and header and spacer items carry the marker strings below.
        String type = items.get(position).temperatureType;

        if (type.equals(TemperatureTypeDef.Normal.name())) {
            return 0;
        } else if (type.equals(TemperatureTypeDef.Freezer.name())) {
            return 1;
        } else if (type.equals(TemperatureTypeDef.Refrigerator.name())) {
            return 2;
        } else if (type.equals("NORMAL_HEAD")) {
            return 3;
        } else if (type.equals("FREEZER_HEAD")) {
            return 4;
        } else if (type.equals("REFRIGERATOR_HEAD")) {
            return 5;
        } else if (type.equals("SPACE")) {
            return 7;
        } else {
            // Any unmatched string, such as an unknown temperature name, gets 6 and a
            // DefaultViewHolder.
            return 6; //DefaultViewType
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view;
        // Headers inflate against parent with attachToRoot false, so their XML layout params
        // apply. Option rows inflate with a null root, and DeliveryOptionItemViewHolder then sets
        // its own layout params.
        if (viewType == 3) { // Normal head
            view = layoutInflater.inflate(R.layout.shoppingcart_delivery_other_option_normal_head_item, parent, false);
            // Headers use the no-op DeliverySpaceViewHolder because all their content comes from
            // the layout.
            return new DeliverySpaceViewHolder(view);
        } else if (viewType == 0) { // Normal item
            view = layoutInflater.inflate(R.layout.shoppingcart_delivery_other_option_item, null);
            return new DeliveryOptionItemViewHolder(view, showTemperature, listener);
        } else if (viewType == 4) { // Freezer head
            view = layoutInflater.inflate(R.layout.shoppingcart_delivery_other_option_freezer_head_item, parent, false);
            return new DeliverySpaceViewHolder(view);
        } else if (viewType == 1) { // Freezer item
            view = layoutInflater.inflate(R.layout.shoppingcart_delivery_other_option_item, null);
            return new DeliveryOptionItemViewHolder(view, showTemperature, listener);
        } else if (viewType == 5) { // Refrigerator head
            view = layoutInflater.inflate(R.layout.shoppingcart_delivery_other_option_refrigerator_head_item, parent, false);
            return new DeliverySpaceViewHolder(view);
        } else if (viewType == 2) { // Refrigerator item
            view = layoutInflater.inflate(R.layout.shoppingcart_delivery_other_option_item, null);
            return new DeliveryOptionItemViewHolder(view, showTemperature, listener);
        } else if (viewType == 7) {
            view = layoutInflater.inflate(R.layout.shopping_cart_other_option_space, null);
            return new DeliverySpaceViewHolder(view);
        } else {
            // The fallback view is a bare TextureView with no layout.
            return new DefaultViewHolder(this, new TextureView(parent.getContext()));
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because every holder created above extends DeliveryOptionViewHolder.
        DeliveryOptionViewHolder vh = (DeliveryOptionViewHolder) holder;
        final DeliveryOptionItem item = items.get(position);
        vh.bind(item);
    }

    public interface OnOptionSelectedListener {
        void onOptionSelected(DeliveryOptionItem item);
    }

}
