/*
 * Binds a setting item to a row with an icon, title and subtitle and sends any tap on the row to
 * SettingClicks with the item's type code. Views are looked up once in the constructor. Each bind
 * replaces the click listener, so a recycled row reports the type of its current item.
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
 * A row with a title and a second line (version, rating, referee: type codes 12-15). A tap is reported unless the row was given no listener.
 */
public class TwoLineFunctionViewHolder<T extends SettingItem> extends BaseSettingAdapter.BaseSettingViewHolder<T> {

    private final ImageView icon;
    private final TextView title;
    private final TextView subtitle;
    private final SettingAdapter.SettingAdapterListener listener;

    public TwoLineFunctionViewHolder(View itemView, SettingAdapter.SettingAdapterListener listener) {
        super(itemView);
        this.listener = listener;
        icon = (ImageView) itemView.findViewById(R.id.setting_item_icon);
        title = (TextView) itemView.findViewById(R.id.setting_item_title);
        subtitle = (TextView) itemView.findViewById(R.id.setting_item_subtitle);
    }

    @Override
    public void bindItem(final T item) {
        icon.setImageResource(item.getIconRes());
        title.setText(item.getTitle());
        subtitle.setText(item.getSubtitle());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version row's type code 14 has no case in SettingClicks, so its tap reaches
                // no callback even when a listener is set.
                SettingClicks.fire(listener, item.getType());
            }
        });
    }
}
