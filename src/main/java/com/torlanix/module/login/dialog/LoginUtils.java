/*
 * Utilities for the login screens: logCaller reads the current stack trace to build a "class /
 * method" label for whoever called it, with an optional description on a second line, and
 * hideKeyboard closes the soft keyboard for the window that holds a given view. Neither method
 * keeps state.
 */
package com.torlanix.module.login.dialog;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Util for Login
 */
public final class LoginUtils {

    public static void logCaller(final String description) {
        // Element 0 is logCaller itself, so element 1 is its caller.
        final StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();

        if (stackTraceElements != null && stackTraceElements.length > 2) {
            StringBuilder stringBuilder;

            // A null description throws NullPointerException here.
            if (description.isEmpty()) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(stackTraceElements[1].getClassName());
                stringBuilder.append(" / ");
                stringBuilder.append(stackTraceElements[1].getMethodName());
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(stackTraceElements[1].getClassName());
                stringBuilder.append(" / ");
                stringBuilder.append(stackTraceElements[1].getMethodName());
                stringBuilder.append("\r\n");
                stringBuilder.append(description);
            }
        }

    }

    /**
     * Hide Keyboard
     * @param context
     * @param view
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token identifies the view's window, so the view must be attached for the keyboard to
        // be hidden.
        IBinder binder = view.getWindowToken();
        inputMethodManager.hideSoftInputFromWindow(binder, 0);
    }

}
