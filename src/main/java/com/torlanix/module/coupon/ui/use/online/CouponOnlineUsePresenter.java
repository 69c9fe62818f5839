/*
 * Turns the cached cart into coupon list rows and holds the user's pending choice. On construction
 * it takes a cart snapshot and subscribes to the coupon service. Each emission passes through
 * CartUpdateConsumer and CartRefreshCallback, which refresh the cart, replace cartData and call
 * loadCoupons again. loadCoupons splits the coupons into usable and unusable groups and hands the
 * view one flat, ordered row list. On submit, the activity reads selectedCoupon, cartData, service
 * and finishListener directly.
 */
package com.torlanix.module.coupon.ui.use.online;

import android.app.Activity;
import android.content.Context;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.CouponResourceIds.CouponStringIds;
import com.torlanix.module.coupon.model.CouponSummary;
import com.torlanix.module.coupon.service.CouponCartView;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.ui.use.online.state.CouponState;
import com.torlanix.module.coupon.ui.use.online.state.CouponStateWithCode;
import com.torlanix.module.coupon.ui.use.online.state.ExpiredCouponState;
import com.torlanix.module.coupon.ui.use.online.state.InvalidCouponState;
import com.torlanix.module.coupon.ui.use.online.state.NoCouponState;
import com.torlanix.module.coupon.ui.use.online.state.UsedCouponState;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 線上使用優惠券列表頁的 presenter
 */
public final class CouponOnlineUsePresenter implements CouponOnlineUseContract.ItemListener {
	private final Context context;
    private final Activity activity;
	final CouponOnlineUseContract.ListView view;
	/**
	 * Null means no coupon is chosen; on submit the activity then writes 0 as the slave id.
	 */
	CouponSummary selectedCoupon;
	ShoppingCartData cartData;
	private final CouponService cartService;
    final CouponCartView service;

    private DisposableHolder requestContainer;
    /**
     * Registered in the activity's holder, which clears it on destroy. A null return from
     * subscribe is not tracked.
     */
    private Disposable subscription;
    CloseListener finishListener;

    /**
     * A callback for closing this activity.
     */
    public interface CloseListener {
        void onFinish();
    }

	public CouponOnlineUsePresenter(Context context,
			Activity activity, CouponOnlineUseContract.ListView view, CouponService cartService,
			CouponCartView service, DisposableHolder requestContainer,
            CloseListener finishListener) {
		this.context = context;
        this.activity = activity;
		this.view = view;
        this.service = service;
		this.cartData = service.getCart();
		this.cartService = cartService;
        this.requestContainer = requestContainer;
        this.finishListener = finishListener;

        // The consumer keeps a reference back to this presenter, and the refresh path writes
        // cartData and calls loadCoupons through it.
        subscription = this.cartService.subscribe(new CartUpdateConsumer(this));
        if (subscription != null) {
            this.requestContainer.add(subscription);
        }
	}

    public final void loadCoupons() {
		// Tell the view to refresh its coupon list
		List<CouponSummary> couponSummaries = CouponService.toCouponModels(cartData);
        // Example: coupon X (online, minimum reached), coupon Y (online, minimum not reached) and
        // coupon Z (not online) give these rows in order: can-use separator,
        // InvalidCouponState(X), the do-not-use row, can't-use separator, ExpiredCouponState(Y),
        // ExpiredCouponState(Z). With no coupons at all, the view gets an empty list.
        List<CouponState> states = new ArrayList<>();

        if (!couponSummaries.isEmpty()) {
            Map<CouponUseGroup, List<CouponSummary>> couponGroups =
                    groupByStatus(couponSummaries);

            states.add(new CouponStateWithCode(
                    context.getString(CouponStringIds.coupon_online_use_separator_can_use)));

            List<CouponState> usableItems = buildUsableItems(couponGroups);
            // The do-not-use row appears only when at least one coupon is usable. Otherwise a
            // NoCouponState placeholder fills the usable section.
            if (usableItems.isEmpty()) {
                states.add(new NoCouponState());
            } else {
                states.addAll(usableItems);
                // Add the "do not use a coupon" item
                states.add(new UsedCouponState(null));
            }

            states.addAll(buildUnusableItems(couponGroups));
        }

        view.showItems(states);
	}

    private static List<CouponState> buildUsableItems(
            Map<CouponUseGroup, List<CouponSummary>> couponGroups) {
        List<CouponState> items = new ArrayList<>();
        // groupByStatus seeds both keys, so this lookup never returns null.
        for (CouponSummary couponSummary : couponGroups.get(CouponUseGroup.USEABLE)) {
            items.add(new InvalidCouponState(couponSummary));
        }
        return items;
    }

    private List<CouponState> buildUnusableItems(
            Map<CouponUseGroup, List<CouponSummary>> couponGroups) {
        List<CouponState> items = new ArrayList<>();
        List<CouponSummary> unusableCoupons = couponGroups.get(CouponUseGroup.UNUSEABLE);
        // The can't-use separator and its section are left out entirely when no coupon falls in
        // this group.
        if (!unusableCoupons.isEmpty()) {
            items.add(new CouponStateWithCode(
                    context.getString(CouponStringIds.coupon_online_use_separator_cant_use)));

            for (CouponSummary couponSummary : unusableCoupons) {
                items.add(new ExpiredCouponState(couponSummary));
            }
        }
        return items;
    }

	private Map<CouponUseGroup, List<CouponSummary>> groupByStatus(
			List<CouponSummary> couponSummaries) {
        Map<CouponUseGroup, List<CouponSummary>> result =
                new HashMap<>();
        result.put(CouponUseGroup.USEABLE, new ArrayList<CouponSummary>());
        result.put(CouponUseGroup.UNUSEABLE, new ArrayList<CouponSummary>());

		// Coupons are appended in list order, so input order is kept within each group.
		for (CouponSummary couponSummary : couponSummaries) {
            CouponUseGroup group;
			// Online availability is checked first. A coupon that can't be used online is unusable
			// even if it meets the minimum price, and an online coupon is usable only when its
			// minimum spend is reached.
			if (!couponSummary.canUseOnline) {
                group = CouponUseGroup.UNUSEABLE;
			} else if (couponSummary.isAchieveUsingMinPrice) {
                group = CouponUseGroup.USEABLE;
            } else {
                group = CouponUseGroup.UNUSEABLE;
            }
            result.get(group).add(couponSummary);
		}
		return result;
	}

	@Override
	public final void openCouponDetail(CouponSummary coupon) {
        // The fixed argument marks the shopping cart as the place the detail page was opened from.
        NavigatorHelper.openCouponDetail(activity, coupon.couponId,
                "arg_from_shopping_cart");
	}

	@Override
	public final void setSelectedCoupon(CouponSummary coupon) {
		this.selectedCoupon = coupon;
	}

	@Override
	public final int getSelectedCouponSlaveId() {
		// Returns 0 when no cart snapshot is held, the same value the activity writes for no
		// coupon.
		return this.cartData != null ? this.cartData.getSelectedECouponSlaveId() : 0;
	}

    enum CouponUseGroup {
        USEABLE,
        UNUSEABLE
    }
}
