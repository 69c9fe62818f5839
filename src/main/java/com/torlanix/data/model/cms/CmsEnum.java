/*
 * Eight constants: two header, four banner, one product and one blog variant.
 */
package com.torlanix.data.model.cms;

public enum CmsEnum {
    HeaderA,
    HeaderB,
    BannerA,
    BannerB,
    BannerC,
    BannerD,
    ProductA,
    BlogA
}
