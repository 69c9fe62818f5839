/*
 * Collects product fields as strings under short keys (id, nm, ca, pr, qt) and returns them as a
 * new map in which every key carries the caller's prefix. Setters return the builder for chaining,
 * and setting a key again overwrites its earlier value.
 */
package com.torlanix.analytics;

import java.util.HashMap;
import java.util.Map;

public final class ProductParamsBuilder {

    private Map<String, String> values = new HashMap<>();

    void put(String key, String val) {
        values.put(key, val);
    }

    public ProductParamsBuilder setId(String id) {
        this.put("id", id);
        return this;
    }

    public ProductParamsBuilder setName(String name) {
        this.put("nm", name);
        return this;
    }

    public ProductParamsBuilder setCategory(String category) {
        this.put("ca", category);
        return this;
    }

    public ProductParamsBuilder setPrice(double price) {
        // Double.toString keeps the decimal form, so a price of 12 is stored as "12.0".
        this.put("pr", Double.toString(price));
        return this;
    }

    public ProductParamsBuilder setQuantity(int quantity) {
        this.put("qt", Integer.toString(quantity));
        return this;
    }

    // Returns a copy of the values with each key prefixed.
    public Map<String, String> withPrefix(String prefix) {
        // With prefix "pr1" and id "42", the result maps "pr1id" to "42". The builder's own map is
        // left unchanged.
        HashMap<String, String> res = new HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            res.put(prefix + entry.getKey(), entry.getValue());
        }
        return res;
    }
}
