/*
 * Wraps a swipe-to-refresh container holding a recycler view and an empty view inside a full-size
 * relative layout. The class registers itself as the refresh listener and leaves onRefresh to
 * subclasses, which LoyaltyPointViewImpl supplies as anonymous classes calling its loader. Callers
 * fill the list through getRecyclerView, switch between list and empty view with setEmptyState,
 * and end the spinner with stopRefreshing once loading is done.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torlanix.AppResources;
import com.torlanix.module.base.views.NySwipeRefreshLayout;

import common.ui.theme.res.ThemeResources;

public abstract class PullToRefreshRecyclerView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

    private NySwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MemberLoyaltyPointEmptyView emptyView;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
        // Inflated without a parent and attached by addView at the end, so the layout's own root
        // parameters are not applied.
        View view = inflate(getContext(), AppResources.LayoutResource.view_pull_to_refresh_recycler_view, null);
        // Requests match_parent in both directions so this wrapper fills the space its container
        // gives it.
        setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        swipeRefreshLayout = (NySwipeRefreshLayout)
                view.findViewById(AppResources.IdResource.srl_pull_to_refresh);
        recyclerView = (RecyclerView)
                view.findViewById(AppResources.IdResource.rv_pull_to_refresh);
        emptyView = (MemberLoyaltyPointEmptyView)
                view.findViewById(AppResources.IdResource.mlpev_pull_to_refresh_empty_view);

        swipeRefreshLayout.setColorSchemeColors(
                getContext().getResources().getColor(ThemeResources.ColorResource.bg_common_pullrefresh));
        swipeRefreshLayout.setOnRefreshListener(this);
        addView(view);
    }

    /**
     * After each call exactly one of the list and the empty view is visible.
     */
    public final void setEmptyState(boolean showEmptyState) {
        recyclerView.setVisibility(showEmptyState ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(showEmptyState ? View.VISIBLE : View.GONE);
    }

    /**
     * Only stops the spinner; it does not touch the list or the empty view.
     */
    protected final void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    protected RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected MemberLoyaltyPointEmptyView getEmptyView() {
        return emptyView;
    }
}
