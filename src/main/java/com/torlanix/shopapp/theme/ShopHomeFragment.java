/*
 * Hosts the shop home screen: a pull-to-refresh layout around a six-column RecyclerView of theme
 * rows, with a live-event banner, a back-to-top button and an icon group that moves with
 * snackbars. The base class supplies the rows through showComponents, which rebuilds the
 * decorations' section data, wires impression tracking into the adapter and swaps in the new list.
 * onResume and onPause pair up: the first connects the live-event listener and starts visible
 * banner auto-scroll, the second stops the auto-scroll and disconnects. A pull to refresh repeats
 * the live connection. setSubject subscribes to snackbar events, and onDestroyView clears the
 * adapter and disposes that subscription.
 */
package com.torlanix.shopapp.theme;

import android.os.Bundle;
import android.support.transition.Scene;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.IdResource;
import com.torlanix.AppResources.LayoutResource;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics.DuplicateFilter;
import com.torlanix.analytics.HomeRankingCallback;
import com.torlanix.module.base.live.LiveNowManager;
import com.torlanix.module.base.live.LiveSessionManager;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.navigator.PageWording;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.refresh.PullRefreshCallback;
import com.torlanix.module.base.views.EndlessScrollListener;
import com.torlanix.module.base.views.NySwipeRefreshLayout;
import com.torlanix.shophome.ShopHomeAdapter;
import com.torlanix.shophome.ShopHomeSpanSizeLookup;
import com.torlanix.shophome.ThemeItemDecoration;
import com.torlanix.shophome.ThemeSectionDecoration;
import com.torlanix.m.shophome.BannerViewHolder;
import com.torlanix.shopapp.ReplaySubjectReceiver;
import com.torlanix.shopapp.SnackbarEvent;
import com.torlanix.shopapp.theme.item.SaleRankingThemeItem;
import com.torlanix.shopapp.theme.item.SalePageComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.List;

public final class ShopHomeFragment extends ThemeRecommendBase implements PullRefreshCallback, ReplaySubjectReceiver {

    /**
     * Created in onCreateView. Every later lifecycle method and callback uses these fields and
     * assumes the view was created.
     */
    private RecyclerView recyclerView;
    private ShopHomeAdapter adapter;

    private ThemeItemDecoration spacingDecoration;
    private ThemeSectionDecoration spanDecoration;

    private LiveNowManager liveNowManager;
    private Scene liveScene;
    private Scene liveNowScene;
    private ViewGroup liveContainer;

    private View iconsViewGroup;

    private DisposableObserver<SnackbarEvent> snackbarObserver;

    /**
     * Shared by both impression callbacks in showComponents. Each bound sale-page or ranking row
     * is offered to it with its position.
     */
    DuplicateFilter clickHandler = new DuplicateFilter<>();

