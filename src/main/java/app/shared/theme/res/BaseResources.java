/*
 * Re-exposes R.color.font_color_price under BaseResources.ColorResources, holding the same int id
 * as the R field.
 */
package app.shared.theme.res;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class BaseResources {
    public static final class ColorResources {
        public static final int font_color_price = R.color.font_color_price;
    }
}
