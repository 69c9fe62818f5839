/*
 * Grid RecyclerView that can give its first item a full row and slides an optional tab bar out and
 * back in as the list scrolls. setLayoutManager installs a span lookup on any GridLayoutManager,
 * driven by hasHeaderPicture and the spanCount field. The scroll listener animates the bar given
 * to setTabBar and records its shown or hidden state in a ViewConfig, so each animation plays once
 * per change of direction.
 */
package com.torlanix.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.category.newcategory.ViewConfig;

public class TripleLayoutRecyclerView extends RecyclerView {

    /**
     * Seeded from the grid's span count in setLayoutManager and replaceable through setViewSpan;
     * the span lookup reads it on each call rather than capturing it.
     */
    private int spanCount;

    public boolean hasHeaderPicture = false;

    private ViewConfig viewConfig;

    public TripleLayoutRecyclerView(Context context) {
        super(context);
        this.initScrollListener();
    }

    public TripleLayoutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initScrollListener();
    }

    public TripleLayoutRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initScrollListener();
    }

    private void initScrollListener() {
        viewConfig = new ViewConfig();
        this.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
                // Positive dy hides the bar; zero or negative dy shows it. viewType 2 marks hidden
                // and 1 shown, so repeated scroll events in one direction do not restart the
                // animation.
                if (dy > 0) {
                    // Scrolling down hides the tab bar
                    if (viewConfig.view != null && viewConfig.viewType != 2) {
                        viewConfig.view.startAnimation(AnimationUtils.loadAnimation(getContext(), AppResources.AnimResource.leave_top));
                        viewConfig.viewType = 2;
                    }
                } else {
                    // Scrolling up shows the tab bar
                    if (viewConfig.view != null && viewConfig.viewType != 1) {
                        viewConfig.view.startAnimation(AnimationUtils.loadAnimation(getContext(), AppResources.AnimResource.enter_top));
                        viewConfig.viewType = 1;
                    }
                }
            }
        });
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        if(layout instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = ((GridLayoutManager) layout);
            this.spanCount = gridLayoutManager.getSpanCount();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    if (hasHeaderPicture && position == 0) {
                        return ((GridLayoutManager) getLayoutManager()).getSpanCount();
                    } else {
                        // Non-header items span the grid's current count minus spanCount plus one:
                        // with the seeded value that is one span each, and for a 4-span grid after
                        // setViewSpan(3) it is 2.
                        return ((GridLayoutManager) getLayoutManager()).getSpanCount() - spanCount + 1;
                    }
                }
            });
        }

    }

    public void setHasHeaderPicture(boolean hasHeaderPicture){
       this.hasHeaderPicture = hasHeaderPicture;
    }

    public void setTabBar(LinearLayout tabBar) {
        viewConfig.view = tabBar;
    }

    public void setViewSpan(int spanCount){
        this.spanCount = spanCount;
    }
}
