/*
 * Empty holder: it passes null instead of the given listener to its base, never registers itself
 * for clicks, and its bind and onClick do nothing.
 */
package com.torlanix.m.shophome;

import android.view.View;

import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.shopapp.theme.item.ThemeItem;

public final class PlaceholderViewHolder extends ThemeAdapter.ThemeViewHolder<ThemeItem> implements View.OnClickListener {

    public PlaceholderViewHolder(View itemView, ItemClickListener listener) {
        super(itemView, null);
    }

    @Override
    public void bind(ThemeItem data, int position) {
    }

    @Override
    public void onClick(View v) {
    }
}
