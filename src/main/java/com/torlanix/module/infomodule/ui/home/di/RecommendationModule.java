/*
 * Empty Dagger module object that the provider factories keep a reference to.
 */
package com.torlanix.module.infomodule.ui.home.di;

public final class RecommendationModule {
}
