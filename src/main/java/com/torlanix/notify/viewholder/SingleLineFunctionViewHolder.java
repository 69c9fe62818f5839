/*
 * Binds a setting item to a row with an icon and a title and sends any tap on the row to
 * SettingClicks with the item's type code, which calls the matching listener callback. Views are
 * looked up once in the constructor. Each bind replaces the row's click listener, so a recycled
 * row reports the type of the item it now shows.
 */
package com.torlanix.notify.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.notify.item.SettingItem;
import com.torlanix.settings.BaseSettingAdapter;
import com.torlanix.settings.SettingAdapter;

/**
 * A row with a title only (privacy, service terms, clear cache, open source notice: type codes 16-19). A tap is reported unless the row was given no listener.
 */
public class SingleLineFunctionViewHolder<T extends SettingItem> extends BaseSettingAdapter.BaseSettingViewHolder<T> {

    private final ImageView icon;
    private final TextView title;
    private final SettingAdapter.SettingAdapterListener listener;

    public SingleLineFunctionViewHolder(View itemView, SettingAdapter.SettingAdapterListener listener) {
        super(itemView);
        this.listener = listener;
        icon = (ImageView) itemView.findViewById(R.id.setting_item_icon);
        title = (TextView) itemView.findViewById(R.id.setting_item_title);
    }

    @Override
    public void bindItem(final T item) {
        icon.setImageResource(item.getIconRes());
        title.setText(item.getTitle());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingClicks.fire(listener, item.getType());
            }
        });
    }
}
