package com.torlanix.module.login.model;

import com.torlanix.module.login.marker.LoginStateB;

/**
 * Login view bound to a {@link LoginStateB} type.
 */
public interface BoundedLoginView<T extends LoginStateB> {
}
