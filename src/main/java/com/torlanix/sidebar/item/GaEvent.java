/*
 * Holds the category, action and label of an analytics event; the one- and two-argument
 * constructors fill the category from the sidebar category string resource.
 */
package com.torlanix.sidebar.item;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;

public final class GaEvent {

    public String category;
    public String action;
    public String label;

    public GaEvent(String action) {
        this.category = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_sidebar_category);
        this.action = action;
        // The one-argument form stores an empty label instead of leaving it null.
        this.label = "";
    }

    public GaEvent(String action, String label) {
        this.category = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_sidebar_category);
        this.action = action;
        this.label = label;
    }

    public GaEvent(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }

}
