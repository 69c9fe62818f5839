/*
 * Turns the coupon history item list into RecyclerView rows of three kinds: a coupon row, a
 * separator line and a footer with the update time. Each item reports its own view type,
 * onCreateViewHolder builds the matching view for types 0, 1 and 2, and onBindViewHolder fills
 * coupon and footer rows from the item at that position. The items list is replaced or cleared
 * from outside by CouponHistoryView, which then calls notifyDataSetChanged.
 */
package com.torlanix.module.coupon.ui.history;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.text.DateUtils;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.CouponDetail;
import com.torlanix.module.coupon.ui.history.a.CouponHistoryItemView;
import com.torlanix.module.coupon.ui.history.b.ContentViewHolder;
import com.torlanix.module.coupon.ui.history.b.EmptyViewHolder;
import com.torlanix.module.coupon.ui.history.b.FooterViewHolder;
import com.torlanix.module.coupon.ui.history.b.HistoryViewHolder;
import com.torlanix.module.coupon.ui.history.c.HistoryCouponItem;
import com.torlanix.module.coupon.ui.history.c.DateItem;
import com.torlanix.module.coupon.ui.history.c.HistoryItem;

import java.util.ArrayList;
import java.util.List;

public final class CouponHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so CouponHistoryView can swap or clear it; the adapter keeps whatever list
     * it is given rather than copying it.
     */
    List<HistoryItem> items = new ArrayList<>();
    /**
     * Used by the coupon-row click listener to open the offline use screen, instead of the
     * parent's context.
     */
    Context context;

    public CouponHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemViewType(int position) {
        // The item decides the type, so the item classes and the switch cases in both methods
        // below must agree on the numbers 0, 1 and 2.
        return this.items.get(position).getViewType();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // coupon row
            case 0:
                CouponHistoryItemView historyItemView = new CouponHistoryItemView(parent.getContext());
                // Each new coupon row gets its own listener; a click passes that row's coupon
                // number and store category to the offline use screen, along with a fixed history
                // source name.
                historyItemView.setOnCouponHistoryItemClickListener(new CouponHistoryItemView.OnItemClickListener() {
                    @Override
                    public final void onItemClick(int ECouponNo, int storeCategoryId) {
                        NavigatorHelper.openCouponOfflineUse(context, ECouponNo, storeCategoryId, "com.torlanix.module.coupon.ui.use.offline.history");
                    }
                });
                return new ContentViewHolder(historyItemView);
            // separator line
            case 1:
                View lineView = LayoutInflater.from(parent.getContext()).inflate(CouponResourceIds.CouponLayoutIds.coupon_history_item_line_view, parent, false);
                return new EmptyViewHolder(lineView);
            // footer with update time
            case 2:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(CouponResourceIds.CouponLayoutIds.coupon_history_item_footer_view, parent, false);
                return new FooterViewHolder(footerView);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders must extend HistoryViewHolder, and the item at the position must be the class
        // expected for its view type, or these casts throw.
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        switch (viewHolder.getItemViewType()) {
            case 0: {
                HistoryCouponItem item = (HistoryCouponItem) this.items.get(position);
                ContentViewHolder contentHolder = (ContentViewHolder) viewHolder;
                CouponDetail coupon = item.coupon;
                CouponHistoryItemView historyItemView = contentHolder.itemView;
                // Set on every bind because a recycled row still carries the coupon from its
                // previous position.
                historyItemView.coupon = coupon;
                long timeLong;
                String status;
                // A coupon that is not expired shows its used time and how it was used; an expired
                // one shows its end time and the expired label.
                if (!coupon.isExpired) {
                    timeLong = coupon.usedDateTime.getTimeLong();
                    // Offline use always reads as a location use; otherwise the source platform
                    // picks the label, with iOS and Android sharing the app label and any
                    // unmatched platform falling back to the plain used label.
                    if (CouponHistoryItemView.UseMode.parse(coupon.useType) == CouponHistoryItemView.UseMode.Offline) {
                        status = historyItemView.getResources().getString(CouponResourceIds.CouponStringIds.coupon_history_use_source_location);
                    } else {
                        switch (CouponHistoryItemView.Platform.parse(coupon.useSource)) {
                            case Web:
                                status = historyItemView.getResources().getString(CouponResourceIds.CouponStringIds.coupon_history_use_source_web);
                                break;
                            case iOSApp:
                            case AndroidApp:
                                status = historyItemView.getResources().getString(CouponResourceIds.CouponStringIds.coupon_history_use_source_app);
                                break;
                            case LocationWizard:
                                status = historyItemView.getResources().getString(CouponResourceIds.CouponStringIds.coupon_history_use_source_location);
                                break;
                            default:
                                status = historyItemView.getResources().getString(CouponResourceIds.CouponStringIds.coupon_history_used);
                                break;
                        }
                    }
                } else {
                    timeLong = coupon.endDateTime.getTimeLong();
                    status = historyItemView.getResources().getString(CouponResourceIds.CouponStringIds.coupon_history_expired);
                }
                // The date cell has two lines, the year and then the month and day in the resource
                // pattern; the time cell shows hours, minutes and seconds of the same instant.
                String year = String.valueOf(DateUtils.getYear(timeLong));
                String monthDay = DateUtils.formatTime(timeLong, historyItemView.getResources().getString(AppResources.StringIds.date_format_mm_dd));
                StringBuilder dateBuilder = new StringBuilder(year).append("\n").append(monthDay);
                historyItemView.dateView.setText(dateBuilder);
                String time = DateUtils.formatTime(timeLong, historyItemView.getResources().getString(AppResources.StringIds.date_format_hh_mm_ss));
                historyItemView.timeView.setText(time);
                historyItemView.nameView.setText(coupon.name);
                historyItemView.stateView.setText(status);
                // only offline coupons that are not expired can be opened
                if (CouponHistoryItemView.UseMode.parse(coupon.useType) != CouponHistoryItemView.UseMode.Offline || coupon.isExpired) {
                    // Both branches set clickability and barcode visibility, so a recycled row
                    // never keeps the state of the coupon it showed before.
                    historyItemView.setClickable(false);
                    historyItemView.barcodeView.setVisibility(View.GONE);
                } else {
                    historyItemView.setClickable(true);
                    historyItemView.barcodeView.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Type 1 separator rows are not bound because their layout carries no data; type 2
            // rows read the item as a DateItem, which the presenter appends last with the load
            // time.
            case 2: {
                DateItem dateItem = (DateItem) this.items.get(position);
                FooterViewHolder footerHolder = (FooterViewHolder) viewHolder;
                long dateMillis = dateItem.dateMillis;
                Resources resources = footerHolder.footerText.getResources();
                // The load time is formatted with the full date-time pattern and passed as the
                // argument of the update-time string.
                String updateTime = DateUtils.formatTime(dateMillis, resources.getString(AppResources.StringIds.date_format_yyyy_mm_dd_hh_mm_ss_1));
                footerHolder.footerText.setText(resources.getString(CouponResourceIds.CouponStringIds.coupon_history_footer_updatetime, updateTime));
                break;
            }
        }
    }

}
