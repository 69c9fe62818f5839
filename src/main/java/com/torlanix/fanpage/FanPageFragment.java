/*
 * Shows a Facebook fan page feed in a pull-to-refresh list and routes item and link clicks to
 * sharing, in-app pages, the photo gallery or the YouTube player. On first resume it fetches an
 * app access token, stores it in the shared BeaconData, then fetches the page's posts with it;
 * refresh reuses the stored token. Posts lacking a status type are dropped before a new
 * FanPageAdapter is set. Click handling arrives as EventBus events while the fragment is started.
 * A link the helper cannot route is resolved on a background thread, and the FanPageRedirectEvent
 * handler navigates and hides the progress view.
 */
package com.torlanix.fanpage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torlanix.AppResources;
import com.torlanix.FeatureFlags;
import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBData;
import com.torlanix.data.model.fanpage.FBLogin;
import com.torlanix.deeplink.ActivityHelper;
import com.torlanix.event.FanPageRedirectEvent;
import com.torlanix.facebook.FacebookShareHelper;
import com.torlanix.fanpage.event.ItemClickEvent;
import com.torlanix.fanpage.event.LinkClickEvent;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.refresh.RecyclerRefreshFragment;
import com.torlanix.module.base.link.LinkHelper;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.NySwipeRefreshLayout;
import com.torlanix.proximity.BeaconData;
import com.torlanix.proximity.PatternMatcher;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.web.ExternalLinkHelper;
import com.torlanix.web.FacebookFragment;
import com.torlanix.webutil.AdUrlChecker;
import com.torlanix.webutil.AppNavigator;

