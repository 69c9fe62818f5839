/*
 * Each get() returns a new RecommendationAdapter, so every injection gets its own adapter. The raw
 * Factory type makes get() return Object, which the caller must cast; the null check cannot fail
 * on a freshly built object.
 */
package com.torlanix.module.infomodule.ui.list.di;

import com.torlanix.module.infomodule.ui.RecommendationAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListAdapterFactory implements Factory {
    private final ListModule module;

    public ListAdapterFactory(ListModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return Preconditions.checkNotNull(new RecommendationAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
