/*
 * The nested coupon is a PhpCouponElement, so the serial numbers of this answer sit in its
 * serial_number fields.
 */
package com.torlanix.data.model.php;

/**
 * Answer to using a coupon or asking for its serial numbers: "success" or not, a message, the
 * exchange code, and the coupon with its serial numbers.
 */
public final class PhpCouponUseStatus extends AbstractBaseModel {

	public String status;
	public String msg;
	public String code;
	public PhpCouponElement coupon;
}
