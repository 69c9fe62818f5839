package com.torlanix.module.login.marker;

/**
 * Posted when the third-party login returned.
 */
public final class ThirdPartyLoginEvent {
}
