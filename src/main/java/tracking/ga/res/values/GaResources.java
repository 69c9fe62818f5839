/*
 * Exposes one string resource id from the app's R class through a nested holder class.
 */
package tracking.ga.res.values;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class GaResources {
    public static final class GaStringIds {
        public static final int ga_my_ecoupon = R.string.ga_my_ecoupon;
    }
}
