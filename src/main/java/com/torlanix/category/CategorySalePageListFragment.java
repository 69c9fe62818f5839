/*
 * Shows one shop category's sale pages as a paged list that the user can switch between layouts,
 * re-sort, refresh and scroll to load more, with a promotion banner, an optional header advert and
 * a category-tree picker. onCreate reads the arguments. onCreateView wires the views and
 * listeners. onActivityCreated picks a scroll helper depending on whether a parent fragment hosts
 * it. onResume starts loading only when the adapter is empty: header ad, promotions and, once the
 * category tree is present, hasOffsetHost, which issues the first loadSalePages call. Later pages,
 * refreshes and sort changes all go through loadSalePages, sharing orderBy, isLeafCategory and
 * salePageRequest. Event-bus handlers are live only between onStart and onStop.
 */
package com.torlanix.category;

import android.support.v7.app.AppCompatActivity;
import com.torlanix.module.base.screen.FragmentArgs;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.webutil.AppNavigator;
import com.torlanix.webutil.Logger;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics.DuplicateFilter;
import com.torlanix.analytics.HomeRankingCallback;
import com.torlanix.category.a.GridItemDecoration;
import com.torlanix.category.b.DualViewScrollListener;
import com.torlanix.category.b.ScrollToggleListener;
import com.torlanix.category.b.SingleViewScrollListener;
import com.torlanix.category.newcategory.RadioBanner;
import com.torlanix.category.newcategory.SalePageCategoryAdapter;
import com.torlanix.categorytree.CategoryTreeDialog;
import com.torlanix.categorytree.v2.CategoryTreeAdapter;
import com.torlanix.categorytree.v2.CategoryTreeManager;
import com.torlanix.categorytree.v2.model.CategoryItem;
import com.torlanix.data.ApiCode;
import com.torlanix.data.enums.DisplayMode;
import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.category.SalePageListData;
import com.torlanix.data.model.category.SalePageListReturnCode;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.promotion.PromotionListReturnCode;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.deeplink.ActivityHelper;
import com.torlanix.event.SalePageHeadClickEvent;
import com.torlanix.event.SalePageToggleEvent;
import com.torlanix.event.ShowCategoryTreeEvent;
import com.torlanix.module.base.CategoryType;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.refresh.RecyclerRefreshFragment;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.module.base.navigator.PageWording;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.base.views.EndlessScrollListener;
import com.torlanix.module.base.views.TouchDetectRelativeLayout;
import com.torlanix.promotion.util.PromotionUtils;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.searchview.ui.DropdownLayout;
import com.torlanix.searchview.ui.SearchOrderLayout;
import com.torlanix.togglepanel.DefaultToggleState;
import com.torlanix.togglepanel.SlidingPanel;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.SalePagePromoteBanner;
import com.torlanix.ui.TripleLayoutRecyclerView;
import com.torlanix.views.TorlanixEmptyView;

