/*
 * Five no-argument notifications with no return values, which a host implements to keep its own
 * record of the flow.
 */
package com.torlanix.module.login.callback2;

/**
 * The host's record of the login flow's steps, which LoginActions drives.
 */
public interface LoginActionStore {

    void reset();

    void start();

    void cancel();

    void finish();

    void complete();
}
