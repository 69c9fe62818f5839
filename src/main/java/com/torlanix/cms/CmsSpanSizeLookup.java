/*
 * Gives each row a width from the adapter's view type, so type-6 items sit side by side in
 * CmsView's two-column grid.
 */
package com.torlanix.cms;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class CmsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    RecyclerView.Adapter adapter;

    @Override
    public final int getSpanSize(int position) {
        // Until an adapter is set, every position takes one column.
        if (null == adapter) {
            return 1;
        }

        // view type 6 takes a single column, everything else the full width
        int viewType = adapter.getItemViewType(position);
        switch (viewType) {
            case 6:
                return 1;
            default:
                return 2;
        }
    }
}
