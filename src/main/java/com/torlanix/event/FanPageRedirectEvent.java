/*
 * Immutable event: the redirect url is stored once and returned exactly as given, with no check of
 * its form.
 */
package com.torlanix.event;

/**
 * Posted with the url a fan page link redirects to.
 */
public final class FanPageRedirectEvent {
    private final String redirectUrl;

    public FanPageRedirectEvent(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
