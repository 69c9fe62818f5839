/*
 * Dagger factory that builds a new DetailDataLoader on each get. It draws a DisposableHolder from
 * the provider at that moment, so separate calls share no loader state.
 */
package com.torlanix.module.infomodule.ui.detail.di;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.detail.DetailDataLoader;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataLoaderFactory implements Factory<DetailDataLoader> {
  private final DetailModule module;

  private final Provider<DisposableHolder> serviceProvider;

  public DataLoaderFactory(DetailModule module,
      Provider<DisposableHolder> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DetailDataLoader get() {
    DisposableHolder service = serviceProvider.get();
    // A constructor result is never null, so this check cannot fail here; it keeps Dagger's
    // non-null contract for provided values.
    return Preconditions.checkNotNull(new DetailDataLoader(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
