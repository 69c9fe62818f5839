/*
 * Sets accessibility content descriptions on views and on the main tab layout, built from fixed
 * prefixes and positions. A static flag, shared by every caller, shifts sale page positions down
 * by one when a header row sits above them.
 */
package com.torlanix.webutil;

import android.view.View;

import com.torlanix.module.base.toolbartab.SlidingTabLayout;

/**
 * Content descriptions that name list rows and tabs by their position, so UI tests and
 * accessibility services can find them.
 */
public final class ContentDescriptions {

    /** With a header row in a list, rows are numbered from the first item under it. */
    static boolean indexOffset;

    public static void enableIndexOffset(boolean enabled) {
        indexOffset = enabled;
    }

    public static void setCategorySalePageDescription(View view, int position) {
        // With the offset on, position 1 becomes salepage_0 and the header at position 0 gets
        // salepage_-1.
        view.setContentDescription("salepage_" + (indexOffset ? position - 1 : position));
    }

    /** Must run before the tabs are built from the pager, which reads these descriptions. */
    public static void setMainTabDescriptions(SlidingTabLayout tabLayout, int count) {
        // Clearing first drops descriptions left from an earlier, longer tab count.
        tabLayout.contentDescriptions.clear();
        for (int i = 0; i < count; i++) {
            tabLayout.contentDescriptions.put(i, "main_tab_" + i);
        }
    }

    public static void setSidebarDescription(View view, int index) {
        view.setContentDescription("sidebar_" + index);
    }

    public static void setViewDescription(View view, String description) {
        view.setContentDescription(description);
    }
}
