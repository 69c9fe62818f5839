/*
 * Re-exposes R.drawable.bg_login_input_phone_et and bg_login_input_phone_error_et under
 * ResourceStyleable.drawable, holding the same ids as R.
 */
package com.torlanix;

/**
 * Resource ids grouped by kind, each the id that aapt gives the resource of that name in R.
 */
public final class ResourceStyleable {
    public static final class drawable {
        public static final int bg_login_input_phone_error_et = R.drawable.bg_login_input_phone_error_et;
        public static final int bg_login_input_phone_et = R.drawable.bg_login_input_phone_et;
    }
}
