/*
 * Chooses each row's view type from the item's runtime class, using registrations made before
 * items are shown. A registration's view type is its index in viewTypes, so holder creation finds
 * the layout and holder class by that index, inflates the layout and calls the holder's (View)
 * constructor. Binding goes to ItemViewHolder.bind. When a binder is registered, the holder's
 * click listener passes it the item at the clicked position.
 */
package com.torlanix.module.base.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list adapter for items of several classes: each item class is registered with its view holder
 * class, layout and a binder that runs when the item is tapped.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * viewType always equals this entry's index in viewTypes; createItemHolder relies on that
     * link.
     */
    public static final class ViewTypeInfo {
        public final int viewType;
        public final Class<? extends ItemViewHolder> holderClass;
        public final int layoutId;
        public final ItemBinder binder;

        ViewTypeInfo(int viewType, Class<? extends ItemViewHolder> holderClass, int layoutId, ItemBinder binder) {
            this.viewType = viewType;
            this.holderClass = holderClass;
            this.layoutId = layoutId;
            this.binder = binder;
        }
    }

    /**
     * Keyed by exact class, so a subclass of a registered class is not found. Registering a class
     * twice replaces its entry here, while the earlier ViewTypeInfo stays in viewTypes under its
     * old number.
     */
    public final Map<Class<?>, ViewTypeInfo> typeInfos = new HashMap<>();
    private final List<ViewTypeInfo> viewTypes = new ArrayList<>();
    private List<T> items = new ArrayList<>();

    public final void register(Class<?> cls, Class<? extends ItemViewHolder> holderCls, int layoutId, ItemBinder binder) {
        ViewTypeInfo info = new ViewTypeInfo(viewTypes.size(), holderCls, layoutId, binder);
        viewTypes.add(info);
        typeInfos.put(cls, info);
    }

    public final void registerItem(Class<?> cls, Class<? extends ItemViewHolder> holderCls, int layoutId, ItemBinder binder) {
        register(cls, holderCls, layoutId, binder);
    }

    public final void registerItemType(Class<?> cls, Class<? extends ItemViewHolder> holderCls, int layoutId, ItemBinder binder) {
        register(cls, holderCls, layoutId, binder);
    }

    public final void setItems(List<? extends T> newItems) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        // Null gives an empty list, and every row is refreshed.
        items = new ArrayList<>(newItems == null ? new ArrayList<T>() : newItems);
        notifyDataSetChanged();
    }

    public final void setData(List<? extends T> newItems) {
        setItems(newItems);
    }

    public final void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public final void addItems(List<? extends T> newItems) {
        int start = items.size();
        // A null list throws NullPointerException here, unlike setItems. start is read before
        // adding: with 5 items and 3 new ones, rows 5 to 7 are reported.
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public final T getItem(int position) {
        return items.get(position);
    }

    public final List<T> getItems() {
        // Returns the live list. Changing it directly sends no notify call, so rows can stay stale
        // until the caller notifies.
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ViewTypeInfo info = typeInfos.get(items.get(position).getClass());
        if (info == null) {
            throw new IllegalStateException("No view holder registered for " + items.get(position).getClass());
        }
        return info.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    /** Inflates the registered layout and hands it to the holder class's (View) constructor. */
    public final ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        final ViewTypeInfo info = viewTypes.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(info.layoutId, parent, false);
        final ItemViewHolder holder;
        try {
            // The holder class needs a constructor taking exactly one View; setAccessible lets
            // that constructor be private. A non-static inner class never matches, because its
            // constructor also takes the outer instance.
            Constructor<? extends ItemViewHolder> constructor = info.holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            holder = constructor.newInstance(view);
        } catch (Exception e) {
            // Any reflective failure, such as no matching constructor or an exception inside it,
            // becomes an IllegalStateException that names the class.
            throw new IllegalStateException("Cannot create " + info.holderClass, e);
        }
        if (info.binder != null) {
            holder.clickListener = new ItemViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Checked against the list as it is at click time, since items may have
                    // changed after the holder was made. Out-of-range values such as -1 are
                    // dropped.
                    if (position >= 0 && position < items.size()) {
                        info.binder.bind(items.get(position), position);
                    }
                }
            };
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    public final void bindItemHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(items.get(position), position);
    }
}
