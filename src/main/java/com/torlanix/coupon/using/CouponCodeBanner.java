/*
 * Plain LinearLayout holder. The using screen finds it by id and inflates either the text-code or
 * the barcode banner layout into it as a child.
 */
package com.torlanix.coupon.using;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CouponCodeBanner extends LinearLayout{
	public CouponCodeBanner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public CouponCodeBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public CouponCodeBanner(Context context) {
		super(context);
	}
}
