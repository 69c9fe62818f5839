/*
 * Builds the screen's content from its launch intent: the argument provider wraps the extras, the
 * RealArgument bundle nested inside holds the PromotionDetail parcelable, and that detail becomes
 * the PromoteRuleFragment argument.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.module.base.navigator.argument.provider.ShoppingCartReachQtyPromoteRuleArgumentProvider;
import com.torlanix.module.base.screen.ToolbarActivity;

/**
 * The screen NavigatorHelper.openShoppingCartReachQtyPromoteRule opens
 * (scheme_shoppingcart_reachqty_promote_rule): the rules of a reach-quantity promotion, from the
 * promotion detail in the nested RealArgument bundle.
 */
public class ShoppingCartReachQtyPromoteRuleActivity extends ToolbarActivity {
    @Override
    public final Fragment createContentFragment() {
        ShoppingCartReachQtyPromoteRuleArgumentProvider argumentProvider =
                new ShoppingCartReachQtyPromoteRuleArgumentProvider(getIntent().getExtras());
        // The detail sits one level down, in a bundle stored under the RealArgument key; getBundle
        // returns null when that key is missing.
        Bundle realArgument = argumentProvider.bundle.getBundle(
                "com.torlanix.module.base.navigator.argument.provider.ShoppingCartReachQtyPromoteRuleArgumentProvider.RealArgument");
        // This key is looked up in the inner bundle, not in the provider's bundle.
        PromotionDetail promotionDetail = realArgument.getParcelable("com.torlanix.shoppingcart.reachqty.promote.detail");
        return PromoteRuleFragment.newInstance(promotionDetail);
    }
}
