/*
 * Exposes the two R.id values product_plus_action_cart and product_plus_action_search under
 * ResourceStyleable.id, each equal to its R field.
 */
package app.module.base.resources;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class id {
        public static final int product_plus_action_cart = R.id.product_plus_action_cart;
        public static final int product_plus_action_search = R.id.product_plus_action_search;
    }
}
