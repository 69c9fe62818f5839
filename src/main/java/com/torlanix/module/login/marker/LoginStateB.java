package com.torlanix.module.login.marker;

/**
 * Event posted on the bus when a login step is done; login screens are bound to it through
 * BoundedLoginView.
 */
public class LoginStateB {
}
