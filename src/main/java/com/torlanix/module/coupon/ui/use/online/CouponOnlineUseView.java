/*
 * Hosts the online coupon-picking screen: a full-size layout holding a RecyclerView, a progress
 * bar and an empty layout, and it switches which of the three is visible. setPresenter must run
 * before showItems with a non-empty list, because it creates the adapter that showItems fills and
 * reaches into. The view builds one CountdownManager and passes it to that adapter. showItems
 * resets the adapter's selection, pre-selects one entry from the presenter's selected id, and then
 * shows either the list or the empty layout. onSelectionConfirmed hides both and leaves only the
 * progress bar visible.
 */
package com.torlanix.module.coupon.ui.use.online;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torlanix.module.base.ui.countdown.CountdownManager;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.service.MessageCallback;
import com.torlanix.module.coupon.ui.use.online.state.BaseCouponState;
import com.torlanix.module.coupon.ui.use.online.state.CouponState;
import com.torlanix.module.coupon.ui.use.online.state.InvalidCouponState;
import com.torlanix.module.coupon.ui.use.online.state.UsedCouponState;

import java.util.List;

public final class CouponOnlineUseView extends RelativeLayout implements
        CouponOnlineUseContract.ListView {

    private CouponOnlineUseContract.ItemListener presenter;
    CouponOnlineUseAdapter adapter;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    View emptyLayout;
    MessageCallback couponAnalytics;
    /**
     * Created once per view and passed to each adapter built in setPresenter, so a replaced
     * adapter keeps the same manager.
     */
    private CountdownManager countdownManager;

    public CouponOnlineUseView(@NonNull Context context) {
        super(context);

        inflate(context, CouponResourceIds.CouponLayoutIds.coupon_online_use_view,
                this);

        // LayoutParams here resolves to the inherited RelativeLayout.LayoutParams, sized to match
        // the parent in both directions.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        recyclerView = (RecyclerView) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_recyclerview);

        // A one-column GridLayoutManager lays the items out as a vertical list; the variable is
        // typed as its superclass LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(
                context, 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new CouponItemDecoration());
        progressBar = (ProgressBar) findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_progressbar);
        emptyLayout = findViewById(
                CouponResourceIds.CouponViewIds.coupon_online_use_empty_layout);
        // With nested scrolling off, the list does not pass its scrolls through the
        // nested-scrolling protocol to a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        countdownManager = new CountdownManager();
    }

    @Override
    public void setPresenter(
            CouponOnlineUseContract.ItemListener presenter) {
        this.presenter = presenter;
        // A new adapter is built on every call, so its items and selection start empty; until this
        // runs, adapter is null and showItems with a non-empty list throws NullPointerException.
        adapter = new CouponOnlineUseAdapter(getContext(), this.presenter,
                countdownManager);
        recyclerView.setAdapter(adapter);
    }

    public void setCouponAnalytics(MessageCallback couponAnalytics) {
        this.couponAnalytics = couponAnalytics;
    }

    @Override
    public void showItems(List<CouponState> coupons) {
        // Hidden whatever the list holds, which undoes what onSelectionConfirmed showed.
        progressBar.setVisibility(View.GONE);
        // An empty list only switches to the empty layout and leaves the adapter's items and
        // selection as they were.
        if (coupons.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        CouponOnlineUseAdapter couponAdapter = this.adapter;
        // A fresh SelectionState, an inner-class instance tied to this adapter, clears any earlier
        // selection before the loop may set one.
        couponAdapter.selectionState = couponAdapter.new SelectionState();
        couponAdapter.items = coupons;
        CouponOnlineUseContract.ItemListener adapterPresenter = couponAdapter.presenter;
        // Pre-select the coupon the presenter reports as selected; id 0 selects the "not use" item.
        if (!coupons.isEmpty()) {
            // Example: with selected id 42 and the list [other state, InvalidCouponState with id
            // 7, InvalidCouponState with id 42], position 2 is selected. With id 0, the first
            // UsedCouponState is selected unless an earlier InvalidCouponState has coupon id 0. If
            // nothing matches, no item is selected.
            int selectedCouponId = adapterPresenter.getSelectedCouponSlaveId();
            for (int i = 0; i < coupons.size(); i++) {
                CouponState item = coupons.get(i);
                if (item instanceof InvalidCouponState) {
                    BaseCouponState state = (BaseCouponState) item;
                    if (state.coupon.id == selectedCouponId) {
                        couponAdapter.selectCoupon(state.coupon, i);
                        break;
                    }
                } else if (item instanceof UsedCouponState && selectedCouponId == 0) {
                    couponAdapter.selectCoupon(((BaseCouponState) item).coupon, i);
                    break;
                }
            }
        }
        // The whole list is redrawn because both the items and the selection flags have changed.
        adapter.notifyDataSetChanged();
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectionConfirmed() {
        // Leaves only the progress bar visible until the next showItems call hides it again.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }
}
