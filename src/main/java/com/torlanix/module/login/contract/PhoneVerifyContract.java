package com.torlanix.module.login.contract;

/**
 * A phone check screen that also verifies the phone's code; the presenters only test for it.
 */
public interface PhoneVerifyContract {
}
