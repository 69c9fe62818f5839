package com.torlanix.module.login.marker;

/**
 * Posted when a login flow finished; LoginPresenter tracks its time and dispatches the result.
 */
public final class LoginFinishedEvent {
}
