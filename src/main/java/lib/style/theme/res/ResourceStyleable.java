/*
 * Exposes one colour resource id from the app's R class through a nested holder class for this
 * package.
 */
package lib.style.theme.res;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class ColorResources {
        public static final int bg_stylecolor_light = R.color.bg_stylecolor_light;
    }
}
