/*
 * Builds the shop home screen: a pull-to-refresh layout wrapping a CmsView whose CmsPresenter
 * loads theme content 23556 with tag "index", plus a floating top button and a live-event banner
 * fed by LiveNowManager. onCreateView must run first, because every lifecycle callback reaches
 * into cmsView and dataLoader. onResume loads the theme only when the list is empty and connects
 * the live listener, onPause disconnects it, and onStop clears pending API work. onRefresh empties
 * the list, reloads the theme and reconnects the live feed; CmsView then calls onRefreshed to stop
 * the spinner. setSubject moves the fixed side buttons as snackbar events arrive.
 */
package com.torlanix.cms;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.transition.Scene;
import android.support.transition.TransitionManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.refresh.RecyclerRefreshFragment;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.live.LiveNowManager;
import com.torlanix.module.base.live.LiveSessionManager;
import com.torlanix.shopapp.ReplaySubjectReceiver;
import com.torlanix.shopapp.SnackbarEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.List;

public final class ShopHomeFragment extends RecyclerRefreshFragment implements
    CmsView.OnCmsViewRefreshedListener, ReplaySubjectReceiver {

  /**
   * Created in onCreateView; the other callbacks read its adapter, presenter and recyclerView
   * fields directly.
   */
  private CmsView cmsView;

  /**
   * Connected in onResume and onRefresh and disconnected in onPause, so callbacks only arrive
   * between those calls.
   */
  private LiveNowManager dataLoader;

  /**
   * Both scenes use liveContainer as their root: liveScene is entered at creation and livenowScene
   * replaces it once a live event is listed.
   */
  private Scene liveScene;
  private Scene livenowScene;

  private ViewGroup liveContainer;

  private View fixedSideButtonLayout;

  /**
   * Current snackbar subscription, disposed when a new subject arrives or the view is destroyed.
   */
  private DisposableObserver<SnackbarEvent> snackbarObserver;

  public static ShopHomeFragment newInstance() {
    return new ShopHomeFragment();
  }

  @Nullable
  @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup container,
          @Nullable Bundle savedInstanceState) {

    // With attachToRoot true, inflate returns the refresh layout itself, so later findViewById
    // calls search that layout's children.
    View view = inflater.inflate(AppResources.LayoutRes.shop_home_v4, createRefreshLayout(inflater, container), true);

    LinearLayout layout = view.findViewById(AppResources.IdResource.container);
    cmsView = new CmsView(getContext());
    CmsApi cmsApi = new CmsApi();
    // The presenter gets the API and the view, and the view gets the presenter back; the fragment
    // registers as listener so onRefreshed can stop the spinner.
    CmsPresenter presenter = new CmsPresenter(cmsApi, cmsView);
    cmsView.setPresenter(presenter);
    cmsView.setOnCmsViewRefreshedListener(this);
    layout.addView(cmsView, new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ));
    setupRefreshLayout();

    // Hands CmsView's RecyclerView to the base refresh fragment.
    bindRecyclerView(cmsView.getRecyclerView());

    fixedSideButtonLayout = view.findViewById(AppResources.IdResource.shop_home_v4_fixed_side_btn_layout);

    final ImageView topButton = view.findViewById(AppResources.IdResource.shop_home_v4_top_btn);
    topButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Animates the list back to its first item.
        cmsView.recyclerView.smoothScrollToPosition(0);
      }
    });

    setScrollListener(new PagingScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only deltas beyond 10 px per callback switch the button: dy = 25 hides it, dy = -25
        // shows it, and dy = 5 leaves it unchanged. The visibility checks skip redundant set
        // calls.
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
    }));

    // Init
    liveContainer = view.findViewById(AppResources.IdResource.shop_home_v4_live_container);
    liveScene = Scene.getSceneForLayout(liveContainer, AppResources.LayoutRes.live_scene, getActivity());
    livenowScene = Scene.getSceneForLayout(liveContainer, AppResources.LayoutRes.livenow_scene, getActivity());
    // Shows the live_scene layout until a live event switches to livenowScene.
    liveScene.enter();

    // The same id 23556 is used for the theme load and the analytics screen title.
    dataLoader = LiveNowManager.create(getActivity(), 23556);

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Skips reloading when the adapter already holds items, so returning to the fragment keeps its
    // content; onRefresh clears the items first to force a load.
    boolean componentLoaded = cmsView.adapter.items.size() > 0;
    if (!componentLoaded) {
      int themeContentId = 23556;
      String tagName = "index";
      cmsView.presenter.loadTheme(themeContentId, tagName);
    }

    // Shows the banner when at least one live event exists and hides it otherwise. The click
    // handler captures this callback's liveNowLists and always opens element 0.
    dataLoader.connectWithListener(
            new LiveSessionManager.LiveListCallback() {
              @Override
              public void onLiveListsLoaded(ArrayList<LiveNowManager.LiveEvent> allLiveList, final ArrayList<LiveNowManager.LiveEvent> liveNowLists, ArrayList<LiveNowManager.LiveEvent> replayLists) {
                int livenowListSize = liveNowLists.size();
                // assume liveNowLists always have zero or one item
                if (livenowListSize > 0) {
                  liveContainer.setVisibility(View.VISIBLE);
                  liveContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      LiveNowManager.LiveEvent liveEvent = liveNowLists.get(0);
                      int liveId = Integer.valueOf(liveEvent.mediaId);

                      // Logs the click with title and description joined by "/", then opens the
                      // promotion for that live id.
                      AnalyticsTracker.setScreenTitle(String.valueOf(23556));
                      AnalyticsTracker.trackEvent(
                              getString(AppResources.AppStringIds.ga_category_layout_template),
                              getString(AppResources.AppStringIds.ga_live_action),
                              liveEvent.title + "/" + liveEvent.description
                      );
                      NavigatorHelper.openPromotion(
                              ShopHomeFragment.this.getActivity(),
                              liveId,
                              false);
                    }
                  });
                  // Replaces the container's content with livenow_scene. When the list later comes
                  // back empty, the container is only hidden and keeps this scene.
                  TransitionManager.go(livenowScene);
                } else {
                  liveContainer.setVisibility(View.GONE);
                }
              }
            }
    );
  }

  @Override
  public void onPause() {
    super.onPause();
    dataLoader.disconnect();
  }

  @Override
  public void onStop() {
    super.onStop();
    CmsPresenter presenter = cmsView.presenter;
    // Clears the API client's disposables, dropping in-flight requests, and marks the product
    // loader as not loading to match.
    presenter.api.client.disposables.clear();
    presenter.productLoader.loading = false;
  }

  @Override
  public void onRefresh() {
    CmsAdapter adapter = cmsView.adapter;
    // Empties and redraws the list before the new theme load so stale components don't stay on
    // screen.
    adapter.items.clear();
    adapter.notifyDataSetChanged();
    int themeContentId = 23556;
    String tagName = "index";
    cmsView.presenter.loadTheme(themeContentId, tagName);
    // Drops the previous live connection before registering a new callback, which repeats
    // onResume's logic.
    dataLoader.disconnect();
    dataLoader.connectWithListener(
            new LiveSessionManager.LiveListCallback() {
              @Override
              public void onLiveListsLoaded(ArrayList<LiveNowManager.LiveEvent> allLiveList,
                                            final ArrayList<LiveNowManager.LiveEvent> liveNowLists,
                                            ArrayList<LiveNowManager.LiveEvent> replayLists) {
                int livenowListSize = liveNowLists.size();
                // assume liveNowLists always have zero or one item
                if (livenowListSize > 0) {
                  liveContainer.setVisibility(View.VISIBLE);
                  liveContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      LiveNowManager.LiveEvent liveEvent = liveNowLists.get(0);
                      int liveId = Integer.valueOf(liveEvent.mediaId);

                      AnalyticsTracker.setScreenTitle(String.valueOf(23556));
                      AnalyticsTracker.trackEvent(
                              getString(AppResources.AppStringIds.ga_category_layout_template),
                              getString(AppResources.AppStringIds.ga_live_action),
                              liveEvent.title + "/" + liveEvent.description
                      );
                      NavigatorHelper.openPromotion(
                              ShopHomeFragment.this.getActivity(),
                              liveId,
                              false);
                    }
                  });
                  TransitionManager.go(livenowScene);
                } else {
                  liveContainer.setVisibility(View.GONE);
                }
              }
            });
  }

  @Override
  public void onRefreshed() {
    // Called by CmsView when its refresh finishes; ends the pull-to-refresh indicator.
    stopRefreshing();
  }

  @Override
  public void onDestroyView() {
    // Disposed and nulled so a later setSubject doesn't dispose it again.
    if (snackbarObserver != null) {
      snackbarObserver.dispose();
      snackbarObserver = null;
    }
    super.onDestroyView();
  }

  @Override
  public List<View> getOffsetViews() {
    return null;
  }

  @Override
  public void setSubject(ReplaySubject<SnackbarEvent> subject) {
    // A null subject is ignored and any existing subscription stays active.
    if (subject == null) {
      return;
    }

    if (snackbarObserver != null) {
      snackbarObserver.dispose();
    }
    // A ReplaySubject replays earlier events to this new observer, so the buttons catch up to the
    // current snackbar state. Events are handled on the main thread because they animate views.
    snackbarObserver = subject.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(new DisposableObserver<SnackbarEvent>() {

      @Override
      public void onNext(SnackbarEvent event) {
        // A shown snackbar lifts the buttons by its view height (a 144 px snackbar gives
        // translationY -144); hiding returns them to -16 px. Both moves take 300 ms with
        // deceleration.
        if (event.shown) {
          fixedSideButtonLayout.animate()
                  .translationY(-event.snackbar.getView().getHeight())
                  .setDuration(300)
                  .setInterpolator(new DecelerateInterpolator())
                  .start();
        } else {
          fixedSideButtonLayout.animate()
                  .translationY(-16.0f)
                  .setDuration(300)
                  .setInterpolator(new DecelerateInterpolator())
                  .start();
        }
      }

      // Errors and completion are ignored; after either, no further events arrive.
      @Override
      public void onError(Throwable throwable) {
      }

      @Override
      public void onComplete() {
      }
    });

  }
}
