/*
 * Dagger component that fills the recommendation fragment's injected fields; its builder takes the
 * disposable holder before build.
 */
package com.torlanix.module.infomodule.ui.home.di;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.home.InfoModuleRecommendationFragment;

public interface RecommendationComponent {

    void inject(InfoModuleRecommendationFragment v);

    interface Builder {

        Builder setClient(DisposableHolder disposableHolder);

        RecommendationComponent build();
    }
}
