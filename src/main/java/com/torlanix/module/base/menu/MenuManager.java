/*
 * Holds a MemberAccessor and a MenuMarker given at construction, with a public static slot for a
 * shared instance that callers must assign themselves.
 */
package com.torlanix.module.base.menu;

import com.torlanix.module.base.navigation.MemberAccessor;

public final class MenuManager {

    public static MenuManager instance;

    private final MenuMarker menuMarker;
    public MemberAccessor basicInfo;

    public MenuManager(MemberAccessor memberAccessor, MenuMarker menuMarker) {
        this.basicInfo = memberAccessor;
        this.menuMarker = menuMarker;
    }

}
