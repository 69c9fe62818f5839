/*
 * The joined id string is set once in the public final field and never changes afterward.
 */
package com.torlanix.data.model.salepage;

/**
 * Request body of the selling quantity query: the sku ids, already joined into one string.
 */
public class SkuPostRawData {

    public final String SkuIdList;

    public SkuPostRawData(String skuIdList) {
        this.SkuIdList = skuIdList;
    }
}
