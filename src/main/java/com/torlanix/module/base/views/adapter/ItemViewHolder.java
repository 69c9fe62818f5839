package com.torlanix.module.base.views.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base view holder that forwards clicks on its item view to a listener
 * and binds data to its views.
 */
public abstract class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    @Nullable
    OnItemClickListener clickListener;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // The listener is read at click time, so one set after construction still receives clicks;
        // with none set, clicks are ignored.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (clickListener != null) {
                    // The adapter position can be RecyclerView.NO_POSITION while a layout update
                    // is pending.
                    clickListener.onItemClick(getAdapterPosition());
                }
            }
        });
    }

    /** Assigns model data to view elements (views) */
    public abstract void bind(T t, final int position);

    interface OnItemClickListener {
        void onItemClick(int position);
    }
}
