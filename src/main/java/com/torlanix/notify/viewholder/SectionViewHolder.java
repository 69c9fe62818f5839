/*
 * Shows only the item's title. The view is looked up once in the constructor, and binding sets no
 * click listener, so tapping a section row reports nothing.
 */
package com.torlanix.notify.viewholder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.notify.item.SettingItem;
import com.torlanix.settings.BaseSettingAdapter;

/**
 * A section's title row (type codes 0, 6 and 11).
 */
public class SectionViewHolder<T extends SettingItem> extends BaseSettingAdapter.BaseSettingViewHolder<T> {

    private final TextView title;

    public SectionViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.setting_item_title);
    }

    @Override
    public void bindItem(T item) {
        title.setText(item.getTitle());
    }
}
