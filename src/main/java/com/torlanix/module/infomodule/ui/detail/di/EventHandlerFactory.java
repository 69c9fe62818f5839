/*
 * Dagger factory that builds a new InfoModuleDetailAdapter on each get. It needs no other
 * dependencies, so every call returns an independent adapter instance.
 */
package com.torlanix.module.infomodule.ui.detail.di;

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventHandlerFactory implements Factory<InfoModuleDetailAdapter> {
  private final DetailModule module;

  public EventHandlerFactory(DetailModule module) {
    this.module = module;
  }

  @Override
  public InfoModuleDetailAdapter get() {
    return Preconditions.checkNotNull(new InfoModuleDetailAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
