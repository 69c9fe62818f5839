/*
 * Read-only helper over a SalePageWrapper that reports shipping type labels and the sizes of its
 * shipping type and pay profile lists. Every call rereads the wrapper's lists, so results follow
 * any later change to the wrapper.
 */
package com.torlanix.salepage.shipping;

import com.torlanix.data.model.salepage.SalePageShippingType;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

public final class SalePageShippingInfo {
    public SalePageWrapper salePageWrapper;

    public SalePageShippingInfo(SalePageWrapper salePageWrapper) {
        this.salePageWrapper = salePageWrapper;
    }

    /**
     * index must be within 0 to getShippingTypeCount() minus one, or the List lookup throws
     * IndexOutOfBoundsException.
     */
    public final String getShippingDisplayString(int index) {
        SalePageShippingType shippingType = this.salePageWrapper.getShippingTypeList().get(index);

        return shippingType.DisplayString;
    }

    public final int getPayProfileTypeCount() {
        return this.salePageWrapper.getPayProfileTypeDefList().size();
    }

    public final int getShippingTypeCount() {
        return this.salePageWrapper.getShippingTypeList().size();
    }
}
