/*
 * Shows the search results for one keyword inside a shop as a paged product list, with filter and
 * sort dropdowns above it. newInstance packs the keyword and display options into arguments, and
 * onCreate turns them into one SearchCondition that every request reads. onResume starts the first
 * page, the pay/shipping request and the category request together, and the main layout becomes
 * visible once all three have answered. Pull-to-refresh, filter submit, sort change and endless
 * scrolling all go through loadSalePages, which converts results and appends them to the adapter.
 * An empty first page shows the empty view and hot keywords instead.
 */
package com.torlanix.category;

import com.torlanix.module.base.screen.FragmentArgs;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.category.a.GridItemDecoration;
import com.torlanix.category.b.SingleViewScrollListener;
import com.torlanix.category.newcategory.RadioBanner;
import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.data.ApiCode;
import com.torlanix.data.enums.DisplayMode;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.salepage.SalePageShortBySearch;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.data.model.search.SalePageBySearch;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.intent.ActivityLauncher;
import com.torlanix.module.base.CategoryType;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.navigator.argument.ProductPageArgument;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.screen.SwipeRefreshFragment;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.base.views.EndlessScrollListener;
import com.torlanix.product.ProductPageActivity;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.searchview.SearchDismissable;
import com.torlanix.searchview.ui.DropdownLayout;
import com.torlanix.searchview.ui.SearchFilterLayout;
import com.torlanix.searchview.ui.SearchOrderLayout;
import com.torlanix.ui.StackLayout;
import com.torlanix.ui.TripleLayoutRecyclerView;
import com.torlanix.views.TorlanixEmptyView;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;

import java.util.ArrayList;

/**
 * 商城的「搜尋商品」商品列表。
 */
public class ShopSearchFragment extends SwipeRefreshFragment implements EndlessScrollListener.LoadMoreListener {
	/**
	 * @param searchWord 搜尋關鍵字
	 */
	public static final ShopSearchFragment newInstance(String searchWord, CategoryType type, int categoryId) {
		// onCreate reads back only searchWord, shopId and listMode from these keys, so a change to
		// any of those key strings must be made in both places.
		DisplayMode mode = DisplayMode.s;
		ShopSearchFragment f = new ShopSearchFragment();
		Bundle args = new Bundle();
		args.putBoolean("com.torlanix.extra.historyMode", false);
		args.putString("com.torlanix.extra.searchWord", searchWord);
		args.putInt("com.torlanix.extra.categoryId", -1);
		args.putSerializable("com.torlanix.extra.categoryType", type);
		args.putSerializable("com.torlanix.extra.listMode", mode);
		args.putSerializable("com.torlanix.extra.orderBy", null);
		args.putInt("com.torlanix.extra.shopId", 23556);
		f.setArguments(args);
		return f;
	}

	/**
	 * Built in onActivityCreated, so it is null before then; onRefresh resets it so paging starts
	 * over once the list is cleared.
	 */
	private EndlessScrollListener pagingHelper;

	private RadioBanner radioBanner;
	private TorlanixEmptyView emptyView;
	private RelativeLayout shopBrandBottomLayout;

	/**
	 * Kept hidden until salePagesLoaded, payTypesLoaded and categoriesLoaded are all true;
	 * whichever request answers last reveals it.
	 */
	View listMainLayout;
	TripleLayoutRecyclerView recyclerView;
	ProgressBar progressBar;
	/**
	 * Replaced with a new instance on every display-mode switch, and loadSalePages sets hasHeader
	 * on whichever instance is current, so code holding an old reference would miss later changes.
	 */
	GridItemDecoration itemDecoration;
	/**
	 * After a successful first page, position 0 holds a CountSalePageShort header carrying the
	 * total size, which is why onLoadMore subtracts hasHeader() from the item count.
	 */
	SalePageCategoryAdapter salePageAdapter;
	LinearLayout tabBar;
	View hotSuggestLayout;
	StackLayout hotSuggestView;

	private Button filterButton;
	private Button orderByButton;

	DropdownLayout filterDropdown;
	DropdownLayout orderDropdown;

