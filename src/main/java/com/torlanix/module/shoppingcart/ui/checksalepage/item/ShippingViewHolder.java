/*
 * Binds a DeliveryItem into the checkout shipping row: a temperature-type label, the shipping fee
 * text and a free-shipping line naming the shipping profile. Each bind first scans the item's
 * groups for chilled temperatures to decide the label. It then builds two styled CharSequences
 * with formatHighlight. Finally it sets a click listener that asks the CheckSaleListener given at
 * construction to refresh.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.graphics.Color;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.shoppingcart.checkout.ShippingType;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSaleAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.DeliveryItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.styledtext.ColoredText;
import com.torlanix.styledtext.ColoredText2;
import com.torlanix.styledtext.PlainText;

import java.util.Objects;

/**
 * 結帳頁運送
 */

public final class ShippingViewHolder extends ItemAdapter.ItemViewHolder {

    private TextView temperatureTypeView;
    private TextView moneyView;
    /**
     * Package-visible so tests can read the free-shipping text directly.
     */
    @VisibleForTesting
    TextView freeShippingView;
    private LinearLayout shippingLayout;
    CheckSaleAdapter.CheckSaleListener listener;

    public ShippingViewHolder(View itemView, CheckSaleAdapter.CheckSaleListener listener) {
        super(itemView);
        this.listener = listener;
        temperatureTypeView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.shipping_temperature_type);
        moneyView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.shipping_money);
        freeShippingView = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.free_shipping_type);
        shippingLayout = (LinearLayout) itemView.findViewById(ShoppingCartResources.IdRes2.shipping_layout);
    }

    /**
     * Wraps the text in ColoredText2 with a fixed highlight colour and then in ColoredText.
     * build() returns the styled CharSequence that both lines below embed.
     */
    private static ColoredText formatHighlight(String content) {
        return new ColoredText(new ColoredText2(new PlainText(content), Color.parseColor("#ff5353")));
    }

    @Override
    public void bind(CartItemInfo cartItemInfo) {
        final DeliveryItem deliveryItem = (DeliveryItem) cartItemInfo;
        super.bind(deliveryItem);
        // 選擇宅配溫層
        boolean deliveryTemperatureTypeSame = true;
        // The flag is cleared when any group is Refrigerator or Freezer. It stays true only when
        // no group is chilled, which includes an empty group list.
        for (SalePageGroupList group : deliveryItem.groups) {
            TemperatureTypeDef itemTemperatureType = TemperatureTypeDef.from(group.getTemperatureTypeDef());
            if (Objects.equals(itemTemperatureType, TemperatureTypeDef.Refrigerator) ||
                    Objects.equals(itemTemperatureType, TemperatureTypeDef.Freezer)) {
                deliveryTemperatureTypeSame = false;
            }
        }

        // Matching is done on enum names. For a Normal delivery with no chilled group, the label
        // is hidden with INVISIBLE, which keeps its space. With groups Normal and Freezer the flag
        // is false and the normal-temperature text shows. A delivery type that matches no branch
        // leaves the label as it was.
        if (TemperatureTypeDef.Normal.name().equals(deliveryItem.deliveryType.getTemperatureTypeDef())) {
            if (deliveryTemperatureTypeSame) {
                temperatureTypeView.setVisibility(View.INVISIBLE);
            } else {
                temperatureTypeView.setVisibility(View.VISIBLE);
                temperatureTypeView.setText(itemView.getContext().getString(
                        ShoppingCartResources.StringRes2.shoppingcart_normal_temperature));
            }
        } else if (TemperatureTypeDef.Refrigerator.name().equals(deliveryItem.deliveryType.getTemperatureTypeDef())) {
            temperatureTypeView.setText(itemView.getContext().getString(
                    ShoppingCartResources.StringRes2.shoppingcart_refrigator_temperature));
        } else if (TemperatureTypeDef.Freezer.name().equals(deliveryItem.deliveryType.getTemperatureTypeDef())) {
            temperatureTypeView.setText(itemView.getContext().getString(
                    ShoppingCartResources.StringRes2.shoppingcart_freezer_temperature));
        }
        // 選擇宅配溫層

        // 選擇宅配類型
        String priceText = String.format(
                itemView.getContext().getString(AppResources.AppStringIds.price_format_with_dollar_sign),
                deliveryItem.amount);

        // The fee is formatted from deliveryItem.amount with the dollar-sign price pattern and
        // placed, highlighted, after the chip-in prefix. TextUtils.concat keeps the highlighted
        // part's spans.
        CharSequence text = TextUtils.concat(itemView.getContext().getString(
                ShoppingCartResources.StringRes2.shoppingcart_shipping_to_chip_in), formatHighlight(priceText).build());
        moneyView.setText(text);

        // 免運費類型
        String typeName = "";
        String shippingProfileDef = deliveryItem.deliveryType.getShippingProfileTypeDef();
        // Maps the profile name to the display name of the matching ShippingType constant. A null
        // or unlisted profile leaves typeName empty, so the highlighted middle of the sentence is
        // blank.
        if (ShippingType.Family.name().equals(shippingProfileDef)) {
            typeName = ShippingType.Family.name;
        } else if (ShippingType.SevenEleven.name().equals(shippingProfileDef)) {
            typeName = ShippingType.SevenEleven.name;
        } else if (ShippingType.Home.name().equals(shippingProfileDef)) {
            typeName = ShippingType.Home.name;
        } else if (ShippingType.LocationPickup.name().equals(shippingProfileDef)) {
            typeName = ShippingType.LocationPickup.name;
        } else if (ShippingType.FamilyPickup.name().equals(shippingProfileDef)) {
            typeName = ShippingType.FamilyPickup.name;
        } else if (ShippingType.SevenElevenPickup.name().equals(shippingProfileDef)) {
            typeName = ShippingType.SevenElevenPickup.name;
        } else if (ShippingType.CashOnDelivery.name().equals(shippingProfileDef)) {
            typeName = ShippingType.CashOnDelivery.name;
        } else if (ShippingType.Oversea.name().equals(shippingProfileDef)) {
            typeName = ShippingType.Oversea.name;
        }

        // The sentence is the enjoy prefix, the highlighted shipping name and the free suffix, in
        // that order.
        CharSequence freeShippingText = TextUtils.concat(itemView.getContext().getString(
                ShoppingCartResources.StringRes2.shoppingcart_shipping_enjoy), formatHighlight(typeName).build(),
                itemView.getContext().getString(ShoppingCartResources.StringRes2.shoppingcart_shipping_free));

        freeShippingView.setText(freeShippingText);

        // The listener is replaced on each bind. It calls the listener passed to the constructor,
        // which must be non-null when the row is tapped.
        shippingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRefresh();
            }
        });
    }

}