import de.greenrobot.event.EventBus;
import org.reactivestreams.Publisher;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class FanPageFragment extends RecyclerRefreshFragment {
    private RecyclerView recyclerView;
    private List<FBData> fanPageData;
    private BeaconData accessInfo;
    private FrameLayout progressContainer;
    private View emptyView;

    /**
     * The flag written is always false, so onResume never sets the action bar title for instances
     * made here.
     */
    public static final FanPageFragment newInstance(boolean isShowLeftMenu) {
        FanPageFragment fragment = new FanPageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle.ismodifytitle", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empty until the token call in onResume succeeds; the same object is later handed to
        // every FanPageAdapter, so they all see the token.
        accessInfo = new BeaconData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        // Inflating with attachToRoot true returns the root, so rootView is the refresh layout
        // created by the base class, which the cast below relies on.
        rootView = inflater.inflate(AppResources.LayoutResource.fanpage_layout, createRefreshLayout(inflater, container), true);

        setupRefreshLayout();

        emptyView = rootView.findViewById(AppResources.IdResource.fanpage_emptyview);
        recyclerView = (RecyclerView) rootView.findViewById(AppResources.IdResource.fanpage_recyclerview);
        ((NySwipeRefreshLayout)rootView).setScrollableChild(recyclerView);
        progressContainer = (FrameLayout) rootView.findViewById(AppResources.IdResource.fan_page_progressbar_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new list on each view creation makes onResume fetch again after the view is rebuilt.
        fanPageData = new ArrayList<>();

        // A top-level fragment and a nested one get different decoration classes, although both
        // apply the same offsets.
        if (getParentFragment() == null) {
            recyclerView.addItemDecoration(new SpacingDecoration(getResources()));
        } else {
            recyclerView.addItemDecoration(new NestedSpacingDecoration(getResources()));
        }

        bindRecyclerView(recyclerView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so clicks posted while stopped reach no
        // handler here.
        EventBus.getDefault().register(this);
        if (getParentFragment() == null) {
            String screen = getString(AppResources.AppStringIds.ga_fanpage_list_page);
            AnalyticsTrackerProxy.getInstance().trackEvent(screen);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getActivity().setRequestedOrientation((ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        if (getArguments().getBoolean("bundle.ismodifytitle"))
            setActionBarTitle(AppResources.AppStringIds.sidebar_fanpage);
        // An empty list means nothing is loaded yet: fetch the token, save it for the adapter,
        // refresh and gallery, then fetch the posts with it.
        if (fanPageData.size() <= 0) {
            this.addDisposable(TorlaNixApiClient.fetchFacebookToken("YOUR_FB_APP_ID", "YOUR_FB_APP_SECRET")
                    .flatMap(new Function<FBLogin, Publisher<FBContainer>>() {
                        @Override
                        public Publisher<FBContainer> apply(@NonNull FBLogin accessToken) throws Exception {
                            accessInfo.value = accessToken.getAccessToken();
                            return TorlaNixApiClient.fetchFacebookData(FeatureFlags.getFacebookPageUrl(), accessInfo.value);

                        }
                    })
                    .subscribeWith(new ErrorSubscriber<FBContainer>() {
                        @Override
                        public void onNext(FBContainer fbContainer) {
                            // Cleared before refilling so a repeated emission does not duplicate
                            // rows; e.g. 5 posts with 2 lacking a status type give 3 rows.
                            fanPageData.clear();
                            if (fbContainer.data.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                progressContainer.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                for (int i = 0; i < fbContainer.data.size(); i++) {
                                    if (fbContainer.data.get(i).getStatusType() != null)
                                        fanPageData.add(fbContainer.data.get(i));
                                }

                                recyclerView.setAdapter(new FanPageAdapter(fanPageData, accessInfo));
                                progressContainer.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }));

        } else {
            // Data kept from an earlier load is shown again without a network call.
            progressContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView creates the list again, so nothing reads it between view destruction and
        // recreation.
        fanPageData = null;
    }

    @Override
    public void onRefresh() {
        // Skips the token step and reuses the stored token; both success and error stop the
        // refresh indicator.
        this.addDisposable(TorlaNixApiClient.fetchFacebookData(FeatureFlags.getFacebookPageUrl(), accessInfo.value).subscribeWith(new ErrorSubscriber<FBContainer>() {
            @Override
            public void onError(Throwable e) {
                stopRefreshing();
                super.onError(e);
            }

            @Override
            public void onNext(FBContainer fbContainer) {
                stopRefreshing();

                fanPageData.clear();
                if (fbContainer.data.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    progressContainer.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < fbContainer.data.size(); i++) {
                        if (fbContainer.data.get(i).getStatusType() != null)
                            fanPageData.add(fbContainer.data.get(i));
                    }

                    recyclerView.setAdapter(new FanPageAdapter(fanPageData, accessInfo));
                    progressContainer.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    public void onEventMainThread(ItemClickEvent event) {
        final FBData itemData = event.item;
        // Post ids have the form "<pageId>_<postId>", e.g. "123_456" → ids[0] "123", ids[1] "456",
        // used to build the posts URL when a status has no link.
        final String[] ids = itemData.getId().split("_");
        if (event.type == ItemClickEvent.SHARE) {
            if (itemData.getType().equals("status")) {
                // For a status, the first http or https URL in the message is shared as both text
                // and link; otherwise the message is shared with a link to the post itself.
                PatternMatcher patternMatcher = new PatternMatcher("\\b(https?|http)://[-a-zA-Z0-9一-龥+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9一-龥+&@#/%=~_|]");
                Matcher match = patternMatcher.matcher(itemData.getMessage());
                if (match.find()) {
                    final String url = itemData.getMessage().substring(match.start(), match.end());
                    new FacebookShareHelper(getActivity())
                            .setDescription(url)
                            .setContentUrl(url)
                            .share();
                } else {
                    new FacebookShareHelper(getActivity())
                            .setDescription(itemData.getMessage())
                            .setContentUrl("http://www.facebook.com/" + ids[0] + "/posts/" + ids[1])
                            .share();
                }
            } else if (itemData.getType().equals("link") || itemData.getType().equals("video")) {
                // Link and video posts share their link; any other type shares the link with no
                // description.
                new FacebookShareHelper(getActivity())
                        .setDescription(itemData.getLink())
                        .setContentUrl(itemData.getLink())
                        .share();
            } else {
                new FacebookShareHelper(getActivity())
                        .setContentUrl(itemData.getLink())
                        .share();
            }
        } else if (event.type == ItemClickEvent.OPEN_PAGE) {
            // Opens the configured fan page inside FacebookFragment.
            openWebPage("http://www.facebook.com/" + FeatureFlags.getFacebookPageUrl());
        } else if (event.type == ItemClickEvent.OPEN_LINK) {
            openLink(itemData.getLink());
        } else if (event.type == ItemClickEvent.OPEN_POST) {
            // A video link opens the YouTube player; any other link opens in FacebookFragment.
            if (isVideoLink(itemData.getLink())) {
                playVideo(itemData);
            } else {
                openPost(itemData, true);
            }
        } else if (event.type == ItemClickEvent.CLICK) {
            // Link and video posts behave like OPEN_POST except that non-video posts open the post
            // page by id, not the link; photos open the gallery with the token and post id; other
            // types do nothing.
            String type = itemData.getType();
            boolean openLink = false;
            if (type.equals("link") || type.equals("video")) {
                openLink = true;
            }
            if (openLink) {
                if (isVideoLink(itemData.getLink())) {
                    playVideo(itemData);
                } else {
                    openPost(itemData, false);
                }
            } else {
                if (itemData.getType().equals("photo")) {
                    Intent intent = new Intent(getActivity(), FanPageLargePicActivity.class);
                    intent.putExtra("token", accessInfo.value);
                    intent.putExtra("id", itemData.getId());
                    startActivity(intent);
                }
            }
        }
    }

    public void onEventMainThread(LinkClickEvent event) {
        // Sent by ChildAttachmentPagerAdapter when one of its pages is tapped.
        openLink(event.url);
    }

    private void playVideo(FBData itemData) {
        new LinkHelper();
        // The extracted video id travels as "videoName", which FanPageYouTubeActivity passes to
        // loadVideo.
        String videoName = LinkHelper.getVideoId(itemData.getLink());
        Intent intent = new Intent(getActivity(), FanPageYouTubeActivity.class);
        intent.putExtra("videoName", videoName);
        startActivity(intent);
    }

    private static boolean isVideoLink(String link) {
        new LinkHelper();
        return LinkHelper.isVideoUrl(link);
    }

    private void openLink(String link) {
        // The progress view is shown before routing; the FanPageRedirectEvent handler is where it
        // is hidden again.
        progressContainer.setVisibility(View.VISIBLE);
        ActivityHelper helper = ActivityHelper.forContext(getActivity());
        if (helper == null)
            return;
        // A URL the helper can route navigates at once; others are resolved on a new thread so the
        // network wait stays off the main thread.
        Navigator navigator = helper.forUrl(link);
        if (navigator != null) {
            navigator.navigate(getActivity());
        } else {
            // Resolve the redirect target off the main thread
            final FanPageUrlUtil urlUtil = new FanPageUrlUtil();
            Thread t = new Thread(new FanPageRedirectResolver(urlUtil, link));
            t.start();
        }
    }

    /**
     * 開啟社群粉絲頁
     */
    private void openWebPage(String inputUrl) {
        // The URL travels in the bundle under the url extra key that FacebookFragment receives
        // through the redirect request.
        FragmentActivity activity = getActivity();
        Bundle args = new Bundle();
        args.putString("com.torlanix.extra.url", inputUrl);
        final Navigator navigator = AppNavigator.contentRedirectRequest(FacebookFragment.class, args);
        navigator.navigate(activity);
    }

    /**
     * 開啟社群Post內文
     */
    private void openPost(FBData itemData, boolean openLink) {
        FragmentActivity activity = getActivity();
        Bundle args = new Bundle();
        if (openLink){
            args.putString("com.torlanix.extra.url", itemData.getLink());
        }else{
            args.putString("com.torlanix.extra.url", "http://www.facebook.com/" + itemData.getId());
        }
        final Navigator navigator = AppNavigator.contentRedirectRequest(FacebookFragment.class, args);
        navigator.navigate(activity);
    }

    public void onEventMainThread(FanPageRedirectEvent event) {
        String redirectUrl = event.getRedirectUrl();
        final ActivityHelper helper = ActivityHelper.forContext(getActivity());
        Navigator navigator;
        if (helper != null) {
            // A routable redirect target navigates in-app; otherwise AdUrlChecker decides between
            // ExternalLinkHelper and FacebookFragment.
            navigator = helper.forUrl(redirectUrl);
            if (navigator != null) {
                navigator.navigate(getActivity());
            } else {
                if (AdUrlChecker.isInternalUrl(redirectUrl, false)) {
                    ExternalLinkHelper.openExternalUrl(getActivity(), redirectUrl);
                } else {
                    openWebPage(redirectUrl);
                }
            }
        }
        // Hidden even when no activity helper exists, so the indicator shown by openLink does not
        // stay up.
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public final List<View> getOffsetViews() {
        // Only the empty view is offered to the refresh base class.
        List<View> views = new ArrayList<>();
        views.add(emptyView);
        return views;
    }

    /**
     * Gives each row 16dp on both sides and 12dp below, and only the first row the mmiddle_space
     * top gap, so rows are separated by the bottom spacing alone.
     */
    private static final class SpacingDecoration extends RecyclerView.ItemDecoration {

        private final int horizontalPadding;
        private final int topPadding;
        private int bottomPadding;

        public SpacingDecoration(Resources resources) {
            horizontalPadding = DimensionUtils.dpToPx(16, resources.getDisplayMetrics());
            topPadding = (int) resources.getDimension(AppResources.DimenRes2.mmiddle_space);
            bottomPadding = DimensionUtils.dpToPx(12, resources.getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Adapter position 0 is the first post, which alone gets top padding.
            if (parent.getChildAdapterPosition(view) == 0)
                outRect.set(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
            else
                outRect.set(horizontalPadding, 0, horizontalPadding, bottomPadding);
        }
    }

    /**
     * Same offsets as SpacingDecoration, used when the fragment is nested in a parent fragment.
     */
    private static final class NestedSpacingDecoration extends RecyclerView.ItemDecoration {

        private final int horizontalPadding;
        private final int topPadding;
        private int bottomPadding;

        public NestedSpacingDecoration(Resources resources) {
            horizontalPadding = DimensionUtils.dpToPx(16, resources.getDisplayMetrics());
            topPadding = (int) resources.getDimension(AppResources.DimenRes2.mmiddle_space);
            bottomPadding = DimensionUtils.dpToPx(12, resources.getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            if (parent.getChildAdapterPosition(view) == 0)
                outRect.set(horizontalPadding, topPadding, horizontalPadding, bottomPadding);
            else
                outRect.set(horizontalPadding, 0, horizontalPadding, bottomPadding);
        }
    }
}
