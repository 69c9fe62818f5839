/*
 * Only coupon has a getter; content, shop, id and the start and end dates are read directly as
 * public fields.
 */
package com.torlanix.data.model.php;

/**
 * One coupon of a coupon feed, with the content and shop it is shown with and its period.
 */
public final class PhpCouponItem extends AbstractBaseModel {

	public int id;
	public String start_date;
	public String end_date;
	public PhpCouponElement coupon;
	public PhpCouponContentElement content;
	public PhpInfomoduleShopElement shop;

	public PhpCouponElement getCoupon() {
		return coupon;
	}
}
