/*
 * A card row for one coupon history entry. The constructor attaches the inflated layout to this
 * card, makes it full width with wrapped height, rounds its corners and, on Lollipop or later,
 * raises it, then exposes the date, time, name, state and barcode child views as public fields for
 * the binding code to fill. The click listener reads `coupon` only at click time, so `coupon` must
 * be assigned before the card can be clicked. The two nested enums turn stored names into values
 * and fall back to Unknown.
 */
package com.torlanix.module.coupon.ui.history.a;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.coupon.CouponResourceIds.CouponLayoutIds;
import com.torlanix.module.coupon.CouponResourceIds.CouponViewIds;
import com.torlanix.module.coupon.model.CouponDetail;

public final class CouponHistoryItemView extends CardView {

    public TextView dateView;

    public TextView timeView;

    public TextView nameView;

    public TextView stateView;

    public ImageView barcodeView;

    public CouponDetail coupon;

    public CouponHistoryItemView(Context context) {
        super(context);
        // Passing this card as the root attaches the layout's children to it, so `root` is the
        // card itself and the lookups below search those children.
        View root = inflate(getContext(), CouponLayoutIds.coupon_history_item_history_view, this);

        this.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The 5dp radius and the 2dp elevation below are converted to pixels with this device's
        // display metrics.
        this.setRadius(DimensionUtils.dpToPx(5.0F, getResources().getDisplayMetrics()));

        // setElevation exists only from API 21, so older devices show the card without this
        // elevation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.setElevation(DimensionUtils.dpToPx(2.0F, getResources().getDisplayMetrics()));
        }

        dateView = (TextView) root.findViewById(CouponViewIds.coupon_history_item_date);
        timeView = (TextView) root.findViewById(CouponViewIds.coupon_history_item_time);
        nameView = (TextView) root.findViewById(CouponViewIds.coupon_history_item_coupon_name);
        stateView = (TextView) root.findViewById(CouponViewIds.coupon_history_item_state);
        barcodeView = (ImageView) root.findViewById(CouponViewIds.coupon_history_item_barcode);
    }

    /**
     * The listener is held by the click callback and gets the id and sub code of whichever coupon
     * is assigned when the tap happens, not when the listener is set.
     */
    public final void setOnCouponHistoryItemClickListener(final OnItemClickListener listener) {
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(coupon.couponId, coupon.subCode);
            }
        });
    }

    public interface OnItemClickListener {

        void onItemClick(int couponId, int subCode);

    }

    public enum Platform {

        Web,
        iOSApp,
        AndroidApp,
        LocationWizard,
        Unknown;

        /**
         * valueOf needs an exact, case-sensitive match, so "Web" gives Web while "web", an empty
         * string or null all give Unknown instead of throwing.
         */
        public static Platform parse(String platformName) {

            if (null != platformName) {
                try {
                    return Platform.valueOf(platformName);
                } catch (IllegalArgumentException e) {
                    return Unknown;
                }
            } else {
                return Unknown;
            }

        }
    }

    public enum UseMode {

        Online,
        Offline,
        Unknown;

        /**
         * Same rule as Platform.parse: only an exact name such as "Online" matches, and anything
         * else, including null, becomes Unknown.
         */
        public static UseMode parse(String useModeName) {
            if (null != useModeName) {
                try {
                    return UseMode.valueOf(useModeName);
                } catch (IllegalArgumentException e) {
                    return Unknown;
                }
            } else {
                return Unknown;
            }
        }
    }

}
