/*
 * Declares accessors for a member's name, id and status flags, a target class, a URL and a share
 * check, plus refresh and reset.
 */
package com.torlanix.module.base.navigation;

public interface MemberAccessor
{
    String getUserName();

    String getUserId();

    void refresh();

    void reset();

    boolean isVip();

    boolean isLoggedIn();

    boolean isEnabled();

    Class<?> getTargetClass();

	String getUrl();

    boolean canShare();
}
