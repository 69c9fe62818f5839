/*
 * Holds one static list built from three names when the class loads. It is a plain ArrayList, so
 * callers can change it in place.
 */
package com.torlanix;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The shop's sidebar sections, in order (SidebarModule names).
 */
public final class AppConfig {

    public static ArrayList<String> sideBarList = new ArrayList<>(Arrays.asList("Category", "InfoModule", "RetailStore"));
}
