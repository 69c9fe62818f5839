/*
 * Pairs a list of ProductApiInfo queries with a done flag that callers can change later through
 * setApiDone.
 */
package com.torlanix.data.model.cms;

import java.util.List;

public class ProductApiData {
    /**
     * Package-private, so code in this package can also read or write it directly without the
     * setter.
     */
    boolean isApiDone;
    List<ProductApiInfo> list;

    public ProductApiData(List<ProductApiInfo> list, boolean isApiDone) {
        this.isApiDone = isApiDone;
        this.list = list;
    }

    public boolean isApiDone() {
        return isApiDone;
    }

    public List<ProductApiInfo> getList() {
        return list;
    }

    public void setApiDone(boolean apiDone) {
        isApiDone = apiDone;
    }
}
