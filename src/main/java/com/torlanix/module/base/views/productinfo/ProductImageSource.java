/*
 * Contract for views that take product image URLs and a sale page id.
 */
package com.torlanix.module.base.views.productinfo;

import java.util.List;

public interface ProductImageSource {

    void setImageUrls(List<String> imageUrls);
    void setSalePageId(String salePageId);
}
