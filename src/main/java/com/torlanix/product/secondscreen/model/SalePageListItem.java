/*
 * Tag item wrapping a non-null list of sale pages so that a whole list fits in one adapter row;
 * the list is kept by reference and not copied.
 */
package com.torlanix.product.secondscreen.model;

import android.support.annotation.NonNull;

import com.torlanix.data.model.salepage.SalePageNotKeyProperty;
import com.torlanix.product.ProductTag;

import java.util.ArrayList;

public class SalePageListItem implements ProductTag {
    @NonNull
    public ArrayList<SalePageNotKeyProperty> salePages;

    public SalePageListItem(@NonNull ArrayList<SalePageNotKeyProperty> salePages) {
        this.salePages = salePages;
    }
}