import debug.DebugLogger;
import de.greenrobot.event.EventBus;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CategorySalePageListFragment
    extends RecyclerRefreshFragment
    implements EndlessScrollListener.LoadMoreListener {

    /**
     * Number of sale pages requested per call, for the first page and for each later page from
     * onLoadMore.
     */
    private static final int PAGE_SIZE = 40;
    /**
     * Set in onAttach and used as the context for every CategoryTreeDialog opened here.
     */
    private Context context;
    private SalePageCategoryAdapter adapter;
    /**
     * Null until set from the arguments, the radio banner or the server's listModeDef; the server
     * value is applied only while this is still null.
     */
    private DisplayMode listMode;
    private TripleLayoutRecyclerView recyclerView;
    private ProgressBar progressBar;
    private TorlanixEmptyView emptyView;

    private LinearLayout tabBar;
    private RadioBanner radioBanner;
    private DropdownLayout dropdown;
    /**
     * DualViewScrollListener when standalone, SingleViewScrollListener when nested; its
     * getScrollRange() feeds decoration margins and refresh offsets.
     */
    private ScrollToggleListener scrollHelper;
    /**
     * Replaced with a new GridItemDecoration on every layout switch; the old one is removed first
     * so offsets do not stack.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    private Button orderByButton;
    private TextView categoryTitle;
    private RelativeLayout bottomBar;
    private RelativeLayout categoryTreeBar;

    private DefaultToggleState toggleController;
    SlidingPanel brandViewController;

    /**
     * A value of 0 means the root: hasOffsetHost then treats it as a non-leaf and loadHeaderAd
     * skips it.
     */
    int categoryId;
    private int shopId;
    SalePagePromoteBanner promoteBanner;

    /**
     * Overwritten in onCreate from the arguments.
     */
    private CategoryType categoryType = CategoryType.Shop;

    /**
     * The order rule of the sale page list.
     */
    private SortOrder orderBy = null;
    /**
     * True when no parent fragment hosts this one; set in onActivityCreated.
     */
    private boolean isStandalone;

    /**
     * Whether the brand view is visible.
     */
    private boolean brandVisible = false;

    /**
     * Indicates if the toggle promotions event is handled.
     */
    private boolean toggleHandled = false;
    /**
     * Set in standalone onActivityCreated and cleared by the first successful non-refresh load, so
     * the screen view is reported once; kept across recreation through the saved state.
     */
    private boolean gaTracked = false;
    String categoryName;
    /**
     * -1 means not measured yet; the dropdown offset is set only once both bar heights are known.
     */
    private int tabBarHeight = -1;
    private int categoryTreeBarHeight = -1;
    /**
     * Sent with every sale-page request and used to choose the order buttons; recomputed in
     * hasOffsetHost from the category tree.
     */
    private boolean isLeafCategory = true;
    /**
     * Latest sale-page subscription, kept so a sort change or refresh can dispose it before
     * clearing the list, so a late reply cannot append to the new list.
     */
    private Disposable salePageRequest;
    /**
     * Impressions go through its offer(), whose callback is the only place an impression is sent
     * to analytics.
     */
    DuplicateFilter<SalePageShort> salePageSelector = new DuplicateFilter<>();

    /**
     * Convenience overload that leaves display mode and sort order null, so the list mode may come
     * from the server and no sort is forced.
     */
    public static final CategorySalePageListFragment newInstance(int categoryId, CategoryType categoryType) {
        return newInstance(categoryId, categoryType, null, null);
    }

    /**
     * Packs all values into the argument bundle, which onCreate and onCreateView read back; null
     * displayMode or sortOrder are stored as null.
     */
    public static final CategorySalePageListFragment newInstance(int categoryId,
                                                                 CategoryType categoryType,
                                                                 DisplayMode displayMode,
                                                                 SortOrder sortOrder) {
        CategorySalePageListFragment fragment = new CategorySalePageListFragment();
        Bundle args = new Bundle();
        args.putBoolean("com.torlanix.extra.historyMode", false);
        args.putInt("com.torlanix.extra.categoryId", categoryId);
        args.putSerializable("com.torlanix.extra.categoryType", categoryType);
        args.putSerializable("com.torlanix.extra.listMode", displayMode);
        args.putSerializable("com.torlanix.extra.orderBy", sortOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the category-tree dialogs built later in click and event handlers.
        context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialize base variables
        categoryType = (CategoryType) getArguments().getSerializable("com.torlanix.extra.categoryType");
        categoryId = getArguments().getInt("com.torlanix.extra.categoryId");
        DebugLogger.getInstance().log(getActivity(), getString(R.string.salepage_list_serial) + categoryId);
        // The shop id argument falls back to 23556 when absent; onActivityCreated only checks
        // whether it is non-zero.
        shopId = this.getArguments().getInt("com.torlanix.extra.shopId", 23556);
        listMode = (DisplayMode) getArguments().getSerializable("com.torlanix.extra.listMode");
        toggleController = new DefaultToggleState();
        brandViewController = new SlidingPanel();
        itemDecoration = new GridItemDecoration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.salepage_list_main, container, false);

        emptyView = (TorlanixEmptyView) view.findViewById(R.id.salepagelist_empty_img);
        // An empty result shows this view; its button opens the same category picker as the tree
        // bar, so the user can move to another category.
        emptyView.setOnEmptyBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryTreeDialog dialog = new CategoryTreeDialog(context, categoryId);
                dialog.show();
                dialog.setOnCategoryClickListener(new CategoryTreeAdapter.OnCategoryClickListener() {
                    @Override
                    public void onCategoryClick(CategoryItem c_, int currentLayer) {
                        // Opens the chosen category as a new list and closes the dialog through
                        // the static dismiss.
                        AppNavigator.openCategoryList(getActivity(), c_.getCategory().getCategoryId(), null);
                        CategoryTreeDialog.dismiss();
                    }
                });
            }
        });

        bottomBar = (RelativeLayout) view.findViewById(R.id.shop_brand_bottom);

        ImageView imageView = (ImageView) view.findViewById(R.id.salepage_category_tree_down);
        int arrowTint = TorlaNixApp.getAppResources().getColor(R.color.icon_arrow);
        TintHelper.tintImage(imageView, arrowTint, arrowTint);

        radioBanner = (RadioBanner) view.findViewById(R.id.salepage_list_radiogroup);
        // Switching layout rebuilds the decoration, span count, adapter view type and listMode
        // together. For example, index 1 gives a 2-column span, view type 1 and DisplayMode.s;
        // index 0 gives span 1, type 0, mode b; any other index gives span 1, type 2, mode l.
        radioBanner.setRadioBannerOnClickListener(new RadioBanner.OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int which) {
                // Removing the old decoration before adding the new one keeps the top margin and
                // spacing from being applied twice.
                recyclerView.removeItemDecoration(itemDecoration);
                recyclerView.invalidateItemDecorations();
                if (which == 0) {
                    itemDecoration = new GridItemDecoration();
                    // A header advert already loaded keeps its special row treatment in the new
                    // decoration.
                    if (recyclerView.hasHeaderPicture) {
                        ((GridItemDecoration) itemDecoration).hasHeader = true;
                    }
                    ((GridItemDecoration) itemDecoration).layoutMode = which;
                    ((GridItemDecoration) itemDecoration).setSpacingResource(R.dimen.xsmall_space);
                    ((GridItemDecoration) itemDecoration).topMargin = scrollHelper.getScrollRange();
                    recyclerView.addItemDecoration(itemDecoration);
                    // topMargin and the refresh spinner offset both use the scroll range, so the
                    // first row and the spinner sit below the floating bars.
                    adjustRefreshOffset(scrollHelper.getScrollRange(), refreshLayout);
                    recyclerView.setViewSpan(1);
                    adapter.defaultViewType = 0;
                    listMode = DisplayMode.b;
                } else if (which == 1) {
                    itemDecoration = new GridItemDecoration();
                    if (recyclerView.hasHeaderPicture) {
                        ((GridItemDecoration) itemDecoration).hasHeader = true;
                    }
                    ((GridItemDecoration) itemDecoration).layoutMode = which;
                    ((GridItemDecoration) itemDecoration).setSpacingResource(R.dimen.xsmall_space);
                    ((GridItemDecoration) itemDecoration).topMargin = scrollHelper.getScrollRange();
                    recyclerView.addItemDecoration(itemDecoration);
                    adjustRefreshOffset(scrollHelper.getScrollRange(), refreshLayout);
                    recyclerView.setViewSpan(2);
                    adapter.defaultViewType = 1;
                    listMode = DisplayMode.s;
                } else {
                    itemDecoration = new GridItemDecoration();
                    if (recyclerView.hasHeaderPicture) {
                        ((GridItemDecoration) itemDecoration).hasHeader = true;
                    }
                    ((GridItemDecoration) itemDecoration).layoutMode = which;
                    ((GridItemDecoration) itemDecoration).setSpacingResource(R.dimen.xsmall_space);
                    ((GridItemDecoration) itemDecoration).topMargin = scrollHelper.getScrollRange();
                    recyclerView.addItemDecoration(itemDecoration);
                    adjustRefreshOffset(scrollHelper.getScrollRange(), refreshLayout);
                    recyclerView.setViewSpan(1);
                    adapter.defaultViewType = 2;
                    listMode = DisplayMode.l;
                }
                // Closes the sort dropdown if open, then rebinds every row with the new view type.
                dropdown.hide(null);
                adapter.notifyDataSetChanged();
            }
        });

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

        // find & initialize recycler view
        recyclerView = (TripleLayoutRecyclerView) view.findViewById(R.id.recyclerview);
        // Two columns in the manager; setViewSpan later decides how many of them each item takes.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new SalePageCategoryAdapter();
        adapter.clickListener = new SalePageCategoryAdapter.OnSalePageClickListener() {
            @Override
            public void onSalePageClick(SalePageShort salePage, int position) {

                // Reports the click with the category page wording before navigating; categoryName
                // is filled in by the first successful load.
                AnalyticsTracker.trackProductClick(
                        String.valueOf(salePage.SalePageId),
                        salePage.Title,
                        null,
                        position,
                        PageWording.Category.format(getActivity(), String.valueOf(categoryId), categoryName),
                        null);

                AppNavigator.openSalePage(getActivity(), salePage.SalePageId);
            }

        };
        // Called as rows bind; the filter's callback sends the impression with the position it was
        // given.
        adapter.bindCallback = new HomeRankingCallback() {
            @Override
            public void onBind(final Object item, final int position) {
                salePageSelector.offer((SalePageShort) item, position, new DuplicateFilter.Callback2() {
                    @Override
                    public void accept(Object item2, int position2) {
                        SalePageShort salePage = (SalePageShort) item2;
                        AnalyticsTracker.trackImpression(String.valueOf(salePage.SalePageId),
                                salePage.Title,
                                position2,
                                PageWording.Category.format(getActivity(), String.valueOf(categoryId),
                                        categoryName));
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ptr_layout);
        // refreshLayout must be assigned before the base class sets it up.
        super.setupRefreshLayout();

        tabBar = (LinearLayout) view.findViewById(R.id.salepage_list_tabbar);

        promoteBanner = (SalePagePromoteBanner) view.findViewById(R.id.shop_brand_view);

        brandViewController.bottomPanel = view.findViewById(R.id.shop_brand_bottom);
        brandViewController.container = promoteBanner;
        brandViewController.init((TouchDetectRelativeLayout) view.findViewById(R.id.touch_detect_container));

        categoryTitle = (TextView) view.findViewById(R.id.salepage_category_tree_title);

        categoryTreeBar = (RelativeLayout) view.findViewById(R.id.salepage_category_tree_bar);
        categoryTreeBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryTreeDialog dialog = new CategoryTreeDialog(context, categoryId);
                dialog.show();
                dialog.setOnCategoryClickListener(new CategoryTreeAdapter.OnCategoryClickListener() {
                    @Override
                    public void onCategoryClick(CategoryItem c_, int currentLayer) {
                        AppNavigator.openCategoryList(getActivity(), c_.getCategory().getCategoryId(), null);
                        CategoryTreeDialog.dismiss();
                    }
                });
            }
        });

        View filterButton = view.findViewById(R.id.salepage_list_filter_button);
        // The filter button is always hidden on this screen.
        filterButton.setVisibility(View.GONE);

        orderByButton = (Button) view.findViewById(R.id.salepage_list_orderby_button);
        dropdown = (DropdownLayout) view.findViewById(R.id.dropdown_order);

        // Each pre-draw listener removes itself and records one bar height; whichever runs second
        // sets the dropdown offset to the sum, e.g. a 48 px tab bar and a 40 px tree bar give an
        // offset of 88 px.
        tabBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tabBar.getViewTreeObserver().removeOnPreDrawListener(this);
                tabBarHeight = tabBar.getMeasuredHeight();
                if (tabBarHeight != -1 && categoryTreeBarHeight != -1) {
                    dropdown.setOffset(tabBarHeight + categoryTreeBarHeight);
                }
                return true;
            }
        });

        categoryTreeBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                categoryTreeBar.getViewTreeObserver().removeOnPreDrawListener(this);
                categoryTreeBarHeight = categoryTreeBar.getMeasuredHeight();
                if (tabBarHeight != -1 && categoryTreeBarHeight != -1) {
                    dropdown.setOffset(tabBarHeight + categoryTreeBarHeight);
                }
                return true;
            }
        });

        // A sort order passed in the arguments is applied before the first load, so the first
        // request already uses it and the button shows its name.
        SortOrder sortOrder = (SortOrder) getArguments().getSerializable("com.torlanix.extra.orderBy");
        if (sortOrder != null) {
            orderBy = sortOrder;
            showOrderByText(sortOrder);
        } else {
            orderBy = null;
        }

        // The order button only opens or closes the dropdown; the choice itself arrives through
        // orderListListener.
        orderByButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdown.toggle(null);
            }
        });

        return view;
    }

    /**
     * Puts the sort order's display name on the order button.
     */
    private void showOrderByText(SortOrder orderBy) {
        orderByButton.setText(orderBy.getDisplayName());
    }

    @Override
    public final void setupRefreshLayout() {
        super.setupRefreshLayout();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The display mode's ordinal is used as the child index in the radio banner, so the
        // banner's children must follow DisplayMode's declaration order.
        if (listMode != null) {
            radioBanner.check(radioBanner.getChildAt(listMode.ordinal()).getId());
        }
        getParentFragment();
        // Registered here and unregistered in onStop, so the onEventMainThread handlers run only
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read from the dimension resource, not the measured field of the same name, because
        // measurement may not have happened yet.
        int categoryTreeBarHeight = DimensionUtils.getDimenPixelSize(R.dimen.salepage_category_tree_bar_height);

        // Standalone, the fragment owns the action bar, shows both bars and scrolls them together;
        // nested, it hides the tree bar and scrolls only the tab bar.
        if (getParentFragment() == null) {

            isStandalone = true;

            if (shopId != 0) {
                setHasOptionsMenu(true);
            }

            View actionBarView = brandViewController.createActionView(R.layout.actionbar_text_toggle,
                    R.id.actionbar_toggle_btn);
            // brandVisible outlives the view, so a recreated action bar gets back the toggle
            // visibility set by an earlier SalePageToggleEvent.
            if (brandVisible) {
                this.brandViewController.setCheckVisibility(View.VISIBLE);
                this.brandViewController.setTextVisibility(View.VISIBLE);
            } else {
                this.brandViewController.setCheckVisibility(View.GONE);
                this.brandViewController.setTextVisibility(View.GONE);
            }
            TextView titleTextView = (TextView) actionBarView.findViewById(R.id.actionbar_shop_text);
            titleTextView.setTextColor(ColorStyleHelper.getHeaderLinkFontColor());
            titleTextView.setText(R.string.salepage_category);
            FragmentArgs.setActionBarCustomView(actionBarView, (AppCompatActivity) getActivity());
            // Arms the one-time screen-view report done by the first successful load.
            gaTracked = true;

            // initialize the scroll listener for merged view
            int tabBarHeight = DimensionUtils.getDimenPixelSize(R.dimen.salepage_list_tabbar_height);
            // Three dp converted to pixels for the current display and passed to the dual-bar
            // scroll helper.
            int dp3 = DimensionUtils.dpToPx(3F, getResources().getDisplayMetrics());
            scrollHelper = new DualViewScrollListener(categoryTreeBar,
                    categoryTreeBarHeight, tabBar, tabBarHeight, dp3);
            adapter.tag = getString(R.string.ga_data_category_favorite_salepagelist);
            // Moves the refresh spinner below both bars from the start.
            refreshLayout.setProgressViewOffset(false, 0, scrollHelper.getScrollRange());
        } else {
            categoryTreeBar.setVisibility(View.GONE);
            int tabBarHeight = DimensionUtils.getDimenPixelSize(R.dimen.salepage_list_tabbar_height);
            scrollHelper = new SingleViewScrollListener(tabBar, tabBarHeight, 0);
            adapter.tag = getString(R.string.ga_data_category_favorite_homepage_pagesalepagelist);
        }

        // Only the standalone screen lifts its bars to elevation level one.
        if (getParentFragment() == null) {
            ElevationLevel.setViewElevation(tabBar, ElevationLevel.LevelOne);
            ElevationLevel.setViewElevation(categoryTreeBar, ElevationLevel.LevelOne);
        }

        bindRecyclerView(recyclerView);

        // Endless scrolling calls onLoadMore through this listener, which also drives
        // scrollHelper.
        setScrollListener(new PagingScrollListener(new EndlessScrollListener(this, scrollHelper)));
    }

    /**
     * Needs a loaded CategoryTreeManager, since it scans its categories. It sets isLeafCategory,
     * fills the sort dropdown with options matching that flag, hooks orderListListener and
     * requests the first page. Category 0 is never a leaf, a listed parent category is not a leaf,
     * and any other id, listed or not, counts as a leaf.
     */
    private void hasOffsetHost() {
        CategoryTreeManager treeManager = CategoryTreeManager.getInstance();
        // the root and known parent categories are not leaves; unknown ids are treated as leaves
        boolean isLeaf = true;
        if (categoryId != 0) {
            for (Category category : treeManager.categories) {
                if (category.getCategoryId() == categoryId) {
                    if (category.isParent()) {
                        isLeaf = false;
                    }
                    break;
                }
            }
        } else {
            isLeaf = false;
        }
        isLeafCategory = isLeaf;
        ((SearchOrderLayout) dropdown.getContent()).populateOrderButtons(getContext(), 0, isLeafCategory);
        ((SearchOrderLayout) dropdown.getContent()).setOrderListItemClickListener(orderListListener);
        loadSalePages(0, PAGE_SIZE, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading starts only when the list is empty, so coming back to a filled list does not
        // fetch again; onDestroyView clears the adapter so a recreated view loads again.
        if (adapter.getItemCount() == 0) {
            progressBar.setVisibility(View.VISIBLE);

            // Load ads to header
            loadHeaderAd();
            // Promotions for this category feed the brand panel flags, the banner and a
            // SalePageToggleEvent.
            addDisposable(TorlaNixApiClient.fetchPromotionList(23556, categoryId).subscribeWith(
                new ErrorSubscriber<PromotionListReturnCode>() {
                    @Override
                    public void onNext(PromotionListReturnCode result) {
                        ArrayList<Promotion> promotions = new ArrayList<>();
                        promotions.addAll(result.getData());

                        List<Promotion> discounts = new ArrayList<>();
                        // Each loop stops at its first match, so each list holds at most one
                        // promotion; only whether it is empty is used.
                        for (Promotion promotion : promotions) {
                            if (PromotionUtils.isTotalPriceDiscount(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType) ||
                                PromotionUtils.isTotalQtyDiscount(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType)) {
                                discounts.add(promotion);
                                break;
                            }
                        }

                        List<Promotion> freeGifts = new ArrayList<>();
                        for (Promotion promotion : promotions) {
                            if (PromotionUtils.isTotalPriceFreeGift(promotion.PromotionConditionType, promotion.PromotionConditionDiscountType)) {
                                freeGifts.add(promotion);
                                break;
                            }
                        }
                        brandViewController.hasDiscountPromotion = !discounts.isEmpty();
                        brandViewController.hasFreeGiftPromotion = !freeGifts.isEmpty();
                        // This post reaches this fragment's own SalePageToggleEvent handler while
                        // it is registered.
                        EventBus.getDefault().post(new SalePageToggleEvent(promotions));
                        promoteBanner.setPromotions(promotions);
                    }
                }
            ));
            // When the category tree is not yet loaded it is fetched first, and hasOffsetHost runs
            // when the fetch emits, so the leaf check sees real data.
            if (CategoryTreeManager.getInstance().isEmpty()) {
                CategoryTreeManager treeManager = CategoryTreeManager.getInstance();
                Flowable categoryTree = TorlaNixApiClient.fetchShopCategoryList(23556);
                treeManager.loadCategoryTree(categoryTree);
                addDisposable((Disposable) categoryTree.subscribeWith(
                    new ErrorSubscriber() {
                        @Override
                        public void onNext(Object result) {
                            hasOffsetHost();
                        }
                    }
                ));
            } else {
                hasOffsetHost();
            }
        }

        // Rebinds rows on every resume, filled or not.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Saves whether the one-time screen view is still pending so recreation neither
            // repeats nor skips it.
            outState.putBoolean("com.torlanix.salepagelistfragment.ga", this.gaTracked);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            this.gaTracked = savedInstanceState.getBoolean("com.torlanix.salepagelistfragment.ga");
        }
    }

    @Override
    public void onDestroyView() {
        // Resets toggleHandled so the next SalePageToggleEvent is handled again for the new view.
        if (this.brandViewController != null) {
            this.brandViewController.destroyActionView();
            toggleHandled = false;
        }
        // Emptying the adapter makes onResume treat the next view as needing a full load.
        adapter.clearItems();
        super.onDestroyView();
    }

    @Override
    protected final ElevationLevel getElevationLevel() {
        // Standalone screens ask for no elevation; nested ones leave the host's elevation
        // unchanged.
        if (getParentFragment() == null) {
            return ElevationLevel.LevelZero;
        } else {
            return ElevationLevel.DontChange;
        }
    }

    /**
     * Load advertisements appended to this category.
     */
    private void loadHeaderAd() {
        // Only positive category ids have an advert slot; the key is built from a prefix plus the
        // id, e.g. category 12 asks for "SpCatAd_ShopCategory_12".
        if (categoryId > 0) {
            addDisposable(TorlaNixApiClient.fetchLayoutTemplateData(23556, "SpCatAd_ShopCategory_" + categoryId).subscribeWith(
                new ErrorSubscriber<ArrayList<LayoutTemplateData>>() {
                    @Override
                    public void onNext(ArrayList<LayoutTemplateData> layoutTemplateDatas) {
                        // Only the first template is used. It becomes a head item at index 0, and
                        // the list and current decoration are marked as having a header, which
                        // onLoadMore later subtracts from the item count.
                        if (layoutTemplateDatas != null && layoutTemplateDatas.size() > 0) {
                            recyclerView.setHasHeaderPicture(true);
                            if (itemDecoration instanceof GridItemDecoration) {
                                ((GridItemDecoration) itemDecoration).hasHeader = true;
                            }
                            SalePageCategoryAdapter.HeadSalePageShort headSalePageShort = new SalePageCategoryAdapter.HeadSalePageShort();

                            LayoutTemplateData layoutTemplateData = layoutTemplateDatas.get(0);
                            headSalePageShort.PicUrl = Logger.formatUrl(layoutTemplateData.PicturePath.FullUrl);
                            headSalePageShort.layoutTemplate = layoutTemplateData;
                            adapter.items.add(0, headSalePageShort);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            ));
        }
    }

    /**
     * A new sort choice cancels any pull-to-refresh and in-flight request, clears the list,
     * reloads the header advert that the clear removed, then loads page one with the new order.
     */
    OnSortOptionSelectedListener orderListListener = new OnSortOptionSelectedListener() {

        @Override
        public void onSortOptionSelected(SortOption option) {
            SortOrder sortOrder = (SortOrder) option;

            StringBuilder sb = new StringBuilder();
            sb.append("SalePageListNormalFragment: ").append(categoryId).append("/ setOrderByOption()");

            if (refreshLayout.isRefreshing()) {
                stopRefreshing();
            }
            if (salePageRequest != null) {
                salePageRequest.dispose();
            }

            orderBy = sortOrder;
            adapter.clearItems();

            loadHeaderAd();

            loadSalePages(0, PAGE_SIZE, false);
        }
    };

    /**
     * Fetches one page starting at offset and appends it to the adapter; refresh is true only for
     * pull-to-refresh, where it also stops the spinner. A null orderBy is sent as an empty order
     * type.
     */
    private void loadSalePages(final int offset, int pageSize, final boolean refresh) {
        String orderBy = CategorySalePageListFragment.this.orderBy == null ? "" : CategorySalePageListFragment.this.orderBy.mOrderType;
        addDisposable(
            salePageRequest = TorlaNixApiClient.fetchSalePageListByShopCategory(
                23556, categoryId,
                offset, orderBy, pageSize, isLeafCategory).subscribeWith(
            new ErrorSubscriber<SalePageListReturnCode>() {

                @Override
                public void onNext(SalePageListReturnCode result) {
                    progressBar.setVisibility(View.GONE);
                    // An empty adapter means this is the first page of a new list, so the floating
                    // bars return to their starting position.
                    if (adapter.getItemCount() == 0) {
                        scrollHelper.reset();
                    }
                    // Any return code other than API0001 is ignored apart from hiding the progress
                    // bar.
                    if (ApiCode.API0001.toString().equals(result.getReturnCode())) {
                        SalePageListData data = result.getData();
                        categoryName = data != null ? data.shopCategoryName : "";
                        if (data == null || data.salePageList == null || data.salePageList.isEmpty()) {
                            // An empty page shows the empty view only when nothing is listed yet,
                            // so running out of pages while scrolling keeps the current items.
                            if (adapter.getItemCount() == 0) {
                                bottomBar.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            categoryTitle.setText(data.shopCategoryName);
                            // A "Hide" status shows the empty view and hides the bottom bar, but
                            // the page is still added to the adapter.
                            if (data.statusDef != null && data.statusDef.equals("Hide")) {
                                bottomBar.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                bottomBar.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }

                            if (data.salePageList != null && data.salePageList.size() > 0) {
                                adapter.addItems(data.salePageList);
                            }

                            // The server's default layout applies only when neither the arguments
                            // nor the user picked one; checking the banner child syncs the button
                            // with it.
                            if (listMode == null && data.listModeDef != null && !data.listModeDef.isEmpty()) {
                                listMode = DisplayMode.parse(data.listModeDef);
                                radioBanner.check(radioBanner.getChildAt(listMode.ordinal()).getId());
                            }
                        }

                        // The server's default order only updates the button text and the
                        // dropdown's checked item; orderBy itself is unchanged, so later requests
                        // keep sending the previous value.
                        SortOrder orderBy = data != null ? (SortOrder) SortOrder.fromOrderType(data.orderByDef) : null;
                        if (orderBy != null) {
                            showOrderByText(orderBy);
                            ((SearchOrderLayout) dropdown.getContent()).setDefaultCheck(orderBy.mOrderType);
                        }

                        if (refresh) {
                            stopRefreshing();
                        } else {
                            // Reports the screen view, and the loaded list when items exist, once
                            // after the first successful non-refresh load.
                            if (gaTracked) {
                                gaTracked = false;
                                // report to GA
                                AnalyticsTracker.trackScreenViewAndLog(getString(R.string.ga_screen_name_category_list), String.valueOf(categoryId), categoryName);
                                if (data != null && adapter.getItemCount() > 0) {
                                    AnalyticsTracker.trackListView(getActivity(), data.salePageList);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    super.onError(ex);
                    // Errors stop the refresh spinner only for refreshes; a failed later page
                    // leaves the list as it was.
                    if (refresh) {
                        stopRefreshing();
                    }
                }
            }
        ));

    }

    /**
     * Header advert clicks arrive as events; the template is resolved to a navigator, and nothing
     * happens when none matches.
     */
    public void onEventMainThread(SalePageHeadClickEvent event) {
        Navigator navigator = ActivityHelper.getInstance(getActivity()).resolve(event.getLayoutTemplateData(), 23556);
        if (navigator != null) {
            navigator.navigate(getActivity());
        }
    }

    /**
     * Pull-to-refresh disposes the in-flight request, clears the list, reloads the header advert
     * and fetches page one with refresh set.
     */
    @Override
    public void onRefresh() {
        if (salePageRequest != null) {
            salePageRequest.dispose();
        }
        adapter.clearItems();
        loadHeaderAd();
        loadSalePages(0, PAGE_SIZE, true);

    }

    @Override
    public final void onLoadMore() {
        // The header row is not a sale page, so it is removed from the offset. E.g. 41 items where
        // hasHeader() reports 1 gives offset 40, so the next request starts at the 41st sale page.
        int salePageCount = adapter.getItemCount() - adapter.hasHeader();
        loadSalePages(salePageCount + 0, PAGE_SIZE, false);
    }

    /**
     * Acts on the first event after each view creation; visibility changes only when the brand
     * panel has a check box, and brandVisible records the result for later action-bar rebuilds.
     */
    public void onEventMainThread(SalePageToggleEvent event) {
        if (!toggleHandled) {
            toggleHandled = true;
            if (event.getShouldSalePageToggleVisible()) {
                if (this.brandViewController.hasCheckBox()) {
                    this.brandViewController.onDefaultCheckChange(this.toggleController);
                    this.brandViewController.setCheckVisibility(View.VISIBLE);
                    this.brandViewController.setTextVisibility(View.VISIBLE);
                    brandVisible = true;
                }
            } else {
                if (this.brandViewController.hasCheckBox()) {
                    this.brandViewController.setCheckVisibility(View.GONE);
                    this.brandViewController.setTextVisibility(View.GONE);
                    brandVisible = false;
                }
            }
        }
    }

    /**
     * Opens the category picker from outside this fragment; picking a category opens its list and
     * closes the dialog.
     */
    public void onEventMainThread(ShowCategoryTreeEvent event) {
        CategoryTreeDialog dialog = new CategoryTreeDialog(context, categoryId);
        dialog.show();
        dialog.setOnCategoryClickListener(new CategoryTreeAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(CategoryItem c_, int currentLayer) {
                StringBuilder stringBuilder = new StringBuilder("click category:");
                stringBuilder.append(c_.getCategory().getCategoryId());

                AppNavigator.openCategoryList(getActivity(), c_.getCategory().getCategoryId(), null);
                CategoryTreeDialog.dismiss();
            }
        });
    }

    /**
     * 因應scroll的變化調整ProgressView的位置
     */
    @Override
    public final void updateProgress(float progress, boolean byTouch) {
        super.updateProgress(progress, byTouch);
        // The refresh spinner offset follows the current scroll range.
        adjustRefreshOffset(scrollHelper.getScrollRange(), refreshLayout);
        updateScrollHelper(false);
    }

    @Override
    public final void setTopOffset(int top) {
        super.setTopOffset(top);
        updateScrollHelper(false);
    }

    /**
     * Turns off a single-bar scroll helper, so the nested tab bar stops moving with scrolls after
     * a progress or offset update; the reset argument is not read.
     */
    private void updateScrollHelper(boolean reset) {
        if (scrollHelper instanceof SingleViewScrollListener) {
            SingleViewScrollListener helper = (SingleViewScrollListener) scrollHelper;
            helper.enabled = false;
        }
    }

    @Override
    public final void reset() {
        super.reset();
        // After the base reset the spinner is again placed under the bars by the current scroll
        // range.
        adjustRefreshOffset(scrollHelper.getScrollRange(), refreshLayout);
    }

    @Override
    public final List<View> getOffsetViews() {
        // Returns the tab bar, sort dropdown and empty view, in that order, to the base refresh
        // fragment as the views it offsets.
        List<View> offsetViews = new ArrayList<>();
        offsetViews.add(tabBar);
        offsetViews.add(dropdown);
        offsetViews.add(emptyView);
        return offsetViews;
    }

}
