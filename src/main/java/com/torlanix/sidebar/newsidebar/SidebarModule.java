/*
 * Plain enum whose constant names must match the names in the sidebar list exactly.
 */
package com.torlanix.sidebar.newsidebar;

/**
 * The sidebar sections that AppConfig.sideBarList lists by name.
 */
public enum SidebarModule {
    Category,
    InfoModule,
    RetailStore
}
