/*
 * Binds one sale page and its list position into a view holder.
 */
package com.torlanix.category.newcategory;

import com.torlanix.data.model.salepage.SalePageShort;

public interface SalePageBinder {
    public void bind(SalePageShort salePage, int position);
}
