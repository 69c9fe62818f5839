/*
 * Dagger factory that builds a DetailPresenter on each get() from the view, coupon service, member
 * accessor, coupon id and origin providers. Each presenter gets its own new DisposableHolder for
 * its subscriptions.
 */
package com.torlanix.module.coupon.ui.detail;

import com.torlanix.module.base.navigation.MemberAccessor;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.service.CouponService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory<DetailPresenter> {
  private final DetailModule module;

  private final Provider<CouponDetailView> viewProvider;

  private final Provider<CouponService> couponServiceProvider;

  private final Provider<MemberAccessor> memberManagerProvider;

  private final Provider<Integer> couponIdProvider;

  private final Provider<String> fromProvider;

  public DetailPresenterFactory(
      DetailModule module,
      Provider<CouponDetailView> viewProvider,
      Provider<CouponService> couponServiceProvider,
      Provider<MemberAccessor> memberManagerProvider,
      Provider<Integer> couponIdProvider,
      Provider<String> fromProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.couponServiceProvider = couponServiceProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.couponIdProvider = couponIdProvider;
    this.fromProvider = fromProvider;
  }

  @Override
  public DetailPresenter get() {
    CouponDetailView view = viewProvider.get();
    CouponService couponService = couponServiceProvider.get();
    MemberAccessor memberManager = memberManagerProvider.get();
    // Unboxes the coupon id; a null Integer from the provider would throw a NullPointerException
    // here.
    int couponId = couponIdProvider.get().intValue();
    String from = fromProvider.get();
    // Each call returns a new presenter with a fresh DisposableHolder, so presenters built by this
    // factory never share disposables; the check enforces the non-null contract of the provides
    // method.
    return Preconditions.checkNotNull(
        new DetailPresenter(view, new DisposableHolder(), couponService, couponId, from, memberManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
