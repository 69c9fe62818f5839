/*
 * Holds the color-setting SharedPreferences behind a static instance and offers static checks for
 * theme color maps and hex strings. init must run first for preferences to be set. getInstance on
 * its own creates an instance whose preferences is null, and a later init replaces that instance.
 */
package com.torlanix.module.base.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class ColorSettings {

    private static ColorSettings instance;

    private ColorSettings() {
    }

    private ColorSettings(Context context) {
        preferences = context.getSharedPreferences("com.torlanix.cms.cms_color_setting", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new ColorSettings(context);
    }

    public static ColorSettings getInstance() {
        if (instance == null) {
            synchronized (ColorSettings.class) {
                if (instance == null) {
                    instance = new ColorSettings();
                }
            }
        }
        return instance;
    }

    public static HashMap<String, String> colorNames = new HashMap<>();

    public static boolean hasAllColorKeys(Map<String, String> colorMap) {
        // Every ThemeColorType name must be present as a key, so an empty map returns false.
        for (ThemeColorType themeColorType : ThemeColorType.values()) {
            if (!colorMap.containsKey(themeColorType.name())) {
                return false;
            }
        }
        return true;
    }

    public static boolean isHexColor(String hexColor) {
        // The whole string must be # plus exactly six hex digits: #1a2B3c matches, while #fff and
        // eight-digit forms do not.
        String jsColor = "#([A-F]|[a-f]|[0-9]){6}";
        return Pattern.compile(jsColor).matcher(hexColor).matches();
    }

    public SharedPreferences preferences;

}
