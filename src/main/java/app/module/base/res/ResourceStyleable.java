/*
 * Mirrors a set of R ids under nested classes named by resource kind, so callers get colour, view
 * id, menu and string ids from one class. Each field holds exactly the value of the same-named
 * field in R.
 */
package app.module.base.res;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class ColorResources {
        public static final int bg_shophome_promotion = R.color.bg_shophome_promotion;
        public static final int bg_shophome_tag_frame = R.color.bg_shophome_tag_frame;
        public static final int font_shophome_tag_promotion = R.color.font_shophome_tag_promotion;
    }

    /**
     * The two item ids, under the same names and with the same values as in R.id; they differ from
     * the product_plus_ ids kept in app.module.base.resources.
     */
    public static final class id {
        public static final int action_cart = R.id.action_cart;
        public static final int action_search = R.id.action_search;
    }

    public static final class menu {
        public static final int basic_menu = R.menu.basic_menu;
    }

    public static final class string {
        public static final int ec_buyextra_zone = R.string.ec_buyextra_zone;
        public static final int ec_category = R.string.ec_category;
        public static final int ec_history = R.string.ec_history;
        public static final int ec_home_hot_salepage = R.string.ec_home_hot_salepage;
        public static final int ec_home_recommand_salepage = R.string.ec_home_recommand_salepage;
        public static final int ec_productpage_hotsale = R.string.ec_productpage_hotsale;
    }
}
