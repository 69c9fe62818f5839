/*
 * Re-exposes R.color.outline_point_finished under ResourceStyleable.ColorResources, with the same
 * int id as in R.
 */
package base.ui.theme.res;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class ColorResources {
        public static final int outline_point_finished = R.color.outline_point_finished;
    }
}
