package com.torlanix.module.login.marker;

/**
 * Empty marker class.
 */

public final class RegisterPasscodeState {
}
