/*
 * Wraps a BaseRecyclerAdapter as a RecyclerView adapter, forwarding view type lookup, holder
 * creation, binding and item count to typeManager. Next to typeManager's items it keeps
 * itemOffsets, with one inset entry per item index, which ItemOffsetDecoration reads by adapter
 * position. Items have to be added through addItem or addItems for the two lists to stay aligned.
 */
package com.torlanix.product;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlanix.module.base.views.adapter.BaseRecyclerAdapter;
import com.torlanix.module.base.views.adapter.ItemBinder;
import com.torlanix.module.base.views.adapter.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 支援多布局的adapter, reference to {@link BaseRecyclerAdapter}
 */
public class MultiTypeAdapter<Base> extends RecyclerView.Adapter {

    /** 管理相關type. */
    public BaseRecyclerAdapter<Base> typeManager;

    /**
     * Index i holds the insets for the item at adapter position i. A position with no entry gets
     * no insets from the decoration.
     */
    List<ItemOffset> itemOffsets = new ArrayList<>();

    public static final class ItemOffset {
        public final int left;
        public final int top;
        public final int right;

        ItemOffset(int l, int t, int r) {
            left = l;
            top = t;
            right = r;
        }
    }

    public MultiTypeAdapter() {
        typeManager = new BaseRecyclerAdapter<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because holders reaching this adapter are built by createItemViewHolder,
        // which returns ItemViewHolder.
        bindItemViewHolder((ItemViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int type) {
        return typeManager.createItemHolder(viewGroup, type);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        typeManager.bindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.typeManager.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return typeManager.getItemViewType(position);
    }

    /**
     * Register for viewholder type.
     *
     * @param cls class name
     * @param holderCls class View holder
     * @param layoutId int layout id
     * @param binder item view binder
     * @param <T> type
     */
    public final <T> void register(Class<T> cls, Class<? extends ItemViewHolder<T>> holderCls, @LayoutRes int layoutId, ItemBinder<T> binder) {
        typeManager.register(cls, holderCls, layoutId, binder);
    }

    public final void addItem(Base item, int l, int t, int r) {
        typeManager.addItem(item);
        // Item and offset are appended together, so the offset's index equals the item's position.
        itemOffsets.add(new ItemOffset(l, t, r));
    }

    public final void addItems(List<? extends Base> items, int l, int t, int r) {
        typeManager.addItems(items);
        // Adding one offset entry per item keeps both lists the same length; for example, three
        // items add three entries, each with zero insets.
        for (int i = 0, size = items.size(); i < size; i += 1) {
            itemOffsets.add(new ItemOffset(0, 0, 0));
        }
    }

    public final Base getItem(int index) {
        return typeManager.getItems().get(index);
    }

    public final int indexOfType(Class<? extends Base> type) {
        List<Base> list = typeManager.getItems();
        // A null or empty item list gives -1 without scanning.
        if (list ==null || list.size()==0) return -1;
        int index = -1;
        for (int i = 0; i < list.size(); i += 1) {
            // The comparison is on the exact class, so a subclass of type does not match, and the
            // first match wins.
            if (list.get(i).getClass() == type) {
                index = i;
                break;
            }
        }
        return index;
    }

}
