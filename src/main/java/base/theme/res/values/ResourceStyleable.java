/*
 * Re-exposes R.color.font_SubTitle_on11Color under ResourceStyleable.ColorResources, with the same
 * int id as in R.
 */
package base.theme.res.values;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class ColorResources {
        public static final int font_SubTitle_on11Color = R.color.font_SubTitle_on11Color;
    }
}
