/*
 * Feeds the point-exchange list. Each ListItem reports its own view type, onCreateViewHolder
 * builds a matching ticket view or inflated layout for that type, and onBindViewHolder casts both
 * the item and the holder back to the concrete pair for that type. The items list and
 * exchangeListener are package-visible and assigned from outside; the adapter only reads them.
 * Taps on coupon tickets open the coupon's detail screen tagged as coming from point exchange,
 * while the exchange button on type 1 tickets is routed to exchangeListener.
 */
package com.torlanix.module.coupon.ui.point;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.ui.list.holder.BaseCouponHolder;
import com.torlanix.module.coupon.ui.list.item.ListItem;
import com.torlanix.module.coupon.ui.point.holder.CouponPointHolder;
import com.torlanix.module.coupon.ui.point.holder.FooterPointHolder;
import com.torlanix.module.coupon.ui.point.holder.ListPointHolder;
import com.torlanix.module.coupon.ui.point.holder.MoreButtonHolder;
import com.torlanix.module.coupon.ui.point.holder.TitlePointHolder;
import com.torlanix.module.coupon.ui.point.list.item.CouponBannerItem;
import com.torlanix.module.coupon.ui.point.list.item.CouponGroupItem;
import com.torlanix.module.coupon.ui.point.list.item.CouponItem;
import com.torlanix.module.coupon.ui.point.list.item.HeaderResItem;
import com.torlanix.module.coupon.ui.point.list.item.TitleResItem;
import com.torlanix.module.coupon.ui.ticket.CouponClickListener;
import com.torlanix.module.coupon.ui.ticket.CouponSelectListener;
import com.torlanix.module.coupon.ui.ticket.ExchangeCouponView;
import com.torlanix.module.coupon.ui.ticket.InvalidTicketView;
import com.torlanix.module.coupon.ui.ticket.NotEnoughPointTicketView;
import com.torlanix.module.coupon.ui.ticket.PointInvalidTicketView;

import java.util.ArrayList;
import java.util.List;

public final class CouponPointExchangeAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    /**
     * Replaced by reference from outside; getItemCount, getItemViewType and binding all read
     * whatever list is currently assigned.
     */
    List<ListItem> items = new ArrayList<>();
    final Context context;
    /**
     * May be null; the type 1 exchange click checks for that and then does nothing.
     */
    ExchangeListener exchangeListener;


    public CouponPointExchangeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The type number comes from the item itself; values other than 1 to 5 fall to the default
        // branch of onCreateViewHolder.
        ListItem item = items.get(position);
        return item.getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseCouponHolder baseCouponHolder = (BaseCouponHolder) holder;

        // Switches on the holder's type, which RecyclerView takes from getItemViewType. Each case
        // assumes a fixed pairing: 1 CouponItem with CouponPointHolder, 2 CouponBannerItem with
        // ListPointHolder, 3 CouponGroupItem with FooterPointHolder, 4 HeaderResItem with
        // TitlePointHolder, 5 TitleResItem with MoreButtonHolder. A mismatched pair throws
        // ClassCastException.
        switch (baseCouponHolder.getItemViewType()) {
            case 1: {
                CouponItem couponItem = (CouponItem) items.get(position);
                ((CouponPointHolder) baseCouponHolder).couponView.bindCoupon(couponItem.coupon);
                break;
            }
            case 2: {
                CouponBannerItem couponItem = (CouponBannerItem) items.get(position);
                ((ListPointHolder) baseCouponHolder).listView.bindCoupon(couponItem.coupon);
                break;
            }
            case 3: {
                CouponGroupItem couponItem = (CouponGroupItem) items.get(position);
                ((FooterPointHolder) baseCouponHolder).footerView.bindCoupon(couponItem.coupon);
                break;
            }
            case 4: {
                HeaderResItem headerResItem = (HeaderResItem) items.get(position);
                ((TitlePointHolder) baseCouponHolder).titleView.setText(headerResItem.titleRes);
                break;
            }
            case 5: {
                TitleResItem titleResItem = (TitleResItem) items.get(position);
                ((MoreButtonHolder) baseCouponHolder).moreButton.setText(titleResItem.titleRes);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached here once per created view rather than in onBindViewHolder, so
        // rebinding a recycled view adds no listeners.
        switch (viewType) {
            case 1: {
                ExchangeCouponView ticketView = new ExchangeCouponView(context);
                // Exchange clicks read exchangeListener at click time, so a listener assigned
                // after the view was created still receives them.
                ticketView.setOnClickExchangeListener(new CouponSelectListener() {
                    @Override
                    public void onCouponSelected(Coupon coupon) {
                        if (exchangeListener != null) {
                            exchangeListener.onExchange(coupon);
                        }
                    }
                });
                ticketView.setOnClickCouponListener(new CouponClickListener() {
                    @Override
                    public void onCouponClicked(Coupon coupon) {
                        // Opens the coupon detail by id with the point-exchange source tag; the
                        // other ticket types below make the same call.
                        NavigatorHelper.openCouponDetail(context, coupon.id, "arg_from_point_exchange");
                    }
                });
                return new CouponPointHolder(ticketView);
            }
            case 2: {
                PointInvalidTicketView pointInvalidTicketView = new PointInvalidTicketView(context);
                pointInvalidTicketView.setOnClickCouponListener(new CouponClickListener() {
                    @Override
                    public void onCouponClicked(Coupon coupon) {
                        NavigatorHelper.openCouponDetail(context, coupon.id, "arg_from_point_exchange");
                    }
                });
                return new ListPointHolder(pointInvalidTicketView);
            }
            case 3: {
                NotEnoughPointTicketView ticketView = new NotEnoughPointTicketView(context);
                ticketView.setOnClickCouponListener(new CouponClickListener() {
                    @Override
                    public void onCouponClicked(Coupon coupon) {
                        NavigatorHelper.openCouponDetail(context, coupon.id, "arg_from_point_exchange");
                    }
                });
                // Type 3 is wrapped in FooterPointHolder, matching the FooterPointHolder cast in
                // case 3 of onBindViewHolder.
                return new FooterPointHolder(ticketView);
            }
            case 4: {
                // Inflated with the parent for layout params but not attached, since RecyclerView
                // attaches it itself.
                View view = inflater.inflate(
                        CouponResourceIds.CouponLayoutIds.coupon_list_item_separator, parent, false);
                return new TitlePointHolder(view);
            }
            case 5: {
                View view = inflater.inflate(CouponResourceIds.CouponLayoutIds.my_coupon_more_layout, parent, false);
                view.findViewById(CouponResourceIds.CouponViewIds.my_coupon_more_button)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The more button calls NavigatorHelper.openMyCoupon instead of
                                // opening a single coupon's detail.
                                NavigatorHelper.openMyCoupon(context);
                            }
                        });
                return new MoreButtonHolder(view);
            }
            default: {
                // Any type other than 1 to 5 gets an InvalidTicketView in a FooterPointHolder;
                // onBindViewHolder has no case for such types, so these rows are created but not
                // bound there.
                InvalidTicketView ticketView = new InvalidTicketView(context);
                ticketView.setOnClickCouponListener(new CouponClickListener() {
                    @Override
                    public void onCouponClicked(Coupon coupon) {
                        NavigatorHelper.openCouponDetail(context, coupon.id, "arg_from_point_exchange");
                    }
                });
                return new FooterPointHolder(ticketView);
            }
        }
    }

    /**
     * Implemented by the list screen, which receives the coupon whose exchange button was tapped.
     */
    public interface ExchangeListener {

        void onExchange(Coupon couponItem);
    }
}
