package com.torlanix.module.infomodule.ui.list;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.enums.PageLinkType;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.navigator.argument.InfoModuleListArgument;
import com.torlanix.module.base.retrofit.DisposableFragment;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.EndlessScrollListener;
import com.torlanix.module.infomodule.InfoModule;
import com.torlanix.module.infomodule.InfoModuleResources;
import com.torlanix.module.infomodule.ui.MiddleSpaceItemDecoration;
import com.torlanix.module.infomodule.ui.RecommendationAdapter;
import com.torlanix.module.infomodule.ui.item.Item;
import com.torlanix.views.TorlanixEmptyView;

import java.util.ArrayList;
import java.util.List;

import common.ui.res.values.R;

/**
 * InfoModule List Page
 */

public class InfoModuleListFragment extends DisposableFragment implements EndlessScrollListener.LoadMoreListener, ListContract.View2 {

    /**
     * Injected in onCreate, so it is ready before onCreateView binds this fragment as its view.
     */
    public ListPresenter presenter;
    public RecommendationAdapter adapter;

    private TorlanixEmptyView emptyView;
    private RecyclerView recyclerView;
    private String title;
    private String contentType; // PageLinkType, Article/Album/Video
    /**
     * After the first showItems, this is the same list object the adapter holds, so appendItems
     * can grow it in place.
     */
    private List<Item> items = new ArrayList<>();

    public static String getFragmentTag() {
        return InfoModuleListFragment.class.getName();
    }

    /**
     * The type and title travel in the arguments bundle, so onCreate can read them back, including
     * when the fragment is recreated from saved state.
     */
    public static InfoModuleListFragment newInstance(String type, String actionBarTitle) {
        InfoModuleListFragment fragment = new InfoModuleListFragment();
        Bundle argument = new InfoModuleListArgument.Builder()
                .setType(type)
                .setActionbarTitle(actionBarTitle)
                .bundle;
        fragment.setArguments(argument);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens in onCreate, before any view exists; the component receives this
        // fragment's disposable holder.
        InfoModule.from(getContext()).component
            .listBuilder()
            .setService(this.disposableHolder)
            .build()
            .inject(this);

        // Reads back the values newInstance packed; contentType then picks the request, the empty
        // image and the analytics screen.
        final InfoModuleListArgument argument = new InfoModuleListArgument(getArguments());
        contentType = argument.getType();
        title = argument.getActionbarTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(InfoModuleResources.LayoutResources.infomodule_list_main, container, false);

        recyclerView = (RecyclerView) v.findViewById(InfoModuleResources.ViewIds.info_module_recyclerview);
        emptyView = (TorlanixEmptyView) v.findViewById(InfoModuleResources.ViewIds.info_module_empty_img);

        // The view must be set before setupViews runs and before onResume starts the first load,
        // whose results come back through it.
        presenter.view = this;
        presenter.view.setupViews();

        return v;
    }

    @Override
    public final void setupViews() {
        // Type names match case-insensitively, so "video" matches Video; a type that matches none
        // keeps the empty view's default image.
        if (PageLinkType.Article.name().equalsIgnoreCase(contentType)) {
            emptyView.setEmptyImage(InfoModuleResources.DrawableIds.bg_null_infocontent);
        } else if (PageLinkType.Album.name().equalsIgnoreCase(contentType)) {
            emptyView.setEmptyImage(InfoModuleResources.DrawableIds.bg_null_album);
        } else if (PageLinkType.Video.name().equalsIgnoreCase(contentType)) {
            emptyView.setEmptyImage(InfoModuleResources.DrawableIds.bg_null_info_video);
        }

        // Only a standalone screen sets the action bar title.
        if (getParentFragment() == null) {
            setActionBarTitle(title);
        }

        // Setup list
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The endless listener receives this fragment as its LoadMoreListener, which is how
        // onLoadMore gets called.
        recyclerView.setOnScrollListener(new PagingScrollListener(new EndlessScrollListener(this)));
        int topMargin = DimensionUtils.getDimenPixelSize(InfoModuleResources.dimen.middle_margin_top);
        recyclerView.addItemDecoration(new MiddleSpaceItemDecoration(topMargin));
        recyclerView.setAdapter(adapter);
        // A tap opens the detail screen for the item's type and id, with this list's title.
        adapter.listener = new RecommendationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Item item) {
                NavigatorHelper.openInfoModuleDetail(getActivity(), item.getType(), item.getId(), title);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads from zero only while the adapter is empty, so returning to a filled list does not
        // reload. After showEmpty the adapter stays empty, so each resume tries again.
        if (this.adapter.getItemCount() == 0) {
            presenter.loadPage(0, this.contentType, false);
        }
    }

    @Override
    public final void onLoadMore() {
        // The current row count is passed as the page argument: with 100 rows shown, for example,
        // the next request is made with 100.
        presenter.loadPage(this.adapter.getItemCount(), this.contentType, true);
    }

    @Override
    public final void showItems(List<Item> items) {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Keeping the same list object in both fields is what lets appendItems add rows without
        // reassigning the adapter.
        this.items = items;
        this.adapter.items = this.items;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void appendItems(List<Item> items) {
        // Adds to the list the adapter shares and redraws all rows; an empty batch changes nothing
        // visible.
        this.items.addAll(items);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void showError(String message) {
        final Context context = getContext();
        // A non-cancelable dialog with one OK button, which closes the dialog because no listener
        // is given.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok), null)
                .setCancelable(false)
                .show();
    }

    @Override
    public final void showEmpty() {
        // Only visibility changes; the adapter keeps any items it held.
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Records one screen event per start for the matching type; a type that matches none
        // records nothing.
        if (PageLinkType.Article.name().equalsIgnoreCase(contentType)) {
            String screenName = getString(InfoModuleResources.StringResourceIds.ga_infomodule_detail);
            AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
        } else if (PageLinkType.Album.name().equalsIgnoreCase(contentType)) {
            String screenName = getString(InfoModuleResources.StringResourceIds.ga_infomodule_album_detail);
            AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
        } else if (PageLinkType.Video.name().equalsIgnoreCase(contentType)) {
            String screenName = getString(InfoModuleResources.StringResourceIds.ga_infomodule_video_detail);
            AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's back-reference so it no longer points at this destroyed fragment.
        presenter.view = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Unlike the recommendation screen, this one changes menu visibility even when nested in a
        // parent fragment.
        menuController.updateVisibility(false, false);
    }
}
