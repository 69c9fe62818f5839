/*
 * Two callbacks with no arguments; each implementing fragment decides what they do.
 */
package com.torlanix.module.base;

/**
 * A content fragment that wants to know when its activity finishes.
 */
public interface FinishHandler {

    void onFinish();

    void onActivityFinish();
}
