/*
 * Holds resource ids from R under their own names: the two coupon background drawables in
 * DrawableIds and one date format string in StringIds.
 */
package common.ui.base.res;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class DrawableIds {
        public static final int min_couponbg_selected = R.drawable.min_couponbg_selected;
        public static final int min_couponbg_unselected = R.drawable.min_couponbg_unselected;
    }

    public static final class StringIds {
        public static final int date_format_mm_dd = R.string.date_format_mm_dd;
    }
}
