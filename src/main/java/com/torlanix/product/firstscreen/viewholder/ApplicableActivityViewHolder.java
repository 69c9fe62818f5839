/*
 * Binds one applicable-activity row from a ProductApplicableActivityDetailModel: title and label
 * are set on every bind, and the image, with an overlay mask when nothing is left to sell, appears
 * only when the model reports an image URL.
 */
package com.torlanix.product.firstscreen.viewholder;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources.IdResource;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.views.MaskImageView;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;
import com.torlanix.product.ui.ProductSmallTagView;

public class ApplicableActivityViewHolder extends ItemViewHolder {

    private ProductSmallTagView tagView;
    private TextView titleText;
    private MaskImageView imageView;

    public ApplicableActivityViewHolder(View itemView) {
        super(itemView);

        ViewCompat.setElevation(itemView, 2.0f);

        tagView = (ProductSmallTagView) itemView.findViewById(IdResource.viewholder_product_applicable_activity_tag_textview);
        titleText = (TextView) itemView.findViewById(IdResource.viewholder_product_applicable_activity_title_textview);
        imageView = (MaskImageView) itemView.findViewById(IdResource.viewholder_product_applicable_activity_imageview);
    }

    @Override
    public void bind(Object data, int position) {
        ProductApplicableActivityDetailModel model = (ProductApplicableActivityDetailModel) data;
        titleText.setText(model.title);
        tagView.setText(model.label);

        String url = model.imageUrl;
        // Visibility is set in both branches because the holder is recycled; a row bound without
        // an image must hide a view left visible by an earlier row.
        if (model.hasImageUrl()) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance(itemView.getContext()).displayImage(url, imageView.getImageView());

            // A sellingQty of exactly 0 shows the mask over the image; any other value hides it.
            if (model.sellingQty == 0) {
                imageView.setMaskVisibility(View.VISIBLE);
            } else {
                imageView.setMaskVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