    public static ShopHomeFragment newInstance() {
        return new ShopHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NySwipeRefreshLayout refreshLayout = (NySwipeRefreshLayout) createRefreshLayout(inflater, container);
        // Inflating with attachToRoot set to true returns the root itself, so view is
        // refreshLayout. That is why the later cast of view to NySwipeRefreshLayout works.
        View view = inflater.inflate(LayoutResource.shop_homepage_v2, refreshLayout, true);

        setupRefreshLayout();

        liveContainer = (ViewGroup) view.findViewById(IdResource.live_container);
        // Both scenes share liveContainer. liveScene is entered at once as the starting content,
        // and TransitionManager.go later swaps in liveNowScene once live events arrive.
        liveScene = Scene.getSceneForLayout(liveContainer, LayoutResource.live_scene, this.getActivity());
        liveNowScene = Scene.getSceneForLayout(liveContainer, LayoutResource.livenow_scene, this.getActivity());
        iconsViewGroup = view.findViewById(IdResource.shop_home_icons_viewgroup);
        liveScene.enter();

        recyclerView = (RecyclerView) view.findViewById(IdResource.recycler_view);
        recyclerView.setHasFixedSize(true);

        ((NySwipeRefreshLayout) view).setScrollableChild(recyclerView);

        // Six columns. ShopHomeSpanSizeLookup decides how many of them each row spans, so
        // full-width and partial-width rows can share one grid.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 6);
        recyclerView.setLayoutManager(layoutManager);

        spacingDecoration = new ThemeItemDecoration();
        spanDecoration = new ThemeSectionDecoration();
        recyclerView.addItemDecoration(spacingDecoration);
        recyclerView.addItemDecoration(spanDecoration);

        adapter = new ShopHomeAdapter(recyclerView);
        recyclerView.setAdapter(adapter);

        ShopHomeSpanSizeLookup spanSizeLookup = new ShopHomeSpanSizeLookup();
        // The lookup reads the adapter directly, so it must be given the same adapter the
        // RecyclerView uses, before the layout runs.
        spanSizeLookup.adapter = adapter;
        spanSizeLookup.setSpanIndexCacheEnabled(true);
        layoutManager.setSpanSizeLookup(spanSizeLookup);

        final ImageView topButton = (ImageView) view.findViewById(IdResource.top_btn);
        topButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });

        liveNowManager = LiveNowManager.create(this.getActivity(), 23556);

        this.bindRecyclerView(recyclerView);

        // EndlessScrollListener receives this fragment and an inner listener that only drives the
        // top button. It is wrapped in PagingScrollListener and handed to the base class.
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(this,
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // The ±10 threshold ignores small moves. A scroll of dy 25 (content moving
                        // up) hides the button, dy -25 shows it, and dy 5 leaves it as it is. The
                        // visibility checks avoid setting a value it already has.
                        if (dy > 10) {
                            if (topButton.getVisibility() != View.INVISIBLE) {
                                topButton.setVisibility(View.INVISIBLE);
                            }
                        } else if (dy < -10) {
                            if (topButton.getVisibility() != View.VISIBLE) {
                                topButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }
                }
        );
        this.setScrollListener(new PagingScrollListener(endlessScrollListener));
        adjustRefreshOffset(0, this.refreshLayout);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Rebinds every row each time the fragment becomes visible, so rows show data that changed
        // while it was stopped.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // If at least one event is live, the container is shown and a tap opens the first event in
        // liveNowList. With an empty list the container is hidden entirely (GONE).
        liveNowManager.connectWithListener(new LiveSessionManager.LiveListCallback() {
            @Override
            public void onLiveListsLoaded(ArrayList<LiveNowManager.LiveEvent> scheduledList, final ArrayList<LiveNowManager.LiveEvent> liveNowList, ArrayList<LiveNowManager.LiveEvent> endedList) {
                if (liveNowList.size() > 0) {
                    liveContainer.setVisibility(View.VISIBLE);
                    liveContainer.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            LiveNowManager.LiveEvent model = liveNowList.get(0);
                            // Integer.valueOf throws NumberFormatException when mediaId is not a
                            // decimal integer, and the tap then fails.
                            int targetId = Integer.valueOf(model.mediaId);

                            String category = getString(AppStringIds.ga_category_layout_template);
                            String action = getString(AppStringIds.ga_live_action);
                            String label = model.title + "/" + model.description;
                            // Sets the screen title before the event is tracked, so the event is
                            // recorded under that title.
                            AnalyticsTracker.setScreenTitle("23556");
                            AnalyticsTracker.trackEvent(category, action, label);
                            NavigatorHelper.openPromotion(getActivity(), targetId, false);
                        }
                    });
                    TransitionManager.go(liveNowScene);
                } else {
                    liveContainer.setVisibility(View.GONE);
                }
            }
        });

        RecyclerView recyclerView = this.recyclerView;

        // Only the attached children are visited, so banners scrolled off screen are not restarted
        // here.
        for (int i = 0, count = recyclerView.getChildCount(); i < count; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (viewHolder instanceof BannerViewHolder) {
                BannerViewHolder mViewHolder = (BannerViewHolder) viewHolder;

                if (mViewHolder.viewPager != null) {
                    mViewHolder.viewPager.startAutoScroll();
                }
            }
        }

        // Loads pages only when the adapter is empty: on first resume, or after onDestroyView or
        // hasOffsetHost has cleared it. A resume with rows already present keeps them.
        if (adapter.getItemCount() == 0) {
            loadPages();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        RecyclerView recyclerView = this.recyclerView;

        // Mirrors the loop in onResume, so the banners shown on screen stop auto-scrolling while
        // the fragment is paused.
        for (int i = 0, count = recyclerView.getChildCount(); i < count; i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (viewHolder instanceof BannerViewHolder) {
                BannerViewHolder mViewHolder = (BannerViewHolder) viewHolder;

                if (mViewHolder.viewPager != null) {
                    mViewHolder.viewPager.stopAutoScroll();
                }
            }
        }

        // Pairs with the connectWithListener call in onResume, so the live listener is attached
        // only between resume and pause.
        liveNowManager.disconnect();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        // Items are cleared before the view goes, so onResume on a recreated view sees an empty
        // adapter and calls loadPages.
        adapter.clearItems();
        if (snackbarObserver != null) {
            snackbarObserver.dispose();
            snackbarObserver = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void showComponents(ArrayList<ThemeItem> items) {
        // The maps are cleared first so positions computed for the previous item list cannot apply
        // to the new one.
        this.spacingDecoration.seatMap.seatMap.clear();
        this.spacingDecoration.spanMap.seatMap.clear();
        this.spanDecoration.spacingMap.clear();
        // SectionPair is an inner class, so it is created through the decoration instance that
        // will hold it. Its first entry holds the view type and position of the first item of the
        // 1005/1006 range, its second those of the last item of the 1007/1008 range.
        ThemeSectionDecoration.SectionPair sections = this.spanDecoration.new SectionPair();
        ThemeSectionDecoration.SectionPair.Section firstSection = sections.first;
        ThemeSectionDecoration.SectionPair.Section secondSection = sections.second;
        for (int i = 0; i < items.size(); i++) {
            ThemeItem item = items.get(i);
            int itemViewType = item.getViewType();
            switch (itemViewType) {
                case 1005:
                case 1006:
                    // Relies on a new Section starting with endPosition -1. Only the first
                    // 1005/1006 item is kept, while later 1007/1008 items overwrite the second
                    // section. For view types [1005, 1001, 1006, 1007, 1008] at positions 0 to 4,
                    // the first section gets position 0 with type 1005 and the second gets
                    // position 4 with type 1008.
                    if (firstSection.endPosition == -1) {
                        firstSection.endPosition = i;
                        firstSection.startPosition = itemViewType;
                    }
                    break;
                case 1007:
                case 1008:
                    secondSection.endPosition = i;
                    secondSection.startPosition = itemViewType;
                    break;
                default:
                    break;
            }
        }
        this.spanDecoration.addSections(sections);
        FragmentActivity activity = this.getActivity();
        // The pager is looked up on the host activity, not in this fragment's view, and is handed
        // to the adapter with the activity.
        ViewPager viewPager = (ViewPager) this.getActivity().findViewById(IdResource.shop_main_pager);
        this.adapter.activity = activity;
        this.adapter.viewPager = viewPager;
        // Only sale-page and ranking rows are tracked. When run, each callback reports an
        // impression with the row's id, title and adapter position, plus the wording for its
        // section, so the two row kinds are told apart in analytics.
        this.adapter.homeListener = new HomeRankingCallback() {
            @Override
            public void onBind(Object item, int index) {
                if (item instanceof SalePageComponentItem) {
                    clickHandler.offer(item, index, new DuplicateFilter.Callback2() {
                        @Override
                        public void accept(Object item, int index) {
                            SalePageComponentItem component = (SalePageComponentItem) item;
                            AnalyticsTracker.trackImpression(
                                    String.valueOf(component.getSalePageId()),
                                    component.getTitle(),
                                    index,
                                    PageWording.HomeRecommendSalePage.format(getActivity())
                            );
                        }
                    });
                } else if (item instanceof SaleRankingThemeItem) {
                    clickHandler.offer(item, index, new DuplicateFilter.Callback2() {
                        @Override
                        public void accept(Object item, int index) {
                            SaleRankingThemeItem component = (SaleRankingThemeItem) item;
                            AnalyticsTracker.trackImpression(
                                    String.valueOf(component.getFavId()),
                                    component.getTitle(),
                                    index,
                                    PageWording.HomeHotSalePage.format(getActivity())
                            );
                        }
                    });
                }
            }
        };
        // The adapter keeps the list it is given, and one full notify then rebinds everything to
        // the new rows.
        this.adapter.items = items;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRecommendLoaded() {
        // Redraws every row so the adapter shows the newly loaded recommended data.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void hasOffsetHost() {
        // Emptying the adapter here means the next onResume finds no items and calls loadPages.
        this.adapter.clearItems();
    }

    @Override
    public List<View> getOffsetViews() {
        return null;
    }

    /**
     * Runs the base refresh, then disconnects and reconnects the live listener with the same
     * handling as onResume. A change to one of these callbacks has to be made in both.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        liveNowManager.disconnect();
        liveNowManager.connectWithListener(new LiveSessionManager.LiveListCallback() {
            @Override
            public void onLiveListsLoaded(ArrayList<LiveNowManager.LiveEvent> scheduledList, final ArrayList<LiveNowManager.LiveEvent> liveNowList, ArrayList<LiveNowManager.LiveEvent> endedList) {
                if (liveNowList.size() > 0) {
                    liveContainer.setVisibility(View.VISIBLE);
                    liveContainer.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            LiveNowManager.LiveEvent model = liveNowList.get(0);
                            int targetId = Integer.valueOf(model.mediaId);

                            String category = getString(AppStringIds.ga_category_layout_template);
                            String action = getString(AppStringIds.ga_live_action);
                            String label = model.title + "/" + model.description;
                            AnalyticsTracker.setScreenTitle("23556");
                            AnalyticsTracker.trackEvent(category, action, label);
                            NavigatorHelper.openPromotion(getActivity(), targetId, false);
                        }
                    });

                    TransitionManager.go(liveNowScene);
                } else {
                    liveContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void reset() {
        super.reset();
        // Puts the refresh indicator's offset back to 0, the same value set in onCreateView.
        adjustRefreshOffset(0, refreshLayout);
    }

    @Override
    public void setSubject(ReplaySubject<SnackbarEvent> subject) {
        // A null subject keeps any existing subscription as it is.
        if (subject == null) {
            return;
        }

        // An earlier subscription is disposed first, so only one observer moves the icons. Because
        // the subject is a ReplaySubject, the new observer first gets the events sent before it
        // subscribed.
        if (snackbarObserver != null) {
            snackbarObserver.dispose();
        }
        // Events are delivered on the main thread, where view animations must be started.
        snackbarObserver = subject.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<SnackbarEvent>() {

            @Override
            public void onNext(SnackbarEvent event) {
                if (event.shown) {
                    // With a snackbar shown, the icons rise by its full height, over 300 ms, so
                    // they sit just above it.
                    iconsViewGroup.animate()
                            .translationY(-event.snackbar.getView().getHeight())
                            .setDuration(300)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                } else {
                    // When the snackbar is gone, the icons return to 16 pixels above their layout
                    // position, not to 0.
                    iconsViewGroup.animate()
                            .translationY(-16)
                            .setDuration(300)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
