/*
 * Builds the detail content for coupons opened from anywhere but point exchange. onClick maps the
 * coupon's status through CouponEnumMap, picks a ticket card by case, chooses between the use
 * period and the take period, then adds limitation, usable place, an optional code, name,
 * description, a notice when it hasn't been read, and the use rule, and finally shows the content
 * child.
 */
package com.torlanix.module.coupon.ui.detail;

import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.torlanix.module.base.ui.countdown.CountdownManager;
import com.torlanix.module.coupon.CouponResourceIds.CouponStringIds;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.ui.ticket.AvailableCouponView;
import com.torlanix.module.coupon.ui.ticket.CollectedTicketView;
import com.torlanix.module.coupon.ui.ticket.ExchangedTicketView;
import com.torlanix.module.coupon.ui.ticket.InvalidTicketView;

public final class StandardDetailStrategy implements ViewClickListener {
    private CouponDetailView view;
    public StandardDetailStrategy(CouponDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View content) {
        int statusFlag = view.coupon.status;
        // Same 1-based lookup as the point-exchange strategy; a status outside the table's range
        // throws here.
        int couponType = CouponEnumMap.couponTypeMap[statusFlag-1];

        CardView card = null;
        // Cases 3 and 10 to 14 share the invalid card with its status text hidden, 5 gets the
        // exchanged card, 6 and 7 the collected card, and 8 and 9 the available card; 1, 2 and 4
        // get no card.
        switch (couponType) {
            case 3:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                InvalidTicketView invalidTicket = new InvalidTicketView(view.getContext());
                invalidTicket.bindCoupon(view.coupon);
                invalidTicket.statusText.setVisibility(View.GONE);
                card = invalidTicket;
                break;
            case 5:
                ExchangedTicketView exchangedTicket = new ExchangedTicketView(view.getContext());
                // Each card gets its own new CountdownManager, created fresh on every build.
                exchangedTicket.setCountdownManager(new CountdownManager());
                exchangedTicket.bindCoupon(view.coupon);
                card = exchangedTicket;
                break;
            case 6:
            case 7:
                CollectedTicketView collectedTicket = new CollectedTicketView(view.getContext());
                collectedTicket.setCountdownManager(new CountdownManager());
                collectedTicket.bindCoupon(view.coupon);
                card = collectedTicket;
                break;
            case 8:
            case 9:
                AvailableCouponView availableCoupon = new AvailableCouponView(view.getContext());
                availableCoupon.setCountdownManager(new CountdownManager());
                availableCoupon.update(view.coupon, false, false);
                // The available card's take button is hidden on the detail screen.
                availableCoupon.takeButton.setVisibility(View.GONE);
                card = availableCoupon;
                break;
            default:
                //nothing
                break;
        }

        // A null card, for the cases without one, is ignored by addContentView.
        view.addContentView(card);

        //===================================
        // validPeriod and Use Period are depend on type
        switch (couponType) {
            case 10:
            case 14:
            case 6:
            case 7:
                view.addUsePeriod();
                break;
            default:
                String title = view.getContext().getString(CouponStringIds.detail_item_title_take_period);
                view.addValidPeriod(title);
        }
        //===================================
        view.addLimitation();
        view.addUsablePlace();
        //優惠券編號>>couponCode text
        //優惠券名稱>>name text
        //優惠券描述>>description text
        if (CouponService.isCodeType(view.coupon.type) || !TextUtils.isEmpty(view.coupon.couponCode)) {
            // A code coupon shows its code; any other coupon shows its own number once it has one.
            String code = CouponService.isCodeType(view.coupon.type) ? view.coupon.code : view.coupon.couponCode;
            // The section is added whenever the condition holds, even if the chosen code value
            // itself is empty.
            view.addSection(view.getContext().getString(CouponStringIds.detail_item_title_code), code);
        }
        view.addName();
        view.addDescription();
        //note message

        if (!view.coupon.noticeRead) {
            Spanned spanned;
            // First-download coupons get their own notice text; both texts are formatted with no
            // arguments before HTML parsing.
            if (CouponService.isFirstDownloadType(view.coupon.type)) {
                spanned = Html.fromHtml(String.format(view.getContext().getString(CouponStringIds.detail_notice_firstdownload)));
            } else {
                spanned = Html.fromHtml(String.format(view.getContext().getString(CouponStringIds.detail_notice)));
            }
            view.addSection(view.getContext().getString(CouponStringIds.detail_item_title_notice), spanned);
        }
        view.addUseRule();

        // Called last so the content becomes visible only after every section has been added.
        view.showOnly(content);
    }
}
