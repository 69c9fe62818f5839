/*
 * An Activity base that disposes the subscriptions registered through addDisposable when it stops,
 * and looks up its Toolbar by id.
 */
package com.torlanix.module.base.retrofit;

import android.support.annotation.IdRes;
import android.support.v7.widget.Toolbar;

import com.torlanix.module.base.retrofit.actionbar.BaseRetrofitActivity;

import io.reactivex.disposables.Disposable;

public class ToolbarActivity extends BaseRetrofitActivity {

    DisposableHolder disposableHolder = new DisposableHolder();

    @Override
    public void onStop() {
        super.onStop();
        disposableHolder.disposables.clear();
    }

    public final Toolbar findToolbar(@IdRes int toolbarRes) {
        // Returns null when no view has that id, and throws ClassCastException if the view is not
        // a Toolbar.
        return (Toolbar) findViewById(toolbarRes);
    }

    public final void addDisposable(Disposable disposable) {
        disposableHolder.add(disposable);
    }
}
