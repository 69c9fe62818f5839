/*
 * Adapter for the my-coupons RecyclerView that turns a list of ListItem entries into rows. The
 * view type reported by each item decides the row. Type 1 becomes a CollectedCouponTicketView that
 * shares the adapter's CountdownManager and opens coupon details on click. Type 2 becomes a "more"
 * row whose button opens the full coupon list. MyCouponLayout replaces the items list wholesale
 * and calls notifyDataSetChanged, and only type 1 rows are bound with data.
 */
package com.torlanix.module.coupon.ui.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.ui.countdown.CountdownManager;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.ui.list.holder.BaseCouponHolder;
import com.torlanix.module.coupon.ui.list.item.CouponItem;
import com.torlanix.module.coupon.ui.list.item.ListItem;
import com.torlanix.module.coupon.ui.my.ticket.CollectedCouponHolder;
import com.torlanix.module.coupon.ui.my.ticket.CollectedCouponTicketView;
import com.torlanix.module.coupon.ui.ticket.CouponClickListener;

import java.util.ArrayList;
import java.util.List;

public final class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final Context context;
    private final CountdownManager countdownManager;
    /**
     * Package-private so MyCouponLayout can swap in a new list; it starts empty, so getItemCount
     * returns 0 before any data arrives.
     */
    List<ListItem> items = new ArrayList<>();

    public CouponListAdapter(Context context, CountdownManager countdownManager) {
        this.context = context;
        this.countdownManager = countdownManager;
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ticket rows are built in code rather than inflated, and every ticket gets the same
        // CountdownManager that the layout passed in.
        if (viewType == 1) {
            CollectedCouponTicketView itemView = new CollectedCouponTicketView(context);
            itemView.setCountdownManager(countdownManager);
            itemView.setOnClickCouponListener(new CouponClickListener() {
                @Override
                public void onCouponClicked(Coupon coupon) {
                    // 使用者點選我的優惠券的click Event
                    NavigatorHelper.openCouponDetail(context, coupon.id, "arg_from_other");
                }
            });
            return new CollectedCouponHolder(itemView);
        }

        // The row is inflated with a null parent, so layout params declared on the XML root are
        // not applied to it.
        if (viewType == 2) {
            View itemView = LayoutInflater.from(context).inflate(CouponResourceIds.CouponLayoutIds.my_coupon_more_layout, null);

            itemView.findViewById(CouponResourceIds.CouponViewIds.my_coupon_more_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 使用者點選更多優惠券的click Event
                    NavigatorHelper.openCouponList(context);
                }
            });

            return new MoreHolder(itemView);
        }

        // Any other view type, such as 0 or 4, yields null here, so only items reporting 1 or 2
        // get a row from this adapter.
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created above must extend BaseCouponHolder, or this cast throws
        // ClassCastException.
        BaseCouponHolder viewHolder = (BaseCouponHolder) holder;
        // Type 1 items are cast to CouponItem and their coupon is passed to the ticket view. Type
        // 2 rows need no binding because their only content is the button wired at creation.
        if (items.get(position).getViewType() == 1) {
            CouponItem item = (CouponItem) items.get(position);
            CollectedCouponHolder couponHolder = (CollectedCouponHolder) viewHolder;
            couponHolder.ticketView.bindCoupon(item.coupon);
        }
    }
}
