/*
 * Shows a promotion's detail by fetching the v2 detail first, then choosing and attaching a
 * fragment inside the response callback. createContentFragment returns null, so the content frame
 * stays empty until the response arrives. The promotion id and from-cart flag read from the extras
 * go unchanged to whichever fragment is chosen. As a PromoteToolbarHost, it also lets the
 * fragments read and style the R.id.toolbar view.
 */
package com.torlanix.module.promotion.ui.v1;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.torlanix.R;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.navigator.argument.provider.PromotionPageArgumentProvider;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.ToolbarActivity;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.promotion.ui.rule.PromotionRuleMatcher;
import com.torlanix.module.promotion.ui.v2.PromoteToolbarHost;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * The screen NavigatorHelper.openPromotion opens (scheme_promotion): a promotion's detail, from the
 * promotion id and from-cart extras. Its callers hand no type, so the promotion's type picks the
 * detail once it is known: the v1 detail for a total-price free gift or a reach-quantity fixed
 * price (the types only v1 shows: its free gifts and fixed-price rules; the v2 rule text has no
 * template for them), the v2 detail, with its live row, for the others.
 */
public class PromotionDetailActivity extends ToolbarActivity implements PromoteToolbarHost {
    @Override
    public final Fragment createContentFragment() {
        PromotionPageArgumentProvider argumentProvider = new PromotionPageArgumentProvider(getIntent().getExtras());
        // Bundle.getInt gives 0 when the key is missing, so a missing id fetches promotion 0
        // rather than failing here.
        final int promotionId = argumentProvider.bundle.getInt(
                "com.torlanix.module.base.navigator.argument.provider.PromotionPageArgumentProvider.promotionId");
        // getBoolean gives false when the key is absent.
        final boolean isShoppingCart = argumentProvider.bundle.getBoolean(
                "com.torlanix.module.base.navigator.argument.provider.PromotionPageArgumentProvider.isShoppingCart");
        // The response can arrive after the screen has closed, which is why onNext checks
        // isDestroyed before attaching. On error the inherited ErrorSubscriber handling runs and
        // no fragment is ever attached.
        TorlaNixApiClient.fetchPromotionDetailV2(promotionId).subscribeWith(new ErrorSubscriber<PromotionV2Detail>() {
            @Override
            public void onNext(PromotionV2Detail detail) {
                // A response without data still reaches the matcher calls, with both values null.
                String type = detail.getData() == null ? null : detail.getData().getTypeDef();
                String discountType = detail.getData() == null ? null : detail.getData().getDiscountTypeDef();
                Fragment fragment;
                // Either match picks the v1 fragment; every other type and discount pair goes to
                // v2.
                if (PromotionRuleMatcher.isTotalPriceFreeGift(type, discountType)
                        || PromotionRuleMatcher.isReachQtyFixedPrice(type, discountType)) {
                    fragment = new PromotionDetailFragment();
                    // newInstance is used here only for its Bundle, which goes to setArguments;
                    // the fragment itself comes from the constructor.
                    fragment.setArguments(PromotionDetailFragment.newInstance(promotionId, isShoppingCart));
                } else {
                    // Fully qualified because the v1 and v2 fragments share a simple name, and
                    // this file imports neither.
                    fragment = new com.torlanix.module.promotion.ui.v2.PromotionDetailFragment();
                    fragment.setArguments(com.torlanix.module.promotion.ui.v2.PromotionDetailFragment.createArguments(
                            promotionId, isShoppingCart));
                }
                // A fragment transaction on a destroyed activity throws IllegalStateException, so
                // a late response is dropped instead.
                if (!isDestroyed()) {
                    FragmentNavigator navigator = FragmentNavigator.create();
                    navigator.fragment = fragment;
                    navigator.containerId = R.id.content_frame;
                    navigator.withDefaultArguments().navigate(PromotionDetailActivity.this);
                }
            }
        });
        // Returning null leaves the content to the asynchronous path started above.
        return null;
    }

    @Override
    public final void applyAppBarStyle(ElevationLevel level) {
        // The cast throws ClassCastException if ToolbarActivity is not an AppCompatActivity.
        ElevationLevel.setActionBarElevation((AppCompatActivity) this, level);
    }

    @Override
    public final int getToolbarHeight() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Gives 0 when the layout has no R.id.toolbar, and also before the first layout pass,
        // because getHeight stays 0 until the view has been laid out.
        return toolbar == null ? 0 : toolbar.getHeight();
    }

    @Override
    public final void setToolbarBackgroundColor(int color) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Without a toolbar, the colour is dropped without any error.
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }
}
