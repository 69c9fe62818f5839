/*
 * Re-exposes R.string.ga_data_action_favorite_add_trace under SharedResources.string, holding the
 * same int id as the R field.
 */
package base.res.shared.common;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class SharedResources {
    public static final class string {
        public static final int ga_data_action_favorite_add_trace = R.string.ga_data_action_favorite_add_trace;
    }
}
