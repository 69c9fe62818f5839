/*
 * Re-exposes R.string.date_format_yyyy_mm_dd under CommonResourceIds.StringIds, with the same int
 * id as in R.
 */
package base.res.common.ids;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class CommonResourceIds {
    public static final class StringIds {
        public static final int date_format_yyyy_mm_dd = R.string.date_format_yyyy_mm_dd;
    }
}