	/**
	 * 搜尋條件的小幫手，下搜尋request時，使用它來產生 request，pagination 時更新它，好讓下一次的 request 收到正確的資料。
	 */
	private SearchCondition searchQuery;
	/**
	 * Its ordinal picks the radio banner child to check in onStart and after each first page, so
	 * enum order must match the banner's child order.
	 */
	DisplayMode listMode;

	/**
	 * Each flag is set when its request delivers a response, even one with a failing return code,
	 * so the layout still appears then; an error that never reaches onNext leaves its flag false.
	 * Nothing in this class clears them, so later refreshes do not hide the layout again.
	 */
	boolean payTypesLoaded = false;
	boolean categoriesLoaded = false;
	boolean salePagesLoaded = false;
	boolean hotKeywordsLoaded = false;
	/**
	 * The price range is pushed to the filter panel only once, from the first non-paging response
	 * that carries one, so later responses, including filtered ones, do not replace it.
	 */
	private boolean priceRangeApplied = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		//修正鍵盤遮罩原始碼起始位置
		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//read values from the fragment arguments
		String searchWord = getArguments().getString("com.torlanix.extra.searchWord");
		int shopId = getArguments().getInt("com.torlanix.extra.shopId", 23556);
		listMode = (DisplayMode) getArguments().getSerializable("com.torlanix.extra.listMode");
		// Falls back to DisplayMode.s when the argument is missing, so listMode is non-null from
		// here on, which onStart and loadSalePages rely on.
		if (listMode == null) listMode = DisplayMode.s;

		itemDecoration = new GridItemDecoration();
		// 56 dp is converted for the current screen density, e.g. 168 px at density 3.0; the same
		// margin is rebuilt on every mode switch.
		itemDecoration.topMargin = DimensionUtils.dpToPx(56, TorlaNixApp.getAppResources().getDisplayMetrics());

