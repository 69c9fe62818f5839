/*
 * Callback that view holders use to report a clicked theme item and its position.
 */
package com.torlanix.shophome;

import com.torlanix.shopapp.theme.item.ThemeItem;

public interface ItemClickListener {

    void onItemClick(ThemeItem item, int position);
}
