package com.torlanix.module.promotion.ui.v1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.torlanix.R;
import com.torlanix.module.base.navigator.argument.provider.PromotionPageArgumentProvider;
import com.torlanix.module.base.screen.ToolbarActivity;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.promotion.ui.v2.PromoteToolbarHost;

/**
 * The screen NavigatorHelper.openPromotion opens (scheme_promotion): a promotion's detail (the v2
 * detail with its live row, as the shop home's live banner opens it), from the promotion id and
 * from-cart extras.
 */
public class PromotionDetailActivity extends ToolbarActivity implements PromoteToolbarHost {
    @Override
    public final Fragment createContentFragment() {
        PromotionPageArgumentProvider argumentProvider = new PromotionPageArgumentProvider(getIntent().getExtras());
        Fragment fragment = new com.torlanix.module.promotion.ui.v2.PromotionDetailFragment();
        fragment.setArguments(com.torlanix.module.promotion.ui.v2.PromotionDetailFragment.createArguments(
                argumentProvider.bundle.getInt(
                        "com.torlanix.module.base.navigator.argument.provider.PromotionPageArgumentProvider.promotionId"),
                argumentProvider.bundle.getBoolean(
                        "com.torlanix.module.base.navigator.argument.provider.PromotionPageArgumentProvider.isShoppingCart")));
        return fragment;
    }

    @Override
    public final void applyAppBarStyle(ElevationLevel level) {
        ElevationLevel.setActionBarElevation((AppCompatActivity) this, level);
    }

    @Override
    public final int getToolbarHeight() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        return toolbar == null ? 0 : toolbar.getHeight();
    }

    @Override
    public final void setToolbarBackgroundColor(int color) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }
}
