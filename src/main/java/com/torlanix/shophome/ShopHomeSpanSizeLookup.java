/*
 * Gives each shop home grid row a span width based on the adapter's view type code. With a span
 * count of six, 3 places two items per row, 2 places three per row, and 6 fills a whole row.
 */
package com.torlanix.shophome;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class ShopHomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public RecyclerView.Adapter adapter;

    @Override
    public int getSpanSize(int position) {
        // Returns a span of 1 until the adapter field is assigned or while the adapter is empty.
        if (adapter == null) {
            return 1;
        }
        if (adapter.getItemCount() == 0) {
            return 1;
        }
        int viewType = adapter.getItemViewType(position);
        // These cases match the two-column and three-column seat maps in ThemeItemDecoration.
        switch (viewType) {
            case 1011:
            case 1007:
                return 3;
            case 1006:
                return 2;
            default:
                return 6;
        }
    }
}
