/*
 * Defines the two extra keys that carry a deep link target, and turns the target page extra back
 * into an activity class by reflection.
 */
package com.torlanix.webutil;

import android.app.Activity;
import android.content.Intent;

import com.torlanix.MainActivity;

/**
 * The extras that make the welcome page open a given screen once it has loaded: the target
 * activity's class name, and whether the main screen opens beneath it.
 */
public final class DeepLinkHelper {

    public static final String EXTRA_TARGET_PAGE = "com.torlanix.extra.targetPage";
    public static final String EXTRA_WITH_MAIN_PAGE = "com.torlanix.extra.withMainPage";

    /** The activity named by the intent's target page extra; the main screen when it names none that exists. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> getTargetActivity(Intent intent) {
        String name = intent.getStringExtra(EXTRA_TARGET_PAGE);
        if (name != null) {
            try {
                // Loads the class by its fully qualified name, which is the form IntentBuilder
                // writes with getName().
                Class<?> cls = Class.forName(name);
                // A class that exists but is no activity also falls through to the main screen.
                if (Activity.class.isAssignableFrom(cls)) {
                    return (Class<? extends Activity>) cls;
                }
            } catch (ClassNotFoundException e) {
                // falls back to the main screen
            }
        }
        return MainActivity.class;
    }
}
