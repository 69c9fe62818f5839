/*
 * Fills one activity row with a tag label, a title and an optional image that gets a mask overlay
 * when the model's sellingQty is zero. The views are looked up once in the constructor and reused
 * by every bind call.
 */
package com.torlanix.product.activity;

import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.views.MaskImageView;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;
import com.torlanix.product.ui.ProductSmallTagView;

public class ProductActivityViewHolder extends ItemViewHolder {

    private ProductSmallTagView tagView;
    private TextView titleView;
    private MaskImageView imageView;

    public ProductActivityViewHolder(View itemView) {
        super(itemView);
        tagView = (ProductSmallTagView) itemView.findViewById(AppResources.IdResource.viewholder_product_activity_tag_textview);
        titleView = (TextView) itemView.findViewById(AppResources.IdResource.viewholder_product_activity_title_textview);
        imageView = (MaskImageView) itemView.findViewById(AppResources.IdResource.viewholder_product_activity_imageview);
    }

    /**
     * Each branch sets the visibility of both the image and its mask, so a holder bound again to
     * another model does not keep the previous row's state. Example: a model with an image URL and
     * sellingQty 0 shows the image with its mask, sellingQty 5 shows it without the mask, and a
     * model with no URL hides the whole image view.
     */
    @Override
    public void bind(Object object, int position) {
        ProductApplicableActivityDetailModel detailModel = (ProductApplicableActivityDetailModel) object;

        tagView.setText(detailModel.label);
        titleView.setText(detailModel.title);

        if (detailModel.hasImageUrl()) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.with(itemView.getContext()).load(detailModel.imageUrl, imageView.getImageView());

            if (detailModel.sellingQty == 0) {
                imageView.setMaskVisibility(View.VISIBLE);
            } else {
                imageView.setMaskVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }


    }

}
