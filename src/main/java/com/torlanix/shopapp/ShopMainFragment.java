/*
 * Runs the shop's main screen: a header holding two brand views, a tab strip and a pager whose
 * pages are built from AppConstants.pageTitles. On the first resume after the view is created, it
 * fetches the brand display settings (then the outer point balance) and the shop introduction in
 * parallel. The header is measured, pushed off screen and animated back. applyShopIntroduction
 * builds the pages only once both the introduction has arrived and that animation has ended.
 * Afterwards, pages report content scrolling through applyScroll, which slides the header and tabs
 * together between minTranslationY and 0. The location-permission Snackbar publishes its shown and
 * dismissed states through statusSubject, which the pager adapter receives.
 */
package com.torlanix.shopapp;

import com.torlanix.module.base.screen.FragmentArgs;
import android.annotation.TargetApi;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.torlanix.AppConstants;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.category.CategorySalePageListFragment;
import com.torlanix.cms.FragmentTransformer;
import com.torlanix.contract.NamedProvider;
import com.torlanix.contract.PersonalInfoProvider;
import com.torlanix.data.ApiCode;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.brand.CustomizeBrand;
import com.torlanix.data.model.brand.OuterPoint;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.ecoupon.CouponListSubscriber;
import com.torlanix.ecoupon.ECouponListSubscriber;
import com.torlanix.ecoupon.ECouponSharePresenter;
import com.torlanix.fanpage.FanPageFragment;
import com.torlanix.module.base.CategoryType;
import com.torlanix.module.base.actionbar.ActionBarHelper;
import com.torlanix.module.base.refresh.OffsetHost;
import com.torlanix.module.base.refresh.PullRefreshCallback;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.toolbartab.SlidingTabLayout;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.hotsale.HotSaleRankingFragment;
import com.torlanix.o2oshop.geofence.O2OLBSServiceByGMS;
import com.torlanix.o2oshop.location.LocationListFragment;
import com.torlanix.prefs.ShopInfoPrefs;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shopapp.theme.ShopHomeFragment;
import com.torlanix.ui.ShopBrandO2OView;
import com.torlanix.ui.ShopBrandView;
import com.torlanix.ui.home.HomeViewPager;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.ContentDescriptions;

import org.reactivestreams.Publisher;

import de.greenrobot.event.EventBus;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.ReplaySubject;

/**
 * 商店主頁. 顯示多頁內容.
 */
public class ShopMainFragment extends DisposableActivity implements OffsetHost {

	/**
	 * 頁首
	 */
	View header;

	/**
	 * Made visible only when the brand settings call is not API0001 (or fails) and
	 * AppConstants.enableCrashReport is set.
	 */
	ShopBrandView brandView;

	/**
	 * Made visible once a CustomizeBrand is bound to it; its onResume and onPause are forwarded
	 * from this screen's own callbacks.
	 */
	ShopBrandO2OView brandO2OView;

	/**
	 * 分頁內容
	 */
	HomeViewPager pager;

	/**
	 * Created in onCreateView and also reached through pagerHolder.pagerAdapter, which is the
	 * reference that onResume and applyShopIntroduction read.
	 */
	private ShopPagerAdapter pagerAdapter;

	/**
	 * 持有分頁的 adapter
	 */
	ShopInfoHelper pagerHolder;

	/**
	 * 分頁標題. 用於切換分頁
	 */
	SlidingTabLayout tabLayout;

	/**
	 * 初始時內容的垂直偏移量.
	 */
	int contentOffset;

	/**
	 * 頁首被捲動到消失後的新座標.
	 */
	int minTranslationY;

	/**
	 * 用於判別是否正在滑動分頁.
	 */
	private boolean isPageScrolling;

	/**
	 * 頁首被收起時為 false, 反之為 true.
	 */
	private boolean isHeaderShown;

	/**
	 * Flag for view has already been destroyed.
	 */
	boolean isViewDestroyed;

