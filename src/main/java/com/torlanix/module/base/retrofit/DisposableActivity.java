/*
 * Keeps a fragment's RxJava subscriptions in one CompositeDisposable and disposes them all when
 * the fragment stops. It also gives the fragment a cart-and-search menu controller.
 */
package com.torlanix.module.base.retrofit;

import android.view.Menu;

import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.screen.BaseFragment;

import io.reactivex.disposables.Disposable;

/**
 * 管理 RxJava {@link Disposable} 的 {@link android.support.v4.app.Fragment}，於 onStop 時清除所有 Disposable。
 */
public class DisposableActivity extends BaseFragment {

    protected DisposableHolder disposableHolder = new DisposableHolder();

    @Override
    public void onStop() {
        super.onStop();
        // CompositeDisposable.clear disposes every held subscription but keeps the container
        // usable, so new ones can be added after a restart.
        disposableHolder.disposables.clear();
    }

    /**
     * 加入 Disposable 來管理，於 onStop 時清除
     */
    public final void addDisposable(Disposable disposable) {
        disposableHolder.add(disposable);
    }

    protected final void clearDisposables() {
        disposableHolder.disposables.clear();
    }

    /**
     * 判斷 {@link io.reactivex.disposables.CompositeDisposable} 中是否有管理中的 Disposable
     */
    protected final boolean hasDisposables() {
        // Counts only the disposables added since the last clear.
        return disposableHolder.disposables.size() > 0;
    }

    @Override
    public MenuController createMenuController(Menu menu) {
        return new CartSearchMenuController(menu);
    }
}
