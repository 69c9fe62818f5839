/*
 * Supplies a RecyclerView with one row per SettingItem, using each item's getType value as the
 * view type and building the matching holder for it. Several view types share a layout and a
 * holder class, so the type number mostly decides which layout is inflated and whether the holder
 * gets the click listener. Holders receive the adapter's listener at creation, and rows are filled
 * by passing each item to the holder's bindItem.
 */
package com.torlanix.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.notify.item.SettingItem;
import com.torlanix.notify.viewholder.CheckboxViewHolder;
import com.torlanix.notify.viewholder.DividerViewHolder;
import com.torlanix.notify.viewholder.NotifyCheckboxViewHolder;
import com.torlanix.notify.viewholder.OptionCheckboxViewHolder;
import com.torlanix.notify.viewholder.SectionViewHolder;
import com.torlanix.notify.viewholder.SingleLineFunctionViewHolder;
import com.torlanix.notify.viewholder.TwoLineFunctionViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SettingAdapter extends BaseSettingAdapter {

    /**
     * Sixteen numbered click callbacks; which row calls which callback is decided by the holder
     * classes that receive this listener, not by the adapter.
     */
    public interface SettingAdapterListener {
        void onSettingClick1();

        void onSettingClick2();

        void onSettingClick3();

        void onSettingClick4();

        void onSettingClick5();

        void onSettingClick6();

        void onSettingClick7();

        void onSettingClick8();

        void onSettingClick9();

        void onSettingClick10();

        void onSettingClick11();

        void onSettingClick12();

        void onSettingClick13();

        void onSettingClick14();

        void onSettingClick15();

        void onSettingClick16();
    }

    /**
     * Backs every adapter query; nothing here calls the notify methods, so code that changes this
     * list must tell the RecyclerView itself.
     */
    List<SettingItem> items = new ArrayList<>();
    /**
     * Handed to holders only when they are created, so it must be set before the first layout
     * pass; holders built earlier only received the value held at that moment.
     */
    SettingAdapterListener listener;

    @Override
    public int getItemViewType(int position) {
        // The type must be one handled in onCreateViewHolder or the row falls through to a
        // divider; an empty list is never queried because getItemCount returns 0.
        return items.get(position).getType();
    }

    @Override
    public BaseSettingViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives correct layout params while
        // leaving the RecyclerView to attach the view itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            // Types 0, 6 and 11 all become section headers, built without a listener.
            case 0:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_section, parent, false);
                return new SectionViewHolder<>(view);
            // Types 1 to 5 build identical CheckboxViewHolders on the checkbox layout; they differ
            // only in the type number, which RecyclerView uses to pool and reuse views per type.
            case 1:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_checkbox_preference, parent, false);
                return new CheckboxViewHolder<>(view, listener);
            case 2:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_checkbox_preference, parent, false);
                return new CheckboxViewHolder<>(view, listener);
            case 3:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_checkbox_preference, parent, false);
                return new CheckboxViewHolder<>(view, listener);
            case 4:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_checkbox_preference, parent, false);
                return new CheckboxViewHolder<>(view, listener);
            case 5:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_checkbox_preference, parent, false);
                return new CheckboxViewHolder<>(view, listener);
            case 6:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_section, parent, false);
                return new SectionViewHolder<>(view);
            // Types 7 to 9 reuse the checkbox layout with NotifyCheckboxViewHolder.
            case 7:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_checkbox_preference, parent, false);
                return new NotifyCheckboxViewHolder<>(view, listener);
            case 8:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_checkbox_preference, parent, false);
                return new NotifyCheckboxViewHolder<>(view, listener);
            case 9:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_checkbox_preference, parent, false);
                return new NotifyCheckboxViewHolder<>(view, listener);
            // Type 10 is an explicit divider, the same row the fallback below produces.
            case 10:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_divider, parent, false);
                return new DividerViewHolder(view);
            case 11:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_section, parent, false);
                return new SectionViewHolder<>(view);
            // Types 12 to 15 use the two-line layout; type 14 is the only one here built with a
            // null listener.
            case 12:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_function_two_line, parent, false);
                return new TwoLineFunctionViewHolder<>(view, listener);
            case 13:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_function_two_line, parent, false);
                return new TwoLineFunctionViewHolder<>(view, listener);
            case 14:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_function_two_line, parent, false);
                return new TwoLineFunctionViewHolder<>(view, null);
            case 15:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_function_two_line, parent, false);
                return new TwoLineFunctionViewHolder<>(view, listener);
            // Types 16 to 19 use the single-line function layout.
            case 16:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_function_single_line, parent, false);
                return new SingleLineFunctionViewHolder<>(view, listener);
            case 17:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_function_single_line, parent, false);
                return new SingleLineFunctionViewHolder<>(view, listener);
            case 18:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_function_single_line, parent, false);
                return new SingleLineFunctionViewHolder<>(view, listener);
            case 19:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_function_single_line, parent, false);
                return new SingleLineFunctionViewHolder<>(view, listener);
            // Type 20 reuses the checkbox layout with OptionCheckboxViewHolder.
            case 20:
                view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_checkbox_preference, parent, false);
                return new OptionCheckboxViewHolder<>(view, listener);
        }
        // Any type outside 0 to 20, negative values included, becomes a divider row, so an unknown
        // type still renders instead of throwing.
        view = layoutInflater.inflate(AppResources.LayoutResource.setting_item_divider, parent, false);
        return new DividerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseSettingViewHolder holder, int position) {
        // The raw holder type lets any SettingItem through without a compile-time check; if a
        // subclass overrides bindItem for a narrower item type, the item at this position must be
        // of that type or the call throws ClassCastException.
        holder.bindItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero items yields an empty list with no holders created.
        return items.size();
    }

}
