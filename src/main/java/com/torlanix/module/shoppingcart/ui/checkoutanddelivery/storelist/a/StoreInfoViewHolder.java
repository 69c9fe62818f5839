/*
 * Shows one store's title, address and opening hours in a list row. The constructor looks up four
 * text views once, and bind unwraps a ValueProvider holding a LocationList and writes its fields
 * into those views.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.a;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.LocationList;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.b.ValueProvider;

public final class StoreInfoViewHolder extends BindableViewHolder {

    private final TextView titleView;
    private final TextView addressView;
    private final TextView normalTimeView;
    private final TextView weekendTimeView;

    @Override
    public final void bind(Object dataHolder) {
        // The argument must be a ValueProvider whose get returns a LocationList, such as
        // LocationItem; any other object makes this cast throw ClassCastException.
        LocationList location = ((ValueProvider<LocationList>) dataHolder).get();
        // The title string resource is used as a format pattern, with the city name as first
        // argument and the store name as second.
        titleView.setText(String.format(itemView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_store_title), location.getCityName(), location.getName()));
        addressView.setText(location.getAddress());
        // Label and time are joined by plain concatenation, so any separator must already be in
        // the label resource.
        normalTimeView.setText(itemView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_store_normal_time) + location.getNormalTime());
        weekendTimeView.setText(itemView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_store_weekend_time) + location.getWeekendTime());
    }

    public StoreInfoViewHolder(View itemView) {
        super(itemView);
        // Lookups run once per holder, so bind can be called again on a recycled row without
        // searching the layout.
        titleView = itemView.findViewById(ShoppingCartResources.IdRes2.store_info_name);
        addressView = itemView.findViewById(ShoppingCartResources.IdRes2.store_info_address);
        normalTimeView = itemView.findViewById(ShoppingCartResources.IdRes2.store_info_normal_time);
        weekendTimeView = itemView.findViewById(ShoppingCartResources.IdRes2.store_info_weekend_time);
    }
}
