/*
 * Declares two callbacks, one for a received access token string and one for an error string.
 */
package com.torlanix.module.base.navigation;

public interface SocialCallback
{
    void onTokenReceived(String accessToken);
    void onTokenError(String error);
}
