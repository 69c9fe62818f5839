/*
 * A view holder with no views of its own and no bind logic; it only wraps the inflated divider
 * row.
 */
package com.torlanix.notify.viewholder;

import android.view.View;

import com.torlanix.settings.BaseSettingAdapter;

/**
 * The line between the notification switches and the other settings (type code 10).
 */
public class DividerViewHolder extends BaseSettingAdapter.BaseSettingViewHolder {

    public DividerViewHolder(View itemView) {
        super(itemView);
    }
}
