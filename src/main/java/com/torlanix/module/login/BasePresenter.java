/*
 * Single-method contract: a presenter receives its view of type V through attach.
 */
package com.torlanix.module.login;

/**
 * A presenter of the login module; it gets its view when the screen has made it.
 */
public interface BasePresenter<V> {
    void attach(V view);
}
