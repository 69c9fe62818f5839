/*
 * Stores the VIP member benefits fetched in LoginPresenter.attach so that onMemberRightClick can
 * pass them to the service callback.
 */
package com.torlanix.module.login.presenter;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

final class VipBenefitsSubscriber extends ErrorSubscriber {
    final LoginPresenter presenter;
    VipBenefitsSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object returnedObject) {
        VipMemberBenefitsModel result = (VipMemberBenefitsModel) returnedObject;
        // Only the API0001 code stores Data; any other code or a failure leaves memberBenefits as
        // it was (null until a success), and member-rights clicks then only track.
        if (ApiCode.API0001.name().equals(result.ReturnCode)) {
            presenter.memberBenefits = result.Data;
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.onSecondaryClick();
    }
}
