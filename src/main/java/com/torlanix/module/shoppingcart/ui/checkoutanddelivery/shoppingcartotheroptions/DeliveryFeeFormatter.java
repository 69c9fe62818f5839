/*
 * Turns a delivery type's fee rule into display text. formatFeeText builds a description from
 * localized string resources, optionally with a temperature label, and getFeeType sorts the same
 * fee rules into the four FeeType values. Both compare the fee type string against FeeTypeDef
 * constant names.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.text.TextUtils;

import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;
import com.torlanix.module.shoppingcart.R;

public final class DeliveryFeeFormatter {
    /**
     * Fixed covers both Fixed and WeightBilling. FreeFee covers Free and an OverPrice threshold
     * already reached. None covers any other fee type.
     */
    public enum FeeType {
        None,
        Fixed,
        FreeFee,
        NotReachFreeFee
    }

    public final CharSequence formatFeeText(DeliveryTypeList deliveryType, boolean includeTemperature) {
        // Stays empty unless includeTemperature is true and the type is one of the three known
        // temperatures. The empty string then fills the temperature slot in the formats below.
        String strTemperatureType = "";
        if (includeTemperature) {
            String type = deliveryType.getTemperatureTypeDef();
            if (TemperatureTypeDef.Normal.name().equals(type)) {
                strTemperatureType = TorlaNixApp.getAppContext().getString(R.string.shoppingcart_normal_temperature);
            } else if (TemperatureTypeDef.Refrigerator.name().equals(type)) {
                strTemperatureType = TorlaNixApp.getAppContext().getString(R.string.shoppingcart_refrigator_temperature);
            } else if (TemperatureTypeDef.Freezer.name().equals(type)) {
                strTemperatureType = TorlaNixApp.getAppContext().getString(R.string.shoppingcart_freezer_temperature);
            } else {
                strTemperatureType = "";
            }
        }

        CharSequence strDescription = "";
        // getFeeTypeDef must be non-null, or equals throws NullPointerException. For Fixed, the
        // fixed wording is followed by a format filled with the temperature label and the fee.
        if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Fixed.name())) {
            CharSequence strFee = String.format(TorlaNixApp.getAppContext().getString(R.string.shoppingcart_fix_shipping_fee),
                                                strTemperatureType, deliveryType.getFee());

            CharSequence fixedFeeText = TorlaNixApp.getAppContext().getString(R.string.shoppingcart_fix_shipping_fee_wording);

            return TextUtils.concat(fixedFeeText, strFee);
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Free.name())) {
            String strFee =
                    String.format(TorlaNixApp.getAppContext().getString(R.string.shoppingcart_free_shipping_fee_wording),
                            strTemperatureType);

            return strFee;
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name())) {
            // Both OverPrice branches begin with getOverPrice in a reached or not-reached wording.
            // Only the not-reached branch adds the fee amount.
            if (deliveryType.getIsReachFreeFee()) {
                CharSequence strFee = String.format(TorlaNixApp.getAppContext().getString(R.string.shoppingcart_already_reach_free_fee),
                        deliveryType.getOverPrice());

                CharSequence strFreeShippingDescription = String.format(TorlaNixApp.getAppContext().getString(R.string.shoppingcart_temperature_free_fee),
                        strTemperatureType);

                strDescription = TextUtils.concat(strFee, strFreeShippingDescription);
            } else {
                CharSequence strFee = String.format(TorlaNixApp.getAppContext().getString(R.string.shoppingcart_not_reach_free_fee_wording),
                        deliveryType.getOverPrice());

                CharSequence strFreeDescription = String.format(TorlaNixApp.getAppContext().getString(R.string.shoppingcart_shipping_temperature_fee),
                        strTemperatureType, deliveryType.getFee());

                strDescription = TextUtils.concat(strFee, strFreeDescription);
            }
        }

        // Any other fee type, WeightBilling included, yields empty text here, even though
        // getFeeType counts WeightBilling as Fixed.
        return strDescription;
    }

    /**
     * Example: OverPrice with getIsReachFreeFee true returns FreeFee; with false it returns
     * NotReachFreeFee.
     */
    public static FeeType getFeeType(DeliveryTypeList deliveryType) {
        if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Fixed.name()) ||
                deliveryType.getFeeTypeDef().equals(FeeTypeDef.WeightBilling.name())) {
            return FeeType.Fixed;
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.Free.name())) {
            return FeeType.FreeFee;
        } else if (deliveryType.getFeeTypeDef().equals(FeeTypeDef.OverPrice.name())) {
            if (deliveryType.getIsReachFreeFee()) {
                return FeeType.FreeFee;
            } else {
                return FeeType.NotReachFreeFee;
            }
        } else {
            return FeeType.None;
        }
    }
}
