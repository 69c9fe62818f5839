/*
 * Handles the reply to the Facebook member login request that LoginPresenter chains after a
 * successful status check, and reads the presenter's package-private fields directly.
 */
package com.torlanix.module.login.presenter;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.type.LoginType;

final class FacebookLoginSubscriber extends ErrorSubscriber {
    final LoginPresenter presenter;
    FacebookLoginSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object returnedObject) {
        LoginReturnCode returnCode = (LoginReturnCode) returnedObject;
        // Code API3141 hands completion to the presenter's LoginCompletion; any code other than
        // these two changes nothing here, and the progress indicator stays as it was.
        if ("API3141".equals(returnCode.ReturnCode)) {

            presenter.loginHandler.trackLoginType(LoginType.FacebookLogin);
        } else if ("API3149".equals(returnCode.ReturnCode)) {
            presenter.progressIndicator.hide();
            presenter.view.showInfoDialog(returnCode.Message);
        }
    }
}
