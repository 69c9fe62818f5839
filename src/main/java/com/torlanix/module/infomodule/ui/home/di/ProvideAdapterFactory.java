/*
 * Dagger factory that supplies the adapter for the recommendation list.
 */
package com.torlanix.module.infomodule.ui.home.di;

import com.torlanix.module.infomodule.ui.RecommendationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAdapterFactory implements Factory {
    private final RecommendationModule module;

    public ProvideAdapterFactory(RecommendationModule module) {
        this.module = module;
    }

    /**
     * Each get builds a new RecommendationAdapter, so every injection receives its own instance;
     * checkNotNull passes it through.
     */
    @Override
    public final Object get() {
        return Preconditions.checkNotNull(new RecommendationAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
