/*
 * Re-exposes R.color.color_pagecontroller_selected under ResourceStyleable.ColorResources, holding
 * the same int id as the R field.
 */
package app.res.shared.values;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class ColorResources {
        public static final int color_pagecontroller_selected = R.color.color_pagecontroller_selected;
    }
}
