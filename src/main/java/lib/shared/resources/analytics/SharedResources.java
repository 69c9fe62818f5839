/*
 * Exposes one string resource id from the app's R class through a nested holder class for this
 * package.
 */
package lib.shared.resources.analytics;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class SharedResources {
    public static final class SharedStrings {
        public static final int ga_shop_ecoupon_list = R.string.ga_shop_ecoupon_list;
    }
}
