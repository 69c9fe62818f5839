/*
 * Sets up a Button on a coupon detail screen as a check action or a use action by comparing the
 * current time with the coupon's use start date. Each setter switches the background drawable
 * level, the text, the enabled state and, when enabled, the click listener. Disabled states go
 * through setButtonDisable. If the start date fails to parse, the stack trace is printed and the
 * button keeps its previous state.
 */
package com.torlanix.ui;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.Button;

import com.torlanix.AppResources;
import com.torlanix.coupon.CouponFilter;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.module.base.text.DateUtils;

import java.text.ParseException;

public class CouponDetailBottomButton extends Button {
	public CouponDetailBottomButton(Context context) {
		super(context, null);
	}
	
	public CouponDetailBottomButton(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}
	
	public CouponDetailBottomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows the check action only once the start date-time is reached and the serial origin is not
	 * the TorlaNix kind.
	 */
	public final void setCheckButton(PhpCouponItem coupon, OnClickListener listener) {
		try {
			// Before the start date, or for a TorlaNix-kind serial origin, the button is shown
			// disabled with the used label instead of a check action.
			if (DateUtils.truncateToDateTime(System.currentTimeMillis()) < DateUtils.parseDateTime(
					coupon.coupon.use_start_date) || new CouponFilter().isTorlaNixKind(coupon.coupon.serial_number_origin_type)) {
				setButtonDisable(AppResources.AppStringIds.btn_coupon_used);
			} else {
				int couponCheck = AppResources.AppStringIds.btn_coupon_check;
				// Level 3 selects the check background. The text colour is set only on this path,
				// so the other states keep whatever colour was last applied.
				this.getBackground().setLevel(3);
				this.setTextColor(getContext().getResources().getColor(AppResources.ColorRes.font_ecoupon_unused));
				this.setText(couponCheck);
				this.setEnabled(true);
				this.setOnClickListener(listener);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	public final void setUseButton(PhpCouponItem coupon, OnClickListener listener) {
		try {
			// The day count comes from date-only values and is computed before the branch, so a
			// parse failure here skips every update below.
			int remainDays = DateUtils.daysBetween(DateUtils.truncateToDate(
					System.currentTimeMillis()), DateUtils.parseDate(coupon.coupon.use_start_date));
			if (DateUtils.truncateToDateTime(System.currentTimeMillis()) >= DateUtils.parseDateTime(
					coupon.coupon.use_start_date)) {
				int couponUse = AppResources.AppStringIds.btn_coupon_use;
				// Level 1 selects the usable background.
				this.getBackground().setLevel(1);
				this.setText(couponUse);
				this.setEnabled(true);
				this.setOnClickListener(listener);
			} else {
				// A positive count shows the remaining-days label and zero shows the soon-use
				// label. A negative count while the start time is still ahead changes nothing.
				if (remainDays > 0) {
					this.setButtonDisable(this.getContext()
							.getString(AppResources.AppStringIds.location_wizard_coupon_remain_day, remainDays));
				} else if (remainDays == 0) {
					this.setButtonDisable(AppResources.AppStringIds.location_wizard_coupon_soon_use);
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resolves the string resource and applies the disabled state; setCheckButton uses it for the
	 * used label.
	 */
	public void setButtonDisable(@StringRes int resid) {
		setButtonDisable(this.getContext().getString(resid));
	}

	/**
	 * Level 2 selects the disabled background. The listener set earlier is left attached, but a
	 * disabled button does not deliver clicks.
	 */
	private void setButtonDisable(String text) {
		this.getBackground().setLevel(2);
		this.setEnabled(false);
		this.setText(text);
	}
}
