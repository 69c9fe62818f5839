/*
 * Holds one color resource id from R in a nested ColorResources class, under the resource's own
 * name.
 */
package common.res.theme.style;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class ColorResources {
        public static final int icon_sidebar_all_selected = R.color.icon_sidebar_all_selected;
    }
}
