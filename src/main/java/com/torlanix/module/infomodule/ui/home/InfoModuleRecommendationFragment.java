/*
 * Shows the info-module recommendation list with pull-to-refresh, either as its own screen or
 * nested inside a parent fragment. onCreateView injects the presenter and adapter, binds the
 * presenter to this view and calls setupList, which sets up the RecyclerView and starts the first
 * load. The presenter answers through showItems, showEmpty and stopRefreshing. Requests go into
 * the disposable holder shared with the presenter's repository; onStop clears that holder and sets
 * stopped, and onStart reloads when a first load or a refresh was cut off. Whether a parent
 * fragment exists decides the top margin, the title and whether the action bar and menu are
 * touched.
 */
package com.torlanix.module.infomodule.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.refresh.PullRefreshCallback;
import com.torlanix.module.base.refresh.RecyclerRefreshFragment;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.NySwipeRefreshLayout;
import com.torlanix.module.infomodule.InfoModule;
import com.torlanix.module.infomodule.InfoModuleResources;
import com.torlanix.module.infomodule.ui.MiddleSpaceItemDecoration;
import com.torlanix.module.infomodule.ui.RecommendationAdapter;
import com.torlanix.module.infomodule.ui.item.Item;
import com.torlanix.shopapp.ShopInfoHelper;
import com.torlanix.views.TorlanixEmptyView;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleRecommendationFragment extends RecyclerRefreshFragment implements PullRefreshCallback, RecommendationContract.View2 {

    /**
     * Injected in onCreateView; its view field points back at this fragment from then until
     * onDestroy.
     */
    public RecommendationPresenter presenter;

    private RecyclerView recyclerView;
    private TorlanixEmptyView emptyView;

    /**
     * Injected along with the presenter; showItems replaces its items, and setupList gives it the
     * click listener.
     */
    public RecommendationAdapter adapter;

    /** Set by onStop, which cancels any load still running, so that onStart starts it again. */
    private boolean stopped;

    public InfoModuleRecommendationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must come first, because the presenter and adapter fields are null until
        // inject runs. The component gets this fragment's disposableHolder, so the repository and
        // this fragment share one holder.
        InfoModule.from(getContext()).component
                .homeBuilder()
                .setClient(this.disposableHolder)
                .build()
                .inject(this);
        ViewGroup mainView = createRefreshLayout(inflater, container);
        // With attachToRoot true, inflate returns mainView itself, so v is the layout built by
        // createRefreshLayout and the child views are looked up inside it.
        View v = inflater.inflate(InfoModuleResources.LayoutResources.infomodule_recommandation_layout, mainView, true);

        setupRefreshLayout();
        recyclerView = (RecyclerView) v.findViewById(InfoModuleResources.ViewIds.infomodule_recommandation_recyclerview);
        emptyView = (TorlanixEmptyView) v.findViewById(InfoModuleResources.ViewIds.infomodule_recommandation_empty_img);

        // The cast depends on createRefreshLayout returning a NySwipeRefreshLayout, because v is
        // that root.
        NySwipeRefreshLayout refreshLayout = (NySwipeRefreshLayout) v;
        refreshLayout.setScrollableChild(recyclerView);

        // The view must be set before setupList, which starts a load whose results come back
        // through presenter.view.
        presenter.view = this;
        presenter.view.setupList();
        return v;
    }

    @Override
    public final void setupList() {
        // Nested inside a parent fragment, the list uses the shop home margin; standing alone, it
        // uses the middle margin.
        final int topMargin;
        if (getParentFragment() == null) {
            topMargin = DimensionUtils.getDimenPixelSize(InfoModuleResources.dimen.middle_margin_top);
        } else {
            topMargin = DimensionUtils.getDimenPixelSize(InfoModuleResources.dimen.shop_home_top_margin);
        }
        recyclerView.addItemDecoration(new MiddleSpaceItemDecoration(topMargin));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Each tap opens the detail screen for the item's type and id and passes the same title
        // this screen uses.
        adapter.listener = new RecommendationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Item item) {
                NavigatorHelper.openInfoModuleDetail(getActivity(), item.getType(), item.getId(), getTitle());
            }
        };

        this.bindRecyclerView(this.recyclerView);
        // Resetting stopped keeps onStart from starting a second load when the view is recreated
        // after an earlier onStop, because the next line already starts one.
        stopped = false;
        presenter.loadRecommendations(false);
    }

    @Override
    public final void showItems(List<Item> items) {
        // Hides the empty view and shows the list; the adapter takes the given list object as it
        // is and redraws every row.
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showEmpty() {
        // Only the visibility changes; any items the adapter held stay in it.
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh load passes true, so the presenter stops the spinner when the result
        // or the failure arrives.
        presenter.loadRecommendations(true);
    }

    @Override
    public final List<View> getOffsetViews() {
        // Builds a new list on each call, holding only the empty view.
        List<View> offsetViews = new ArrayList<>();
        offsetViews.add(this.emptyView);
        return offsetViews;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Menu visibility is changed only when this is the top-level screen; when nested, the
        // parent's menu is left as it is.
        if (getParentFragment() == null) {
            menuController.updateVisibility(false, false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a standalone screen sets the action bar title.
        if (getParentFragment() == null) {
            setActionBarTitle(getTitle());
        }
        this.recyclerView.setOnScrollListener(new PagingScrollListener(null));
    }

    @Override
    public final void stopRefreshing() {
        // Delegates to the inherited stopRefreshing, which fulfils the View2 call the presenter
        // makes after a refresh.
        super.stopRefreshing();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start records a screen event, whether or not a load follows.
        String screenName = getString(InfoModuleResources.StringResourceIds.ga_screen_name_infomodule_recommandation);
        AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
        // A first load or a refresh that onStop cancelled is started again: nothing is shown yet,
        // or the refresh spinner still runs.
        if (stopped && ((adapter.getItemCount() == 0 && emptyView.getVisibility() != View.VISIBLE)
                || refreshLayout.isRefreshing())) {
            // refreshLayout here is the inherited field, not the local in onCreateView. Example:
            // if the fragment stopped during a refresh, isRefreshing() is still true, so the
            // reload passes true and the spinner stops when it ends; a cut-off first load passes
            // false.
            presenter.loadRecommendations(refreshLayout.isRefreshing());
        }
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the shared holder cancels in-flight requests, so a response arriving after
        // onStop never reaches the view; onStart loads again what was cut off.
        this.presenter.repository.service.disposables.clear();
        stopped = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's back-reference so it no longer points at this destroyed fragment.
        presenter.view = null;
    }

    /**
     * Standalone, the fixed recommendation string is used; nested, the shop's info-module title is
     * used unless it is empty, in which case the same fixed string is used.
     */
    private String getTitle() {
        if (getParentFragment() == null) {
            return getString(InfoModuleResources.StringResourceIds.infomodule_recommandation);
        } else if (ShopInfoHelper.getInfoModuleTitle().isEmpty()) {
            return getString(InfoModuleResources.StringResourceIds.infomodule_recommandation);
        } else {
            return ShopInfoHelper.getInfoModuleTitle();
        }
    }
}
