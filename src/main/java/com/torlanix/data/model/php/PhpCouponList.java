/*
 * Wraps the coupon items under the feed field, which stays null until something assigns it.
 */
package com.torlanix.data.model.php;

import java.util.ArrayList;

/**
 * A coupon feed: the coupon list, coupon detail and my coupons answers.
 */
public final class PhpCouponList extends AbstractBaseModel {

	public ArrayList<PhpCouponItem> feed;
}
