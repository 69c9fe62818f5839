/*
 * Defines the base adapter for settings lists, whose view holders are typed by a SettingItem
 * subclass and receive one item through bindItem, which does nothing unless a subclass overrides
 * it.
 */
package com.torlanix.settings;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.notify.item.SettingItem;

public abstract class BaseSettingAdapter
        extends RecyclerView.Adapter<BaseSettingAdapter.BaseSettingViewHolder> {

    public static abstract class BaseSettingViewHolder<T extends SettingItem>
            extends RecyclerView.ViewHolder {

        public BaseSettingViewHolder(View itemView) {
            super(itemView);
        }

        public void bindItem(T item) {
        }
    }
}
