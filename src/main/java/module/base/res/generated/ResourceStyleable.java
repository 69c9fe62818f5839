/*
 * Exposes a styleable attribute array and the index of its one attribute in that array, both taken
 * from the app's R class.
 */
package module.base.res.generated;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class Styleable {
        public static final int[] NYforeground = R.styleable.NYforeground;
        public static final int NYforeground_ny_foreground = R.styleable.NYforeground_ny_foreground;
    }
}
