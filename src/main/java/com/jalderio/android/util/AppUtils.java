/*
 * Small helpers shared by the utility classes: finding the Activity behind a View, typed view
 * lookup, building log tags with a fixed app prefix, and a null-or-empty text check. The tag built
 * by formatTag is what JsonUtils stores as its log tag.
 */
package com.jalderio.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.nio.charset.Charset;

public class AppUtils {
    private static final String logTag = "com.jalderio.android.d.c";
    public static final String appName = new StringBuilder("Tunebox").append(" inApp").toString();
    public static final String defaultCharsetName = Charset.defaultCharset().name();

    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until an Activity appears; a base context that is neither
        // ends the loop, and null is returned.
        while (!(context instanceof Activity) && (context instanceof ContextWrapper)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    /**
     * The view type is inferred at the call site, so asking for the wrong class fails with
     * ClassCastException in the caller.
     */
    public static <E extends View> E findViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * E.g. formatTag("JsonUtils") gives the fixed prefix, a colon, then "JsonUtils".
     */
    public static String formatTag(String classSimpleName) {
        return String.format("%s:%s", new Object[]{"Tunebox", classSimpleName});
    }

    public static boolean isEmpty(CharSequence input) {
        return input == null || input.length() == 0;
    }
}
