/*
 * Holds one string resource id from R in a nested StringIds class, under the resource's own name.
 */
package common.res.ga.values;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class GaResources {
    public static final class StringIds {
        public static final int ga_shoppingcart_my_ecoupon = R.string.ga_shoppingcart_my_ecoupon;
    }
}