	/**
	 * 頁首進場動畫播放結束的旗標. 用於 {@link #applyShopIntroduction()} 來判斷是否可立即建立頁面.
	 */
	boolean isAnimationDone;

	/**
	 * 店家檔案資訊
	 */
	ShopIntroduction shopIntroduction;


	/**
	 * 我的店家專門處理定位權限的 helper
	 */
	private LocationPermissionHelper locationPermissionHelper;

	/**
	 * 等待使用者確認權限的 Snackbar
	 */
	private Snackbar snackbar;

	/**
	 * 判定顯示與隱藏 Snackbar 的狀態 Observable
	 */
	private ReplaySubject<SnackbarEvent> statusSubject;

	/**
	 * 目前分頁用於追蹤的螢幕名稱
	 */
	private String screenName = AnalyticsTracker.getHomepageScreenName();

	/**
	 * 集點網址
	 */
	String outerPointUrl;

	/**
	 * 品牌會員
	 */
	CustomizeBrand customizeBrand;

	/**
	 * True when pageTitles has zero or one key; this hides the tab strip and leaves the tab height
	 * out of contentOffset.
	 */
	static boolean hasSingleTab() {
		return AppConstants.pageTitles.keySet().size() <= 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed so that onCreateOptionsMenu is called, which refreshes the cart through
		// menuController.
		setHasOptionsMenu(true);
		// The header starts fully shown and no swipe is in progress; isAnimationDone stays false
		// until the entry animation ends.
		this.isPageScrolling = false;
		this.isAnimationDone = false;
		this.isHeaderShown = true;
		// The startup coupon prompt (first download or a new draw-out coupon) once both lists come.
		ECouponSharePresenter couponPrompt = new ECouponSharePresenter(getActivity());
		// Both subscriptions feed the same presenter and are registered with addDisposable, as
		// every request in this class is.
		addDisposable(TorlaNixApiClient.fetchECouponListWithoutCode(23556).subscribeWith(new ECouponListSubscriber(couponPrompt)));
		addDisposable(TorlaNixApiClient.fetchCouponList(23556).subscribeWith(new CouponListSubscriber(couponPrompt)));
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.shop_main_layout_v2, container, false);
		// Reset for the new view, so the animation-end callback can build pages again after the
		// view is re-created.
		this.isViewDestroyed = false;
		// A fresh ReplaySubject for each view, so an adapter that subscribes late still receives
		// the Snackbar events already emitted.
		this.statusSubject = ReplaySubject.create();

		FragmentActivity activity = getActivity();
		locationPermissionHelper = new LocationPermissionHelper(new com.runtime.permission.PermissionChecker(activity));

		header = view.findViewById(R.id.shop_main_header);
		brandView = (ShopBrandView) view.findViewById(R.id.shop_brand_layout);
		brandView.setNavigatorActivity(activity);
		brandO2OView = (ShopBrandO2OView) view.findViewById(R.id.shop_o2o_banner);

		pagerHolder = new ShopInfoHelper();
		pagerHolder.pagerAdapter = pagerAdapter;

		pager = (HomeViewPager) view.findViewById(R.id.shop_main_pager);
		// Keeps two pages on each side of the current one alive, so their scroll state survives
		// tab switches.
		pager.setOffscreenPageLimit(2);
		pagerAdapter = new ShopPagerAdapter(getChildFragmentManager());
		// The adapter gets this screen as its OffsetHost, so pages can call applyScroll and
		// getScrollOffset, and it gets the Snackbar state stream.
		pagerAdapter.listener = this;
		pagerAdapter.subject = statusSubject;
		// pagerHolder is replaced here so that it holds the adapter created just above.
		pagerHolder = new ShopInfoHelper();
		pagerHolder.pagerAdapter = pagerAdapter;
		pager.setAdapter(pagerAdapter);

