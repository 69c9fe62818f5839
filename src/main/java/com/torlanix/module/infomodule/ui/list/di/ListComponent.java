/*
 * Injector for InfoModuleListFragment whose Builder takes one outside input, a DisposableHolder,
 * before build().
 */
package com.torlanix.module.infomodule.ui.list.di;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.list.InfoModuleListFragment;

/**
 * Injects the info list fragment, using the holder supplied through setService for its
 * subscriptions.
 */
public interface ListComponent {

    void inject(InfoModuleListFragment fragment);

    interface Builder {

        Builder setService(DisposableHolder service);

        ListComponent build();
    }
}
