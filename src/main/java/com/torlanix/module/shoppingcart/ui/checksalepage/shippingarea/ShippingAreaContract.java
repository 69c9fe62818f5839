/*
 * Contract for the shipping area picker: the presenter pushes the area list and current selection
 * into the view, and a chosen area is reported through Listener.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.shippingarea;

import com.torlanix.data.model.shoppingcart.v4.ShippingArea;

import java.util.List;

public interface ShippingAreaContract {

    interface View2 {
        void setAreaList(List<ShippingArea> areaList);

        void setSelectedArea(ShippingArea area);
    }

    interface Presenter {

        void attachView(ShippingAreaContract.View2 view);

        void selectArea(ShippingArea area);
    }

    interface Listener {
        void onAreaSelected(ShippingArea area);
    }

}
