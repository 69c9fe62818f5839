/*
 * Adapts the repository's error callback to the presenter by forwarding each onError3 call to the
 * view's onError.
 */
package com.torlanix.settings;

import com.torlanix.settings.NotifySettingsRepository.ErrorCallback;

final class ErrorCallbackFive implements ErrorCallback {
    final NotifySettingsPresenter presenter;


    ErrorCallbackFive(NotifySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError3() {
        presenter.view.onError();
    }
}
