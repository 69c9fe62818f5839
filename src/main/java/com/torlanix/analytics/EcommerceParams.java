/*
 * Holds ecommerce parameters as a string map: the product action under "pa" and, once set, the
 * checkout step under "cos" as decimal text.
 */
package com.torlanix.analytics;

import java.util.HashMap;

public final class EcommerceParams {

    HashMap<String, String> params = new HashMap<>();

    public EcommerceParams(String prodAction) {
        params.put("pa", prodAction);
    }

    public EcommerceParams setCheckoutStep(int step) {
        params.put("cos", Integer.toString(step));
        return this;
    }
}
