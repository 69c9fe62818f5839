/*
 * Shows one shipping choice in the shipping list as a tappable row. bindItem resets the row from a
 * ShippingTypeItem: it sets the icon and name for the shipping profile type, adds promotion text
 * and colours from a matching ShopShipping detail, and sorts the delivery types by temperature.
 * That sorting decides whether the options button appears and which description rows are shown.
 * Taps on the row and on the options button go to the OnCheckRadioClickListener, if one is set.
 * The click handlers read the position field, so they report the position from the latest bind.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShopShippingDetail;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.shoppingcart.R;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.DeliveryFeeFormatter;
import com.torlanix.shoppingcart.checkout.ShippingType;
import com.torlanix.styledtext.ColoredText;
import com.torlanix.styledtext.PlainText;
import com.torlanix.theme.TintHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * RadioView for shipping type
 */
public final class ShippingRadioView extends ShippingItemView {

    /**
     * Kept after construction so addDeliveryTypeItem can inflate one description row per delivery
     * type.
     */
    private LayoutInflater layoutInflater;

    private TextView displayName;

    private TextView otherOptionButton;

    private RadioButton radioButton;

    /**
     * Emptied at the start of every bind and then refilled, so rows from an earlier item never
     * pile up.
     */
    LinearLayout descriptionContainer;

    private TextView promoTag;

    private TextView promoText;

    private TextView storePickupText;

    private TextView totalFeeText;

    /**
     * Read by the click handlers when the tap happens rather than when they are created.
     */
    private int position;

    private OnCheckRadioClickListener onCheckRadioClickListener;

    private DeliveryFeeFormatter priceFormatter;

    public ShippingRadioView(Context context) {
        super(context);

        setGravity(Gravity.CENTER_VERTICAL);

        priceFormatter = new DeliveryFeeFormatter();

        layoutInflater = LayoutInflater.from(getContext());
        // Passing true attaches the layout to this view, so the later findViewById calls find its
        // children.
        View rootView = layoutInflater.inflate(R.layout.shipping_radio_layout, this, true);
        radioButton = rootView.findViewById(R.id.shipping_radio_btn);
        displayName = rootView.findViewById(R.id.shipping_radio_displayname);
        otherOptionButton = rootView.findViewById(R.id.shipping_radio_other_option);
        descriptionContainer = rootView.findViewById(R.id.shipping_radio_description);
        promoTag = rootView.findViewById(R.id.shipping_radio_promo_tag);
        promoText = rootView.findViewById(R.id.shipping_radio_promo_text);
        storePickupText = rootView.findViewById(R.id.shipping_radio_store_pickup);
        totalFeeText = rootView.findViewById(R.id.shipping_radio_totalfee);
    }

    @Override
    public final void setOnCheckRadioClickListener(OnCheckRadioClickListener onCheckRadioClickListener) {
        this.onCheckRadioClickListener = onCheckRadioClickListener;
    }

