/*
 * Plain public-field holder with no methods, so unset fields keep Java defaults: 0 for ints, false
 * for booleans, null for strings.
 */
package com.torlanix.data.model.php;

/**
 * The coupon itself: its limits, use period, serial numbers and the member's take and use state.
 */
public final class PhpCouponElement extends AbstractBaseModel {

	public int id;
	public int user_coupon_id;
	public int type_id;
	public String type;
	public String kind;
	public String name;
	public String description;
	public String store;
	public String remark;
	public String use_start_date;
	public String use_end_date;
	public int count_limit;
	public int usage_limit;
	public boolean isEnabled;
	public boolean user_take_status;
	public boolean user_usage_status;
	public String serial_number_origin_type;
	public String serial_number_barcode_type;
	public int serial_number_limit;
	/**
	 * Three serial number slots; serial_number_limit is a separate count that nothing here checks
	 * against them.
	 */
	public String serial_number1;
	public String serial_number2;
	public String serial_number3;
	public String family_famiport_button_name;
}
