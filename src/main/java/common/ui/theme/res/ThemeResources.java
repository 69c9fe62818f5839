/*
 * Holds one color resource id from R in a nested ColorResource class, under its own name.
 */
package common.ui.theme.res;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ThemeResources {
    public static final class ColorResource {
        public static final int bg_common_pullrefresh = R.color.bg_common_pullrefresh;
    }
}
