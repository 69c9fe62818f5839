/*
 * Declares the promotion component, its own builder, and the builder for its list subcomponent.
 */
package com.torlanix.module.promotion.injection;

import com.torlanix.module.promotion.ui.list.PromotionListComponent;

public interface PromotionComponent {

    PromotionListComponent.Builder listBuilder();

    interface ComponentBuilder {
        PromotionComponent build();
    }

}
