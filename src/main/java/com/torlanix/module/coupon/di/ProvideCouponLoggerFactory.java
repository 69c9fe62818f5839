/*
 * Supplies a MessageCallback whose onError passes the message straight to
 * AnalyticsTracker.trackScreenName. Each get() builds a new anonymous instance that captures
 * nothing from the factory, so instances differ only in identity.
 */
package com.torlanix.module.coupon.di;

import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.module.coupon.service.MessageCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCouponLoggerFactory implements Factory {
    private final CouponModule module;

    public ProvideCouponLoggerFactory(CouponModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return proxyProvideLogger(module);
    }

    private static MessageCallback proxyProvideLogger(CouponModule instance) {
        return (MessageCallback) Preconditions.checkNotNull(new MessageCallback() {
            @Override
            public void onError(String message) {
                // The message is forwarded exactly as given, null included, with no formatting or
                // filtering.
                AnalyticsTracker.trackScreenName(message);
            }
        }, "Cannot return null from a non-@Nullable @Provides method");
    }
}
