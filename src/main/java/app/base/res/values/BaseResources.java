/*
 * Re-exposes the single R.color id font_navi_search under BaseResources.ColorResource, holding the
 * same int as R.
 */
package app.base.res.values;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class BaseResources {
    public static final class ColorResource {
        public static final int font_navi_search = R.color.font_navi_search;
    }
}
