package com.torlanix.module.login.marker;

/**
 * Posted when the phone and its code were accepted; the password screens then store the account.
 */
public final class LoginStateA {
}
