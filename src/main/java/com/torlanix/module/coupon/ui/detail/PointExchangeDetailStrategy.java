/*
 * Builds the detail content for a coupon opened from the point exchange flow. onClick turns the
 * coupon's status into a case number through CouponEnumMap, adds a ticket card only for
 * exchangeable, short-of-points or invalid coupons, then appends a fixed list of sections through
 * CouponDetailView's helpers and finally shows the content child.
 */
package com.torlanix.module.coupon.ui.detail;

import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.torlanix.module.coupon.CouponResourceIds.CouponStringIds;
import com.torlanix.module.coupon.ui.ticket.ExchangeCouponView;
import com.torlanix.module.coupon.ui.ticket.PointInvalidTicketView;

import java.text.DecimalFormat;

public final class PointExchangeDetailStrategy implements ViewClickListener {
    private CouponDetailView view;
    public PointExchangeDetailStrategy(CouponDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View content) {
        int statusFlag = view.coupon.status;
        // The status is a 1-based index into the table, so a status outside 1 to the table length
        // throws here.
        int couponType = CouponEnumMap.couponTypeMap[statusFlag-1];
        CardView card = null;
        switch (couponType) {
            case 1:
            case 2:
                ExchangeCouponView exchangeCoupon = new ExchangeCouponView(view.getContext());
                exchangeCoupon.bindCoupon(view.coupon);
                // Only the card's look is used on this screen; its exchange button is hidden.
                exchangeCoupon.exchangeButton.setVisibility(View.GONE);
                card = exchangeCoupon;
                break;
            case 3:
                PointInvalidTicketView invalidTicket = new PointInvalidTicketView(view.getContext());
                invalidTicket.bindCoupon(view.coupon);
                invalidTicket.takeButton.setVisibility(View.GONE);
                card = invalidTicket;
                break;
            default:
                break;
        }
        // For any other status card stays null, which addContentView ignores.
        view.addContentView(card);
        // The pattern groups thousands and drops decimals, so 12500 points shows as "12,500" with
        // the default locale's grouping separator.
        String discountPrice = new DecimalFormat("#,##0").format(view.coupon.exchangePoint);
        view.addSection(
                view.getContext().getString(CouponStringIds.detail_item_title_exchange_point),
                view.getContext().getString(CouponStringIds.detail_item_title_points, discountPrice)
        );
        String exchangeTime = view.getContext().getString(CouponStringIds.detail_item_title_exchange_time);
        // The exchange period reuses the take-period helper with an exchange-time title, and is
        // skipped if either date is missing.
        view.addValidPeriod(exchangeTime);
        view.addUsePeriod();
        view.addLimitation();
        view.addUsablePlace();
        view.addName();
        view.addDescription();
        // As in addUseRule, formatting with no arguments requires any literal percent in the
        // resource to be written as %%.
        Spanned spanned = Html.fromHtml(String.format(view.getContext().getString(CouponStringIds.detail_notice_pointexchagne)));

        view.addSection(
                view.getContext().getString(CouponStringIds.detail_item_title_notice),
                spanned
        );

        view.addUseRule();

        // Called last so the content becomes visible only after every section has been added.
        view.showOnly(content);
    }
}
