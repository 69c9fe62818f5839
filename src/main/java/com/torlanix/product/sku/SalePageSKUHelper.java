/*
 * Keeps the lookup tables that turn a ';'-joined property path into a SKU id, and a SKU id into
 * its property set, stock cap and names. propertyViewMap, keyed by SKU id, supplies the ids for
 * stock requests, and ProductSkuView writes SellingQty onto its sets once the stock answer
 * arrives.
 */
package com.torlanix.product.sku;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.torlanix.webutil.Logger;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SKUPropertySetWithPic;

import java.util.ArrayList;

public final class SalePageSKUHelper {

    ArrayMap<Integer, SKUPropertySetWithPic> propertyViewMap;
    ArrayMap<String, Integer> skuIdMap;
    ArrayMap<String, String> propNameMap;

    public SalePageSKUHelper() {
        this.propertyViewMap = new ArrayMap<>();
        this.skuIdMap = new ArrayMap<>();
        this.propNameMap = new ArrayMap<>();
    }

    public final ArrayList<Integer> getSkuIds() {
        return new ArrayList<>(this.propertyViewMap.keySet());
    }

    public final int getSkuId(String _skuPropertySet) {
        Logger.debug(" --->  skuPropSet propertySet: " + _skuPropertySet);
        // A path with no entry gives -1.
        return (this.skuIdMap.get(_skuPropertySet) != null) ?
                this.skuIdMap.get(_skuPropertySet) :
                -1;
    }

    public final int getSellingQty(int id) {
        SKUPropertySet skuItem = this.propertyViewMap.get(id);
        if (skuItem != null) {

            // OnceQty 0 leaves SellingQty as it is. Otherwise the smaller value wins: SellingQty
            // 10 with OnceQty 3 gives 3, and SellingQty 2 with OnceQty 3 gives 2. An unknown id
            // gives 0.
            if (skuItem.OnceQty != 0) {
                if (skuItem.SellingQty > skuItem.OnceQty) {
                    return skuItem.OnceQty;
                }
            }

            return skuItem.SellingQty;
        }
        return 0;
    }

    @Nullable
    public final SKUPropertySet getSkuPropertySet(String propertySet) {
        return getSkuPropertySetById(getSkuId(propertySet));
    }

    public final SKUPropertySet getSkuPropertySetById(int id) {
        return this.propertyViewMap.get(id);
    }

    public final String getPropName(String key) {
        return this.propNameMap.get(key);
    }

    /**
     * True if any SKU whose path starts with this first-level property still has SellingQty above
     * 0; used to disable first-level buttons.
     */
    public final boolean hasStock(String keyParts0) {

        ArrayList<Integer> character = getSkuIds();
        for (Integer integer : character) {
            SKUPropertySet skuItem = this.getSkuPropertySetById(integer);
            String[] parts = skuItem.PropertyNameSet.split(";");
            if (parts[0].equals(keyParts0)) {
                if (skuItem.SellingQty > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface SKUViewCallback {

        String getSelectedProp();

        void refreshSku();
    }

    public interface SKUNotifier {

        void notifyChanged();

        void setNextNotifier(SKUNotifier notifier);
    }

}
