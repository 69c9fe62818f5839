/*
 * Declares a full login call with password and mode, and a short account-and-member-type call,
 * both returning a Flowable.
 */
package com.torlanix.module.login.spec;

import com.torlanix.data.model.login.LoginReturnCode;

import io.reactivex.Flowable;

/**
 * 登入註冊所需的 API
 */

public interface LoginApi {

    Flowable<LoginReturnCode> login(String account, int memberType, String password, int loginMode);

    Flowable<LoginReturnCode> login(String account, int memberType);
}
