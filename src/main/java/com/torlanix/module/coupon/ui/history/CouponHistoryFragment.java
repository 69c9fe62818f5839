/*
 * Builds the coupon history screen inside a swipe-to-refresh layout: it injects the view and
 * presenter, places the view in the layout's container and starts the first load. Pull-to-refresh
 * and reloads in onStart both go through presenter.loadHistory. The view reports each finished
 * load through onCouponHistoryRefreshed so the refresh spinner stops. Its DisposableHolder is
 * handed to the component and cleared in onStop.
 */
package com.torlanix.module.coupon.ui.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.screen.SwipeRefreshFragment;
import com.torlanix.module.coupon.CouponFeature;
import com.torlanix.module.coupon.CouponResourceIds;

public final class CouponHistoryFragment extends SwipeRefreshFragment implements CouponHistoryView.RefreshedListener {

    // set by CouponHistoryComponent.inject
    public CouponHistoryView historyView;
    public CouponHistoryPresenter presenter;

    private DisposableHolder disposableManager = new DisposableHolder();

    /**
     * Starts false because the first load is begun in onCreateView, so the first onStart does not
     * start a second one.
     */
    private boolean reloadOnStart = false;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup refreshLayout = createRefreshLayout(inflater, container);
        View rootView = inflater.inflate(CouponResourceIds.CouponLayoutIds.coupon_history, refreshLayout, true);
        setActionBarTitle(CouponResourceIds.CouponStringIds.coupon_history);

        CouponHistoryComponent historyComponent = CouponFeature.from(getContext()).component.getHistoryComponent()
                .setActivity(getActivity())
                .setApiClient(disposableManager)
                .setRefreshedListener(this)
                .build();
        // historyView and presenter stay null until this runs, so it must come before every line
        // below that uses them.
        historyComponent.inject(this);

        FrameLayout couponHistoryContainer = (FrameLayout) rootView.findViewById(CouponResourceIds.CouponViewIds.coupon_history_container);
        historyView.setPresenter(presenter);
        couponHistoryContainer.addView(historyView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // showLoading makes the view's progress bar visible, and onStop reads that visibility to
        // decide whether the next onStart reloads.
        presenter.loadHistory();
        setupRefreshLayout();

        return rootView;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (reloadOnStart) {
            reloadOnStart = false;
            presenter.loadHistory();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing in onStop cancels any request still in flight (its spinner still showing), so
        // that load is started again in the next onStart.
        reloadOnStart = historyView.progressBar.getVisibility() == View.VISIBLE;
        this.disposableManager.disposables.clear();
    }

    @Override
    public final void onRefresh() {
        // A pull reload clears the current rows through showLoading before the new request is
        // sent.
        presenter.loadHistory();
    }

    @Override
    public final void onCouponHistoryRefreshed() {
        // The view calls this after showItems, showError or showEmpty, so the pull-to-refresh
        // spinner stops whatever the outcome.
        stopRefreshing();
    }
}
