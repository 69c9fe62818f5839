package com.torlanix.module.login.marker;

/**
 * Posted when the Facebook login returned; LoginPresenter stores it as the payload and logs the
 * member in.
 */
public class FacebookLoginEvent extends LoginStateB {
}
