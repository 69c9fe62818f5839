/*
 * Dagger factory that builds the recommendation repository around the disposable holder its
 * provider gives.
 */
package com.torlanix.module.infomodule.ui.home.di;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.home.RecommendationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory implements Factory {
    private final RecommendationModule module;
    private final Provider<DisposableHolder> disposableHolderProvider;

    public ProvideRepositoryFactory(RecommendationModule module, Provider<DisposableHolder> disposableHolderProvider) {
        this.module = module;
        this.disposableHolderProvider = disposableHolderProvider;
    }

    /**
     * Each call builds a new repository around whatever holder the provider returns; checkNotNull
     * passes the non-null result through.
     */
    @Override
    public final Object get() {
        return Preconditions.checkNotNull(
                new RecommendationRepository(this.disposableHolderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
