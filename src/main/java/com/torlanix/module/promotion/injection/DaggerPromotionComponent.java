/*
 * Hands out builders for the promotion list subcomponent. Each listBuilder call gives a fresh
 * builder with no activity set. The caller must pass a non-null Activity to withActivity before
 * build, or build throws IllegalStateException. The list component that build returns is an inner
 * instance tied to the component that made it.
 */
package com.torlanix.module.promotion.injection;

import android.app.Activity;

import com.torlanix.module.promotion.ui.list.PromotionListComponent;

import dagger.internal.Preconditions;

public final class DaggerPromotionComponent implements PromotionComponent
{
    /**
     * Private, so instances come only from ComponentBuilderImpl.build.
     */
    private DaggerPromotionComponent()
    {
    }

    @Override
    public final PromotionListComponent.Builder listBuilder()
    {
        return new ListComponentBuilder();
    }

    public static final class ComponentBuilderImpl implements PromotionComponent.ComponentBuilder {
        @Override
        public final PromotionComponent build() {
            return new DaggerPromotionComponent();
        }
    }

    private final class ListComponentBuilder implements PromotionListComponent.Builder
    {
        private Activity activity;

        @Override
        public final PromotionListComponent build()
        {
            if (activity == null) {
                throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
            }
            return new ListComponentImpl();
        }

        @Override
        public final PromotionListComponent.Builder withActivity(Activity activity)
        {
            // checkNotNull throws NullPointerException on null, so a null activity fails here
            // rather than later at build.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }
    }

    private final class ListComponentImpl implements PromotionListComponent
    {

    }
}
