/*
 * Holds one color resource id from R in a nested class named color, under the resource's own name.
 */
package common.ui.style.res;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class StyleR {
    public static final class color {
        public static final int icon_sidebar_all = R.color.icon_sidebar_all;
    }
}
