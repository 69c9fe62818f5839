/*
 * Item view holder whose bind does nothing, so the row shows only what its layout already holds.
 */
package com.torlanix.product.secondscreen.viewholder;

import android.view.View;

import com.torlanix.module.base.views.adapter.ItemViewHolder;

public class EmptyViewHolder extends ItemViewHolder {

  public EmptyViewHolder(View itemView) {
    super(itemView);
  }

  @Override public final void bind(Object item, int position) {

  }
}
