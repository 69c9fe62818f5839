/*
 * Three public CustomizeBrandSetting fields with no logic of their own; each is null until filled.
 */
package com.torlanix.data.model.brand;

/**
 * The two custom link groups of the brand customization and the outer point link.
 */
public class CustomizeBrandData {

    public CustomizeBrandSetting VipMemberCustomLinkGroup01;
    public CustomizeBrandSetting VipMemberCustomLinkGroup02;
    public CustomizeBrandSetting OuterUserPoint;
}
