/*
 * Adds nothing to CheckboxViewHolder: the subtitle is rebound from the item on each bind, and taps
 * toggle and report through the inherited listener.
 */
package com.torlanix.notify.viewholder;

import android.view.View;

import com.torlanix.notify.item.SettingItem;
import com.torlanix.settings.SettingAdapter;

/**
 * The SMS promotion switch (type code 20), whose subtitle can change. The row toggles its switch when tapped, keeps the new state on the item and reports the
 * tap.
 */
public class OptionCheckboxViewHolder<T extends SettingItem> extends CheckboxViewHolder<T> {

    public OptionCheckboxViewHolder(View itemView, SettingAdapter.SettingAdapterListener listener) {
        super(itemView, listener);
    }
}
