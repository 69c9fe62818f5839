/*
 * Renders one collected coupon as a card and keeps a live countdown ticking for coupons whose use
 * period ends soon. bindCoupon picks the icon and title, shows or hides the offline tag, and fills
 * the price and minimum-spend text. It then chooses between a countdown and a fixed end date. In
 * the countdown branch the view registers itself with the shared CountdownManager, which then
 * drives onTick; onTick unregisters once the end time has passed. setCountdownManager must be
 * called before binding any coupon that takes the countdown branch, and setOnClickCouponListener
 * forwards the currently bound coupon to the listener.
 */
package com.torlanix.module.coupon.ui.my.ticket;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.webutil.price.PriceFormatHelper;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.ui.countdown.CountdownListener;
import com.torlanix.module.base.ui.countdown.CountdownManager;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.ui.util.CountdownFormatter;
import com.torlanix.module.coupon.ui.util.DateFormatter;
import com.torlanix.module.coupon.ui.ticket.CouponClickListener;
import com.torlanix.module.coupon.ui.ticket.CouponItemView;

import java.lang.ref.WeakReference;
import java.util.Date;

public final class CollectedCouponTicketView extends CardView implements CountdownListener, CouponItemView {

    ImageView icon;
    TextView title;
    TextView price;
    TextView rule;
    TextView endTimeText;
    TextView countdownTitle;
    TextView countdown;
    LinearLayout offlineTagLayout;
    /**
     * End of the use period in epoch milliseconds, copied from the coupon in the countdown branch
     * and read by each onTick.
     */
    long endTime;
    private Coupon coupon;

    /**
     * Created once per view, so register and unregister always receive the same reference object.
     */
    private WeakReference<CountdownListener> selfRef;
    private CountdownManager countdownManager;

    public CollectedCouponTicketView(Context context) {
        super(context);

        this.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        // Card height is fixed at 137dp and width fills the parent; the 5dp radius below is also
        // converted with the current display density.
        this.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DimensionUtils.dpToPx(137f, this.getResources().getDisplayMetrics())));
        this.setRadius(DimensionUtils.dpToPx(5f, this.getResources().getDisplayMetrics()));

        // Inflates the layout directly into this card, so the findViewById calls below search this
        // view's own subtree.
        inflate(context, CouponResourceIds.CouponLayoutIds.my_coupon_ticket_collected, this);
        this.icon = findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_icon_img);
        this.title = findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_title);
        this.price = findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_price);
        this.rule = findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_rule);
        this.endTimeText = findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_end_time);
        this.countdownTitle = findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_countdown_title);
        this.countdown = findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_countdown);
        this.offlineTagLayout = findViewById(CouponResourceIds.CouponViewIds.coupon_list_item_use_tag_offline_layout);

        selfRef = new WeakReference<CountdownListener>(this);
    }

    @Override
    public void bindCoupon(Coupon c) {
        this.coupon = c;
        // Available coupons show the birthday title with the gift icon; otherwise the generic icon
        // is used, and the title depends on whether CouponService classes the type as
        // first-download.
        if (this.coupon.isAvailable()) {
            this.title.setText(CouponResourceIds.CouponStringIds.coupon_list_item_title_birthday);
            this.icon.setImageResource(CouponResourceIds.CouponDrawableIds.gift_icon);
        } else {
            this.icon.setImageResource(CouponResourceIds.CouponDrawableIds.icon_coupon);
            if (CouponService.isFirstDownloadType(coupon.type)) {
                this.title.setText(CouponResourceIds.CouponStringIds.coupon_list_item_title_first_download);
            } else {
                this.title.setText(CouponResourceIds.CouponStringIds.coupon_list_item_title);
            }
        }

        if (this.coupon.isOfflineUse) {
            this.offlineTagLayout.setVisibility(View.VISIBLE);
        } else {
            this.offlineTagLayout.setVisibility(View.GONE);
        }

        String priceText1 = PriceFormatHelper.format(c.discountPrice);
        this.price.setText(priceText1);

        // With a minimum price, the rule text embeds its formatted value; without one, the same
        // string resource is filled with the literal "1".
        if (c.hasMinimumPrice) {
            String ruleValue1 = PriceFormatHelper.format(c.minimumPrice);
            this.rule.setText(getResources().getString(CouponResourceIds.CouponStringIds.coupon_list_item_rule, ruleValue1));
        } else {
            this.rule.setText(getResources().getString(CouponResourceIds.CouponStringIds.coupon_list_item_rule, "1"));
        }

        // now is read before the branch and used only for the first countdown text, so the label
        // is filled before the first onTick arrives.
        Date now = new Date();
        // use endTime
        if (DateUtils.isBeforeDaysFromNow(c.usingEndDateTime.getTimeLong(), 1)) {
            // Countdown branch, taken when DateUtils.isBeforeDaysFromNow holds for the end time
            // with a one-day argument: the end time is stored for onTick and the view registers
            // for ticks; countdownManager must already be set, or the register call throws
            // NullPointerException.
            this.endTime = c.usingEndDateTime.getTimeLong();
            countdownManager.register(selfRef);
            String countdownText = new CountdownFormatter().format(endTime, now.getTime());
            countdown.setText(countdownText);
            countdownTitle.setText(CouponResourceIds.CouponStringIds.coupon_list_item_use_countdown);
            countdown.setVisibility(VISIBLE);
            countdownTitle.setVisibility(VISIBLE);
            endTimeText.setVisibility(GONE);

        } else {
            // use real shown end time
            Date endDate = new Date(c.usingEndDateTime.getTimeLong());
            // Fixed-date branch: nothing is registered here, and the end date is formatted by
            // DateFormatter into the end-time string resource.
            String endTimeString = DateFormatter.formatDate(getContext(), endDate);
            String endTimeTextFormat = getContext().getString(
                    CouponResourceIds.CouponStringIds.coupon_list_item_use_end_time, endTimeString);
            endTimeText.setText(endTimeTextFormat);
            countdownTitle.setVisibility(GONE);
            countdown.setVisibility(GONE);
            endTimeText.setVisibility(VISIBLE);
        }
    }

    /**
     * Register coupon click listener
     *
     * @param l CouponClickListener
     */
    public void setOnClickCouponListener(final CouponClickListener l) {
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so a recycled view reports whichever coupon was
                // bound last.
                l.onCouponClicked(coupon);
            }
        });
    }

    public void setCountdownManager(CountdownManager countdownManager) {
        this.countdownManager = countdownManager;
    }

    @Override
    public void onTick(long nowTime) {
        // The text is updated on every tick, including the tick on which the end time has passed;
        // after that the view unregisters with the same selfRef it registered with.
        String countdownText = new CountdownFormatter().format(endTime, nowTime);
        countdown.setText(countdownText);
        if (endTime < nowTime) {
            countdownManager.unregister(selfRef);
        }
    }
}