    @Override
    public final void bindItem(final int position, final ShippingTypeItem item, final ShopShipping shipping) {
        this.position = position;
        DisplayShippingTypeList displayShippingTypeList = item.shippingType;

        // Display Icon and name
        final ShopShippingDetail shopShippingDetail;
        // The radio button is not clickable, so every tap goes to the row's own listener; its
        // checked state only mirrors item.selected.
        radioButton.setClickable(false);
        radioButton.setChecked(item.selected);

        final String shippingProfileTypeDef = displayShippingTypeList.getShippingProfileTypeDef();

        // The profile type string is compared with enum constant names; for example "SevenEleven"
        // gets the 711 icon and looks up the "SevenEleven" detail. A type matching no branch gets
        // no name or icon change and no promotion detail.
        if (shippingProfileTypeDef.equals(ShippingType.Family.name())) {
            setIconAndText(com.torlanix.R.drawable.icon_payment_family, formatTypeName(ShippingType.Family.name, item.selected));
            shopShippingDetail = findShippingDetail(shipping, ShippingType.Family.name());
        } else if (shippingProfileTypeDef.equals(ShippingType.SevenEleven.name())) {
            setIconAndText(com.torlanix.R.drawable.icon_payment_711, formatTypeName(ShippingType.SevenEleven.name, item.selected));
            shopShippingDetail = findShippingDetail(shipping, ShippingType.SevenEleven.name());
        } else if (shippingProfileTypeDef.equals(ShippingType.Home.name())) {
            displayName.setText(formatTypeName(ShippingType.Home.name, item.selected));
            shopShippingDetail = findShippingDetail(shipping, ShippingType.Home.name());
        } else if (shippingProfileTypeDef.equals(ShippingType.LocationPickup.name())) {
            storePickupText.setVisibility(View.VISIBLE);
            storePickupText.setText(getContext().getString(R.string.shoppingcart_store_list));
            storePickupText.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View v) {
                    NavigatorHelper.openShoppingCartStoreList(getContext());
                }
            });
            displayName.setText(formatTypeName(ShippingType.LocationPickup.name, item.selected));
            shopShippingDetail = findShippingDetail(shipping, ShippingType.LocationPickup.name());
        } else if (shippingProfileTypeDef.equals(ShippingType.FamilyPickup.name())) {
            setIconAndText(com.torlanix.R.drawable.icon_payment_family, formatTypeName(ShippingType.FamilyPickup.name, item.selected));
            shopShippingDetail = findShippingDetail(shipping, ShippingType.FamilyPickup.name());
        } else if (shippingProfileTypeDef.equals(ShippingType.SevenElevenPickup.name())) {
            setIconAndText(com.torlanix.R.drawable.icon_payment_711, formatTypeName(ShippingType.SevenElevenPickup.name, item.selected));
            shopShippingDetail = findShippingDetail(shipping, ShippingType.SevenElevenPickup.name());
        } else if (shippingProfileTypeDef.equals(ShippingType.CashOnDelivery.name())) {
            displayName.setText(formatTypeName(ShippingType.CashOnDelivery.name, item.selected));
            shopShippingDetail = findShippingDetail(shipping, ShippingType.CashOnDelivery.name());
        } else if (shippingProfileTypeDef.equals(ShippingType.Oversea.name())) {
            // Oversea takes its name from the first delivery type, so the list must not be empty.
            String name = item.shippingType.getDeliveryTypeLists().get(0).getTypeName();
            displayName.setText(formatTypeName(name, item.selected));
            shopShippingDetail = findShippingDetail(shipping, ShippingType.Oversea.name());
        } else {
            shopShippingDetail = null;
        }

        // INVISIBLE rather than GONE keeps the tag's space in the layout.
        if (displayShippingTypeList.getIsRecommand()) {
            promoTag.setVisibility(View.VISIBLE);
        } else {
            promoTag.setVisibility(View.INVISIBLE);
        }

        // Display promotion info
        if (shopShippingDetail != null && shopShippingDetail.DisplayEndDateTime.getTimeLong() > System.currentTimeMillis()) {
            if (shopShippingDetail.DisplayText.size() >= 2) {
                promoTag.setText(shopShippingDetail.DisplayText.get(0));
                promoText.setText(shopShippingDetail.DisplayText.get(1));
            } else if (shopShippingDetail.DisplayText.size() > 0) {
                promoTag.setText(shopShippingDetail.DisplayText.get(0));
            }

            // The code is checked before use because Color.parseColor throws
            // IllegalArgumentException on text it cannot parse.
            if (ColorStyleHelper.isHexColor(shopShippingDetail.ColorCode)) {
                Drawable promoBackground = TintHelper.createTintedDrawable(R.drawable.shipping_bg_radio_is_lowest,
                        Color.parseColor(shopShippingDetail.ColorCode),
                        Color.parseColor(shopShippingDetail.ColorCode));

                // View.setBackground only exists from API 16, so older devices use the deprecated
                // setBackgroundDrawable.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    promoTag.setBackground(promoBackground);
                } else {
                    promoTag.setBackgroundDrawable(promoBackground);
                }
                promoTag.setTextColor(Color.parseColor(shopShippingDetail.ColorCode));
                promoText.setTextColor(Color.parseColor(shopShippingDetail.ColorCode));
            }
            promoTag.setVisibility(VISIBLE);
            promoText.setVisibility(VISIBLE);
        }

        // Sends the position and item so the listener can offer the other delivery types for this
        // shipping choice.
        otherOptionButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (onCheckRadioClickListener != null) {
                    onCheckRadioClickListener.onShippingOptionsClick(ShippingRadioView.this.position, item);
                }
            }
        });

        // An Oversea row reports only the id of its first delivery type. Every other row reports
        // its position and item.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (onCheckRadioClickListener != null) {
                    if (shippingProfileTypeDef.equals(ShippingType.Oversea.name())) {
                        //Oversea
                        onCheckRadioClickListener.onDeliveryTypeSelected(item.shippingType.getDeliveryTypeLists().get(0).getId());
                    } else {
                        // normal
                        onCheckRadioClickListener.onShippingSelected(ShippingRadioView.this.position, item);
                    }
                }
            }
        });

        // 是否為全常溫
        boolean isTemperatureNormal = true;

        // Any Refrigerator or Freezer entry clears the flag. The flag later picks the fee wording
        // in addDeliveryTypeItem.
        for (DeliveryTypeList deliveryTypeList : displayShippingTypeList.getDeliveryTypeLists()) {
            if (deliveryTypeList.getTemperatureTypeDef().equals(TemperatureTypeDef.Refrigerator.name()) || deliveryTypeList.getTemperatureTypeDef().equals(TemperatureTypeDef.Freezer.name())) {
                isTemperatureNormal = false;
            }
        }

        // Multi-temperature items data structure
        List<DeliveryTypeList> normalItems = new ArrayList<>();
        // Entries whose temperature is none of the three known values go in no list and are never
        // shown.
        List<DeliveryTypeList> freezerItems = new ArrayList<>();
        List<DeliveryTypeList> refrigeratorItems = new ArrayList<>();

        // classify delivery type list
        groupByTemperature(displayShippingTypeList, normalItems, refrigeratorItems, freezerItems);

        // Joined in normal, refrigerator, freezer order, which is the order the description rows
        // appear in.
        List<DeliveryTypeList> displayableMultiTemperatureItems = new ArrayList<>();
        displayableMultiTemperatureItems.addAll(normalItems);
        displayableMultiTemperatureItems.addAll(refrigeratorItems);
        displayableMultiTemperatureItems.addAll(freezerItems);

        /*
         * There are multi delivery types in each temperature types (normal, refrigerator, freezer),
         * so if have multi delivery types, we need to show delivery options button to let
         * customers choose one of them.
         */
        if (normalItems.size() > 1 || refrigeratorItems.size() > 1 || freezerItems.size() > 1) {
            // Two Normal types plus one Freezer type show the button. One type in each group hides
            // it.
            otherOptionButton.setVisibility(View.VISIBLE);
        } else {
            otherOptionButton.setVisibility(View.GONE);
        }

        // display delivery description(if it's oversea, we only display one default delivery item info)
        descriptionContainer.removeAllViews();
        // Oversea shows only its first delivery type, with the type name hidden. Other shipping
        // types show every selected delivery type, in grouped order.
        if (shippingProfileTypeDef.equals(ShippingType.Oversea.name())) {
            addDeliveryTypeItem(item.shippingType.getDeliveryTypeLists().get(0), true, isTemperatureNormal);
        } else {
            for (DeliveryTypeList deliveryTypeList : displayableMultiTemperatureItems) {
                if (deliveryTypeList.getIsSelected()) {
                    addDeliveryTypeItem(deliveryTypeList, false, isTemperatureNormal);
                }
            }
        }

        // Display delivery fee or free shipping text
        if (displayShippingTypeList.getTotalFee() == 0.0) {
            totalFeeText.setText(R.string.shoppingcart_free_shipping_fee);
        } else {
            totalFeeText.setText(String.format(getContext().getString(R.string.shoppingcart_total_shipping_fee_price),
                    displayShippingTypeList.getTotalFee()));
        }

        if (item.selected) {
            totalFeeText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            totalFeeText.setTypeface(Typeface.DEFAULT);
        }

        // Lets selector-based drawables and text colours in the layout follow the selected state.
        setSelected(item.selected);
    }

    /**
     * Adds one description row. When isHiddenTypeName is true, the name view keeps whatever the
     * layout gives it.
     */
    private void addDeliveryTypeItem(DeliveryTypeList deliveryTypeList, boolean isHiddenTypeName, boolean isTemperatureNormal) {
        // With a null parent the row is not attached yet; addView at the end puts it into
        // descriptionContainer.
        View deliveryTypeItemView = layoutInflater.inflate(R.layout.shoppingcart_delivery_temperature_item, null);
        TextView deliveryTypeNameView = deliveryTypeItemView.findViewById(R.id.shipping_delivery_typ_name);
        TextView deliveryTypeFeeDescriptionView = deliveryTypeItemView.findViewById(R.id.shipping_delivery_fee_description);

        if (!isHiddenTypeName) {
            deliveryTypeNameView.setText(deliveryTypeList.getTypeName());
        }

        // display delivery type fee text
        if (isTemperatureNormal) {
            // The formatter's flag is false only when no delivery type in this shipping choice is
            // chilled or frozen.
            deliveryTypeFeeDescriptionView.setText(priceFormatter.formatFeeText(deliveryTypeList, false));
        } else {
            deliveryTypeFeeDescriptionView.setText(priceFormatter.formatFeeText(deliveryTypeList, true));
        }
        descriptionContainer.addView(deliveryTypeItemView);
    }

    private void setIconAndText(@DrawableRes int resId, CharSequence text) {
        // Puts the icon to the left of the name, at the drawable's own size.
        displayName.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(resId), null, null, null);
        displayName.setText(text);
    }

    private static CharSequence formatTypeName(String typeName, boolean isSelected) {
        // A selected name is wrapped in ColoredText. An unselected name is returned as the plain
        // string.
        if (isSelected) {
            PlainText text = new PlainText(typeName);
            return new ColoredText(text).build();
        } else {
            return typeName;
        }
    }

    /**
     * Returns the first detail whose profile type matches, ignoring case, so "Family" matches
     * "FAMILY". Returns null when shipping is null, its Data is null or nothing matches.
     */
    private static ShopShippingDetail findShippingDetail(ShopShipping shipping, String type) {
        if (shipping == null) {
            return null;
        }

        if (shipping.Data != null) {
            for (ShopShippingDetail t : shipping.Data) {
                if (type.toLowerCase().equals(t.ShippingProfileTypeDef.toLowerCase())) {
                    return t;
                }
            }
        }

        return null;
    }

    /**
     * Classify by temperature type.
     *
     * @param normalItems       this items list only contains normal delivery type.
     * @param refrigeratorItems this items list only contains refrigerator delivery type.
     * @param freezerItems      this items list only contains freezer delivery type.
     * @param displayShippingTypeList original data from backend.
     */
    private static void groupByTemperature(DisplayShippingTypeList displayShippingTypeList, List<DeliveryTypeList> normalItems, List<DeliveryTypeList> refrigeratorItems, List<DeliveryTypeList> freezerItems) {
        // Appends to the caller's lists in source order. The equals call starts from the constant,
        // so an entry with a null temperature is just skipped.
        for (DeliveryTypeList deliveryTypeList : displayShippingTypeList.getDeliveryTypeLists()) {
            if (TemperatureTypeDef.Normal.name().equals(deliveryTypeList.getTemperatureTypeDef())) {
                normalItems.add(deliveryTypeList);
            } else if (TemperatureTypeDef.Refrigerator.name().equals(deliveryTypeList.getTemperatureTypeDef())) {
                refrigeratorItems.add(deliveryTypeList);
            } else if (TemperatureTypeDef.Freezer.name().equals(deliveryTypeList.getTemperatureTypeDef())) {
                freezerItems.add(deliveryTypeList);
            }
        }
    }

    /**
     * Filled in by the owner of the list through setOnCheckRadioClickListener. Until then, taps do
     * nothing.
     */
    public interface OnCheckRadioClickListener {

        /**
         * Called for a tap on any row that is not Oversea.
         */
        void onShippingSelected(int position, ShippingTypeItem item);

        /**
         * Delivery options click.
         */
        void onShippingOptionsClick(int position, ShippingTypeItem item);

        /**
         * Select OverSea Delivery Item
         */
        void onDeliveryTypeSelected(int deliveryTypeId);
    }

}
