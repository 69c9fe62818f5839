/*
 * Screen listing the user's followed sale pages. Each onResume fetches the list from the API,
 * fills the adapter and saves the result to FavoriteStore. Removal by button or swipe takes the
 * page out of the adapter first, animates it with DiffUtil, then asks the server to delete it;
 * only on success does it save the remaining list, show the empty view when nothing is left, post
 * an event and record analytics. Each request is registered with addDisposable.
 */
package com.torlanix.trace;

import com.torlanix.module.base.screen.FragmentArgs;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.data.model.trace.TraceSalePageList;
import com.torlanix.module.base.FavoriteStore;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.views.TorlanixEmptyView;
import com.torlanix.webutil.AppNavigator;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class TraceFragment extends DisposableActivity {

    ProgressBar progressBar;
    TorlanixEmptyView emptyView;
    TraceAdapter adapter;

    private RecyclerView recyclerView;
    /**
     * Created in onCreateView and shown while a row's add-to-cart flow is loading.
     */
    private ProgressDialog progressDialog;

    public TraceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(AppResources.LayoutRes.trace_salepage_list, container, false);

        progressDialog = new ProgressDialog(getActivity());

        progressBar = (ProgressBar) rootView.findViewById(AppResources.IdResource.trace_salepage_progressbar);
        emptyView = (TorlanixEmptyView) rootView.findViewById(AppResources.IdResource.trace_salepage_empty_view);
        recyclerView = (RecyclerView) rootView.findViewById(AppResources.IdResource.trace_recyclerview);

        // adapter init
        adapter = new TraceAdapter(new TraceAdapter.TraceListener() {

            @Override
            public void onSwipeRemove(RecyclerView.ViewHolder viewHolder) {
                // Position comes from the swiped holder at the moment the swipe completes.
                final int pos = viewHolder.getAdapterPosition();
                // Resolved now and captured for the analytics call in the later reply.
                final String savedDataAction = getString(AppResources.AppStringIds.ga_data_action_favorite_remove_trace_swipe);
                // The page is taken before removal so its ids stay available to the delete request
                // and the analytics event.
                final TraceSalePage page = adapter.pages.get(pos);
                // A copy of the list before removal is kept so the diff has an old list to compare
                // against; removing from adapter.pages alone would leave nothing to diff.
                List<TraceSalePage> oldPages = new ArrayList<>();
                oldPages.addAll(adapter.pages);

                // remove item
                adapter.pages.remove(pos);
                TraceAdapter.TraceDiffCallback diffCallback = adapter.new TraceDiffCallback(adapter.pages, oldPages);
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                // Sends the single removal to the adapter, so only that row animates out instead
                // of the whole list rebinding.
                diffResult.dispatchUpdatesTo(adapter);

                // The row is already removed before this request; only onNext below reacts to the
                // reply.
                addDisposable(TorlaNixApiClient.deleteItem(page.SalePageId, page.ShopId)
                        .subscribeWith(new ErrorSubscriber<Object>() {

                            @Override
                            public void onNext(Object o) {
                                List<TraceSalePage> pages = adapter.pages;
                                FavoriteStore fs = new FavoriteStore(getActivity());
                                // Saves whatever adapter.pages holds when the reply arrives, which
                                // includes any other removals made in the meantime.
                                fs.save(pages);
                                if (pages.isEmpty())
                                    emptyView.setVisibility(View.VISIBLE);
                                // Posts a plain string on the default EventBus for any subscribers
                                // of that event.
                                EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");
                                AnalyticsTracker.trackEvent(
                                        getString(AppResources.AppStringIds.ga_data_category_favorite_trace),
                                        savedDataAction,
                                        String.valueOf(page.SalePageId));
                            }
                        }));
            }

            @Override
            public void onRemoveAt(int pos) {
                // A click during a removal animation can report NO_POSITION (-1), and get(-1)
                // would throw, so such clicks are ignored.
                if (pos == RecyclerView.NO_POSITION) return;
                // Same flow as onSwipeRemove, but recorded with the remove-button analytics
                // action.
                final String savedDataAction = getString(AppResources.AppStringIds.ga_data_action_favorite_remove_trace_remove_button);
                final TraceSalePage page = adapter.pages.get(pos);
                List<TraceSalePage> oldPages = new ArrayList<>();
                oldPages.addAll(adapter.pages);

                // remove item
                adapter.pages.remove(pos);
                TraceAdapter.TraceDiffCallback diffCallback = adapter.new TraceDiffCallback(adapter.pages, oldPages);
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
                diffResult.dispatchUpdatesTo(adapter);

                addDisposable(TorlaNixApiClient.deleteItem(page.SalePageId, page.ShopId)
                        .subscribeWith(new ErrorSubscriber<Object>() {

                            @Override
                            public void onNext(Object o) {
                                List<TraceSalePage> pages = adapter.pages;
                                FavoriteStore fs = new FavoriteStore(getActivity());
                                fs.save(pages);
                                if (pages.isEmpty())
                                    emptyView.setVisibility(View.VISIBLE);
                                EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");
                                AnalyticsTracker.trackEvent(
                                        getString(AppResources.AppStringIds.ga_data_category_favorite_trace),
                                        savedDataAction,
                                        String.valueOf(page.SalePageId));
                            }
                        }));
            }

            @Override
            public void onShowProgress() {
                // The isShowing checks keep repeated start or end signals from showing the dialog
                // twice or dismissing one that is hidden.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.setTitle(AppResources.AppStringIds.add_cart_data_processing);
                    progressDialog.show();
                }
            }

            @Override
            public void onHideProgress() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSalePageClicked(TraceSalePage page) {
                // Opens the sale page by its id in the host activity.
                AppNavigator.openSalePage((Context) TraceFragment.this.getActivity(), page.SalePageId);
            }

        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        TraceItemDecoration itemDecoration = new TraceItemDecoration();
        // Top padding of xsmall_space matches the bottom offset TraceItemDecoration gives each
        // row, so the first row has the same gap above it as rows have between them.
        recyclerView.setPadding(0, (int) getResources().getDimension(AppResources.DimenRes2.xsmall_space), 0, 0);
        recyclerView.addItemDecoration(itemDecoration);


        // touch
        ItemTouchHelper.Callback callback = new SwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title is set only when this fragment is not nested in a parent fragment; a
        // loadHomeBtn argument that is present and false sets the same title again.
        if (getParentFragment() == null) {
            FragmentArgs.setTitle(getString(AppResources.AppStringIds.actionbar_title_favgood), getActivity());
            if (getArguments() != null) {
                if (getArguments().containsKey("com.torlanix.extra.loadHomeBtn")) {
                    if (!getArguments().getBoolean("com.torlanix.extra.loadHomeBtn")) {
                        FragmentArgs.setTitle(getString(AppResources.AppStringIds.actionbar_title_favgood), getActivity());
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen view is tracked on every start.
        String screenName = getString(AppResources.AppStringIds.ga_screen_name_my_fav);
        AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetched on every resume, so the list refreshes each time the screen comes back.
        addDisposable(TorlaNixApiClient.fetchTraceDataList(23556)
                .subscribeWith(new ErrorSubscriber<Object>() {

                    @Override
                    public void onNext(Object o) {
                        TraceSalePageList listData = (TraceSalePageList) o;
                        // The progress bar hides as soon as any reply arrives, before the data is
                        // checked.
                        progressBar.setVisibility(View.GONE);
                        if (listData != null) {
                            if (listData.data.size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        /*
                            Setup RecyclerAdapter and populate data
                         */
                            adapter.pages = listData.data;
                            // Replaces the list wholesale with the fetched one, so this is a full
                            // rebind rather than a diff.
                            adapter.notifyDataSetChanged();
                        }
                        // Saves the fetched list to the same FavoriteStore that removals later
                        // update.
                        FavoriteStore fs = new FavoriteStore(getActivity());
                        fs.save(listData.data);
                    }
                }));
        // Shown right after subscribing and hidden again in onNext.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
