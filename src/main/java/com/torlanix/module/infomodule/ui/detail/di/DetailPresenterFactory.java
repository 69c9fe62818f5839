/*
 * Dagger factory that builds a new InfoDetailPresenter on each get, wrapping a DetailDataLoader
 * taken from the provider at that moment. When that provider is DataLoaderFactory, each presenter
 * gets its own loader.
 */
package com.torlanix.module.infomodule.ui.detail.di;

import com.torlanix.module.infomodule.ui.detail.DetailDataLoader;
import com.torlanix.module.infomodule.ui.detail.InfoDetailPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailPresenterFactory implements Factory<InfoDetailPresenter> {
  private final DetailModule module;

  private final Provider<DetailDataLoader> presenterProvider;

  public DetailPresenterFactory(DetailModule module,
      Provider<DetailDataLoader> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InfoDetailPresenter get() {
    DetailDataLoader presenter = presenterProvider.get();
    // A constructor result is never null, so this check cannot fail here.
    return Preconditions.checkNotNull(new InfoDetailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
