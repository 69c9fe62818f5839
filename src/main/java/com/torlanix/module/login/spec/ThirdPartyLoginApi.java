/*
 * Declares one five-argument call returning a Flowable; implementing classes bind these parameters
 * under different names.
 */
package com.torlanix.module.login.spec;

import com.torlanix.data.model.login.LoginReturnCode;

import io.reactivex.Flowable;

public interface ThirdPartyLoginApi {

    Flowable<LoginReturnCode> login(
            String phone,
            int areaCode,
            String countryCode,
            String model,
            String osVersion
    );

}
