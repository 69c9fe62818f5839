/*
 * Holds int constants copied from the generated R class, so code can refer to these two colour ids
 * through this nested grouping.
 */
package lib.base.ui.res;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ModuleResources {
    public static final class ColorResources {
        public static final int color_itemlist_pagecontroller = R.color.color_itemlist_pagecontroller;
        public static final int color_itemlist_pagecontroller_selected = R.color.color_itemlist_pagecontroller_selected;
    }
}
