/*
 * Builds a new ListPresenter on each get(), taking its ListRepository from the provider at that
 * moment, so whether presenters share a repository depends on that provider. The result is a raw
 * Object for the caller to cast.
 */
package com.torlanix.module.infomodule.ui.list.di;

import com.torlanix.module.infomodule.ui.list.ListPresenter;
import com.torlanix.module.infomodule.ui.list.ListRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListPresenterFactory implements Factory {
    private final ListModule module;
    private final Provider<ListRepository> repositoryProvider;

    public ListPresenterFactory(ListModule module, Provider<ListRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(new ListPresenter(this.repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
