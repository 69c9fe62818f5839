/*
 * Turns a loaded coupon list into the sectioned rows of the point-exchange screen, and holds the
 * service and disposable holder that the presenter reads to start its requests. buildExchangeList
 * sorts coupons into status buckets through groupByStatus, then emits headers and rows in a fixed
 * order. The two callback interfaces carry results back from the observers to the presenter.
 */
package com.torlanix.module.coupon.ui.point;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.torlanix.data.model.memberzone.TotalBalancePointData;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.ui.list.item.ListItem;
import com.torlanix.module.coupon.ui.point.list.item.CouponBannerItem;
import com.torlanix.module.coupon.ui.point.list.item.CouponGroupItem;
import com.torlanix.module.coupon.ui.point.list.item.CouponItem;
import com.torlanix.module.coupon.ui.point.list.item.HeaderResItem;
import com.torlanix.module.coupon.ui.point.list.item.TitleResItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CouponPointInteractor {

	/**
	 * ExchangeListObserver calls onBalanceLoaded before onListLoaded on success, and only
	 * onLoadError on failure.
	 */
	public interface PointLoadCallback {

		void onListLoaded(@NonNull List<ListItem> list);

		void onBalanceLoaded(TotalBalancePointData pointData);

		void onLoadError(Throwable error);
	}

	public interface ExchangeCallback {
		void onComplete();

		void onError(Throwable error);
	}

	DisposableHolder apiClient;
	CouponService service;

	public CouponPointInteractor(CouponService service, DisposableHolder holder) {
		this.apiClient = holder;
		this.service = service;
	}

	/**
	 * HIDDEN collects coupons whose status matches none of the three known flags, and those
	 * coupons never become rows.
	 */
	enum ExchangeStatus {
		CAN_EXCHANGE,
		POINT_NOT_ENOUGH,
		INVALID,
		HIDDEN
	}

	@VisibleForTesting

	public final List<ListItem> buildExchangeList(List<Coupon> list) {
		List<ListItem> result = new ArrayList<>();

		if (list.isEmpty()) {
			return result;
		}

		Map<ExchangeStatus, List<Coupon>> groupListMap = groupByStatus(list);

		List<Coupon> exchangable = groupListMap.get(ExchangeStatus.CAN_EXCHANGE);
		List<Coupon> pointNotEnough = groupListMap.get(ExchangeStatus.POINT_NOT_ENOUGH);
		List<Coupon> invalid = groupListMap.get(ExchangeStatus.INVALID);

		// A single header covers both the exchangeable coupons and those short of points.
		if ((exchangable != null && !exchangable.isEmpty())
				|| (pointNotEnough != null && !pointNotEnough.isEmpty())) {
			result.add(new HeaderResItem(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_can_exchange));

			if (!exchangable.isEmpty()) {
				for (Coupon coupon : exchangable) {
					result.add(new CouponItem(coupon));
				}
			}

			if (!pointNotEnough.isEmpty()) {
				for (Coupon coupon : pointNotEnough) {
					result.add(new CouponGroupItem(coupon));
				}
			}
		}

		if (invalid != null && !invalid.isEmpty()) {
			result.add(new HeaderResItem(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_cant_exchange));
			for (Coupon coupon : invalid) {
				result.add(new CouponBannerItem(coupon));
			}
		}

		// The title is appended only when some section was produced, so input holding only hidden
		// coupons yields an empty list and the presenter's empty state.
		if (result.size() > 0) {
			result.add(new TitleResItem(CouponResourceIds.CouponStringIds.coupon_point_exchange_list_my_coupon));
		}

		return result;
	}

	private Map<ExchangeStatus, List<Coupon>> groupByStatus(List<Coupon> allCoupons) {
		// Every key is seeded first, so the add below always finds a bucket and callers can read
		// any status.
		Map<ExchangeStatus, List<Coupon>> groupListMap = new HashMap<>();

		groupListMap.put(ExchangeStatus.CAN_EXCHANGE, new ArrayList<Coupon>());
		groupListMap.put(ExchangeStatus.POINT_NOT_ENOUGH, new ArrayList<Coupon>());
		groupListMap.put(ExchangeStatus.INVALID, new ArrayList<Coupon>());
		groupListMap.put(ExchangeStatus.HIDDEN, new ArrayList<Coupon>());

		for (Coupon coupon : allCoupons) {

			ExchangeStatus statusKey;

			switch (coupon.status) {
				case Coupon.CouponStatusFlags.POINT_ENOUGH:
					statusKey = ExchangeStatus.CAN_EXCHANGE;
					break;
				case Coupon.CouponStatusFlags.POINT_NOT_ENOUGH:
					statusKey = ExchangeStatus.POINT_NOT_ENOUGH;
					break;
				case Coupon.CouponStatusFlags.INVALID:
					statusKey = ExchangeStatus.INVALID;
					break;
				default:
					statusKey = ExchangeStatus.HIDDEN;
					break;
			}

			groupListMap.get(statusKey).add(coupon);
		}

		return groupListMap;
	}
}
