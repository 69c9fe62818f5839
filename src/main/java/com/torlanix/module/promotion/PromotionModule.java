/*
 * Promotion feature module: builds its Dagger component when constructed and answers NamedProvider
 * with the class names of two promotion list fragments. getInstance finds the one instance kept by
 * the application object.
 */
package com.torlanix.module.promotion;

import android.content.Context;

import com.torlanix.TorlaNixApp;
import com.torlanix.contract.NamedProvider;
import com.torlanix.module.promotion.injection.DaggerPromotionComponent;
import com.torlanix.module.promotion.injection.PromotionComponent;
import com.torlanix.module.promotion.ui.list.NewestListFragment;
import com.torlanix.module.promotion.ui.list.PromotionDiscountFragment;

public class PromotionModule implements NamedProvider {

    /**
     * Built once per module instance, as part of construction.
     */
    public final PromotionComponent moduleConfig = new DaggerPromotionComponent.ComponentBuilderImpl().build();

    public static PromotionModule getInstance( Context context ) {
        // Throws ClassCastException unless the application is a TorlaNixApp whose promotionModule
        // holds a PromotionModule.
        return (PromotionModule) ((TorlaNixApp) context.getApplicationContext()).promotionModule;
    }

    @Override
    public final String getFirstName() {
        // Returns the fully qualified class name of PromotionDiscountFragment.
        return PromotionDiscountFragment.class.getName();
    }

    @Override
    public final String getLastName() {
        // Returns the fully qualified class name of NewestListFragment.
        return NewestListFragment.class.getName();
    }
}
