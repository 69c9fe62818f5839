/*
 * Handles the third-party auth info that LoginPresenter.attach requests only when location
 * membership is enabled, and stores the auth URL that onRetry later hands to the login callback.
 */
package com.torlanix.module.login.presenter;

import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.extras.ShopKeys;

final class ThirdPartyAuthSubscriber extends ErrorSubscriber {

    final LoginPresenter presenter;

    ThirdPartyAuthSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object returnedObject) {
        ThirdPartyAuthInfoRoot rp = (ThirdPartyAuthInfoRoot) returnedObject;
        // All three checks must pass; otherwise thirdPartyAuthUrl keeps its earlier value and the
        // view gets no third-party info.
        if (ShopKeys.apiRequestCode.equals(rp.getReturnCode()) && rp.getData() != null &&
                rp.getData().isThirdPartyAuthＭember()) {
            presenter.thirdPartyAuthUrl = rp.getData().getThirdPartyAuthUrl();
            presenter.view.showThirdPartyInfo(rp);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.onSecondaryClick();
    }
}
