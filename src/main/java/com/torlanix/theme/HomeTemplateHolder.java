/*
 * Holds one ShopHomeTemplate in a public mutable field, which is null until assigned.
 */
package com.torlanix.theme;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;

public final class HomeTemplateHolder {

    public ShopHomeTemplate shopHomeTemplate;

}
