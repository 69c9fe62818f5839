/*
 * Abstract base that owns a SwipeRefreshLayout and acts as its refresh listener.
 * createRefreshLayout inflates and stores the layout, and setupRefreshLayout then sets its color
 * and listener. onDestroyView clears the reference, so stopRefreshing does nothing once the view
 * is gone.
 */
package com.torlanix.module.base.screen;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlanix.module.base.retrofit.DisposableActivity;

import resource.module.base.common.R;

public abstract class SwipeRefreshFragment extends DisposableActivity implements
    SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onDestroyView() {
        refreshLayout = null;
        super.onDestroyView();
    }

    protected final SwipeRefreshLayout createRefreshLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the caller must add the returned layout to the view hierarchy.
        refreshLayout = (SwipeRefreshLayout) inflater.inflate(R.layout.swipe_refresh_widget, container, false);
        return refreshLayout;
    }

    public void setupRefreshLayout()
    {
         // Needs createRefreshLayout to have run first, or refreshLayout is null.
         refreshLayout.setColorSchemeColors(getContext().getResources().getColor(R.color.bg_common_pullrefresh));
         refreshLayout.setOnRefreshListener(this);
    }

    public void stopRefreshing()
    {
        if (refreshLayout != null)
        {
            refreshLayout.setRefreshing(false);
        }
    }
}
