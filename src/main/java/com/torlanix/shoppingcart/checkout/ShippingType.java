/*
 * Lists the shipping methods known to the cart, each with a display label, and maps an identifier
 * string back to a constant.
 */
package com.torlanix.shoppingcart.checkout;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.TorlaNixApp;

public enum ShippingType {
    /**
     * Labels are looked up from app resources once, when the enum class is initialized, and are
     * not refreshed afterwards.
     */
    Family(TorlaNixApp.getAppContext().getString(AppStringIds.shoppingcart_shipping_family)),
    SevenEleven(TorlaNixApp.getAppContext().getString(AppStringIds.shoppingcart_shipping_seven)),
    Home(TorlaNixApp.getAppContext().getString(AppStringIds.shoppingcart_shipping_home)),
    LocationPickup(TorlaNixApp.getAppContext().getString(AppStringIds.shoppingcart_shipping_location_pickup)),
    FamilyPickup(TorlaNixApp.getAppContext().getString(AppStringIds.shoppingcart_shipping_family_pickup)),
    SevenElevenPickup(TorlaNixApp.getAppContext().getString(AppStringIds.shoppingcart_shipping_seven_pickup)),
    CashOnDelivery(TorlaNixApp.getAppContext().getString(AppStringIds.shoppingcart_shipping_cash_on_delivery)),
    Oversea(TorlaNixApp.getAppContext().getString(AppStringIds.shoppingcart_shipping_oversea)),
    Unknown("");

    private ShippingType(String name) {
        this.name = name;
    }

    /**
     * Matches the exact constant identifier, not the label. "Home" gives Home, while "home", an
     * unknown name or null gives Unknown.
     */
    public static ShippingType fromName(String name) {
        if (name != null) {
            try {
                return ShippingType.valueOf(name);
            } catch (IllegalArgumentException e) {
                return Unknown;
            }
        } else {
            return Unknown;
        }
    }

    public String name;

}
