/*
 * View for the my-coupons section. It inflates its children, wires the empty-state and retry
 * buttons, and sets up a single-column RecyclerView with spacing. setPresenter must run before any
 * show method, since it creates the CouponListAdapter that showCoupons fills. Each show method
 * hides the progress bar and then leaves only the chosen child visible, switching between the
 * list, the empty state and the error state.
 */
package com.torlanix.module.coupon.ui.my;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torlanix.module.base.ui.countdown.CountdownManager;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.service.MessageCallback;
import com.torlanix.module.coupon.ui.list.item.ListItem;

import java.util.List;

public final class MyCouponLayout extends RelativeLayout implements MyCouponContract.MyCouponView {

    /**
     * Set by setPresenter and called by the retry button, so a retry click before setPresenter
     * would throw NullPointerException.
     */
    private MyCouponContract.MyCouponPresenter presenter;
    private CouponListAdapter adapter;

    View emptyView;
    Button emptyButton;
    View errorView;
    Button actionButton;
    ProgressBar progressBar;
    RecyclerView recyclerView;

    /**
     * Created once per layout and passed to each adapter, so every ticket row shares it.
     */
    private CountdownManager countdownManager;
    /**
     * Package-private because MyCouponActivity.onResume reads it directly; it is assigned through
     * setCouponAnalytics.
     */
    MessageCallback couponAnalytics;

    public MyCouponLayout(Context context) {
        super(context);

        inflate(context, CouponResourceIds.CouponLayoutIds.my_coupon, this);

        setBackgroundColor(
                ContextCompat.getColor(getContext(), CouponResourceIds.CouponColorIds.bg_coupon_detail)
        );

        emptyView = findViewById(CouponResourceIds.CouponViewIds.my_coupon_empty);
        emptyButton = (Button) findViewById(CouponResourceIds.CouponViewIds.my_coupon_empty_button);
        // When there are no coupons, this button sends the user to the full coupon list.
        emptyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigatorHelper.openCouponList(getContext());
            }
        });

        errorView = findViewById(CouponResourceIds.CouponViewIds.my_coupon_error);
        actionButton = (Button) findViewById(CouponResourceIds.CouponViewIds.coupon_common_action_button);
        // Retry hands off to the presenter, which starts a fresh load.
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRetry();
            }
        });

        progressBar = (ProgressBar) findViewById(CouponResourceIds.CouponViewIds.my_coupon_progressbar);

        recyclerView = (RecyclerView) findViewById(CouponResourceIds.CouponViewIds.my_coupon_recyclerview);
        // A grid with a span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerView.addItemDecoration(new CouponItemDecoration());
        // With nested scrolling disabled, the list does not dispatch nested-scroll events to
        // scrolling parents.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        countdownManager = new CountdownManager();
    }

    @Override
    public final void setPresenter(MyCouponContract.MyCouponPresenter presenter) {
        this.presenter = presenter;

        // Each call builds a new adapter that replaces the earlier one, so any items the old
        // adapter held are dropped.
        this.adapter = new CouponListAdapter(getContext(), this.countdownManager);
        this.recyclerView.setAdapter(adapter);
    }

    public final void setCouponAnalytics(MessageCallback analytics) {
        this.couponAnalytics = analytics;
    }

    /**
     * Compares by identity against direct children only; if the given view is not a direct child,
     * every child ends up hidden.
     */
    private void showOnlyChild(View child) {
        final int count = getChildCount();

        for (int i = 0; i < count; ++i) {
            final View current = getChildAt(i);
            if (current == child) {
                current.setVisibility(View.VISIBLE);
            } else {
                current.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void showCoupons(List<ListItem> items) {
        progressBar.setVisibility(GONE);

        // An empty list shows the empty state and leaves the adapter's previous items in place.
        if (items.isEmpty()) {
            showOnlyChild(emptyView);
            return;
        }

        // The caller's list object is stored rather than copied, so later changes the caller makes
        // to it affect the adapter.
        adapter.items = items;
        adapter.notifyDataSetChanged();
        showOnlyChild(recyclerView);
    }

    @Override
    public final void showError() {
        // The error and empty states both stop the progress bar before switching the visible
        // child.
        progressBar.setVisibility(GONE);
        showOnlyChild(errorView);
    }

    @Override
    public final void showEmpty() {
        progressBar.setVisibility(GONE);
        showOnlyChild(emptyView);
    }
}