		tabLayout = (SlidingTabLayout) view.findViewById(R.id.shop_home_slidingtab);
		// Show tab view when tab size > 1. Hide when it's one.
		if (hasSingleTab()) {
			tabLayout.setVisibility(View.GONE);
		}
		// The listener is attached through the tab strip; it drives screen tracking, header sync
		// on page change and the isPageScrolling flag.
		tabLayout.setOnPageChangeListener(pageChangeListener);

		return view;
	}

	@Override
	protected final ElevationLevel getElevationLevel() {
		// The screen itself has no elevation; the header and tab strip are raised to LevelOne in
		// onResume instead.
		return ElevationLevel.LevelZero;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// With the crash-report flag set, the action bar gets an inflated custom logo view;
		// otherwise a plain ImageView with the default icon, but only while the screen is attached
		// and has an activity.
		if (AppConstants.enableCrashReport) {
			LayoutInflater inflater = LayoutInflater.from(this.getContext());
            View view = inflater.inflate(R.layout.actionbar_logo_toggle, null);
            FragmentArgs.setActionBarCustomView(view, (AppCompatActivity) getActivity());
		} else if (isAdded()) {
			AppCompatActivity activity = (AppCompatActivity) getActivity();
			if (activity != null) {
				ImageView logoView = new ImageView(activity);
				logoView.setImageDrawable(AppContextProxy.getInstance().getDefaultIcon());
				ActionBarHelper.setLogoView(logoView, activity);
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menuController.refreshCart();
	}

	@Override
	public void onStart() {
		super.onStart();
		// The permission is requested on every start. The event tracked is the last screenName set
		// by pageChangeListener, so returning to the screen reports the tab that was showing.
		requestLocationPermission();
		String screenName = this.screenName;
		AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
	}

	private void requestLocationPermission() {
		// Does nothing unless the LBS feature flag is on.
		if (FeatureFlags.hasLbs()) {
			locationPermissionHelper.requestLocationPermission(
					this.getActivity(), new LocationPermissionHelper.LocationPermissionCallback() {
						@Override
						public void showRationale(View.OnClickListener onClickListener) {
							// The indefinite Snackbar stays until the user taps OK, which runs the
							// helper's own click listener. It is anchored to this screen's root
							// view.
							snackbar = Snackbar.make(
									getView(),
									R.string.location_permission_snackbar_allow_position_info,
									Snackbar.LENGTH_INDEFINITE).setAction(
									getString(R.string.ok),
									onClickListener)
									.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
										@Override
										public void onShown(Snackbar snackbar) {
											super.onShown(snackbar);
											// Tells subscribers of statusSubject that the
											// rationale is on screen; onDismissed below sends the
											// matching false event.
											statusSubject.onNext(new SnackbarEvent(snackbar, true));
										}

										@Override
										public void onDismissed(Snackbar snackbar, int event) {
											super.onDismissed(snackbar, event);
											statusSubject.onNext(new SnackbarEvent(snackbar, false));
										}
									});
							snackbar.show();
						}

						@Override
						public void onGranted() {
							// Starting the geofence service is the only action taken on grant.
							getActivity().startService(new Intent(TorlaNixApp.getAppContext(), O2OLBSServiceByGMS.class));
						}

						@Override
						public void onDenied() {
							// Sends the user to system settings with request code 999;
							// onActivityResult matches that code and asks for the permission
							// again.
							AppNavigator.openAppSettings(getActivity(), 999);
						}
					});
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		brandO2OView.onResume();

		ElevationLevel.setViewElevation(tabLayout, ElevationLevel.LevelOne);
		ElevationLevel.setViewElevation(header, ElevationLevel.LevelOne);

		// An empty adapter means the pages have not been built for this view yet, so the full load
		// runs; otherwise only the point balance is refreshed.
		if (pagerHolder.pagerAdapter.getCount() <= 0) {
			// The brand settings response is flat-mapped into a second request: the point balance
			// when an OuterUserPoint Url exists, otherwise an empty OuterPoint so that onNext
			// still runs.
			addDisposable(TorlaNixApiClient.fetchCustomizedBrandIdentityDisplaySettings(23556)
					.flatMap(new Function<Object, Publisher<?>>() {
						@Override
						public Publisher<?> apply(Object o) throws Exception {
							CustomizeBrand customizeBrand = (CustomizeBrand) o;
							// The field is updated only on API0001. On any other code it keeps its
							// previous value, and the plain brand header path is taken.
							if (ApiCode.fromCode(customizeBrand.ReturnCode) == ApiCode.API0001) {
								ShopMainFragment.this.customizeBrand = customizeBrand;
							} else {
								if (AppConstants.enableCrashReport) {
									brandView.setVisibility(View.VISIBLE);
								}
								addHeaderPreDrawListener();
							}

							// Every link of the chain is null-checked, because the point URL is
							// optional in the response.
							if (ShopMainFragment.this.customizeBrand != null &&
									ShopMainFragment.this.customizeBrand.Data != null &&
									ShopMainFragment.this.customizeBrand.Data.OuterUserPoint != null &&
									ShopMainFragment.this.customizeBrand.Data.OuterUserPoint.Url != null) {
								// Saved so that later resumes can re-fetch the balance without
								// reloading the brand settings.
								outerPointUrl = ShopMainFragment.this.customizeBrand.Data.OuterUserPoint.Url;

								return TorlaNixApiClient.fetchFamilyPoint(outerPointUrl);
							}

							// A placeholder with default fields; its ReturnCode goes through the
							// same API0001 check as a real response.
							return Flowable.just(new OuterPoint());
						}
					})
					.subscribeWith(new ErrorSubscriber() {
						@Override
						public void onNext(Object o) {
							OuterPoint outerPoint = (OuterPoint) o;
							if (customizeBrand != null) {
								// A balance whose code is not API0001 is passed as null, so the
								// O2O view is bound without point data rather than with a bad
								// value.
								if (ApiCode.fromCode(outerPoint.ReturnCode) != ApiCode.API0001) {
									outerPoint = null;
								}

								brandO2OView.bindBrand(getActivity(), customizeBrand, outerPoint);
								brandO2OView.setVisibility(View.VISIBLE);
								// The header is measured and animated only after the O2O view
								// becomes visible, so its height is included.
								addHeaderPreDrawListener();
							}
						}

						@Override
						public void onError(Throwable t) {
							super.onError(t);
							// On failure the brand is still shown without points if it was loaded;
							// otherwise the plain brand view is shown when the crash-report flag
							// is set.
							if (customizeBrand != null) {
								brandO2OView.setVisibility(View.VISIBLE);
								brandO2OView.bindBrand(getActivity(), customizeBrand, null);
							} else if(AppConstants.enableCrashReport){
								brandView.setVisibility(View.VISIBLE);
							}
							// Called on every error path, so the entry animation, and therefore
							// page building, still happens.
							addHeaderPreDrawListener();
						}
					}));

			// Runs alongside the brand request, and either may finish first; pages wait on both
			// this result and the animation.
			addDisposable(TorlaNixApiClient.fetchShopIntroduction(23556)
					.subscribeWith(new ErrorSubscriber() {
						@Override
						public void onNext(Object o) {
							ShopIntroduction shopIntroduction = (ShopIntroduction) o;
							ShopMainFragment.this.shopIntroduction = shopIntroduction;

							TorlaNixApp app = TorlaNixApp.getInstance();
							ShopIntroduction shopIntro = shopIntroduction;
							SharedPrefs sharedPrefs = new SharedPrefs(app);

							// The introduction entity is stored as JSON under a fixed key and also
							// kept on the application object for direct access.
							String intro = ApiUrls.gson
									.toJson(shopIntro.ShopIntroduceEntity_2);

							sharedPrefs.preferences.edit()
									.putString("com.torlanix.shopapp.shopintroduction.intro.key", intro)
									.apply();

							//store in application
							app.shopIntroduceEntity = shopIntro.ShopIntroduceEntity_2;

							// Returns at once if the header animation has not finished; the
							// animation's end callback calls it again.
							applyShopIntroduction();
						}
					}));
		} else {
			// On later resumes, the balance is re-fetched only if a URL was saved. Visibility is
			// not changed on success, because the view was already shown.
			if (!TextUtils.isEmpty(outerPointUrl)) {
				addDisposable(TorlaNixApiClient.fetchFamilyPoint(outerPointUrl).subscribeWith(new ErrorSubscriber() {
					@Override
					public void onNext(Object o) {
						OuterPoint outerPoint = (OuterPoint) o;
						if (customizeBrand != null) {
							if (ApiCode.fromCode(outerPoint.ReturnCode) != ApiCode.API0001) {
								outerPoint = null;
							}

							brandO2OView.bindBrand(getActivity(), customizeBrand, outerPoint);
						}
					}

					@Override
					public void onError(Throwable t) {
						super.onError(t);
						if (customizeBrand != null) {
							brandO2OView.setVisibility(View.VISIBLE);
							brandO2OView.bindBrand(getActivity(), customizeBrand, null);
							addHeaderPreDrawListener();
						}
					}
				}));
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		brandO2OView.onPause();
	}

	/**
	 * Calls reset on each page the adapter currently holds, skipping positions with no page.
	 */
	final void refreshPages() {
		for (int i = 0; i < pagerAdapter.getCount(); i ++) {
			if (pagerAdapter.getPageAt(i) != null) {
				pagerAdapter.getPageAt(i).reset();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// 999 is the request code passed to openAppSettings, so returning from settings
			// repeats the permission check.
			case 999:
				requestLocationPermission();
				break;
		}
	}

	@Override
	public void onDestroyView() {
		// The flag makes a pending animation-end callback return early, so pages are not built
		// after the view is gone. The Snackbar is dismissed so it does not outlive the view.
		isViewDestroyed = true;
		pagerHolder = null;
		pager = null;
		if (snackbar != null) {
			snackbar.dismiss();
			snackbar = null;
		}
		super.onDestroyView();
	}

	@Override
	public final void applyScroll(int page, int dy) {
		// Only the visible page may move the header, and not while a swipe between pages is under
		// way.
		if (pager.getCurrentItem() != page) {
			return;
		}
		if (isPageScrolling) {
			return;
		}

		int headerTranslationY;
		PullRefreshCallback adapter = pagerAdapter.getPageAt(page);
		headerTranslationY = (int) this.header.getTranslationY();
		// Negative dy moves the header down toward 0. For example, at -50 with dy -100: min(-50 +
		// 100, 0) = 0, so it is fully shown.
		if (dy < 0) {
			this.setHeaderTranslation(Math.min(
					headerTranslationY + Math.abs(dy),
					0), adapter);
		} else {
			new StringBuilder("headerTranslationY: ").append
					(headerTranslationY).append(", topY:")
					.append(this.minTranslationY);
			// Positive dy moves the header up, but never past minTranslationY. For example, at -50
			// with dy 30 and min -200, it moves to max(-80, -200) = -80; a header already at or
			// past min is pinned to min.
			if (headerTranslationY > this.minTranslationY) {
				this.setHeaderTranslation(Math.max(
						headerTranslationY - Math.abs(dy),
						this.minTranslationY), adapter);
			} else {
				this.setHeaderTranslation(this.minTranslationY, adapter);
			}
		}
		// isHeaderShown stays true while any part of the header is above its hidden position;
		// pages receive it in updateProgress.
		if (this.header.getTranslationY() > this.minTranslationY) {
			if (!this.isHeaderShown) { this.isHeaderShown = true; }
		} else {
			if (this.isHeaderShown) { this.isHeaderShown = false; }
		}
	}

	/**
	 * The header and tab strip share one translation, and the page receives the same value as its
	 * top offset, so the content stays lined up under them.
	 */
	private void setHeaderTranslation(int poss, PullRefreshCallback adapter) {
		float translationY = poss;
		this.header.setTranslationY(translationY);
		this.tabLayout.setTranslationY(translationY);
		if (adapter != null) {
			adapter.setTopOffset(poss);
		}
	}

	@Override
	public final int getScrollOffset() {
		// The value is set in the pre-draw listener and stays 0 until the header has been
		// measured.
		return this.contentOffset;
	}

	/**
	 * One of tricks. Move out screen for starting with animation.
	 */
	private void addHeaderPreDrawListener() {
		// Waits until layout has given the header a measured height. The listener removes itself,
		// so each registration runs only once.
		this.header.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						ShopMainFragment.this.header.getViewTreeObserver()
								.removeOnPreDrawListener(this);

						// With several tabs, 48dp is added for the strip. For example, a 300px
						// header at density 2 gives 300 + 96 = 396 for contentOffset, and
						// minTranslationY is -300.
						int tableHeight =
								hasSingleTab() ? 0 :
										DimensionUtils.dpToPx(48.0F, getResources().getDisplayMetrics()) /* TAB_HEIGHT */;
						ShopMainFragment.this.contentOffset = ShopMainFragment.this.header.getMeasuredHeight() + tableHeight;
						ShopMainFragment.this.minTranslationY =
								-ShopMainFragment.this.header.getMeasuredHeight();

						animateHeaderTranslation(ShopMainFragment.this.header.getMeasuredHeight());
						return true;
					}
				});
	}

	/**
	 * 將頁首與分頁標題先移動到螢幕上方, 再以動畫移回原位.
	 * 動畫結束後才建立分頁內容.
	 *
	 * @param translationBy 距離隱藏頁首的高度
	 */
	private void animateHeaderTranslation(final int translationBy) {
		// The zero-duration moves jump both views up by the full height at once; the 300ms
		// decelerating moves then bring them back to where they started.
		this.header.animate()
				.translationYBy(-translationBy).setDuration(0)
				.setInterpolator(new DecelerateInterpolator()).start();
		this.tabLayout.animate()
				.translationYBy(-translationBy).setDuration(0)
				.setInterpolator(new DecelerateInterpolator()).start();

		ViewPropertyAnimator headerAnimation = this.header.animate()
				.translationYBy(translationBy).setDuration(300)
				.setInterpolator(new DecelerateInterpolator());
		ViewPropertyAnimator tabLayoutAnimation = this.tabLayout.animate()
				.translationYBy(translationBy).setDuration(300)
				.setInterpolator(new DecelerateInterpolator());
		// Only the header's animation has a listener. The tab animation has the same duration and
		// start, so its end is covered too.
		headerAnimation.setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (ShopMainFragment.this.isViewDestroyed) {
					return;
				}
				ShopMainFragment.this.isAnimationDone = true;
				applyShopIntroduction();
			}
		});
		headerAnimation.start();
		tabLayoutAnimation.start();
	}

	private void applyShopIntroduction() {
		// Both guards are needed because this is called from two places, the introduction response
		// and the animation end; whichever comes second builds the pages.
		if (this.shopIntroduction == null) {
			return;
		}

		if (!this.isAnimationDone) {
			return;
		}

		ShopInfoHelper holder =
				this.pagerHolder;
        ShopIntroduction shopIntro = this.shopIntroduction;
        if (shopIntro.ShopIntroduceEntity_2 != null) {
            ShopPagerAdapter shopPagerAdapter;

            shopPagerAdapter = holder.pagerAdapter;
            // Clearing first means a repeated call rebuilds the list instead of appending
            // duplicate pages.
            shopPagerAdapter.titles.clear();
            shopPagerAdapter.fragments.clear();

            // Tab order follows the key order of pageTitles. A key that matches no known page
            // name, or whose provider is missing, adds no page.
            for (String adapter : AppConstants.pageTitles.keySet()) {

                if (adapter.equals(ShopInfoHelper.ShopPage.Home.name())) {
                    // When the application has a fragmentTransformer, the home page is passed
                    // through it before being added.
                    FragmentTransformer homePageTransformer = TorlaNixApp.getInstance().fragmentTransformer;
                    if (homePageTransformer != null) {
                        holder.pagerAdapter.addPage(adapter, homePageTransformer.transform(ShopHomeFragment.newInstance()));
                    } else {
                        holder.pagerAdapter.addPage(adapter, ShopHomeFragment.newInstance());
                    }
                } else if (adapter.equals(ShopInfoHelper.ShopPage.SalePageList.name())) {
                    holder
                            .pagerAdapter
                            .addPage(adapter, CategorySalePageListFragment.newInstance(shopIntro.ShopIntroduceEntity_2.CategoryId, CategoryType.Shop));
                } else if (adapter.equals(ShopInfoHelper.ShopPage.HotSaleRanking.name())) {
                    holder
                            .pagerAdapter
                            .addPage(adapter, new HotSaleRankingFragment());
                } else if (adapter.equals(ShopInfoHelper.ShopPage.InfoModule.name())) {
                    TorlaNixApp app = TorlaNixApp.getInstance();
                    PersonalInfoProvider infoModuleContext = app.infoModuleContext;

                    new StringBuilder("infoModuleContext:").append(infoModuleContext);

                    // The info module page is added only when the application has a provider; its
                    // getId value is used as the fragment class name.
                    if (infoModuleContext != null) {
                        String infoModuleName =
                                infoModuleContext.getId();
                        holder
                                .pagerAdapter
                                .addPage(adapter, Fragment.instantiate(TorlaNixApp.getAppContext(), infoModuleName));
                    }
                } else if (adapter.equals(ShopInfoHelper.ShopPage.FacebookPage.name())) {
                    holder
                            .pagerAdapter
                            .addPage(adapter, FanPageFragment.newInstance(false));
                } else if (adapter.equals(ShopInfoHelper.ShopPage.Location.name())) {
                    // The whole introduction is passed to the location list as a parcelable, keyed
                    // by the ShopIntroduction class name.
                    Bundle args = new Bundle();
                    args.putParcelable(
                            ShopIntroduction.class.getName(),
                            shopIntro);

                    holder.pagerAdapter
                            .addPage(adapter
                                    , Fragment.instantiate(
                                            TorlaNixApp.getAppContext(),
                                            LocationListFragment.class.getName()
                                            , args));
                } else if (adapter.equals(ShopInfoHelper.ShopPage.PromotionList.name())) {
                    TorlaNixApp app = TorlaNixApp.getInstance();
                    NamedProvider promotionContext =
                            app.promotionContext;

                    new StringBuilder("promotionContext:").append(promotionContext);

                    // The promotion page is added only when a provider exists; the fragment class
                    // name comes from getLastName.
                    if (promotionContext != null) {
                        String promotionName =
                                promotionContext.getLastName();
                        holder.pagerAdapter.addPage(adapter, Fragment.instantiate(TorlaNixApp.getAppContext(), promotionName));
                    }
                }
            }
            // Notified once, after every page is added.
            holder.pagerAdapter.notifyDataSetChanged();
        }

        ShopInfoPrefs prefs = new ShopInfoPrefs(getActivity());

        if (shopIntro.ShopIntroduceEntity_2 != null) {
            // The shop name and the CRM code are saved only when the introduction entity is
            // present; the page building above is skipped under the same condition.
            prefs.saveShopInfoKey(shopIntro.ShopIntroduceEntity_2.ShopName);
        }

        // 儲存店家的線上 CRM 代碼
        if (shopIntro.ShopIntroduceEntity_2 != null) {
        SharedPreferences.Editor editor = getActivity()
                .getSharedPreferences("com.torlanix.shared.preference",
                        Activity.MODE_PRIVATE)
                .edit();
        editor.putString("com.torlanix.shop.onlineCRMCode",
                shopIntro.ShopIntroduceEntity_2.OnlineCRMCode);
        editor.apply();
        }

		// Tab descriptions and setViewPager run after the adapter is filled, so the strip creates
		// one tab for each page.
		ContentDescriptions.setMainTabDescriptions(this.tabLayout, pagerHolder.pagerAdapter.getCount());
		this.tabLayout.setViewPager(this.pager);
		// 觸發第一頁的螢幕追蹤
		this.pageChangeListener.onPageSelected(0);

		// Posted after the CRM code is written, so subscribers reading the preference find the new
		// value.
		EventBus.getDefault().post("onOnlineCRMCodeAvailable");

		// Resets every page built above.
		refreshPages();
	}

	//********************************** Event listeners **********************************

	ViewPager.OnPageChangeListener pageChangeListener =
			new ViewPager.OnPageChangeListener() {

				@Override
				public final void onPageScrolled(
						int position, float positionOffset,
						int positionOffsetPixels) {
					// Zero pixels means no drag is in progress. The page being revealed is
					// position when moving back, and position + 1 when moving forward. For
					// example, with current 2, dragging back reports position 1 and dragging
					// forward reports position 2, which gives page 3.
					if (positionOffsetPixels > 0) {
						PullRefreshCallback adapter;
						if (position < pager.getCurrentItem()) {
							adapter = pagerAdapter.getPageAt(position);
						} else {
							adapter = pagerAdapter.getPageAt(
									position + 1);
						}
						if (adapter != null) {
							adapter.updateProgress(header
													.getTranslationY(),
											isHeaderShown);
						}
					}
				}

				@Override
				public final void onPageSelected(int position) {
					// The newly selected page is synced to the header's current translation and
					// shown state before screen tracking.
					PullRefreshCallback adapter = pagerAdapter
							.getPageAt(position);
					if (adapter != null) {
						adapter.updateProgress(header.getTranslationY(),
								isHeaderShown);
					}
					// A title with no branch below, such as PromotionList, leaves screenName
					// unchanged, so the previous name is tracked again.
					String pageName = pagerAdapter.titles
							.get(position);
					if (pageName.equals(ShopInfoHelper.ShopPage.Home.name())) {
						screenName = AnalyticsTracker.getHomepageScreenName();

					} else if (pageName.equals(ShopInfoHelper.ShopPage.SalePageList.name())) {
						screenName = getString(R.string.ga_screen_name_shop_main_tab_salepage_list);

					} else if (pageName.equals(ShopInfoHelper.ShopPage.HotSaleRanking.name())) {
						screenName = getString(R.string.ga_screen_name_shop_main_tab_hot_slae_ranking);

					} else if (pageName.equals(ShopInfoHelper.ShopPage.InfoModule.name())) {
						screenName = getString(R.string.ga_screen_name_shop_main_tab_infomodule);
					} else if (pageName.equals(ShopInfoHelper.ShopPage.FacebookPage.name())) {
						screenName = getString(R.string.ga_screen_name_shop_main_tab_fb_page);
					} else if (pageName.equals(ShopInfoHelper.ShopPage.Location.name())) {
						screenName = getString(R.string.ga_screen_name_shop_main_tab_location);
					}
					AnalyticsTracker.trackScreenName(screenName);

				}

				@Override
				public final void onPageScrollStateChanged(int state) {
					// Any state other than idle, whether dragging or settling, blocks applyScroll
					// until the pager comes to rest.
					ShopMainFragment.this.isPageScrolling = (state != ViewPager.SCROLL_STATE_IDLE);
				}
			};

}
