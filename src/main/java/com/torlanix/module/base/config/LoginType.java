/*
 * Login methods, each carrying a fixed integer code from 0 to 3.
 */
package com.torlanix.module.base.config;

public enum LoginType {
    Facebook(0), Torlanix(1), ThirdParty(2), None(3);

    public final int value;

    LoginType(int value) {
        this.value = value;
    }
}
