/*
 * Shows a single-column list of ranked products for the current shop, with pull-to-refresh and an
 * empty-state image. onCreateView builds the views, the adapter and the item decoration. onResume
 * loads the ranking and onRefresh reloads it. Each load replaces every adapter item with the
 * fetched entries, wrapped as HotSaleRankingItem, and then shows or hides the empty image. The
 * load callbacks and getOffsetViews read the recyclerView, adapter and emptyView fields that
 * onCreateView sets, so loads and offset queries must come after the view has been created.
 */
package com.torlanix.module.hotsale;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.ranking.SaleRankingData;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.refresh.RecyclerRefreshFragment;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.NySwipeRefreshLayout;
import com.torlanix.module.base.views.adapter.BaseRecyclerAdapter;
import com.torlanix.module.base.views.adapter.ItemBinder;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.List;

public class HotSaleRankingFragment extends RecyclerRefreshFragment {

    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<HotSaleRankingItem> adapter;

    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot set to true, inflate returns the root it was given, not the inflated
        // child. Here that root is the layout from createRefreshLayout, which is why the result
        // can be cast to the refresh layout.
        final NySwipeRefreshLayout refreshView = (NySwipeRefreshLayout) inflater.inflate(
                CouponOnlineUseContract.LayoutResources.hotsale_ranking_period_layout, createRefreshLayout(inflater, container), true);

        setupRefreshLayout();

        recyclerView = (RecyclerView) refreshView.findViewById(
                CouponOnlineUseContract.IdResources.hot_sale_ranking_recyclerview);
        refreshView.setScrollableChild(recyclerView);
        emptyView = refreshView.findViewById(CouponOnlineUseContract.IdResources.hot_sale_empty_img);
        adapter = new BaseRecyclerAdapter<>();


        // A grid with a span count of 1 lays the items out in one column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new PagingScrollListener());

        // Maps the item class to its view holder and row layout. The binder opens the product page
        // for the item's favId, and the activity check skips this once the fragment is no longer
        // attached.
        adapter.register(HotSaleRankingItem.class, HotSaleRankingViewHolder.class, CouponOnlineUseContract.LayoutResources.hot_sale_ranking_item, new ItemBinder() {
            @Override
            public void bind(Object object, int position) {
                HotSaleRankingItem data = (HotSaleRankingItem) object;
                if (getActivity() != null) {
                    NavigatorHelper.openProductPage(getActivity(), data.getFavId(), null);
                }
            }
        });

        bindRecyclerView(recyclerView);

        // With no parent fragment the screen stands alone, so it sets the toolbar title and uses
        // an 11dp top gap. When embedded in another fragment, it takes the gap from a dimension
        // resource instead.
        if( getParentFragment() == null){
            setActionBarTitle(getString(CouponOnlineUseContract.StringResources.ranking_mall_home_title));
            int topMargin = DimensionUtils.dpToPx(11.0f, getResources().getDisplayMetrics());
            // The decoration applies this gap above the first row only.
            recyclerView.addItemDecoration(new RankingItemDecoration(topMargin));
        }else{
            int topMargin = DimensionUtils.getDimenPixelSize(CouponOnlineUseContract.DimenResources.shop_home_top_margin);
            recyclerView.addItemDecoration(new RankingItemDecoration(topMargin));
        }

        return refreshView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sends the analytics event on every start, not only the first one.
        final String value = getString(CouponOnlineUseContract.StringResources.ga_shop_hot_sale_ranking);
        AnalyticsTrackerProxy.getInstance().trackEvent(value);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, so returning to the screen refetches the ranking. Passing false
        // leaves the refresh spinner alone.
        loadRanking(false);
    }

    /**
     * Fetches the weekly ranking for the shop id held in the app data. The subscription is
     * registered through addDisposable. Both callbacks stop the spinner only when the load came
     * from a pull-to-refresh.
     */
    private void loadRanking(final boolean isRefresh) {
        int shopId = AppContextProxy.getInstance().getAppData().shopId;
        addDisposable(TorlaNixApiClient.fetchHotSaleRanking(shopId, -1,"weekly")
                .subscribeWith(new ErrorSubscriber<SaleRanking>() {
                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh) {
                            stopRefreshing();
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onNext(SaleRanking salePageList) {
                        if (isRefresh) {
                            stopRefreshing();
                        }
                        ArrayList<HotSaleRankingItem> datas = new ArrayList<>();
                        // Keeps the server's order, because the view holder derives each rank from
                        // the item's position.
                        for (SaleRankingData data : salePageList.data) {
                            datas.add(new HotSaleRankingItem(data));
                        }
                        // Replaces the whole list rather than appending. When the response has
                        // zero entries, the empty image is shown instead.
                        adapter.setItems(datas);
                        if(datas.size() >0) {
                            emptyView.setVisibility(View.GONE);
                        }else{
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }));

    }

    @Override
    public void onRefresh() {
        // Passes true so that the spinner is stopped on success or error.
        loadRanking(true);
    }

    @Override
    public final List<View> getOffsetViews() {
        final List<View> offsetView = new ArrayList<>();
        offsetView.add(emptyView);
        return offsetView;
    }
}
