/*
 * Wraps one CompositeDisposable, whose field is public so that owners clear it directly on
 * lifecycle events.
 */
package com.torlanix.module.base.retrofit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableHolder {

    public CompositeDisposable disposables = new CompositeDisposable();

    public final void add(Disposable disposable) {
        disposables.add(disposable);
    }
}
