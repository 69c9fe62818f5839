/*
 * Holds the loyalty balance and coupon list from one combined load, and ExchangeListObserver
 * replaces a null field with an empty default.
 */
package com.torlanix.module.coupon.ui.point;

import com.torlanix.data.model.memberzone.TotalBalancePointData;
import com.torlanix.module.coupon.model.Coupon;

import java.util.List;

public final class PointListResult {

	TotalBalancePointData balance;
	List<Coupon> coupons;

	public PointListResult(TotalBalancePointData balance, List<Coupon> coupons) {
		this.balance = balance;
		this.coupons = coupons;
	}
}
