/*
 * View holder that only keeps its view. Binding does nothing, so any item can be passed to it
 * without effect.
 */
package com.torlanix.module.infomodule.ui.detail.viewholder;

import android.view.View;

import com.torlanix.module.infomodule.ui.detail.DetailViewHolder;
import com.torlanix.module.infomodule.ui.detail.item.DetailItem;

/**
 * A simple plain ViewHolder.
 */
public final class EmptyDetailViewHolder extends DetailViewHolder {

    public EmptyDetailViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(DetailItem detailItem, int position) {
    }
}
