/*
 * Four public mutable flags with matching getters. TorlaNixApp hands out one shared instance from
 * several getters, so a field set through any of them is seen by all.
 */
package com.torlanix;

/**
 * The app's switches that the screens read through TorlaNixApp (app, ad, member and redirect
 * settings). The shop's build sets them; this build keeps the plain defaults.
 */
public final class AppToggles {

    public boolean enabled = true;
    public boolean featureEnabled = false;
    public boolean disabled = false;
    public boolean contentRedirect = false;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean useContentRedirect() {
        return contentRedirect;
    }
}
