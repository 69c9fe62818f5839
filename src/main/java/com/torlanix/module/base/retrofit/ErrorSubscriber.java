package com.torlanix.module.base.retrofit;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Retrofit 所產生的錯誤處理，可於此方法內再做處理。若是所有產生的錯誤
 * 都採相同的處理方法，使用 {@link ErrorSubscriber} 可以減少重複的代碼。
 * 若某些邏輯需要特殊處理，則不需要使用 {@link ErrorSubscriber}。
 */
public abstract class ErrorSubscriber<T> extends DisposableSubscriber<T> {
    @Override
    public void onError(Throwable e) {
        // Every error goes through the shared handler; override onError when a caller needs
        // different handling.
        ErrorHandler.handle(e);
    }

    @Override
    public void onComplete() {
        // do nothing
    }
}
