/*
 * Disposes the subscriptions added through addDisposable when the fragment stops, like
 * DisposableActivity but without a menu controller.
 */
package com.torlanix.module.base.retrofit;

import android.os.Bundle;
import android.view.View;

import com.torlanix.module.base.screen.BaseFragment;

import io.reactivex.disposables.Disposable;

/**
 * 管理 RxJava {@link Disposable} 的 {@link android.support.v4.app.Fragment}，於 onStop 時清除所有 Disposable。
 */
public class DisposableFragment extends BaseFragment {

    protected DisposableHolder disposableHolder = new DisposableHolder();

    public final void addDisposable(Disposable disposable) {
        disposableHolder.add(disposable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only delegates, leaving a hook for subclasses.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs after super.onStop. Using clear rather than dispose keeps the holder reusable when
        // the fragment starts again.
        disposableHolder.disposables.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
