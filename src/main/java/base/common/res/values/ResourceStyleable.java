/*
 * Re-exposes R.string.dollar_sign as ResourceStyleable.string.dollar_sign, the same int id under a
 * holder named for its kind.
 */
package base.common.res.values;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class string {
        public static final int dollar_sign = R.string.dollar_sign;
    }
}
