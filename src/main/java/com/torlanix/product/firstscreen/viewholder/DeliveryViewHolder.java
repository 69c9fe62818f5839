/*
 * Binds the delivery and payment row from a ProductTagsModel. Each bind clears the icon container
 * and walks the tag strings, turning those that match known PaymentType or DeliveryType names into
 * icons, up to a cap of four. Tags that match no known name add nothing. The model's title is then
 * shown as free-shipping text when present.
 */
package com.torlanix.product.firstscreen.viewholder;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources.DrawableResource;
import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.StyleResource;
import com.torlanix.data.enums.DeliveryType;
import com.torlanix.data.enums.PaymentType;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.ProductDeliveryLayout;
import com.torlanix.product.firstscreen.model.ProductTagsModel;

import java.util.ArrayList;

public class DeliveryViewHolder extends ItemViewHolder {

    private ProductDeliveryLayout deliveryLayout;
    private TextView freeShippingText;

    public DeliveryViewHolder(View itemView) {
        super(itemView);

        ViewCompat.setElevation(itemView, 2.0f);

        deliveryLayout = (ProductDeliveryLayout) itemView.findViewById(IdResource.viewholder_product_delivery_deliverylayout);
        freeShippingText = (TextView) itemView.findViewById(IdResource.viewholder_product_delivery_free_shipping_text_textview);
    }

    @Override
    public void bind(Object data, int position) {
        ProductTagsModel model = (ProductTagsModel) data;
        // The inner deliveryLayout field of ProductDeliveryLayout is the container the icons are
        // added to.
        deliveryLayout.deliveryLayout.removeAllViews();
        if (model.tags != null) {
            ArrayList<String> tags = model.tags;
            int iconCount = 0;
            // The loop visits every tag even after the cap is reached; the iconCount check only
            // stops further icons from being added.
            for (int i = 0; i < tags.size(); i++) {
                // at most four delivery / payment icons are shown
                if (iconCount < 4) {
                    String tag = tags.get(i);
                    // deliveryLayout is cleared at the start of each bind, so icons from an earlier
                    // bind are not kept.
                    ImageView icon = new ImageView(deliveryLayout.context, null, StyleResource.ProductDeliveryIconStyle);
                    // 4 dp of left and right padding, converted to pixels with the current display
                    // metrics, spaces the icons apart; top and bottom stay 0.
                    icon.setPadding(DimensionUtils.dpToPx(4.0f, deliveryLayout.getResources().getDisplayMetrics()),
                            0, DimensionUtils.dpToPx(4.0f, deliveryLayout.getResources().getDisplayMetrics()), 0);
                    // Tags are compared case-sensitively against enum constant names; an unmatched
                    // tag drops its ImageView uncounted. For tags [ATM, Foo, SevenEleven, LinePay,
                    // Family, CashOnDelivery] the icons are ATM, 7-Eleven, LinePay and Family, and
                    // CashOnDelivery is skipped because the count is already 4.
                    if (tag.equals(PaymentType.Family.name())) {
                        icon.setImageResource(DrawableResource.icon_delivery_fami);
                        deliveryLayout.deliveryLayout.addView(icon);
                        iconCount++;
                    } else if (tag.equals(PaymentType.CreditCardOnce.name())) {
                        icon.setImageResource(DrawableResource.icon_delivery_creditcard);
                        deliveryLayout.deliveryLayout.addView(icon);
                        iconCount++;
                    } else if (tag.equals(DeliveryType.SevenEleven.name())) {
                        icon.setImageResource(DrawableResource.icon_delivery_711);
                        deliveryLayout.deliveryLayout.addView(icon);
                        iconCount++;
                    } else if (tag.equals(PaymentType.ATM.name())) {
                        icon.setImageResource(DrawableResource.icon_delivery_atm);
                        deliveryLayout.deliveryLayout.addView(icon);
                        iconCount++;
                    } else if (tag.equals(PaymentType.CashOnDelivery.name())) {
                        icon.setImageResource(DrawableResource.icon_delivery_cashondelivery);
                        deliveryLayout.deliveryLayout.addView(icon);
                        iconCount++;
                    } else if (tag.equals(PaymentType.LinePay.name())) {
                        icon.setImageResource(DrawableResource.ic_icon_linepay_small);
                        deliveryLayout.deliveryLayout.addView(icon);
                        iconCount++;
                    }
                }
            }
        }

        // A null title leaves freeShippingText's visibility and text as they were before this
        // bind; only a non-null title touches it.
        if (model.title != null) {
            freeShippingText.setVisibility(View.VISIBLE);
            freeShippingText.setText(model.title);
        }
    }
}
