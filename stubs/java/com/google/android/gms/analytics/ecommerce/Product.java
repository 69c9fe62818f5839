// Stand-in for Google Analytics' ecommerce Product (see com.google.android.gms.analytics
// .GoogleAnalytics): the product fields a hit carries.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps only id, name, category, position, price and quantity; the Google Analytics class also
 * takes brand, variant, coupon code and custom dimensions.
 */
public class Product {
    private final Map<String, String> fields = new HashMap<>();

    public Product setId(String id) {
        fields.put("id", id);
        return this;
    }

    public Product setName(String name) {
        fields.put("nm", name);
        return this;
    }

    public Product setCategory(String category) {
        fields.put("ca", category);
        return this;
    }

    public Product setPosition(int position) {
        fields.put("ps", String.valueOf(position));
        return this;
    }

    public Product setPrice(double price) {
        fields.put("pr", String.valueOf(price));
        return this;
    }

    public Product setQuantity(int quantity) {
        fields.put("qt", String.valueOf(quantity));
        return this;
    }

    /** The fields under the given hit prefix, e.g. "&pr1" gives "&pr1id". */
    public Map<String, String> build(String prefix) {
        Map<String, String> hit = new HashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            hit.put(prefix + field.getKey(), field.getValue());
        }
        return hit;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
