/*
 * The two theme color keys that ColorSettings.hasAllColorKeys requires by name.
 */
package com.torlanix.module.base.ui;

public enum ThemeColorType {
    mainThemeColor,
    subThemeColor
}
