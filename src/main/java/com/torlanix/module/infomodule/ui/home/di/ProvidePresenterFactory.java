/*
 * Dagger factory that builds the recommendation presenter from a repository it gets through its
 * provider.
 */
package com.torlanix.module.infomodule.ui.home.di;

import com.torlanix.module.infomodule.ui.home.RecommendationPresenter;
import com.torlanix.module.infomodule.ui.home.RecommendationRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePresenterFactory implements Factory {
    private final RecommendationModule module;
    private final Provider<RecommendationRepository> repositoryProvider;

    public ProvidePresenterFactory(RecommendationModule module, Provider<RecommendationRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call asks the provider for a repository and wraps it in a new presenter, so whether
     * presenters share a repository depends on that provider.
     */
    @Override
    public final Object get() {
        return Preconditions.checkNotNull(new RecommendationPresenter(this.repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
