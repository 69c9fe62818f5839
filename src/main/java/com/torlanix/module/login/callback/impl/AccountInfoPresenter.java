/*
 * Sends an account check request and turns its result code into calls on a LoginView. The caller
 * supplies both the view and the DisposableHolder, and the request's subscriber is added to that
 * holder. On each result, loading is hidden before the code is read, and codes other than the
 * three handled ones change nothing else on the view.
 */
package com.torlanix.module.login.callback.impl;

import android.content.Context;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.contract.LoginView;
import com.torlanix.module.login.callback.AccountCheckCallback;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * This class is a concrete implementation of {@link AccountCheckCallback}.
 * Main responsibility is to
 * 1) Interpret login api results
 * 2) Action on Views.
 */
public final class AccountInfoPresenter implements AccountCheckCallback {

    LoginView           view;
    private Context     context;
    private DisposableHolder apiClient;

    public AccountInfoPresenter(Context context, LoginView page, DisposableHolder apiClient) {
        this.view = page;
        this.context = context;
        this.view = page;
        this.apiClient = apiClient;
    }

    @Override
    public void onAccountChecked(String token) {
        // The interface's account argument arrives here as token and is passed unchanged to
        // fetchPhoneDialVerifyStatus.
        apiClient.add(TorlaNixApiClient.fetchPhoneDialVerifyStatus(token).subscribeWith(
            new ErrorSubscriber() {
                @Override
                public final void onNext(Object rc) {
                    LoginReturnCode rcObj = (LoginReturnCode) rc;
                    view.hideLoading();
                    // A null result has already hidden loading and shows nothing more. API3049
                    // shows both the not-found state and the server's message, while API3042 shows
                    // only the not-found state.
                    if (rcObj != null) {
                        if ("API3041".equals(rcObj.ReturnCode)) {
                            view.showAccountInfo(rcObj.Data);
                        } else if ("API3042".equals(rcObj.ReturnCode)) {
                            view.showAccountNotFound();
                        } else if ("API3049".equals(rcObj.ReturnCode)) {
                            view.showAccountNotFound();
                            view.showErrorMessage(rcObj.Message);
                        }
                    }
                }
            }
        ));
    }
}
