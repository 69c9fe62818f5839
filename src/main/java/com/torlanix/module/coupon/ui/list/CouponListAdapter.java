/*
 * Feeds the coupon list RecyclerView from the `items` list. Each item's view type decides which
 * holder onCreateViewHolder builds and which branch of onBindViewHolder casts the item and fills
 * the view. Types 0 and 4 inflate XML layouts for a section title and the empty state. Types 1 to
 * 3 build ticket views in code and wire in the presenter, the analytics callback and the countdown
 * manager as each view needs them, plus a click handler that opens the coupon detail. Nothing in
 * this class notifies the adapter when `items` changes, so callers that replace or edit the list
 * must do so.
 */
package com.torlanix.module.coupon.ui.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.ui.countdown.CountdownManager;
import com.torlanix.module.coupon.CouponResourceIds.CouponLayoutIds;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.MessageCallback;
import com.torlanix.module.coupon.ui.list.holder.BaseCouponHolder;
import com.torlanix.module.coupon.ui.list.holder.CouponDetailHolder;
import com.torlanix.module.coupon.ui.list.holder.CouponSummaryHolder;
import com.torlanix.module.coupon.ui.list.holder.CouponTitleHolder;
import com.torlanix.module.coupon.ui.list.holder.EmptyCouponHolder;
import com.torlanix.module.coupon.ui.list.item.CouponItem;
import com.torlanix.module.coupon.ui.list.item.HeaderItem;
import com.torlanix.module.coupon.ui.list.item.ListItem;
import com.torlanix.module.coupon.ui.list.item.SelectableCouponItem;
import com.torlanix.module.coupon.ui.ticket.AvailableCouponView;
import com.torlanix.module.coupon.ui.ticket.CollectedTicketView;
import com.torlanix.module.coupon.ui.ticket.CouponClickListener;
import com.torlanix.module.coupon.ui.ticket.InvalidTicketView;

import java.util.ArrayList;
import java.util.List;

public final class CouponListAdapter extends RecyclerView.Adapter {

    private final CouponListContract.Presenter listener;
    private final LayoutInflater inflater;
    final Context context;
    private final CountdownManager countdownManager;
    private MessageCallback couponAnalytics;

    /**
     * Package-visible so other classes here can replace it; each entry must report a type from 0
     * to 4 to get a holder.
     */
    List<ListItem> items = new ArrayList<>();

    public CouponListAdapter(Context context, CouponListContract.Presenter listener,
                             CountdownManager countdownManager, MessageCallback analytics) {
        this.context = context;
        this.listener = listener;
        this.countdownManager = countdownManager;
        this.couponAnalytics = analytics;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item, so the item at a position and the holder built
        // for it always agree.
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(CouponLayoutIds.coupon_list_item_separator, parent, false);
                return new CouponTitleHolder(view);
            case 1:
                // Only the available-coupon view gets the presenter and the analytics callback; a
                // tap opens the coupon detail with the "arg_from_other" origin tag.
                AvailableCouponView availableCouponView = new AvailableCouponView(context);
                availableCouponView.setPresenter(listener);
                availableCouponView.setCouponAnalytics(couponAnalytics);
                availableCouponView.setOnClickCouponListener(new CouponClickListener() {
                    @Override
                    public void onCouponClicked(Coupon coupon) {
                        NavigatorHelper.openCouponDetail(context, coupon.id, "arg_from_other");
                    }
                });

                availableCouponView.setCountdownManager(countdownManager);
                return new CouponDetailHolder(availableCouponView);
            case 2:
                // Collected tickets get the countdown manager but no presenter, so they show
                // timing without taking part in presenter actions.
                CollectedTicketView collectedTicketView = new CollectedTicketView(context);
                collectedTicketView.setCountdownManager(countdownManager);
                collectedTicketView.setOnClickCouponListener(new CouponClickListener() {
                    @Override
                    public void onCouponClicked(Coupon coupon) {
                        NavigatorHelper.openCouponDetail(context, coupon.id, "arg_from_other");
                    }
                });
                return new CouponSummaryHolder(collectedTicketView);
            case 3:
                // Invalid tickets get neither a countdown nor a presenter; they only open the
                // detail when tapped.
                InvalidTicketView invalidTicketView = new InvalidTicketView(context);
                invalidTicketView.setOnClickCouponListener(new CouponClickListener() {
                    @Override
                    public void onCouponClicked(Coupon coupon) {
                        NavigatorHelper.openCouponDetail(context, coupon.id, "arg_from_other");
                    }
                });
                // Types 2 and 3 both use CouponSummaryHolder, which lets binding handle them in a
                // single branch.
                return new CouponSummaryHolder(invalidTicketView);
            case 4:
                view = inflater.inflate(CouponLayoutIds.coupon_list_item_empty, parent, false);
                return new EmptyCouponHolder(view);
            // Any type outside 0 to 4 yields null, so every item must report one of the five
            // handled types.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast requires every holder built above to extend BaseCouponHolder.
        BaseCouponHolder baseHolder = (BaseCouponHolder) holder;

        // Type 4 has no branch because the empty-state row shows fixed content with nothing to
        // bind.
        switch (baseHolder.getItemViewType()) {
            case 0:
                // The cast requires that the item at a type 0 position is a HeaderItem.
                HeaderItem headerItem = (HeaderItem) items.get(position);
                ((CouponTitleHolder) baseHolder).title.setText(headerItem.title);
                break;
            case 1:
                // Expanded and selected state are passed on every bind, so a recycled view shows
                // this item's state and not that of the item it showed before.
                SelectableCouponItem selectableCouponItem = (SelectableCouponItem) items.get(position);
                ((CouponDetailHolder) baseHolder).detailView.update(
                        selectableCouponItem.coupon,
                        selectableCouponItem.expanded,
                        selectableCouponItem.selected
                );
                break;
            case 2:
            case 3:
                // Collected and invalid tickets bind the same way from the item's coupon; the view
                // class built for the type decides how it looks.
                CouponItem couponItem = (CouponItem) items.get(position);
                ((CouponSummaryHolder) baseHolder).summaryView.bindCoupon(couponItem.coupon);
                break;
        }
    }

}