		searchQuery = new SearchCondition();
		searchQuery.params.shopId = shopId;
		searchQuery.params.keyword = searchWord;
		// The default order must match the order button text and the default check set in
		// onCreateView, both of which also use OrderType.c.
		searchQuery.setOrderBy(OrderType.c);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.search_list_main, container, false);

		listMainLayout = v.findViewById(R.id.salepage_list_main_layout);
		// INVISIBLE rather than GONE keeps the layout measured while it waits for the three
		// initial requests.
		listMainLayout.setVisibility(View.INVISIBLE);

		emptyView = (TorlanixEmptyView) v.findViewById(R.id.search_empty_img);
		shopBrandBottomLayout = (RelativeLayout) v.findViewById(R.id.shop_brand_bottom);

		radioBanner = (RadioBanner) v.findViewById(R.id.salepage_list_radiogroup);
		// The mode switch runs inside each dropdown's dismiss callback, so the list changes only
		// after an open panel has closed.
		radioBanner.setRadioBannerOnClickListener(new RadioBanner.OnIndexSelectedListener() {
			@Override
			public void onIndexSelected(final int index) {
				filterDropdown.hide(new DropdownLayout.DismissListener() {
					@Override
					public void onDismiss() {
						// recyclerView change display type
						recyclerView.removeItemDecoration(itemDecoration);
						// Invalidating after removing the old decoration makes the RecyclerView
						// recompute item offsets before the new decoration is added.
						recyclerView.invalidateItemDecorations();

						// Index 0 gives span 1, view type 0 and DisplayMode.b; index 1 gives span
						// 2, view type 1 and DisplayMode.s; any other index gives span 1, view
						// type 2 and DisplayMode.l.
						if (index == 0) {
							itemDecoration = new GridItemDecoration();
							itemDecoration.topMargin = DimensionUtils.dpToPx(56, TorlaNixApp.getAppResources().getDisplayMetrics());
							itemDecoration.layoutMode = index;
							itemDecoration.setSpacingResource(R.dimen.xsmall_space);
							itemDecoration.hasHeader = true;
							recyclerView.addItemDecoration(itemDecoration);
							recyclerView.setViewSpan(1);
							salePageAdapter.defaultViewType = 0;
							listMode = DisplayMode.b;
						} else if (index == 1) {
							itemDecoration = new GridItemDecoration();
							itemDecoration.topMargin = DimensionUtils.dpToPx(56, TorlaNixApp.getAppResources().getDisplayMetrics());
							itemDecoration.layoutMode = index;
							itemDecoration.setSpacingResource(R.dimen.xsmall_space);
							itemDecoration.hasHeader = true;
							recyclerView.addItemDecoration(itemDecoration);
							recyclerView.setViewSpan(2);
							salePageAdapter.defaultViewType = 1;
							listMode = DisplayMode.s;
						} else {
							itemDecoration = new GridItemDecoration();
							itemDecoration.topMargin = DimensionUtils.dpToPx(56, TorlaNixApp.getAppResources().getDisplayMetrics());
							itemDecoration.layoutMode = index;
							itemDecoration.setSpacingResource(R.dimen.xsmall_space);
							itemDecoration.hasHeader = true;
							recyclerView.addItemDecoration(itemDecoration);
							recyclerView.setViewSpan(1);
							salePageAdapter.defaultViewType = 2;
							listMode = DisplayMode.l;
						}
						// Rebinds every row so the new defaultViewType takes effect on rows
						// already on screen.
						salePageAdapter.notifyDataSetChanged();
					}
				});

				// Performs the same mode switch as the filter dropdown callback above, for the
				// order dropdown.
				orderDropdown.hide(new DropdownLayout.DismissListener() {
					@Override
					public void onDismiss() {
						recyclerView.removeItemDecoration(itemDecoration);
						recyclerView.invalidateItemDecorations();

						if(index == 0) {
							itemDecoration = new GridItemDecoration();
							itemDecoration.topMargin = DimensionUtils.dpToPx(56, TorlaNixApp.getAppResources().getDisplayMetrics());
							itemDecoration.layoutMode = index;
							itemDecoration.setSpacingResource(R.dimen.xsmall_space);
							itemDecoration.hasHeader = true;
							recyclerView.addItemDecoration(itemDecoration);
							recyclerView.setViewSpan(1);
							salePageAdapter.defaultViewType = 0;
							listMode = DisplayMode.b;
						} else if (index == 1) {
							itemDecoration = new GridItemDecoration();
							itemDecoration.topMargin = DimensionUtils.dpToPx(56, TorlaNixApp.getAppResources().getDisplayMetrics());
							itemDecoration.layoutMode = index;
							itemDecoration.setSpacingResource(R.dimen.xsmall_space);
							itemDecoration.hasHeader = true;
							recyclerView.addItemDecoration(itemDecoration);
							recyclerView.setViewSpan(2);
							salePageAdapter.defaultViewType = 1;
							listMode = DisplayMode.s;
						} else {
							itemDecoration = new GridItemDecoration();
							itemDecoration.topMargin = DimensionUtils.dpToPx(56, TorlaNixApp.getAppResources().getDisplayMetrics());
							itemDecoration.layoutMode = index;
							itemDecoration.setSpacingResource(R.dimen.xsmall_space);
							itemDecoration.hasHeader = true;
							recyclerView.addItemDecoration(itemDecoration);
							recyclerView.setViewSpan(1);
							salePageAdapter.defaultViewType = 2;
							listMode = DisplayMode.l;
						}
						salePageAdapter.notifyDataSetChanged();
					}
				});
			}
		});

		progressBar = (ProgressBar) v.findViewById(R.id.progressbar);

		recyclerView = (TripleLayoutRecyclerView) v.findViewById(R.id.recyclerview);
		// Two grid spans; how many each item takes comes from the span value given to recyclerView
		// in the mode switch.
		GridLayoutManager lm = new GridLayoutManager(getActivity(), 2);
		recyclerView.setLayoutManager(lm);
		salePageAdapter = new SalePageCategoryAdapter();
		salePageAdapter.tag = getString(R.string.ga_data_category_favorite_search_result);
		salePageAdapter.clickListener = new SalePageCategoryAdapter.OnSalePageClickListener() {

			@Override
			public void onSalePageClick(SalePageShort salePage, int index) {
				// Positions 0 to 3 are tracked under one analytics action and every later position
				// under another.
				if (index < 4) {
					AnalyticsTracker.trackEvent(getString(R.string.ga_category_search),
							getString(R.string.ga_action_click_4),
                            getString(R.string.ga_label_sale_click_search_4));
				} else {
					AnalyticsTracker.trackEvent(getString(R.string.ga_category_search),
							getString(R.string.ga_action_click_other),
                            getString(R.string.ga_label_ga_label_sale_click_search_other));
				}
				startProductPageActivity(salePage.SalePageId);
			}

			// Reads the keyword from searchQuery at click time and passes it to the product page
			// along with the sale page id.
			private void startProductPageActivity(final int salePageId) {

				final FragmentActivity activity = getActivity();
				final String searchWord = searchQuery.params.keyword;

				// prepare arguments
				final Bundle params = new ProductPageArgument.Builder()
						.setSalePageId(salePageId)
						.setSearchText(searchWord)
						.setIsShoppingCart(false)
						.setCode(null)
						.setSalePageKindDef(SalePageKindDef.Normal.name())
						.bundle;
				// start activity with the arguments
				ActivityLauncher launcher = ActivityLauncher.withZoomAnimation();
				launcher.activityClass = ProductPageActivity.class;
				launcher.extras = params;
				launcher.navigate(activity);
			}

		};
		recyclerView.setAdapter(salePageAdapter);

		// refreshLayout must be assigned before setupRefreshLayout runs, because that method
		// dereferences it.
		refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.ptr_layout);
		setupRefreshLayout();

		tabBar = (LinearLayout) v.findViewById(R.id.salepage_list_tabbar);
		recyclerView.setTabBar(tabBar);

		// The category tree bar from the shared layout is hidden on this screen.
		v.findViewById(R.id.salepage_category_tree_bar).setVisibility(View.GONE);
		hotSuggestLayout = v.findViewById(R.id.search_hotsuggest_layout);
		hotSuggestView = (StackLayout) v.findViewById(R.id.search_hotsuggest_view);
		filterButton = (Button) v.findViewById(R.id.salepage_list_filter_button);
		orderByButton = (Button) v.findViewById(R.id.salepage_list_orderby_button);
		filterDropdown = (DropdownLayout) v.findViewById(R.id.dropdown_filter);
		orderDropdown = (DropdownLayout) v.findViewById(R.id.dropdown_order);

		filterDropdown.setToggleListener(toggleListener);
		orderDropdown.setToggleListener(toggleListener);

        // One-shot listener: it removes itself on the first pre-draw, when the tab bar has been
        // measured, and uses its height as the offset for both dropdowns; returning true lets that
        // frame draw.
        tabBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tabBar.getViewTreeObserver().removeOnPreDrawListener(this);

                // calculate the offset of layouts, that are at absolute position
                int offset = tabBar.getMeasuredHeight();
                filterDropdown.setOffset(offset);
                orderDropdown.setOffset(offset);

                return true;
            }
        });

		// Keeps at most one dropdown open: if the order panel is expanded it is hidden first and
		// the filter toggles only in its dismiss callback.
		filterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// order dropdown is shown ... hide it first then show filter
				if(orderDropdown.expanded) {
					orderDropdown.hide(new DropdownLayout.DismissListener() {
						@Override
						public void onDismiss() {
							filterDropdown.toggle(null);
						}
					});
				} else {
					// or no order dropdown is shown ... simply show filter
					filterDropdown.toggle(null);
				}
			}
		});

		// Labels the button with the same default order that onCreate put into searchQuery.
		orderByButton.setText(OrderType.c.getDisplayName());
		orderByButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(filterDropdown.expanded) {
					filterDropdown.hide(new DropdownLayout.DismissListener() {
						@Override
						public void onDismiss() {
							orderDropdown.toggle(null);
						}
					});
				} else {
					orderDropdown.toggle(null);
				}
			}
		});

		((SearchFilterLayout)filterDropdown.getContent()).setSearchQueryHelper(searchQuery);
		((SearchFilterLayout)filterDropdown.getContent()).setSearchFilterSubmitListener(filterSubmitListener);

		((SearchOrderLayout) orderDropdown.getContent()).populateOrderButtons(getContext(), 1, false);
		((SearchOrderLayout) orderDropdown.getContent()).setOrderListItemClickListener(orderItemClickListener);
		((SearchOrderLayout) orderDropdown.getContent()).setDefaultCheck(OrderType.c.mOrderType);

		// Starting elevation; toggleListener later sets LevelOne when a dropdown shows and
		// LevelZero when one hides.
		ElevationLevel.setViewElevation(tabBar, ElevationLevel.LevelOne);


		return v;
	}

	@Override
	public final void setupRefreshLayout() {
		// Moves the refresh spinner's end position down 70 dp, e.g. 210 px at density 3.0, before
		// the base setup runs.
		refreshLayout.setProgressViewOffset(false, 0, DimensionUtils.dpToPx(70, TorlaNixApp.getAppResources().getDisplayMetrics()));
		super.setupRefreshLayout();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Restores the banner to the current mode each time the fragment starts, by checking the
		// child at listMode's ordinal.
		if (listMode != null) {
			radioBanner.check(radioBanner.getChildAt(listMode.ordinal()).getId());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The title is the localized prefix followed by the keyword, or empty when there is no
		// keyword.
		String title = searchQuery.hasKeyword() ?
				getString(R.string.search_salepage_title) + searchQuery.params.keyword : "";

		FragmentArgs.setTitle(title, getActivity());

		// The single-view scroll listener is given the tab bar and its height;
		// EndlessScrollListener wraps it and calls onLoadMore on this fragment when more items are
		// needed.
		SingleViewScrollListener scrollListener = new SingleViewScrollListener(tabBar,
				DimensionUtils.getDimenPixelSize(R.dimen.salepage_list_tabbar_height), 0);
		pagingHelper = new EndlessScrollListener(this, scrollListener);
		recyclerView.setOnScrollListener(new PagingScrollListener(pagingHelper));
	}

	@Override
	public void onResume() {
		super.onResume();

		// If Adapter is empty,refresh data
		if(salePageAdapter.getItemCount() == 0) {

			// only load the first page and the filter options when no filter is set yet
			boolean hasFilters = !(searchQuery.params.minPrice.isEmpty()
					&& searchQuery.params.maxPrice.isEmpty()
					&& searchQuery.params.payTypes.isEmpty()
					&& searchQuery.params.shippingTypes.isEmpty()
					&& searchQuery.params.shopCategoryId.isEmpty());

			// The initial loads run only when the adapter is empty and no price, pay, shipping or
			// category filter is set.
			if (!hasFilters) {
				progressBar.setVisibility(View.VISIBLE);
				// The first search is sent with threshold 0.8 and research on; its response
				// replaces both, so later pages use the threshold the server returned.
				searchQuery.setScoreThreshold(0.8);
				searchQuery.setResearch(true);
				loadSalePages(0, 40, false);

				//get pay types and shipping types
				addDisposable(TorlaNixApiClient.fetchShopPayTypeAndShippingTypeList(23556, "f")
						.subscribeWith(new ErrorSubscriber<ShopPayTypeAndShippingTypeList>() {
							@Override
							public void onNext(ShopPayTypeAndShippingTypeList payTypeAndShippingTypeList) {
								// The filter panel is updated only on ApiCode.API0001 with
								// non-null Data, but the flag below is set either way.
								if (ApiCode.API0001.toString().equals(payTypeAndShippingTypeList.ReturnCode)
										&& payTypeAndShippingTypeList.Data != null) {

									((SearchFilterLayout) filterDropdown.getContent()).setPayAndShipping(
											payTypeAndShippingTypeList.Data);
								}

								payTypesLoaded = true;

								if (salePagesLoaded && payTypesLoaded && categoriesLoaded) {
									listMainLayout.setVisibility(View.VISIBLE);
								}
							}
						}));
				//get shop categories
				addDisposable(TorlaNixApiClient.fetchShopCategoryListBySearch(
						searchQuery.params.shopId,
						searchQuery.params.keyword,
						searchQuery.params.minPrice,
						searchQuery.params.maxPrice,
						searchQuery.getPayTypeText(),
						searchQuery.getShippingTypeText(),
						searchQuery.params.scoreThreshold,
						searchQuery.params.isResearch).subscribeWith(new ErrorSubscriber<ShopCategoryListBySearch>() {
							// The request above read searchQuery when it was issued, after the
							// threshold and research flag were set, so it carries 0.8 and research
							// on.
							@Override
							public void onNext(ShopCategoryListBySearch shopCategoryListBySearch) {

								// Data and the category list inside it are both checked.
								if (ApiCode.API0001.toString().equals(shopCategoryListBySearch.ReturnCode)
										&& shopCategoryListBySearch.Data != null
										&& shopCategoryListBySearch.Data.ShopCategories != null
										&& !shopCategoryListBySearch.Data.ShopCategories.isEmpty()) {

									((SearchFilterLayout) filterDropdown.getContent()).setCategories(
											shopCategoryListBySearch.Data.ShopCategories);
								}

								categoriesLoaded = true;

								if (salePagesLoaded && payTypesLoaded && categoriesLoaded) {
									listMainLayout.setVisibility(View.VISIBLE);
								}
							}
						}));
			}
		}

		// Runs on every resume, including when items were already loaded, so visible rows rebind
		// to the adapter's current data.
		salePageAdapter.notifyDataSetChanged();
	}

	private void loadSalePages(final int skip, int take, final boolean isLoadMore) {
		// With no keyword nothing is requested and salePagesLoaded stays false, so listMainLayout
		// stays hidden.
		if (!searchQuery.hasKeyword()) {
			return;
		}

		// startIndex is the number of products already loaded, and each page asks for 40 products.
		searchQuery.params.startIndex = skip;
		searchQuery.params.maxCount = 40;
		addDisposable(TorlaNixApiClient.fetchShopSalePageBySearch(
				searchQuery.params.shopId,
				searchQuery.params.keyword,
				searchQuery.params.orderBy.mOrderType,
				searchQuery.params.startIndex,
				searchQuery.params.maxCount,
				searchQuery.params.displayScore,
				searchQuery.params.shopCategoryId,
				searchQuery.params.minPrice,
				searchQuery.params.maxPrice,
				searchQuery.getPayTypeText(),
				searchQuery.getShippingTypeText(),
				searchQuery.params.scoreThreshold,
				searchQuery.params.isResearch
			).subscribeWith(new ErrorSubscriber<ShopSalePageBySearch>() {
					@Override
					public void onNext(ShopSalePageBySearch shopSalePageBySearch) {

						// Views are touched only while refreshLayout is set; salePagesLoaded is
						// still set below in every case.
						if (refreshLayout != null) {
							refreshLayout.setRefreshing(false);

							progressBar.setVisibility(View.GONE);

							// A failing return code or null Data stops the spinners and leaves the
							// list as it is.
							if (!ApiCode.API0001.toString().equals(shopSalePageBySearch.ReturnCode)
									|| shopSalePageBySearch.Data == null) {
								// A failed search leaves the list as it is.
							} else if (isLoadMore) {
								ArrayList<SalePageShortBySearch> landingList = shopSalePageBySearch.Data.SalePageList;
								// An empty next page ends paging with a toast, shown only when the
								// list already has items.
								if (landingList == null || landingList.isEmpty()) {
									if (salePageAdapter.getItemCount() > 0) {
										CharSequence string = getText(R.string.search_no_more_data);
										Logger.showToast(getActivity(), string);
									}
								} else {
									ArrayList<SalePageShort> salePageShortList = toSalePageShortList(landingList);
									salePageAdapter.addItems(salePageShortList);
								}
							} else {
								// Adopts the server's threshold and turns research off for the
								// following pages; e.g. 0.8 sent and 0.6 returned means load-more
								// requests send 0.6 with research false.
								searchQuery.setScoreThreshold(shopSalePageBySearch.Data.CurrentScoreThreshold);
								searchQuery.setResearch(false);

								SalePageBySearch data = shopSalePageBySearch.Data;

								ArrayList<SalePageShortBySearch> searchList = data.SalePageList;

								shopBrandBottomLayout.setVisibility(View.VISIBLE);
								// An empty first page on an empty adapter swaps the list for the
								// empty view and requests hot keywords.
								if (searchList == null || searchList.isEmpty()) {
									if (salePageAdapter.getItemCount() > 0) {
										CharSequence string = getText(R.string.search_no_more_data);
										Logger.showToast(getActivity(), string);
									} else {
										loadHotKeywordList();

										emptyView.setVisibility(View.VISIBLE);
										refreshLayout.setVisibility(View.GONE);
										CharSequence string = getText(R.string.search_no_data);
										Logger.showToast(getActivity(), string);
									}
								} else {
									refreshLayout.setVisibility(View.VISIBLE);
									ArrayList<SalePageShort> salePageShortList = toSalePageShortList(searchList);

									// The header item sits at position 0; with 40 products the
									// adapter holds 41 items, hasHeader() is 1, and the next page
									// skips 40.
									SalePageCategoryAdapter.CountSalePageShort csps = new SalePageCategoryAdapter.CountSalePageShort();
									csps.count = shopSalePageBySearch.Data.TotalSize;
									salePageShortList.add(0, csps);

									recyclerView.setHasHeaderPicture(true);
									itemDecoration.hasHeader = true;

									salePageAdapter.addItems(salePageShortList);

									hotSuggestLayout.setVisibility(View.GONE);
									emptyView.setVisibility(View.GONE);
								}
								// Re-checks the banner child for the current mode after the new
								// items are added.
								radioBanner.check(radioBanner.getChildAt(listMode.ordinal()).getId());

								if(!priceRangeApplied && data.PriceRange != null) {
									priceRangeApplied = true;

									((SearchFilterLayout)filterDropdown.getContent()).setPriceRange(data.PriceRange);
								}
							}
						}

						// Marked even when the response failed or the views were gone, so the main
						// layout is not held back by this request.
						salePagesLoaded = true;
						if (salePagesLoaded && payTypesLoaded && categoriesLoaded) {
							listMainLayout.setVisibility(View.VISIBLE);
						}
					}
				}));
	}

	private void loadHotKeywordList() {
		addDisposable(TorlaNixApiClient.fetchShopHotKeywordList(23556, 12)
				.subscribeWith(new ErrorSubscriber<ShopHotKeywordList>() {
					@Override
					public void onNext(ShopHotKeywordList shopHotKeywordList) {
						// Chips are built only for a successful, non-empty list; otherwise the
						// hot-suggest area keeps its current visibility.
						if (ApiCode.API0001.toString().equals(shopHotKeywordList.ReturnCode)
								&& shopHotKeywordList.Data != null && !shopHotKeywordList.Data.isEmpty()) {
							hotKeywordsLoaded = true;
							progressBar.setVisibility(View.GONE);
							listKeywords(shopHotKeywordList.Data);
						}
					}
				}));
	}

	/**
	 * Copies each search result field by field into a SalePageShort, mapping Id to SalePageId;
	 * reference fields such as PicList and Tags are assigned, not duplicated. An empty input gives
	 * an empty list, and callers check for null first.
	 */
	private static ArrayList<SalePageShort> toSalePageShortList(ArrayList<SalePageShortBySearch> searchList) {
		ArrayList<SalePageShort> salePageShortList = new ArrayList<>();
		for (SalePageShortBySearch s : searchList) {
			SalePageShort short1 = new SalePageShort();
			short1.ShopId = s.ShopId;
			short1.SalePageId = s.Id;
			short1.Title = s.Title;
			short1.SubTitle = s.SubTitle;
			short1.Price = s.Price;
			short1.IsFav = s.IsFav;
			short1.SellingStartDateTime = s.SellingStartDateTime;
			short1.Sort = s.Sort;
			short1.PV = s.PV;
			short1.PicUrl = s.PicUrl;
			short1.PicList = s.PicList;
			short1.SuggestPrice = s.SuggestPrice;
			short1.ImageCount = s.ImageCount;
			short1.IsFreeFee = s.IsFreeFee;
			short1.IsHasStoreDelivery = s.IsHasStoreDelivery;
			short1.IsInstallment = s.IsInstallment;
			short1.Tags = s.Tags;
			short1.IsSoldOut = s.IsSoldOut;
			salePageShortList.add(short1);
		}
		return salePageShortList;
	}

	OnSortOptionSelectedListener orderItemClickListener = new OnSortOptionSelectedListener() {
		@Override
		public void onSortOptionSelected(SortOption opt) {
			// Maps the option to OrderType by constant name; Enum.valueOf throws
			// IllegalArgumentException if no constant has that name.
			OrderType orderType = OrderType.valueOf(opt.toString());
			String orderText = orderType.getDisplayName();
			orderByButton.setText(orderText);
			searchQuery.setOrderBy(orderType);
			onRefresh();
		}
	};

	SearchDismissable filterSubmitListener = new SearchDismissable() {
		@Override
		public void onSubmit() {
			// SearchFilterLayout was handed this same searchQuery in onCreateView, so the reload
			// uses whatever the condition holds at submit time.
			onRefresh();
		}
	};

	DropdownLayout.ToggleListener toggleListener = new DropdownLayout.ToggleListener() {
		@Override
		public void onShow() {
			// The tab bar is raised while a dropdown is shown and flattened when one hides.
			ElevationLevel.setViewElevation(tabBar, ElevationLevel.LevelOne);
		}

		@Override
		public void onHide() {
			ElevationLevel.setViewElevation(tabBar, ElevationLevel.LevelZero);
		}
	};

	@Override
	public void onRefresh() {
		// Clears the list and resets paging, then requests the first page; the score threshold and
		// research flag keep the values set by the previous first page.
		emptyView.setVisibility(View.GONE);
		hotSuggestLayout.setVisibility(View.GONE);
		salePageAdapter.clearItems();
		pagingHelper.reset();

		loadSalePages(0, 40, false);
	}


	@Override
	public final void onLoadMore() {
		// Skip equals the loaded product count, e.g. 81 items minus 1 header gives 80.
		loadSalePages(salePageAdapter.getItemCount() - salePageAdapter.hasHeader(), 40, true);
	}

	@Override
	public final MenuController createMenuController(Menu menu) {
		return new CartSearchMenuController(menu);
	}

	@Override
	public final ElevationLevel getElevationLevel() {
		return ElevationLevel.LevelZero;
	}

	//點擊熱門關鍵字時開啟該關鍵字的搜尋結果
	View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Each chip's text is the keyword, so a tap opens a new search for that keyword.
			TextView tv = (TextView) view;
			String keyword = tv.getText().toString();
			AppNavigator.openSearchResults(getContext(), keyword);
		}
	};

	private void listKeywords(ArrayList<String> list) {
		// Old chips are removed first so repeated calls do not stack; an empty list hides the
		// whole hot-suggest area.
		hotSuggestView.removeAllViews();
		if (list.isEmpty()) {
			hotSuggestLayout.setVisibility(View.GONE);
			return;
		}
		hotSuggestLayout.setVisibility(View.VISIBLE);

		// One layout-params object is shared by every chip.
		StackLayout.ChildLayoutParams lp = new StackLayout.ChildLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// Gray text for every chip; each is single line and ellipsized at the end so long keywords
		// stay one row high.
		int color = Color.parseColor("#666666");

		TextView element = null;
		for (String keyword : list) {
			element = new TextView(getContext());
			element.setText(keyword);
			element.setLayoutParams(lp);
			element.setBackgroundResource(R.drawable.search_hot_suggest_tag);
			element.setTextColor(color);
			element.setTextSize(13);
			element.setOnClickListener(listener);
			element.setSingleLine();
			element.setEllipsize(TextUtils.TruncateAt.END);
			hotSuggestView.addView(element);
		}
	}
}
