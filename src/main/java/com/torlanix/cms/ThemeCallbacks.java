/*
 * Gathers the view callback for themes: the presenter passes a theme list once the themes are
 * first loaded and again each time they change.
 */
package com.torlanix.cms;

import com.torlanix.data.model.cms.model.CmsThemeWrapper;

import java.util.List;

/**
 * Callbacks from the CMS presenter to the view that renders the themes.
 */
public final class ThemeCallbacks {

    public interface ThemeCallback {
        void onThemesLoaded(List<CmsThemeWrapper> themes);

        void onThemesChanged(List<CmsThemeWrapper> themes);
    }
}
