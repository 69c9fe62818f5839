/*
 * Copies one string id from the generated R class into a nested constants group.
 */
package lib.shared.res.values;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class LibraryResources {
    public static final class StringIds {
        public static final int ga_ecoupon_detail = R.string.ga_ecoupon_detail;
    }
}
