/*
 * Loads pickup store locations in pages of 50 and shows them in a list through StoreListAdapter.
 * onResume fetches the first page only while the list is empty, showing a progress bar until the
 * reply arrives and then replacing the adapter's items. onLoadMore, triggered by the endless
 * scroll listener, asks for the next page, using the current item count as the offset, and appends
 * it. Every request is held in one DisposableHolder that onStop clears, so a reply that arrives
 * after the screen stops is dropped.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.shoppingcart.v4.LocationList;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.views.EndlessScrollListener;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.b.LocationItem;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.b.ValueProvider;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public final class StoreListFragment extends BaseFragment implements EndlessScrollListener.LoadMoreListener {
    private RecyclerView recyclerView;
    private StoreListAdapter adapter;
    private ProgressBar progressBar;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_storelist, null);
        this.progressBar = root.findViewById(ShoppingCartResources.IdRes2.shoppingcart_storelist_progressbar);
        this.recyclerView = root.findViewById(ShoppingCartResources.IdRes2.shoppingcart_storelist_recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        this.adapter = new StoreListAdapter();
        this.recyclerView.setAdapter(this.adapter);
        // The endless scroll listener gets this fragment as its LoadMoreListener, so reaching the
        // end of the list calls onLoadMore.
        this.recyclerView.addOnScrollListener(new PagingScrollListener(new EndlessScrollListener(this, null)));
        return root;
    }

    /**
     * Collects the subscriptions of both the first-page and the load-more requests so onStop can
     * clear them together.
     */
    private DisposableHolder disposables = new DisposableHolder();

    @Override
    public final void onResume() {
        super.onResume();
        // Skips the request when items are already shown, so returning to the screen keeps the
        // loaded pages; if an earlier fetch was cleared or returned no list, the count is still 0
        // and the first page is fetched again.
        if (adapter.getItemCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);
            disposables.add(TorlaNixApiClient
                    .fetchShoppingCartLocationList(23556, 0, 50)
                    .subscribeWith(new ErrorSubscriber<LocationListForPickup>() {
                        @Override
                        public void onNext(LocationListForPickup v4) {
                            LocationListForPickup data = v4;
                            // The progress bar field is only set once onCreateView has run, so
                            // this check skips the update when there is no view to fill.
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                                ArrayList<ValueProvider> items = new ArrayList<>();
                                // Items are replaced only when the return code matches API0001 and
                                // the location list is present; otherwise the progress bar is
                                // still hidden but the list stays empty.
                                if (ApiCode.API0001.name().equals(data.getReturnCode()) && data.getLocationListForPickUpData() != null && data.getLocationListForPickUpData().getLocationLists() != null) {
                                    for (LocationList location : data.getLocationListForPickUpData().getLocationLists()) {
                                        items.add(new LocationItem(location));
                                    }
                                    // The new list replaces any earlier items, and later pages are
                                    // appended to this same list by onLoadMore.
                                    adapter.items = items;
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }));
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clearing disposes every pending request, so their onNext callbacks do not run after the
        // fragment has stopped.
        disposables.disposables.clear();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentArgs.setTitle(getString(ShoppingCartResources.StringRes2.shoppingcart_store_list), getActivity());
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        return new CartSearchMenuController(menu);
    }

    @Override
    public final void onLoadMore() {
        // The offset is the number of items already shown: after a first page of 50 the next
        // request asks for offset 50, size 50, and after that offset 100.
        disposables.add(TorlaNixApiClient
                .fetchShoppingCartLocationList(23556, this.adapter.getItemCount(), 50)
                .subscribeWith(new ErrorSubscriber<LocationListForPickup>() {
                    @Override
                    public void onNext(LocationListForPickup v4) {
                        LocationListForPickup data = v4;
                        if (progressBar != null) {
                            ArrayList<ValueProvider> items = new ArrayList<>();
                            // Pages are appended only under the same return code and non-null list
                            // checks as the first page; a failed page leaves the list as it was.
                            if (ApiCode.API0001.name().equals(data.getReturnCode()) && data.getLocationListForPickUpData() != null && data.getLocationListForPickUpData().getLocationLists() != null) {
                                for (LocationList location : data.getLocationListForPickUpData().getLocationLists()) {
                                    items.add(new LocationItem(location));
                                }
                                adapter.items.addAll(items);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }));
    }
}
