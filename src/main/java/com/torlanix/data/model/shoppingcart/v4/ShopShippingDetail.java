/*
 * Public fields only. DisplayText holds several lines as a list, and DisplayEndDateTime is a
 * TorlanixDate rather than a raw string.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.List;

/**
 * The promotion shown with one shipping profile: its texts, tag colour and the time it shows
 * until.
 */
public class ShopShippingDetail {
    public String ShippingProfileTypeDef;
    public List<String> DisplayText;
    public String ColorCode;
    public TorlanixDate DisplayEndDateTime;
}
