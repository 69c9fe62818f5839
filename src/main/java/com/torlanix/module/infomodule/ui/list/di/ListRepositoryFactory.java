/*
 * Builds a new ListRepository on each get() around the DisposableHolder its provider gives, so
 * repositories built on the same holder share one set of subscriptions. The result is a raw Object
 * for the caller to cast.
 */
package com.torlanix.module.infomodule.ui.list.di;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.list.ListRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListRepositoryFactory implements Factory {
    private final ListModule module;
    private final Provider<DisposableHolder> disposableHolderProvider;

    public ListRepositoryFactory(ListModule module, Provider<DisposableHolder> disposableHolderProvider) {
        this.module = module;
        this.disposableHolderProvider = disposableHolderProvider;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(new ListRepository(this.disposableHolderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
