/*
 * Holds a coupon content's id, title and uuid as public fields, with no logic.
 */
package com.torlanix.data.model.php;

/**
 * The content a coupon is shown with: its title and image.
 */
public final class PhpCouponContentElement extends AbstractBaseModel {

	public int id;
	public String title;
	public String uuid;
}
