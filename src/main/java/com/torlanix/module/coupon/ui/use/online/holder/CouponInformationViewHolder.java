/*
 * Fills a CouponInformationItemView from a UsableCouponState with a minimum-price rule, the
 * maximum discount as a whole percent, and an end-time line. The end-time line is either a live
 * countdown driven by the view's CountdownManager and listener, or a fixed month-day date. bind
 * registers or unregisters the view's listener to match, so a recycled view stops ticking once it
 * is bound to a date-only coupon. The view's countdownManager must be set before bind, since both
 * branches use it.
 */
package com.torlanix.module.coupon.ui.use.online.holder;

import android.content.Context;
import android.view.View;

import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.CouponSummary;
import com.torlanix.module.coupon.ui.util.CountdownFormatter;
import com.torlanix.module.coupon.ui.util.DateFormatter;
import com.torlanix.module.coupon.ui.use.online.state.BaseCouponState;
import com.torlanix.module.coupon.ui.use.online.state.UsableCouponState;
import com.torlanix.module.coupon.ui.use.online.view.CouponInformationItemView;
import com.torlanix.webutil.price.PriceFormatHelper;

import common.ui.base.res.ResourceStyleable;

import java.text.DecimalFormat;
import java.util.Date;

public final class CouponInformationViewHolder
        extends CouponBaseViewHolder {

    private CouponInformationItemView view;

    public CouponInformationViewHolder(View itemView) {
        super(itemView);
        view = (CouponInformationItemView) itemView;
    }

    @Override
    public void bind(Object obj, int position) {
        // Any other state type makes this cast throw ClassCastException.
        BaseCouponState state = (UsableCouponState) obj;
        CouponSummary coupon = state.coupon;
        if (coupon.hasMinPrice) {
            String minPrice = PriceFormatHelper.format(coupon.minPrice);
            view.ruleText.setText(view.getContext().getString(
                    CouponResourceIds.CouponStringIds.coupon_list_item_rule, minPrice));
        } else {
            // Without a minimum price, the rule string is filled with the literal "1" instead of a
            // formatted price.
            view.ruleText.setText(view.getContext().getString(
                    CouponResourceIds.CouponStringIds.coupon_list_item_rule, "1"));
        }
        // Example: a maxDiscountRate of 0.375 gives 37.5, which DecimalFormat("0") rounds
        // half-even to "38". A rate of 0.125 gives 12.5, which rounds to "12".
        double discountPercent = coupon.maxDiscountRate * 100.0;
        String discountText = new DecimalFormat("0").format(discountPercent);
        view.limitText.setText(String.format(view.getContext().getString(
                CouponResourceIds.CouponStringIds.coupon_online_use_info_max_discount), discountText));
        // Kept on the view so that its onTick can recompute the countdown without the coupon.
        view.endTime = coupon.endDateTime.getTimeLong();
        // Within a day of the end time a live countdown is shown, otherwise the end date.
        if (DateUtils.isBeforeDaysFromNow(view.endTime, 1)) {
            // The listener is removed and then added again, so rebinding a view that is already
            // counting down does not depend on how the manager treats a listener it already holds.
            view.countdownManager.unregister(view.countdownListener);
            view.countdownManager.register(view.countdownListener);
            // The first countdown text is computed right away from the current time, so the line
            // is filled before the manager's next tick.
            CountdownFormatter formatter = new CountdownFormatter();
            String status = formatter.format(view.endTime, System.currentTimeMillis());
            String countdownText = view.getContext().getString(
                    CouponResourceIds.CouponStringIds.coupon_online_use_info_countdown, status);
            view.endTimeText.setText(countdownText);
            return;
        }
        // A view recycled from a countdown row stops getting ticks that would overwrite the date
        // text below.
        view.countdownManager.unregister(view.countdownListener);
        Context context = view.getContext();
        // The month-day pattern is read from a string resource rather than fixed in code.
        String endDate = DateFormatter.formatDateWithPattern(new Date(view.endTime),
                context.getString(ResourceStyleable.StringIds.date_format_mm_dd));
        String endTimeString = view.getContext().getString(
                CouponResourceIds.CouponStringIds.coupon_online_use_info_end_time, endDate);
        view.endTimeText.setText(endTimeString);
    }
}
