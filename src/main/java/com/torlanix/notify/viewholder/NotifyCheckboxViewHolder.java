/*
 * Adds nothing to CheckboxViewHolder: it takes the same view and listener, so its rows bind,
 * toggle and report taps exactly as that class does.
 */
package com.torlanix.notify.viewholder;

import android.view.View;

import com.torlanix.notify.item.SettingItem;
import com.torlanix.settings.SettingAdapter;

/**
 * An e-mail notification switch (type codes 7-9). The row toggles its switch when tapped, keeps the new state on the item and reports the
 * tap.
 */
public class NotifyCheckboxViewHolder<T extends SettingItem> extends CheckboxViewHolder<T> {

    public NotifyCheckboxViewHolder(View itemView, SettingAdapter.SettingAdapterListener listener) {
        super(itemView, listener);
    }
}
