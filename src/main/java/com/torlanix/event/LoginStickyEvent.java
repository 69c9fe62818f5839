/*
 * Holds the Bundle passed at construction in a private field.
 */
package com.torlanix.event;

import android.os.Bundle;

public class LoginStickyEvent {

    private Bundle bundle;

    public LoginStickyEvent(Bundle bundle) {
        this.bundle = bundle;
    }
}
