/*
 * Ranking wrapper around a home-template component; the key and name come straight from
 * ThemeComponent.
 */
package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

public final class RankingComponent extends ThemeComponent {
    public RankingComponent(ShopHomeTemplateComponent component) {
        super(component);
    }
}
