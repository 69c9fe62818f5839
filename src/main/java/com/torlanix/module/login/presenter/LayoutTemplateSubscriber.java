/*
 * Receives the layout template list requested in LoginPresenter.attach, caches it on the presenter
 * for onBack and shows it in the view.
 */
package com.torlanix.module.login.presenter;

import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

import java.util.ArrayList;

final class LayoutTemplateSubscriber extends ErrorSubscriber {
    final LoginPresenter presenter;
    LayoutTemplateSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object returnedObject) {
        ArrayList<LayoutTemplateData> rp = (ArrayList<LayoutTemplateData>) returnedObject;
        this.presenter.layoutTemplates = rp;
        this.presenter.view.showLayoutTemplates(rp);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failed fetch only hides the progress indicator; layoutTemplates stays null, so onBack
        // then does nothing.
        presenter.onSecondaryClick();
    }
}
