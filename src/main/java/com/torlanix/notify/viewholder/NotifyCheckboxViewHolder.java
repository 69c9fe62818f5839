package com.torlanix.notify.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.notify.item.SettingItem;
import com.torlanix.settings.BaseSettingAdapter;
import com.torlanix.settings.SettingAdapter;

/**
 * An e-mail notification switch (type codes 7-9). The row toggles its switch when tapped, keeps the new state on the item and reports the
 * tap.
 */
public class NotifyCheckboxViewHolder<T extends SettingItem> extends BaseSettingAdapter.BaseSettingViewHolder<T> {

    private final ImageView icon;
    private final TextView title;
    private final TextView subtitle;
    private final CheckBox checkBox;
    private final SettingAdapter.SettingAdapterListener listener;

    public NotifyCheckboxViewHolder(View itemView, SettingAdapter.SettingAdapterListener listener) {
        super(itemView);
        this.listener = listener;
        icon = (ImageView) itemView.findViewById(R.id.setting_item_icon);
        title = (TextView) itemView.findViewById(R.id.setting_item_title);
        subtitle = (TextView) itemView.findViewById(R.id.setting_item_subtitle);
        checkBox = (CheckBox) itemView.findViewById(R.id.setting_item_checkbox);
    }

    @Override
    public void bindItem(final T item) {
        icon.setImageResource(item.getIconRes());
        title.setText(item.getTitle());
        subtitle.setText(item.getSubtitle());
        checkBox.setChecked(item.isChecked());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
                item.setChecked(checkBox.isChecked());
                SettingClicks.fire(listener, item.getType());
            }
        });
    }
}
