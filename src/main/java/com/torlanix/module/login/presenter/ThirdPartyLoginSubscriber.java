/*
 * Handles the reply to loginThirdpartyMember, the second request that onThirdPartyLogin makes once
 * the status check returns a token.
 */
package com.torlanix.module.login.presenter;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.type.LoginType;
import com.torlanix.module.login.extras.AuthSessionKeys;

final class ThirdPartyLoginSubscriber  extends ErrorSubscriber {
    final LoginPresenter presenter;

    ThirdPartyLoginSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onNext(Object returnedObject) {
        LoginReturnCode retCode = (LoginReturnCode) returnedObject;
        // The request code hands off to LoginCompletion with the ThirdParty type and the cancel
        // code shows the server message. Other codes do nothing, and only a failed call reaches
        // onSecondaryClick.
        if (AuthSessionKeys.apiRequestCode.equals(retCode.ReturnCode)) {
            presenter.loginHandler.trackLoginType(LoginType.ThirdParty);
        } else if (AuthSessionKeys.apiCancelCode.equals(retCode.ReturnCode)) {
            presenter.view.showInfoDialog(retCode.Message);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.onSecondaryClick();
    }
}
