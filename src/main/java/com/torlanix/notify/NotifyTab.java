/*
 * Holds in final fields, set once by the constructor, what the notification screen needs for each
 * tab: the page fragment class name and its arguments, the tab title, and whether to flag it as
 * new.
 */
package com.torlanix.notify;

import android.os.Bundle;

/**
 * One tab of the notification screen: the page fragment's class name and arguments, its title,
 * and whether it holds a message newer than the last one seen.
 */
public final class NotifyTab {
    public final String className;
    public final Bundle arguments;
    public final String title;
    public final boolean hasNewNotify;

    public NotifyTab(String className, Bundle arguments, String title, boolean hasNewNotify) {
        this.className = className;
        this.arguments = arguments;
        this.title = title;
        this.hasNewNotify = hasNewNotify;
    }
}
