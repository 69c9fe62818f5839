package com.torlanix.module.base.views.adapter;

/**
 * An interface used in adapters to bind view holders.
 */
public interface ItemBinder<D> {
    /**
     * The position is the adapter position of the item being bound.
     */
    void bind(D items, final int position);
}
