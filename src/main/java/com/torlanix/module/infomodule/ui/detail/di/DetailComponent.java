/*
 * Declares the dependency graph for the detail screen. A builder takes a DisposableHolder through
 * setService and then produces the component with build; inject fills in a detail fragment's
 * dependencies.
 */
package com.torlanix.module.infomodule.ui.detail.di;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragment;

/**
 * A dagger2 component about this package.
 */
@SuppressWarnings("unused")
public interface DetailComponent
{
    void inject(InfoModuleDetailFragment fragment);

    @SuppressWarnings("unused")
    interface Builder
    {
        Builder setService(DisposableHolder service);
        DetailComponent build();
    }
}
