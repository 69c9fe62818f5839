/*
 * Gathers three R.color ids and one R.string id into nested holder classes, so callers name them
 * through ColorResources and StringResource, each field equal to its same-named R field.
 */
package app.base.common.res;

import com.torlanix.R;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class ColorResources {
        public static final int btn_item_addtocart_pressed = R.color.btn_item_addtocart_pressed;
        public static final int font_item_addtocart = R.color.font_item_addtocart;
        public static final int font_tab_seg_selected = R.color.font_tab_seg_selected;
    }

    public static final class StringResource {
        public static final int no_dialing_function_message = R.string.no_dialing_function_message;
    }
}
