/*
 * Shows or hides the pull-up hint from a ProductFlagModel's enabled flag.
 */
package com.torlanix.product.firstscreen.viewholder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources.IdResource;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.firstscreen.model.ProductFlagModel;

public class PullUpHintViewHolder extends ItemViewHolder {

    private TextView pullUpText;

    public PullUpHintViewHolder(View itemView) {
        super(itemView);

        pullUpText = (TextView) itemView.findViewById(IdResource.viewholder_product_please_pull_up_textview);
    }

    @Override
    public void bind(Object data, int position) {
        ProductFlagModel model = (ProductFlagModel) data;
        // INVISIBLE rather than GONE keeps the hint's space in the layout when disabled, so the
        // row height does not change.
        if (model.enabled) {
            pullUpText.setVisibility(View.VISIBLE);
        } else {
            pullUpText.setVisibility(View.INVISIBLE);
        }
    }
}
