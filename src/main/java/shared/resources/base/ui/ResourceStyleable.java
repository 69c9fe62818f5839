/*
 * Exposes one colour resource id from the app's R class through a nested holder class for this
 * package.
 */
package shared.resources.base.ui;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class ColorResources {
        public static final int bg_common_pullrefresh = R.color.bg_common_pullrefresh;
    }
}
