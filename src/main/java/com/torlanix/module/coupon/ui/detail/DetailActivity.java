/*
 * Screen that reads the coupon id and origin from the launching intent's extras and hosts a
 * CouponDetailFragment built from them.
 */
package com.torlanix.module.coupon.ui.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.module.base.navigator.argument.provider.CouponDetailArgumentProvider;
import com.torlanix.module.base.screen.ToolbarActivity;

public class DetailActivity extends ToolbarActivity {

    @Override
    public Fragment createContentFragment() {
        Bundle detailArgument = getIntent().getExtras();

        CouponDetailArgumentProvider argumentProvider = new CouponDetailArgumentProvider(detailArgument);
        // These fully qualified keys must match the ones held in CouponDetailArgumentProvider's
        // bundle; an absent id becomes 0 and an absent origin null.
        return CouponDetailFragment.newInstance(
            argumentProvider.bundle.getInt("com.torlanix.module.base.navigator.argument.provider.CouponDetailArgumentProvider.CouponId"),
            argumentProvider.bundle.getString("com.torlanix.module.base.navigator.argument.provider.CouponDetailArgumentProvider.From"));
    }
}
