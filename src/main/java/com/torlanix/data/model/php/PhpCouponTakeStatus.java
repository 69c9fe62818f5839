/*
 * Three public strings and no logic; nothing here interprets status or ReturnCode.
 */
package com.torlanix.data.model.php;

/**
 * Answer to taking a coupon: "success" or not, the return code and a message.
 */
public final class PhpCouponTakeStatus extends AbstractBaseModel {

	public String status;
	public String ReturnCode;
	public String msg;
}
