/*
 * Wraps one LocationList so store list rows can read it back through the raw ValueProvider get
 * method.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.b;

import com.torlanix.data.model.shoppingcart.v4.LocationList;

public final class LocationItem implements ValueProvider {

    @Override
    public final Object get() {
        return location;
    }

    private LocationList location;

    public LocationItem(LocationList location) {
        this.location = location;
    }
}
