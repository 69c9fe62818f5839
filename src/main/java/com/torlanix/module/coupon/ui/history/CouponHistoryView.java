/*
 * Custom RelativeLayout that makes up the history screen: it holds the list, the empty state and a
 * progress bar, and carries out the contract's show methods that the presenter calls. The list
 * uses CouponHistoryAdapter with CouponHistoryItemDecoration. Each show method that ends a load,
 * namely showItems, showError and showEmpty, notifies the refreshed listener and hides the
 * progress bar, so the listener has to be set before a load finishes.
 */
package com.torlanix.module.coupon.ui.history;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.torlanix.AppResources;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.ui.history.c.HistoryItem;

import java.util.List;

public final class CouponHistoryView extends RelativeLayout implements CouponHistoryContract.View2 {

    /**
     * Package-private; the fragment reads progressBar's visibility in onStop.
     */
    RecyclerView recyclerView;
    CouponHistoryAdapter adapter;
    View emptyView;
    ProgressBar progressBar;

    private CouponHistoryContract.Presenter presenter;
    private RefreshedListener refreshedListener;

    public CouponHistoryView(Context context) {
        super(context);
        inflate(getContext(), CouponResourceIds.CouponLayoutIds.coupon_history_view, this);
        recyclerView = (RecyclerView) findViewById(CouponResourceIds.CouponViewIds.coupon_history_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CouponHistoryItemDecoration());
        adapter = new CouponHistoryAdapter(getContext());
        recyclerView.setAdapter(adapter);
        emptyView = findViewById(CouponResourceIds.CouponViewIds.coupon_history_empty);
        // The empty state's button opens the coupon list screen.
        emptyView.findViewById(CouponResourceIds.CouponViewIds.coupon_empty_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NavigatorHelper.openCouponList(getContext());
            }
        });
        progressBar = (ProgressBar) findViewById(CouponResourceIds.CouponViewIds.coupon_history_progressbar);
    }

    public final void setOnCouponHistoryRefreshedListener(RefreshedListener refreshedListener) {
        this.refreshedListener = refreshedListener;
    }

    @Override
    public final void setPresenter(CouponHistoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void showLoading() {
        // Clearing the rows first keeps old entries from showing under the spinner during a
        // reload; the empty view is left as it is.
        this.adapter.items.clear();
        this.adapter.notifyDataSetChanged();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showItems(List<HistoryItem> items) {
        // The presenter's new list replaces the adapter's reference, and the empty view is hidden
        // in case an earlier load showed it.
        this.adapter.items = items;
        this.adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
        refreshedListener.onCouponHistoryRefreshed();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showError(String message) {
        // The error dialog uses the message as its title.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(message);
        // A null listener on the OK button just lets the dialog close.
        builder.setPositiveButton(AppResources.StringIds.ok, null);
        builder.show();
        refreshedListener.onCouponHistoryRefreshed();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showEmpty() {
        // The list is not cleared here, since showLoading already emptied it when the load began.
        emptyView.setVisibility(View.VISIBLE);
        refreshedListener.onCouponHistoryRefreshed();
        progressBar.setVisibility(View.GONE);
    }

    public interface RefreshedListener {
        void onCouponHistoryRefreshed();
    }

}
