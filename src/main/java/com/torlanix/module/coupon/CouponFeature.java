package com.torlanix.module.coupon;

import android.content.Context;

import com.torlanix.TorlaNixApp;
import com.torlanix.contract.TextProvider;
import com.torlanix.module.coupon.di.CouponComponent;
import com.torlanix.module.coupon.di.CouponComponent2;
import com.torlanix.module.coupon.ui.list.CouponListFragment;

public class CouponFeature implements TextProvider {
    /**
     * The component is built once per feature instance, so every screen reached through this
     * feature shares the same graph.
     */
    public final CouponComponent component = new CouponComponent2.CouponComponentBuilder((byte) 0).build();

    @Override
    public final String getText() {
        // Returns the list fragment's class name rather than display text, so callers can
        // instantiate the fragment by name.
        return CouponListFragment.class.getName();
    }

    /**
     * Works only when the application context is a TorlaNixApp whose couponFeature field holds a
     * CouponFeature; otherwise the cast throws.
     */
    public static CouponFeature from(Context context) {
        return (CouponFeature) ((TorlaNixApp) context.getApplicationContext()).couponFeature;
    }

}
