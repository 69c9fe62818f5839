/*
 * Carries the URL of a tapped text link to event bus subscribers.
 */
package com.torlanix.fanpage.event;

public final class LinkClickEvent {

    public LinkClickEvent(String url) {
        this.url = url;
    }
    public String url;
}
